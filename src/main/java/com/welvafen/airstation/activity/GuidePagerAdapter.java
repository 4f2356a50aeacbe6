/*
 * Serves a fixed list of pre-built views to a ViewPager, one page per entry. Each view doubles as
 * its page key: instantiateItem returns it and isViewFromObject matches it by identity.
 */
package com.welvafen.airstation.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class GuidePagerAdapter extends PagerAdapter {

    private List<View> views;
    final GuideActivity activity;

    public GuidePagerAdapter(GuideActivity activity, List<View> views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(this.views.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    /**
     * Adds the page's view at child index 0 and returns it as the key. destroyItem removes views
     * by the same position, so the list must not change while pages are attached.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(this.views.get(position), 0);
        return this.views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Nothing is saved, so restoreState has nothing to restore.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

}
