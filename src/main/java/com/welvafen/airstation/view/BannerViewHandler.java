package com.welvafen.airstation.view;

import android.os.Handler;
import android.os.Message;

/**
 * 定时切换到下一张广告图片
 */
class BannerViewHandler extends Handler {
    final BannerView bannerView;

    BannerViewHandler(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    /**
     * MSG_CHANGE_PHOTO advances the pager by one page and re-posts itself after PHOTO_CHANGE_TIME
     * ms, so autoplay continues until the message is removed.
     */
    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case BannerView.MSG_CHANGE_PHOTO:
                int currentItem = bannerView.mViewPager.getCurrentItem();
                bannerView.mViewPager.setCurrentItem(currentItem + 1);
                bannerView.mHandler.sendEmptyMessageDelayed(BannerView.MSG_CHANGE_PHOTO, BannerView.PHOTO_CHANGE_TIME);
                break;
        }
        super.dispatchMessage(msg);
    }
}
