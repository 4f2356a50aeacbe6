package com.amap.api.im.view;

import android.view.View;

class FloorItemClickListener implements View.OnClickListener {
    
    final IMFloorListView floorListView;

    FloorItemClickListener(IMFloorListView floorlistview) {
        floorListView = floorlistview;
    }

    @Override
    public void onClick(View view) {
        // The clicked view's tag must be a FloorViewHolder. Its floorNo is selected, and a render
        // is requested so the new floor gets drawn.
        FloorViewHolder floorviewholder = (FloorViewHolder)view.getTag();
        floorListView.selectFloor(floorviewholder.floorNo);
        floorListView.mapView.requestRender();
    }
}
