/*
 * Handles a click on a floor row by reading the FloorViewHolder kept as the view's tag, selecting
 * that floor number on the owning list view, and then requesting a redraw of the map view.
 */
package com.amap.api.im.view;

import android.view.View;

class FloorItemClickListener implements View.OnClickListener {
    
    final IMFloorListView floorListView;

    FloorItemClickListener(IMFloorListView listView) {
        floorListView = listView;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must carry a FloorViewHolder as its tag, or the cast or the floorNo
        // read throws.
        FloorViewHolder holder = (FloorViewHolder)view.getTag();
        floorListView.selectFloor(holder.floorNo);
        floorListView.mapView.requestRender();
    }
}
