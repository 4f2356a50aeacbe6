/*
 * Loads an indoor building on an AsyncTask worker. doInBackground asks the native engine to load
 * the building; on success it posts to the cache and load-done handlers and refreshes the map,
 * then it always fetches the data manager and posts to downloadHandler. The downloadListener field
 * sends download results to onDownloadResult, which loads the building if it isn't loaded yet,
 * updates the map, floor list and scale ruler, and reports success or a mapped error to the
 * listener. The map view, floor list view and scale view must be set before they are used, because
 * nothing checks them for null. state goes from WAITING to PROCESSING in onPreExecute, and to
 * COMPLETE after a download result or a cancel.
 */
package com.amap.api.im.view;

import android.content.Context;
import android.os.AsyncTask;

import com.amap.api.im.state.MapState;
import com.amap.api.im.data.IMDataManager;
import com.amap.api.im.listener.DownloadStatusCode;
import com.amap.api.im.listener.IMDataDownloadListener;
import com.amap.api.im.listener.IMMapLoadListener;
import com.amap.api.im.listener.MapLoadStatus;
import com.amap.api.im.util.IMLog;

import java.util.List;

public class MapLoadTask extends AsyncTask {

    static boolean sUnused = false;
    /**
     * Static, so it is shared by every task in the process: only the first successful load starts
     * the prepare thread.
     */
    static Thread sPrepareThread = null;
    /**
     * Most recent building ID passed to startPrepareThread, shared by all tasks.
     */
    static String sLastPath = null;
    static String sPendingPath = null;

    String buildingId = "";
    private int loadMode = 0;
    IMMapLoadListener loadListener = null;
    Context context = null;
    IMDataManager dataManager = null;

    private boolean loading = false;
    DownloadStatusCode downloadStatus = DownloadStatusCode.NETWORK_ERROR;
    
    private float progress = 0;

    private IMIndoorGLMapView mapView = null;
    private IMFloorListView floorListView = null;
    private MapDrawer plottingScaleView = null;

    /**
     * -1 means not loaded; onDownloadResult loads again only while this differs from LOAD_OK.
     */
    int loadStatus = -1;
    private MapState state;
    
    IMDataDownloadListener downloadListener = new DownloadListenerAdapter(this);
    private final LoadingHandler downloadHandler = new LoadingHandler(this);
    private final LoadDoneHandler loadedHandler = new LoadDoneHandler(this);
    private final CacheHandler cacheHandler = new CacheHandler(this);
    /**
     * MapLoadHandler uses Handler's no-argument constructor, so it binds to the Looper of the
     * thread that constructs this task.
     */
    private final MapLoadHandler timeoutHandler = new MapLoadHandler(this);

    public MapLoadTask(Context context, String buildingId, int loadMode, IMMapLoadListener loadListener) {
        this.context = context;
        this.buildingId = buildingId;
        this.loadMode = loadMode;
        this.loadListener = loadListener;
        this.state = MapState.WAITING;
    }

    /**
     * On LOAD_OK it marks LoadFlags as loaded and starts the shared prepare thread; either way it
     * tells the map view whether the load succeeded, so mapView must already be set.
     */
    int loadBuilding(String buildingId, int loadMode) {
        int loadStatus = IMJniWrapper.jniLoadBuildingData(buildingId, loadMode);
        if (LoadStatusCode.LOAD_OK.getValue() == loadStatus) {
            LoadFlags.setLoaded(true);
            startPrepareThread(buildingId);
        }
        this.mapView.setRequestValid(LoadStatusCode.LOAD_OK.getValue() == loadStatus);
        return loadStatus;
    }
    
    /**
     * On success, a building that isn't loaded yet is loaded now: a failed load reports
     * MAP_LOAD_ERROR and returns, and a successful one refreshes the map, rebuilds the floor list
     * and reports success. The scale ruler is drawn on every success that does not return early,
     * including when the building was already loaded. Other codes report a mapped error only if a
     * listener exists and nothing is loaded. All paths end with state COMPLETE.
     */
    void onDownloadResult(DownloadStatusCode statusCode) {
        if (statusCode == DownloadStatusCode.DOWNLOAD_SUCCESS) {
            if (LoadStatusCode.LOAD_OK.getValue() != this.loadStatus) {
                // Sets the field as well as the local, so a later success callback sees LOAD_OK
                // and skips loading a second time.
                int ret = this.loadStatus = loadBuilding(this.buildingId, this.loadMode);
                if (ret != LoadStatusCode.LOAD_OK.getValue()) {
                    if (this.loadListener != null) {
                        this.loadListener.onMapLoadFailure(MapLoadStatus.MAP_LOAD_ERROR);
                    }
                    this.state = MapState.COMPLETE;
                    return;
                } else {
                    refreshMap();
                    updateFloorList();
                    if (this.loadListener != null) {
                        this.loadListener.onMapLoadSuccess();
                    }
                }
            }
            IMLog.logd("####### ------------  drawScaleRuler ,pre");
            drawScaleRuler();
        } else if ((this.loadListener != null) && (LoadStatusCode.LOAD_OK.getValue() != this.loadStatus)) {
            MapLoadStatus errorCode = getLoadError();
            this.loadListener.onMapLoadFailure(errorCode);
        }
        this.state = MapState.COMPLETE;
    }

