/*
 * Loads a tapped history row into the owning PathFragment: the route's from and to points become
 * the start and stop points, and the labels are refreshed. No route is planned until exec is
 * pressed.
 */
package com.welvafen.airstation.indoormap.route;

import android.view.View;
import android.widget.AdapterView;

import com.welvafen.airstation.bean.IndoorRouteInfo;

class PathItemClickListener implements AdapterView.OnItemClickListener {
    final PathFragment owner;

    PathItemClickListener(PathFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        IndoorRouteInfo route = (IndoorRouteInfo) this.owner.historyAdapter
                .getItem(position);
        this.owner.startPoint = route.mFromPoi;
        this.owner.stopPoint = route.mToPoi;
        this.owner.refreshLabels();
    }
}
