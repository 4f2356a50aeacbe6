/*
 * On click, logs the Menu3_column5_more analytics event, then opens the softwares accessurl from
 * the fragment's moreList. moreList needs to be loaded before any click.
 */
package com.welvafen.airstation.fragment;

import android.view.View;

import com.analytics.statistics.EventStatistics;

/**
 * 更多实用软件监听器
 */
class MoreSoftwaresClickListener implements View.OnClickListener {

    final EntertainmentFragment fragment;

    MoreSoftwaresClickListener(EntertainmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EventStatistics.onEvent(fragment.activity, "Menu3_column5_more");
        fragment.openWebPage(fragment.moreList.getRelaxMoreSoftwares().getAccessurl());
    }
}