    /**
     * The data manager is taken and downloadHandler is notified whatever the load status is; it always
     * returns 0.
     */
    private int prepareDataManager(String buildingId, int loadStatus) {
        if (loadStatus == LoadStatusCode.LOAD_OK.getValue())
            ;
        this.dataManager = IMDataManager.getInstance();
        this.downloadHandler.sendEmptyMessage(0);
        return 0;
    }

    private MapLoadStatus getLoadError() {
        // Download codes without a matching case, including NETWORK_ERROR, map to
        // MapLoadStatus.NETWORK_ERROR; for example STORAGE_NO_SPACE maps to
        // MapLoadStatus.STORAGE_NO_SPACE.
        MapLoadStatus errorCode = MapLoadStatus.NETWORK_ERROR;
        if (this.downloadStatus == DownloadStatusCode.BUILDING_ID_ERROR)
            errorCode = MapLoadStatus.BUILDING_ID_ERROR;
        else if (this.downloadStatus == DownloadStatusCode.CACHE_PATH_ERROR)
            errorCode = MapLoadStatus.CACHE_PATH_ERROR;
        else if (this.downloadStatus == DownloadStatusCode.LBS_KEY_ERROR)
            errorCode = MapLoadStatus.LBS_KEY_ERROR;
        else if (this.downloadStatus == DownloadStatusCode.REQUEST_ERROR)
            errorCode = MapLoadStatus.REQUEST_ERROR;
        else if (this.downloadStatus == DownloadStatusCode.SERVICE_NO_RESPONSE)
            errorCode = MapLoadStatus.SERVICE_NO_RESPONSE;
        else if (this.downloadStatus == DownloadStatusCode.STORAGE_NO_SPACE)
            errorCode = MapLoadStatus.STORAGE_NO_SPACE;
        return errorCode;
    }

    private void startPrepareThread(String buildingId) {
        if (!buildingId.equals(sLastPath))
        	sLastPath = buildingId;

        // the shared worker thread is started only once
        if (sPrepareThread == null) {
            // PrepareRunnable gets the task that first reached this point; later tasks only update
            // sLastPath.
            sPrepareThread = new Thread(new PrepareRunnable(this));
            sPrepareThread.start();
        }
    }

    final void updateFloorList() {
        // The list arrives in reverse native order, as built by
        // IMJniWrapper.getCurrentFloorInfoList.
        List floorInfoList = IMJniWrapper.getCurrentFloorInfoList(this.buildingId);
        this.floorListView.setFloorList(floorInfoList);
    }
    

    private void drawScaleRuler() {
        this.plottingScaleView.drawScaleRuler();
    }

    private void refreshMap() {
    	this.mapView.renderIfRequested();
    }
    
    public MapState getState() {
        return this.state;
    }

    @SuppressWarnings("rawtypes")
	protected String loadInBackground(String[] paths) {
        // Only the first parameter is used, and it replaces the building ID given to the
        // constructor.
        String buildingID = this.buildingId = paths[0];
        IMJniWrapper.jniSetupSearchStop(true);

        IMLog.logd("#######" + "before " + "loadStatus:");
        this.loadStatus = loadBuilding(this.buildingId, this.loadMode);
        IMLog.logd("#######" + "loadStatus:" + this.loadStatus);
        // After a successful load, the cache handler is notified only when a listener exists,
        // while the load-done handler is always notified before the map is redrawn.
        if (LoadStatusCode.LOAD_OK.getValue() == this.loadStatus) {
            if (this.loadListener != null) {
                this.cacheHandler.sendEmptyMessage(0);
            }
            this.loadedHandler.sendEmptyMessage(0);
            refreshMap();
        }
        // Runs whether or not the load succeeded.
        prepareDataManager(buildingID, this.loadStatus);
        return "";
    }

    public void setFloorListView(IMFloorListView floorListView) {
        this.floorListView = floorListView;
    }

    public void setMapView(IMIndoorGLMapView mapView) {
        this.mapView = mapView;
    }

    public void setPlottingScaleView(MapDrawer plottingScaleView) {
        this.plottingScaleView = plottingScaleView;
    }
    
    /**
     * Only defers to AsyncTask's default handling.
     */
    protected void handlePostExecute(String result) {
        super.onPostExecute(result);
    }

    protected void handleProgress(Float[] values) {
        super.onProgressUpdate(values);
    }

    /**
     * Also sets state to COMPLETE so that getState reflects a cancelled load.
     */
    @SuppressWarnings("rawtypes")
	protected void handleCancel(String result) {
        super.onCancelled(result);
        this.state = MapState.COMPLETE;
        IMLog.logd("#######" + this.buildingId + ", id:" + Thread.currentThread().getId());
    }

    @Override
    @SuppressWarnings("rawtypes")
	protected Object doInBackground(Object[] params) {
        // Moves AsyncTask's raw Object signatures onto typed helpers; params[0] must be the String
        // building ID.
        return loadInBackground(new String[] {(String) params[0]});
    }

    @Override
    @SuppressWarnings("rawtypes")
	protected void onCancelled(Object result) {
        handleCancel((String) result);
    }

    @Override
    @SuppressWarnings("rawtypes")
	protected void onPostExecute(Object result) {
        handlePostExecute((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before doInBackground: it marks the task busy and clears any
        // earlier load status.
        this.state = MapState.PROCESSING;
        this.loadStatus = -1;
        IMLog.logd("#######" + this.buildingId + ", id:" + Thread.currentThread().getId());
    }

    @Override
    @SuppressWarnings("rawtypes")
	protected void onProgressUpdate(Object[] values) {
        handleProgress((Float[]) values);
    }



}
