package com.welvafen.airstation.view;

import android.os.Handler;
import android.os.Message;

/**
 * 定时切换到下一张广告图片
 */
class BannerViewHomeHandler extends Handler {
    final BannerView_Home bannerHome;

    BannerViewHomeHandler(BannerView_Home bannerHome) {
        this.bannerHome = bannerHome;
    }

    /**
     * MSG_CHANGE_PHOTO advances the pager by one page and re-posts itself after PHOTO_CHANGE_TIME
     * ms, so autoplay continues until the message is removed.
     */
    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case BannerView_Home.MSG_CHANGE_PHOTO:
                int currentItem = bannerHome.mViewPager.getCurrentItem();
                bannerHome.mViewPager.setCurrentItem(currentItem + 1);
                bannerHome.mHandler.sendEmptyMessageDelayed(BannerView_Home.MSG_CHANGE_PHOTO, BannerView_Home.PHOTO_CHANGE_TIME);
                break;
        }
        super.dispatchMessage(msg);
    }
}
