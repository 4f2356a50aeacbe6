/*
 * Route-planning screen for the indoor map: it holds a start and a stop RoutePoint, lets the user
 * pick each through a PoiSelectFragment, and asks IMRoutePlanning for a route between them. Points
 * arrive from the public setters, from PoiSelectFragment after a pick, or from a tapped history
 * row through PathItemClickListener, and refreshLabels copies their names into the two labels.
 * RoutePlanningCallback receives the result, appends the pair to a per-building history file,
 * hands the route data to the map through applyRouteData and switches back with showMapView. The
 * host must use newInstance so mapFragment is set before onCreateView, and must call setPanel,
 * setInputField and setActionButton before a pick or a return to the map, because those views are
 * used there.
 */
package com.welvafen.airstation.indoormap.route;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.im.data.IMDataManager;
import com.amap.api.im.data.IMRoutePlanning;
import com.amap.api.im.listener.IMRoutePlanningListener;
import com.amap.api.im.mapcore.IMFloorInfo;
import com.amap.api.im.mapcore.IMPoint;
import com.amap.api.im.mapcore.IMSearchResult;
import com.amap.api.im.view.IMIndoorMapFragment;
import com.welvafen.airstation.R;
import com.welvafen.airstation.adapter.RouteHistoryAdapter;
import com.welvafen.airstation.activity.StationNavigateActivity;
import com.welvafen.airstation.base.BaseFragment;
import com.welvafen.airstation.bean.IndoorRouteInfo;
import com.welvafen.airstation.network.DensityUtil;
import com.welvafen.airstation.view.MyProgressDialog;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PathFragment extends BaseFragment {

    /**
     * Created in newInstance and created again in inflateView, so the instance built with the view
     * is the one the label clicks open.
     */
    PoiSelectFragment poiSelectFragment;
    StationNavigateActivity activity;

    TextView  startLabel;
    TextView  stopLabel;
    /**
     * Null until chosen, and planRoute stops with a toast while either point is null.
     */
    RoutePoint startPoint;
    RoutePoint     stopPoint;
    RouteHistoryAdapter historyAdapter;
    /**
     * The adapter holds this same list object, so refreshHistory refills it in place rather than
     * replacing it.
     */
    List<IndoorRouteInfo> routeHistory;

    private View emptyView;
    private ListView historyList;
    MyProgressDialog progressDialog;
    /**
     * Built as the building id followed by "history.txt"; for building id "B1" the file is
     * "B1history.txt", so each building keeps its own app-private history.
     */
    private String historyFileName;
    private IMDataManager dataManager;

    /**
     * Read in onCreateView for the building id, so it must be set through newInstance first.
     */
    IMIndoorMapFragment mapFragment = null;

    public static final PathFragment newInstance(Context context,
                                                 IMIndoorMapFragment mapFragment) {
        PathFragment fragment = new PathFragment();
        fragment.poiSelectFragment = PoiSelectFragment.newInstance(
                context, new IMFloorInfo(1, "0", ""));
        fragment.mapFragment = mapFragment;
        return fragment;
    }

    public void clearStartPoint() {
        startPoint = null;
        refreshLabels();
    }

    public void setStartPoint(RoutePoint point) {
        // A null point keeps the current start but still refreshes the labels, whereas
        // setStopPoint skips the refresh on null.
        if (point != null) {
            startPoint = point;
        }
        refreshLabels();
    }

    /**
     * 定位点作为起点“我的位置”：按楼层和坐标路算（type 1001）
     */
    public void setStartPoint(IMPoint location) {
        // The IMPoint z value serves as the floor number on both the cell and the floor info.
        PoiMapCell cell = new PoiMapCell();
        cell.setName("我的位置");
        cell.setX(location.getX());
        cell.setY(location.getY());
        cell.setFloor(location.getZ());
        RoutePoint point = new RoutePoint();
        point.type = 1001;
        point.poi = cell;
        point.floor = new IMFloorInfo(location.getZ(), "", "0");
        setStartPoint(point);
    }

    public void setStopPoint(RoutePoint point) {
        if (point != null) {
            stopPoint = point;
            refreshLabels();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // inflateView also sets activity and dataManager, which the history loading below depends
        // on, so it must run first.
        View view = inflateView();

        historyFileName = mapFragment.getCurrentBuildingId() + "history.txt";

        // Needs historyList and emptyView from inflateView, so it comes after it.
        setupHistoryList();

        historyList.setOnItemClickListener(new PathItemClickListener(this));

        // Label clicks reach onClick, which opens a pick for the start (R.id.from) or the stop
        // (R.id.to) point.
        startLabel.setOnClickListener(this);
        stopLabel.setOnClickListener(this);

        // Shows names of points set before the view existed, for example a location passed to
        // setStartPoint earlier.
        refreshLabels();
        return view;
    }

    private void setupHistoryList() {
        routeHistory = buildHistoryList();
        // The adapter wraps routeHistory by reference and is created only once.
        if (historyAdapter == null) {
            historyAdapter = new RouteHistoryAdapter(activity, routeHistory,
                    R.layout.path_history_item);
            historyList.setAdapter(historyAdapter);
        }
    }

    private View inflateView() {
        activity = (StationNavigateActivity) getActivity();
        dataManager = IMDataManager.getInstance();

        poiSelectFragment = PoiSelectFragment
                .newInstance(activity, new IMFloorInfo(1, "0", ""));

        View rootView = View.inflate(activity,
                R.layout.path_fragment, null);
        startLabel = ((TextView) rootView.findViewById(R.id.from));
        stopLabel = ((TextView) rootView.findViewById(R.id.to));

        rootView.findViewById(R.id.exchange).setOnClickListener(this);
        emptyView = rootView.findViewById(R.id.path_empty_view);
        rootView.findViewById(R.id.back).setOnClickListener(this);

        rootView.findViewById(R.id.exec).setOnClickListener(this);
        rootView.findViewById(R.id.back).setOnClickListener(this);

        historyList = ((ListView) rootView.findViewById(R.id.path_list));
        historyList.setDivider(getContext().getResources().getDrawable(R.drawable.line));

        View view= View.inflate(activity,R.layout.path_history_list_footer,null);
        // The footer is full width and 40dp high. Its clicks go to onClick, where the
        // path_list_delete_footer case clears the history.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(activity, 40.0F)));
        historyList.addFooterView(view);
        // The footer's own click listener is this fragment, so its click lands in onClick rather
        // than in the item click listener.
        view.setOnClickListener(this);
        return rootView;
    }

    /**
     * Walks the saved entries from last to first so the newest route is at index 0; a file holding
     * "a:b|c:d|" lists c to d first, then a to b. It also shows the empty view when there are no
     * entries and hides it otherwise.
     */
    private List<IndoorRouteInfo> buildHistoryList() {
        List<IndoorRouteInfo> routes = new ArrayList<>();
        String[] lines = readHistoryLines();
        if (lines.length > 0) {
            for (int line=lines.length-1;line>= 0;line--) {
                // Each entry is expected to hold one colon; "a:b" gives the from id "a" and the to
                // id "b".
                String[] poi_ids = lines[line].split(":");
                IndoorRouteInfo route = new IndoorRouteInfo();
                route.mFromPoi = resolvePoint(poi_ids[0]);
                route.mToPoi = resolvePoint(poi_ids[1]);
                routes.add(route);
            }
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        return routes;
    }

    /**
     * Looks the id up through dataManager and wraps the result as a type 1002 point on that POI's
     * floor; the 我的位置 marker skips the lookup and the point keeps its default type, POI and floor.
     */
    private RoutePoint resolvePoint(String poi_id) {
        RoutePoint point = new RoutePoint();
        if ( !"我的位置".equals(poi_id)) {
            IMSearchResult result = dataManager.searchByID(poi_id);
            Log.e("kk", "====================="+result+"=========="+poi_id);
            PoiMapCell cell = new PoiMapCell();
            Log.e("kk", "================poiId" + poi_id + "result:" + result.toString());
            cell.setFloor(result.getFloorNo());
            cell.setNaviId(result.getNaviId());
            cell.setName(result.getName());
            point.poi = cell;
            point.type = 1002;
            point.floor = new IMFloorInfo(result.getFloorNo(), "", "0");
        }
        return point;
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
    public void onClick(View v) {
        // One handler serves both labels, the exec, exchange and back buttons, and the history
        // footer.
        switch (v.getId()) {
            case R.id.from:
                pickStartPoint();
                break;
            case R.id.to:
                pickStopPoint();
                break;
            case R.id.exec:
                planRoute();
                break;
            case R.id.exchange:
                swapPoints();
                refreshLabels();
                break;
            case R.id.back:
                backToMap();
                break;
            case R.id.path_list_delete_footer:
                // Deleting the file and then rebuilding from it empties the list and shows the
                // empty view.
                clearHistory();
                refreshHistory();
                break;
        }
    }

    private void clearHistory() {
        activity.deleteFile(historyFileName);
    }

    public void refreshHistory() {
        // Refilled in place so the adapter, which holds this list, sees the new rows after
        // notifyDataSetChanged.
        routeHistory.clear();
        routeHistory.addAll(buildHistoryList());
        historyAdapter.notifyDataSetChanged();
    }

    private void swapPoints() {
        // Swaps only when both points are set; with either one missing nothing changes.
        if ((this.startPoint == null) || (this.stopPoint == null)) {
            return;
        }
        RoutePoint oldStart = this.startPoint;
        this.startPoint = this.stopPoint;
        this.stopPoint = oldStart;
    }

    final void refreshLabels() {
        if ((this.startLabel != null) || (this.stopLabel != null)) {
            // A label shows the POI name after two spaces; for a null point or a point without a
            // POI the label keeps its previous text, such as the prompt set by resetPoints.
            if ((this.startPoint != null) && (this.startPoint.poi != null)) {
                this.startLabel.setText("  "
                        + this.startPoint.poi.getName());
            }
            if ((this.stopPoint != null) && (this.stopPoint.poi != null)) {
                this.stopLabel.setText("  "
                        + this.stopPoint.poi.getName());
            }
        }
    }

    public void pickStartPoint() {
        // Target 1 makes PoiSelectFragment deliver its pick to setStartPoint; pickStopPoint passes
        // 2, which goes to setStopPoint.
        this.poiSelectFragment.setPickTarget(1);
        // panel is injected through setPanel and must be set before a pick starts.
        this.panel.setVisibility(View.GONE);
        showPoiSelectFragment();
    }

    public void pickStopPoint() {
        this.poiSelectFragment.setPickTarget(2);
        this.panel.setVisibility(View.GONE);
        showPoiSelectFragment();
    }

    private void showPoiSelectFragment() {
        // Clears the map selection so confirmSelection reads only a POI chosen after this.
        this.mapFragment.clearSelected();
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, 0, 0, 0);
        // The first pick adds the select fragment to R.id.container and wires it to the map and
        // this fragment; later picks only show it again.
        if (!this.poiSelectFragment.isAdded()) {
            transaction.hide(this).add(R.id.container,
                    this.poiSelectFragment);
            this.poiSelectFragment.setMapFragment(mapFragment);
            this.poiSelectFragment.setRouteFragment(this);
        } else {
            transaction.hide(this).show(
                    this.poiSelectFragment);
        }
        // The map stays visible next to the select fragment so the user can tap a POI on it.
        transaction.show(this.mapFragment);
        transaction.commit();
    }

    private void showProgress() {
        // Created lazily on first use and reused for later requests.
        if (this.progressDialog == null) {
            this.progressDialog = new MyProgressDialog(activity);
        }
        this.progressDialog.show();
    }

    final void hideProgress() {
        // Dismisses only a dialog that is showing, so calling this twice is harmless.
        if ((this.progressDialog != null)
                && (this.progressDialog.isShowing())) {
            this.progressDialog.dismiss();
        }
    }

    public void planRoute() {
        // Chooses the planning call from the pair of point types; any pair not matched below, such
        // as two location points or a history 我的位置 point, sends no request, and only the
        // POI-to-POI case shows the progress dialog.
        if (this.startPoint == null) {
            Toast.makeText(this.activity, "请选择起始点", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        if (this.stopPoint == null) {
            Toast.makeText(this.activity, "请选择终点", Toast.LENGTH_LONG)
                    .show();
            return;
        }

        // Results arrive in planningListener, which hides the progress dialog and either applies
        // the route or shows a failure toast.
        IMRoutePlanning planning = new IMRoutePlanning(this.activity, planningListener);

        // The building id comes from dataManager, while the history file name uses mapFragment's
        // building id.
        String building_id =dataManager.getCurrentBuildingId();
        PoiMapCell start = startPoint.poi;
        PoiMapCell stop = stopPoint.poi;
        // type 1001 is a free map point, 1002 a POI; a 我的位置 history point (type 0) has no POI
        if (this.startPoint.type == 1001 && this.stopPoint.type == 1002) {
            // Location start: floor, x and y of the start cell, plus the naviId of the stop POI.
            planning.excutePlanningPointToPoi(building_id,start.getFloor(), start.getX(), start.getY(), stop.getNaviId());
        } else if (this.stopPoint.type == 1001 && this.startPoint.type == 1002) {
            // Mirror case: naviId of the start POI, then floor, x and y of the stop location.
            planning.excutePlanningPoiToPoint(building_id, start.getNaviId(), stop.getFloor(), stop.getX(), stop.getY());
        } else {

            if ((this.stopPoint.type == 1002)
                    && (this.startPoint.type == 1002)) {
                planning.excutePlanningPoiToPoi(building_id, start.getNaviId(), stop.getNaviId());
                showProgress();
            }
        }
    }


    /**
     * Built when the fragment is constructed and holds a reference back to it.
     */
    private IMRoutePlanningListener planningListener = new RoutePlanningCallback(this);

    public void backToMap() {
        showMapView(null);
    }

    public void applyRouteData(String routeData) {
        // Start and stop are marked on the map only when their naviId is non-empty, so a location
        // point, which has no naviId, gets no marker before the route data is passed on.
        String startNaviId = startPoint.poi.getNaviId();
        String stopNaviId = stopPoint.poi.getNaviId();
        if ((startNaviId != null) && (!startNaviId.equals(""))) {
            this.mapFragment.setRouteStart(startNaviId);
        }
        if ((stopNaviId != null) && (!stopNaviId.equals(""))) {
            this.mapFragment.setRouteStop(stopNaviId);
        }
        this.mapFragment.setRouteData(routeData);
    }

    /**
     * The bundle is not read. Hides this fragment, shows the map, brings the injected input field,
     * action button and panel forward and hides the activity's panelView, so all three setters
     * must have run.
     */
    public void showMapView(Bundle bundle) {
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, 0, 0, 0);
        transaction.hide(this).show(this.mapFragment);
        transaction.commit();
        inputField.setVisibility(View.VISIBLE);
        inputField.bringToFront();
        actionButton.setVisibility(View.VISIBLE);
        actionButton.bringToFront();
        panel.setVisibility(View.VISIBLE);
        activity.panelView.setVisibility(View.GONE);
    }

    /**
     * Entries end with "|" and never with a newline, so the whole
     * history stays on the single line that readHistoryLines reads. Repeated routes are appended
     * again. On any error, the route is not saved and only a stack trace is printed.
     */
    void saveHistory(String fromId, String toId) {
        // A route from id a to id b is stored as "a:b|".
        String entry = fromId + ":" + toId + "|";
        FileOutputStream fileoutputstream;
        try {
            // MODE_APPEND creates the file if it is missing and otherwise writes after its current
            // contents.
            fileoutputstream = activity.openFileOutput(historyFileName, Context.MODE_APPEND);
            fileoutputstream.write(entry.getBytes());
            fileoutputstream.flush();
            fileoutputstream.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * A missing or empty file gives an empty array. Only the first line of the file is read.
     */
    private String[] readHistoryLines() {
        String line = "";
        try {
            FileInputStream fileinputstream = activity.openFileInput(historyFileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fileinputstream));
            line = reader.readLine();
            reader.close();
        }catch (FileNotFoundException e1) {
            // no history saved yet
        } catch (IOException exception) {
            exception.printStackTrace();
        }

        // readLine returns null for an empty file, so both null and "" lead to an empty array.
        if(line == null || line.equals("")){
            return new String[0];
        }

        // The bar is escaped because split takes a regular expression; the trailing empty string
        // after the final "|" is dropped by split.
        return line.split("\\|");
    }

    public void resetPoints() {
        // Clears both points and puts the prompt text back, which refreshLabels alone would not do
        // because it skips null points.
        startPoint = null;
        stopPoint = null;
        if (startLabel != null) {
            startLabel.setText("   选择起点");
        }
        if (stopLabel != null) {
            stopLabel.setText("   选择终点");
        }
    }

    private IMPoint selectedPoint = null;
    private String buildId = "";
    /**
     * Views owned by the host activity and injected through setters; showMapView and the pick
     * methods use them.
     */
    private EditText inputField = null;
    private View panel;
    private Button actionButton;

    public void setSelectedPoint(IMPoint point) {
        this.selectedPoint = point;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void setInputField(EditText inputField) {
        this.inputField = inputField;
    }

    public void setActionButton(Button actionButton) {
        this.actionButton = actionButton;
    }

    public void setPanel(View panel) {
        this.panel = panel;
    }
}
