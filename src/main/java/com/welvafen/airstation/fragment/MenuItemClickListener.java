/*
 * Handles taps on the station fragment's horizontal menu. Each tap first records a Menu1_theme
 * analytics event carrying the tapped item's title. It then routes by that title to one of four
 * dedicated activities, or else to the web view. The item is read by position from the fragment's
 * icons list, and every activity starts from the fragment's context.
 */
package com.welvafen.airstation.fragment;

import android.content.Intent;
import android.view.View;

import com.analytics.statistics.EventStatistics;
import com.welvafen.airstation.activity.BrodcastServiceActivity;
import com.welvafen.airstation.activity.ConnActivity;
import com.welvafen.airstation.activity.ReservationActivity;
import com.welvafen.airstation.activity.StationNavigateActivity;
import com.welvafen.airstation.activity.WebViewActivity;
import com.welvafen.airstation.bean.DataBean;
import com.welvafen.airstation.view.MyHorizontalScrollView;

import java.util.HashMap;
import java.util.Map;

class MenuItemClickListener implements MyHorizontalScrollView.OnItemClickListener {
    final StationServiceFragment fragment;

    MenuItemClickListener(StationServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, int pos) {
        // Only a null list is guarded here. Because get(pos) runs before the size check below, pos
        // must already be a valid index into icons.
        if (fragment.icons != null) {
            Map<String, String> map = new HashMap<>();
            map.put("Menu1ThemeTitle", fragment.icons.get(pos).getTitle());
            EventStatistics.onEvent(fragment.context, "Menu1_theme", map);
        }
        // Any title other than the four matched below opens the item's accessurl in the web view.
        if (fragment.icons != null && fragment.icons.size() > 0) {
            // Each comparison calls equals on the literal, so a null title raises no exception and
            // ends in the final else branch.
            DataBean bean = fragment.icons.get(pos);
            Intent intent;
            // 一键联网
            if ("一键联网".equals(bean.getTitle())) {
                intent = new Intent(fragment.context, ConnActivity.class);
                fragment.context.startActivity(intent);
            } else if ("VIP服务".equals(bean.getTitle())) {
                intent = new Intent(fragment.context, ReservationActivity.class);
                fragment.context.startActivity(intent);
            } else if ("站内导航".equals(bean.getTitle())) {
                intent = new Intent(fragment.context, StationNavigateActivity.class);
                // The map id comes from findMapId, applied to the app's station list and current
                // station id, and travels under the extra key build_id.
                intent.putExtra("build_id", fragment.findMapId(fragment.appContext.getStationList(), fragment.appContext.getStationId()));
                fragment.context.startActivity(intent);
            } else if ("广播找人".equals(bean.getTitle())) {
                intent = new Intent(fragment.context, BrodcastServiceActivity.class);
                fragment.context.startActivity(intent);
            } else {
                intent = new Intent(fragment.context, WebViewActivity.class);
                intent.putExtra("urlPath", bean.getAccessurl());
                fragment.context.startActivity(intent);
            }
        }
    }
}
