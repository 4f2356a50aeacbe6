/*
 * Holds one floor row's icon, title and floor number; FloorItemClickListener reads floorNo back
 * through the row view's tag.
 */
package com.amap.api.im.view;

import android.widget.ImageView;
import android.widget.TextView;

class FloorViewHolder {
    public ImageView icon;
    public int floorNo;
    public TextView title;
    
    final IMFloorListView owner;
    
    FloorViewHolder(IMFloorListView owner) {
        this.owner = owner;
    }

}
