/*
 * Receives positioning messages on the main thread for the indoor navigation screen: status codes
 * become short toasts, and location reports are checked and then pushed into the map and
 * route-planning fragments. The activity is held weakly, so each message first re-reads the
 * reference and does nothing once the activity is gone. Online and offline reports share
 * reportLocation. It rejects sentinel coordinates and fixes from another building, then moves the
 * marker, switches floor, recenters the map unless a route is pending, and updates the route start
 * point.
 */
package com.welvafen.airstation.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.im.mapcore.IMPoint;
import com.autonavi.indoor.entity.LocationResult;

import java.lang.ref.WeakReference;

class NavigateLocationHandler extends Handler {

    /**
     * Weak so that a queued message does not keep a finished activity alive; a cleared reference
     * makes handleMessage and reportLocation return without acting.
     */
    private final WeakReference<StationNavigateActivity> activityRef;

    public NavigateLocationHandler(StationNavigateActivity activity) {
        activityRef = new WeakReference<StationNavigateActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        StationNavigateActivity activity = activityRef.get();
        if (activity != null) {
            Log.e("kk", "==============InnerHandler====msg.what|------|" + msg.what);
            // Codes 210 and 208 are read as LocationResult reports and differ only in the isOnline
            // flag; codes not listed here are ignored.
            switch (msg.what) {
                case 503:
                    Toast.makeText(activity.getAppContext(), "一段时间内没有WIFI扫描", Toast.LENGTH_SHORT).show();
                    break;
                case 506:
                    Toast.makeText(activity.getAppContext(), "一段时间内没有蓝牙扫描", Toast.LENGTH_SHORT).show();
                    break;
                case 507:
                    Toast.makeText(activity.getAppContext(), "手机缺少步导需要的传感器：加速度、磁力计、重力计等", Toast.LENGTH_SHORT).show();
                    break;
                case 213:
                    Toast.makeText(activity.getAppContext(), "服务器端错误", Toast.LENGTH_SHORT).show();
                    break;
                case 212:
                    Toast.makeText(activity.getAppContext(), "当前网络环境不支持定位", Toast.LENGTH_SHORT).show();
                    break;
                case 510:
                    Toast.makeText(activity.getAppContext(), "当前网络和用户设置的不符，不能下载数据", Toast.LENGTH_SHORT).show();
                    break;
                case 210:
                    Log.e("kk", "==============MSG_REPORT_LOCATION|------|");
                    reportLocation(msg, false);
                    break;
                case 208:
                    Log.e("kk", "==============MSG_REPORT_ONLINE_LOCATION|------|");
                    reportLocation(msg, true);
                    break;
            }
        }

    }

    /**
     * The isOnline flag only changes the log line; both report types take the same handling path.
     */
    void reportLocation(Message msg, boolean isOnline) {
        StationNavigateActivity activity = activityRef.get();
        if (activity != null) {
            LocationResult location = (LocationResult) msg.obj;
            Log.e("kk", "======客户端收到定位结果=isOnline=" + isOnline + ", ("
                    + location.x + ", " + location.y + "," + location.z + "),"
                    + location.a);
            // Three coordinate patterns are treated as no fix and only logged: x and y both 0 with
            // z -99, x or y equal to -10000, or x and y both 0 with z -127; for example (0, 0,
            // -127) stops here without touching the map.
            if (location.x == 0 && location.y == 0 && location.z == -99) {
                Log.e("kk", "#######无法定位 -99");
            } else if (location.x == -10000 || location.y == -10000) {
                Log.e("kk", "#######无法定位 -1000");
            } else if (location.x == 0 && location.y == 0
                    && location.z == -127) {
                Log.e("kk", "#######无法定位  -127");
            } else {
                // Stamped with the time of the last accepted fix; the rejected fixes above leave
                // it unchanged.
                StationNavigateActivity.lastClickTime = System.currentTimeMillis();
                Log.e("kk", "#######lng:" + location.x + ", lat:" + location.y
                        + ", floor:" + location.z + ", angel:" + location.a
                        + ", accuracy:" + location.r);
                // A fix whose building id differs from the map's current building only raises a
                // toast and leaves the marker, floor and start point untouched.
                if (!location.bid.equals(activity.mapFragment.getCurrentBuildingId())) {
                    Toast.makeText(activity.getAppContext(), "定位结果不在当前建筑物内!",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // 1 设定定位点坐标
                    activity.mapFragment.setLocatingPosition(location.x, location.y, location.z,
                            location.a, location.r);
                    // 2 判断定位点的楼层是否是当前楼层，如果不是，则切换楼层
                    if (activity.mapFragment.getCurrentFloorNo() != location.z)
                        activity.mapFragment.switchFloorByFloorNo(location.z);
                    // 3 设定地图中心点、方向角和倾斜角
                    if (!activity.pendingRoute) {
                        // While pendingRoute is set the view keeps its current center, direction
                        // and tilt; otherwise it follows the fix and tilts to -45.
                        activity.mapFragment.setCoordinateCenter(location.x, location.y,
                                location.z);
                        activity.mapFragment.setCoordinateDirect(location.a);
                        activity.mapFragment.setMapIncline(-45);
                    }
                    // 3 路径规划里面设定起点
                    activity.startPoint = new IMPoint(location.x, location.y, location.z);
                    // The latest fix always becomes the route start point, even while a route is
                    // pending, once the route screen exists.
                    if (activity.pathFragment != null) {
                        activity.pathFragment.setStartPoint(activity.startPoint);
                        activity.pathFragment.setBuildId(location.bid);
                    }
                    // 4 显示图层
                    activity.mapFragment.showLocationOnFloorView(location.z);
                }
            }
        }
    }

}
