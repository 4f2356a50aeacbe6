/*
 * Links BannerView's autoplay to touch input by removing and re-posting MSG_CHANGE_PHOTO on the
 * banner's mHandler, the same handler BannerViewHandler re-arms.
 */
package com.welvafen.airstation.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * 拖动时暂停自动切换，松开后恢复
 */
class BannerViewTouchListener implements View.OnTouchListener {
    final BannerView bannerView;

    BannerViewTouchListener(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // With zero or one item the touch is consumed by returning true, so the pager's
        // onTouchEvent is skipped and no timer is posted.
        if (this.bannerView.mListdata.size() == 0 || this.bannerView.mListdata.size() == 1) {
            return true;
        }
        switch (event.getAction()) {
            // A tap without movement still resets the countdown, because ACTION_UP re-posts the
            // message 5000 ms out.
            case MotionEvent.ACTION_DOWN:

                break;
            // Dragging cancels the pending auto-advance, and ACTION_UP or ACTION_CANCEL replaces
            // it with a fresh one PHOTO_CHANGE_TIME ms later.
            case MotionEvent.ACTION_MOVE:
                this.bannerView.mHandler.removeMessages(BannerView.MSG_CHANGE_PHOTO);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.bannerView.mHandler.removeMessages(BannerView.MSG_CHANGE_PHOTO);
                this.bannerView.mHandler.sendEmptyMessageDelayed(BannerView.MSG_CHANGE_PHOTO, BannerView.PHOTO_CHANGE_TIME);
                break;
        }
        // Returning false leaves the event to the pager.
        return false;
    }
}
