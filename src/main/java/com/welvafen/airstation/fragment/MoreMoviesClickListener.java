/*
 * On click, records the Menu3_column2_more analytics event, then opens the movies accessurl held
 * in the fragment's moreList. moreList must be non-null by then.
 */
package com.welvafen.airstation.fragment;

import android.view.View;

import com.analytics.statistics.EventStatistics;

/**
 * 更多电影监听器
 */
class MoreMoviesClickListener implements View.OnClickListener {

    final EntertainmentFragment fragment;

    MoreMoviesClickListener(EntertainmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EventStatistics.onEvent(fragment.activity, "Menu3_column2_more");
        fragment.openWebPage(fragment.moreList.getRelaxMoreMovies().getAccessurl());
    }
}
