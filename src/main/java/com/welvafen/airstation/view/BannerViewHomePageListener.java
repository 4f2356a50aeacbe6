/*
 * Keeps the home banner's dots in step with the pager. Each selected virtual page is reduced
 * modulo the item count, so page 201 with 4 items lights dot 1; the scroll callbacks do nothing.
 */
package com.welvafen.airstation.view;

import android.support.v4.view.ViewPager;

class BannerViewHomePageListener implements ViewPager.OnPageChangeListener {
    final BannerView_Home bannerHome;

    BannerViewHomePageListener(BannerView_Home bannerHome) {
        this.bannerHome = bannerHome;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // Guards the modulo against a zero item count.
        if (this.bannerHome.mListdata.size() != 0) {

            bannerHome.setImageBackground(position % bannerHome.mListdata.size());
        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
