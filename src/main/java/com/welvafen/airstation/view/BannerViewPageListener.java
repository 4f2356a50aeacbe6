/*
 * Keeps BannerView's dots and title line in step with the pager. A selected virtual page is
 * reduced modulo the item count, so page 152 with 3 items lights dot 2 and shows item 2's title;
 * the scroll callbacks do nothing.
 */
package com.welvafen.airstation.view;

import android.support.v4.view.ViewPager;

class BannerViewPageListener implements ViewPager.OnPageChangeListener {
    final BannerView bannerView;

    BannerViewPageListener(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // An empty list skips both updates, avoiding a modulo by zero.
        if (this.bannerView.mListdata.size() != 0) {

            bannerView.setImageBackground(position % bannerView.mListdata.size());

            bannerView.tv_banner_imgtitle.setText(bannerView.mListdata.get(position % bannerView.mListdata.size()).getTitle());
        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
