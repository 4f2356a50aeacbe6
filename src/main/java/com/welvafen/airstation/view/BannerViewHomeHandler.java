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
     * Message 1 advances the pager by one page and re-posts itself after 5000 ms, so autoplay
     * continues until message 1 is removed. The values 1 and 5000 repeat BannerView_Home's
     * MSG_CHANGE_PHOTO and PHOTO_CHANGE_TIME.
     */
    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1:
                int currentItem = bannerHome.mViewPager.getCurrentItem();
                bannerHome.mViewPager.setCurrentItem(currentItem + 1);
                bannerHome.mHandler.sendEmptyMessageDelayed(1, 5000L);
                break;
        }
        super.dispatchMessage(msg);
    }
}
