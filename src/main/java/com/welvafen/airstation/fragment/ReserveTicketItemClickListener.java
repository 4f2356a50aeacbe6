/*
 * Handles a tap on a ReserveTicketFragment thematic grid item. It logs an analytics event carrying
 * the module's title, then opens WebViewActivity with the item's access URL under the extra
 * urlPath.
 */
package com.welvafen.airstation.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.analytics.statistics.EventStatistics;
import com.welvafen.airstation.activity.WebViewActivity;
import com.welvafen.airstation.adapter.ReserveThematicAdapter;
import com.welvafen.airstation.bean.response.ReserveTicketEntity.TravelBookingthematicModuleBean;

import java.util.HashMap;

class ReserveTicketItemClickListener implements AdapterView.OnItemClickListener {
    final ReserveTicketFragment fragment;
    final ReserveThematicAdapter adapter;

    ReserveTicketItemClickListener(ReserveTicketFragment fragment, ReserveThematicAdapter adapter) {

        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The title comes from fragment.modules, but the URL comes from adapter.getItem, and both
        // are indexed by the same position. The two must therefore list the modules in the same
        // order.
        if (fragment.modules != null) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("Menu2ThemeTitle", fragment.modules
                    .get(position).getTitle());
            // 统计--票务服务主题入口点击
            EventStatistics.onEvent(fragment.mainActivity,
                    "Menu2_theme", map);
        }
        TravelBookingthematicModuleBean bean = adapter
                .getItem(position);
        Intent intent = new Intent(fragment.mainActivity,
                WebViewActivity.class);
        intent.putExtra("urlPath", bean.getAccessurl());
        fragment.mainActivity.startActivity(intent);
    }
}
