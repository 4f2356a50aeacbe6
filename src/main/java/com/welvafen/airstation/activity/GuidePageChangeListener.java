/*
 * Forwards each newly selected guide page index to GuideActivity.setCurrentDot; scroll offsets and
 * scroll state changes are ignored, so the dots move only on selection, not during a drag.
 */
package com.welvafen.airstation.activity;

import android.support.v4.view.ViewPager;

/**
 * Moves the guide's dots (and on the last page the enter button) to the page shown.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.setCurrentDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
