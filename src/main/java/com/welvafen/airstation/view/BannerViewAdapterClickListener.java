/*
 * Handles a tap on one BannerView image. When the adapter holds a list, it records a Menu_banner
 * analytics event with the item's title. It then starts WebViewActivity from the banner's context,
 * with the item's access URL in the urlPath extra. The stored position is the list index the
 * adapter has already reduced by modulo.
 */
package com.welvafen.airstation.view;

import android.content.Intent;
import android.view.View;

import com.analytics.statistics.EventStatistics;
import com.welvafen.airstation.activity.WebViewActivity;

import java.util.HashMap;

class BannerViewAdapterClickListener implements View.OnClickListener {
    final BannerView.BannerAdapter adapter;

    final int position;

    BannerViewAdapterClickListener(BannerView.BannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.adapterList != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("bannerTitle", adapter.adapterList.get(position).getTitle());
            EventStatistics.onEvent(adapter.bannerView.mContext, "Menu_banner", map);
        }

        String url = adapter.adapterList.get(position).getAccessurl();
        Intent intent = new Intent(adapter.bannerView.mContext, WebViewActivity.class);
        intent.putExtra("urlPath", url);
        adapter.bannerView.mContext.startActivity(intent);

    }

}
