/*
 * Adapter for past indoor routes: each row joins the start and end point names with a spaced
 * arrow.
 */
package com.welvafen.airstation.adapter;

import android.content.Context;

import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseListAdapter;
import com.welvafen.airstation.base.ViewHolder;
import com.welvafen.airstation.bean.IndoorRouteInfo;
import com.welvafen.airstation.indoormap.route.RoutePoint;

import java.util.List;

/**
 * 站内导航的路线历史：每行“起点 → 终点”，没有POI的点为“我的位置”
 */
public class RouteHistoryAdapter extends BaseListAdapter<IndoorRouteInfo> {

	public RouteHistoryAdapter(Context context, List<IndoorRouteInfo> items, int itemLayoutId) {
		super(context, items, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, IndoorRouteInfo item) {
		holder.setText(R.id.tv_route_history, pointName(item.mFromPoi) + "  →  " + pointName(item.mToPoi));
	}

	/**
	 * A point without a POI stands for the user's own position, so a route from there to a POI
	 * reads 我的位置, the arrow, then that POI's name.
	 */
	private String pointName(RoutePoint point) {
		return point.poi == null ? "我的位置" : point.poi.getName();
	}
}
