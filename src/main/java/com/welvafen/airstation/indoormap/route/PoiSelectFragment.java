/*
 * Lets the user confirm a POI selected on the indoor map as the start or stop point of a route.
 * PathFragment wires it with setMapFragment, setRouteFragment and setPickTarget before showing it.
 * On OK, confirmSelection reads the map's current selection and looks it up through the activity's
 * dataManager; an empty id, a missing result or a name for a closed area brings up a message
 * dialog instead. A valid pick becomes a type 1002 RoutePoint on the map's current floor and is
 * handed back to PathFragment, after which the map and this fragment are hidden and the route
 * screen is shown.
 */
package com.welvafen.airstation.indoormap.route;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.im.mapcore.IMFloorInfo;
import com.amap.api.im.mapcore.IMSearchResult;
import com.amap.api.im.view.IMIndoorMapFragment;
import com.welvafen.airstation.R;
import com.welvafen.airstation.activity.StationNavigateActivity;
import com.welvafen.airstation.base.BaseFragment;
import com.welvafen.airstation.network.DensityUtil;

public class PoiSelectFragment extends BaseFragment {


    public IMFloorInfo floorInfo;
    private ListView resultList;
    private IMIndoorMapFragment mapFragment = null;
    private PathFragment routeFragment = null;
    /**
     * Value 1 sends the pick to setStartPoint; any other value sends it to setStopPoint.
     */
    private int pickTarget = 1;

    public static PoiSelectFragment newInstance(Context context,
                                                IMFloorInfo floorInfo) {
        PoiSelectFragment fragment = new PoiSelectFragment();
        fragment.floorInfo = floorInfo;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.poi_select_item,
                null);
        this.resultList = ((ListView) view.findViewById(R.id.poi_result_list));
        view.findViewById(R.id.back).setOnClickListener(this);
        // The title is registered, but onClick has no case for it, so a title click does nothing.
        view.findViewById(R.id.title).setOnClickListener(this);
        view.findViewById(R.id.ok).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                showRouteFragment(null);
                break;
            case R.id.ok:
                confirmSelection();
                break;
        }
    }

    public void confirmSelection() {
        RoutePoint routePoint = new RoutePoint();
        routePoint.type = 1002;
        String selectSourceId = this.mapFragment.getCurrentSelectSourceId();

        // An empty or null id means nothing is selected on the map.
        if (TextUtils.isEmpty(selectSourceId)) {
            showMessageDialog("未选择目标位置!");
            return;
        }
        IMSearchResult result = ((StationNavigateActivity) getActivity()).dataManager
                .searchByID(selectSourceId);
        if (result == null) {
            showMessageDialog("没有目标位置数据，请重新选择目标位置!");
            return;
        }
        String sourceName = result.getName();

        // A name that is empty, or that trims to 辅助面 or 非开放区域, is refused.
        if (sourceName.isEmpty() || TextUtils.equals(sourceName.trim(), "辅助面") || TextUtils.equals(sourceName.trim(), "非开放区域")) {
            showMessageDialog("当前目标位置未开放，请选择合适目标位置!");
            return;
        }
        applySelectedPoi(routePoint, selectSourceId, sourceName);
    }

    private void applySelectedPoi(RoutePoint point, String poiId, String poiName) {
        // The floor comes from the floor currently shown on the map, not from the search result.
        int floor_number = this.mapFragment.getCurrentFloorNo();
        IMFloorInfo floor = new IMFloorInfo(floor_number, "");
        PoiMapCell poi = new PoiMapCell();
        poi.setFloor(floor_number);
        poi.setNaviId(poiId);
        poi.setName(poiName);
        point.poi = poi;
        point.floor = floor;
        if (this.pickTarget == 1) {
            routeFragment.setStartPoint(point);
        } else {
            routeFragment.setStopPoint(point);
        }
        showRouteFragment(null);
    }

    private void showMessageDialog(String message) {
        View view = View
                .inflate(getActivity(), R.layout.dialog_error, null);
        ((TextView) view.findViewById(R.id.tv_error_info))
                .setText(message);
        // The dialog is 260dp wide, converted to pixels by DensityUtil, and as tall as its
        // content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                DensityUtil.dip2px(getActivity(), 260.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view, layoutParams);
        view.findViewById(R.id.dismiss).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * The bundle is not read; hides the map and this fragment and shows the route screen.
     */
    public void showRouteFragment(Bundle bundle) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, 0, 0, 0);
        transaction.hide(this.mapFragment);
        transaction.hide(this);
        transaction.show(this.routeFragment);
        transaction.commit();
    }

    public void setMapFragment(IMIndoorMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    public void setRouteFragment(PathFragment routeFragment) {
        this.routeFragment = routeFragment;
    }

    public void setPickTarget(int pickTarget) {
        this.pickTarget = pickTarget;
    }
}
