/*
 * Vertical floor selector built from a list of IMFloorInfo. setFloorList rebuilds one row per
 * floor and keeps a FloorViewHolder for each row with its floor number, location icon and title.
 * It then highlights the floor the engine reports as current. Clicks go through one shared
 * FloorItemClickListener. selectFloor switches floors through LoadFlags and repaints the
 * highlight, while setLocationFLoor and clearLocationFloor only toggle the location icons.
 */
package com.amap.api.im.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.im.mapcore.IMFloorInfo;
import com.amap.indoor.res.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼层切换条：每层一行（定位标志和楼层名），点击切换楼层，当前楼层高亮
 */
public class IMFloorListView extends LinearLayout {
    private static final int COLOR_NORMAL = 0xCCFFFFFF;
    private static final int COLOR_SELECTED = 0xFF1E88E5;

    IMIndoorGLMapView mapView;
    /**
     * One holder per row, in row order. Every highlight and icon update loops over this list, so
     * it must be rebuilt together with the views.
     */
    private final List<FloorViewHolder> holders = new ArrayList<>();

    public IMFloorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setIndoorGLMapView(IMIndoorGLMapView indoorGLMapView) {
        this.mapView = indoorGLMapView;
    }

    /**
     * 每个IMFloorInfo一行，按列表顺序从上到下
     */
    public void setFloorList(List floorInfoList) {
        // Views and holders are both cleared first, so calling this again for another building
        // leaves no old rows behind.
        removeAllViews();
        holders.clear();
        // Rows are 56×36 dp, which is 168×108 px at density 3.0.
        int rowWidth = dp(56);
        int rowHeight = dp(36);
        FloorItemClickListener clickListener = new FloorItemClickListener(this);
        // The list is raw, so each element is cast: an element that is not an IMFloorInfo throws
        // ClassCastException, and an empty list leaves the bar empty.
        for (Object obj : floorInfoList) {
            IMFloorInfo floorInfo = (IMFloorInfo) obj;
            FloorViewHolder holder = new FloorViewHolder(this);
            holder.floorNo = floorInfo.getFloorNo();
            holder.icon = new ImageView(getContext());
            holder.icon.setImageResource(R.drawable.indoor_floor_location);
            // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned when the
            // location marker moves between rows.
            holder.icon.setVisibility(View.INVISIBLE);
            holder.title = new TextView(getContext());
            holder.title.setText(floorInfo.getFloorName());
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER);
            row.addView(holder.icon);
            row.addView(holder.title);
            // The holder is stored as the row's tag so the one shared click listener can serve
            // every row.
            row.setTag(holder);
            row.setOnClickListener(clickListener);
            addView(row, new LayoutParams(rowWidth, rowHeight));
            holders.add(holder);
        }
        // The first highlight comes from the engine's current floor; if no row has that number,
        // every row is drawn unselected.
        markSelected(IMJniWrapper.jniGetCurrentFloorNo());
    }

    /**
     * 切换到该楼层并高亮该行
     */
    public void selectFloor(int floorNo) {
        LoadFlags.switchFloor(floorNo);
        markSelected(floorNo);
    }

    /**
     * Shows the location icon only on the row whose floor number matches, and hides it on all the
     * others.
     */
    public void setLocationFLoor(int floorNo) {
        for (FloorViewHolder holder : holders) {
            holder.icon.setVisibility(holder.floorNo == floorNo ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void clearLocationFloor() {
        for (FloorViewHolder holder : holders) {
            holder.icon.setVisibility(View.INVISIBLE);
        }
    }

    private void markSelected(int floorNo) {
        for (FloorViewHolder holder : holders) {
            boolean selected = holder.floorNo == floorNo;
            ((View) holder.title.getParent()).setBackgroundColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            holder.title.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        }
    }

    /**
     * The cast rounds down: 36 dp at density 1.33 is 47.88 px, which becomes 47.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
