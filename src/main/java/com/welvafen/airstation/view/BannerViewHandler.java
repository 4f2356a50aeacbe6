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
     * Message 1 advances the pager by one page and re-posts itself after 5000 ms, so autoplay
     * continues until message 1 is removed. The values 1 and 5000 repeat BannerView's
     * MSG_CHANGE_PHOTO and PHOTO_CHANGE_TIME.
     */
    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1:
                int currentItem = bannerView.mViewPager.getCurrentItem();
                bannerView.mViewPager.setCurrentItem(currentItem + 1);
                bannerView.mHandler.sendEmptyMessageDelayed(1, 5000L);
                break;
        }
        super.dispatchMessage(msg);
    }
}
