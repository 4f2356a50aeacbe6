/*
 * Builds indoor route-planning GET requests and reports each outcome to the listener given at
 * construction. Each public excutePlanning method starts from newUrl, which adds the building id
 * as bid. It then adds the start and end, either as navigation ids or, through addPoint, as
 * floor/x/y triples, and hands the builder to request. request applies the shared NetworkConfig
 * timeout and sends the call asynchronously. It maps a transport error to NETWORK_ERROR, an empty
 * body to NO_ROUTE and any other body to onPlanningSuccess.
 */
package com.amap.api.im.data;

import android.content.Context;

import com.amap.api.im.listener.IMRoutePlanningListener;
import com.amap.api.im.listener.RoutePLanningStatus;
import com.amap.api.im.net.NetworkConfig;
import com.amap.api.im.util.IMLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.HttpUrl;

/**
 * 室内路径规划：GET 路算服务的 route?bid=，起终点为要素导航ID（from/to）或楼层坐标点
 * （fromFloor/fromX/fromY、toFloor/toX/toY）；应答体即路径数据，空应答为无路线
 */
public class IMRoutePlanning {
	static final String ROUTE_URL = "http://indoor.amap.example/indoor/route";

	private final IMRoutePlanningListener listener;

	public IMRoutePlanning(Context context, IMRoutePlanningListener listener) {
		this.listener = listener;
	}

	/**
	 * Both ends are navigation ids, so the query is just bid, from and to.
	 */
	public void excutePlanningPoiToPoi(String buildingId, String fromNaviId, String toNaviId) {
		request(newUrl(buildingId).addQueryParameter("from", fromNaviId)
				.addQueryParameter("to", toNaviId));
	}

	public void excutePlanningPointToPoi(String buildingId, int floor, double x, double y, String toNaviId) {
		request(addPoint(newUrl(buildingId), "from", floor, x, y)
				.addQueryParameter("to", toNaviId));
	}

	public void excutePlanningPoiToPoint(String buildingId, String fromNaviId, int floor, double x, double y) {
		request(addPoint(newUrl(buildingId).addQueryParameter("from", fromNaviId), "to", floor, x, y));
	}

	private HttpUrl.Builder newUrl(String buildingId) {
		return HttpUrl.get(ROUTE_URL).newBuilder().addQueryParameter("bid", buildingId);
	}

	/**
	 * The three parameter names come from the prefix: name "from", floor 2, x 1.5 and y 3 give
	 * fromFloor=2, fromX=1.5, fromY=3.0, because String.valueOf writes a double with its decimal
	 * part.
	 */
	private HttpUrl.Builder addPoint(HttpUrl.Builder url, String name, int floor, double x, double y) {
		return url.addQueryParameter(name + "Floor", String.valueOf(floor))
				.addQueryParameter(name + "X", String.valueOf(x))
				.addQueryParameter(name + "Y", String.valueOf(y));
	}

	private void request(HttpUrl.Builder url) {
		// The timeout is read for every request, so a later NetworkConfig.setRequestTimeOut only
		// affects calls made after it; the same value is used for both connect and read.
		int timeOut = NetworkConfig.getRequestTimeOut();
		OkHttpUtils.get().url(url.build().toString()).build().connTimeOut(timeOut).readTimeOut(timeOut)
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						IMLog.logd("####### route planning error:" + e);
						listener.onPlanningFailure(RoutePLanningStatus.NETWORK_ERROR);
					}

					@Override
					public void onResponse(String routeData, int id) {
						// An empty body counts as "no route" rather than success, so
						// onPlanningSuccess always receives at least one character.
						if (routeData.isEmpty()) {
							listener.onPlanningFailure(RoutePLanningStatus.NO_ROUTE);
						} else {
							listener.onPlanningSuccess(routeData);
						}
					}
				});
	}
}
