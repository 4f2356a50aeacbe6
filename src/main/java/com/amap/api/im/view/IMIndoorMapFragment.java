/*
 * Hosts an indoor map inside a support Fragment by wrapping an IMIndoorGLMapView in a
 * RelativeLayout and laying a floor switcher, logo, zoom buttons, compass and scale bar over it.
 * Its public methods forward to IMJniWrapper, IMDataManager, IMAssetsManager, LoadFlags or the GL
 * view. onCreate must run before onCreateView, because the GL view built in onCreate is added to
 * the layout and handed to the compass, scale bar and floor list. Many public methods use the
 * overlay fields, so they need onCreateView to have run. Loading goes through loadMap, which runs
 * one MapLoadTask at a time, and view-changing setters update the engine, sync the compass or
 * scale bar, then ask for a render.
 */
package com.amap.api.im.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.amap.api.im.state.MapState;
import com.amap.api.im.data.IMDataManager;
import com.amap.api.im.listener.IMMapEventListener;
import com.amap.api.im.listener.IMMapLoadListener;
import com.amap.api.im.mapcore.IMPoint;
import com.amap.api.im.util.IMAssetsManager;
import com.amap.api.im.util.IMUtils;
import com.amap.indoor.res.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 室内地图Fragment
 * Indoor map fragment layer
 */
public class IMIndoorMapFragment extends Fragment implements
        View.OnClickListener, View.OnLongClickListener {

    /**
     * Scale factor that zoomIn passes to jniMapScale around the screen centre. ZOOM_OUT_VALUE is
     * its reciprocal, so one zoom in followed by one zoom out multiplies the factors to 1.
     */
    private static final float ZOOM_IN_VALUE = 2.0f; // 地图放大的倍数
    private static final float ZOOM_OUT_VALUE = 0.5f; // 地图缩小的倍数

    /**
     * Cached so that onCreateView builds the layout only once and returns the same view on later
     * calls.
     */
    private View mRootView = null; // fragment上的view
    private RelativeLayout mMainFrameLayout = null; // 放置地图等控件的布局
    /**
     * Created in onCreate rather than onCreateView, so it already exists when the overlay init
     * methods register the compass, scale bar and floor list with it.
     */
    private IMIndoorGLMapView mIndoorGLMapView = null; // 室内gl渲染view
    private View mZoomView = null; // 放大缩小按钮布局
    private IMFloorListView mFloorListView = null; // 楼层切换view
    private ImageView mLocaitonView = null; // 定位转态ImageView
    private CompassView mCompassView = null; // 指南针view
    private MapDrawer mPlottingScaleView = null; // 比例尺view

    private RelativeLayout mFloorLayout = null;// 楼层切换布局
    private RelativeLayout mZoomLayout = null;// 放大缩小按钮布局
    private RelativeLayout mLocatingLayout = null; // 定位布局
    private RelativeLayout mAmapLogoLayout = null;// amapLogo布局
    private RelativeLayout mCompassLayout = null;// 指南针布局
    private RelativeLayout mPlottingScaleLayout = null; // 比例尺布局

    private String mBuildingId = null; // 待显示的buildingId
    /**
     * Last load task started. loadMap reads its state to decide whether a new load may begin.
     */
    private MapLoadTask mMapLoadTask = null; // 异步加载地图的线程类
    private IMMapLoadListener mMapLoadListener = null; // 地图加载结果监听器
    /**
     * Also handed to the GL view. zoomIn and zoomOut call it directly because button zooms do not
     * pass through the GL view's gestures.
     */
    private IMMapEventListener mMapEventListener = null; // 地图事件监听器
    private float mLastRotate = 0;

    /**
     * Converts dp to pixels with the display density and truncates toward zero, e.g. 5dp at
     * density 2.0 gives 10px, and at density 1.5 gives 7.5, cut to 7.
     */
    private int dpToPx(Context context, float dpValue) {
        Resources resources = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                resources.getDisplayMetrics());
        return (int) px;
    }

    /**
     * 添加amap logo
     */
    private void initAmapLogo() {
        // Logo sits bottom-right, 5dp from the right edge, in its own wrapper layout so
        // hideAmapLogo and showAmapLogo can toggle it as a unit.
        mAmapLogoLayout = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams amaplogoParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        amaplogoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        amaplogoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        amaplogoParams.rightMargin = dpToPx(getActivity(), 5.0f);
        mAmapLogoLayout.setLayoutParams(amaplogoParams);

        ImageView amapLogoView = new ImageView(getActivity());
        amapLogoView.setImageResource(R.drawable.amap_logo);
        mAmapLogoLayout.addView(amapLogoView);
        // The same params object is set on the wrapper and passed to addView, so the parent keeps
        // these rules and margins.
        mMainFrameLayout.addView(mAmapLogoLayout, amaplogoParams);
    }

    /**
     * 添加指南针
     */
    private void initCompass() {
        // Compass sits top-left, 60dp down and 5dp in.
        mCompassLayout = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams compassParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        compassParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        compassParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        compassParams.topMargin = dpToPx(getActivity(), 60.0f);
        compassParams.leftMargin = dpToPx(getActivity(), 5.0f);
        mCompassLayout.setLayoutParams(compassParams);

        // 显示指南针
        mCompassView = new CompassView(getActivity());
        mCompassView.setImageResource(R.drawable.compass);
        // 将指南针设置给地图view
        mIndoorGLMapView.setCompassView(mCompassView);
        mCompassLayout.addView(mCompassView);
        mMainFrameLayout.addView(mCompassLayout, compassParams);

        // A click resets rotation, incline and the scale bar in onClick. A long press runs a full
        // resetMap in onLongClick.
        mCompassView.setOnClickListener(this);
        mCompassView.setOnLongClickListener(this);
    }

    /**
     * 添加比例尺
     */
    private void initPlottingScale() {
        mPlottingScaleLayout = new RelativeLayout(getActivity());
        mPlottingScaleView = new MapDrawer(getActivity());
        // Registered with the GL view before it is added to the layout.
        mIndoorGLMapView.setPlottingScaleView(mPlottingScaleView);

        RelativeLayout.LayoutParams plottingskaleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        plottingskaleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        plottingskaleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        plottingskaleParams.bottomMargin = dpToPx(getActivity(), 10.0f);
        plottingskaleParams.leftMargin = dpToPx(getActivity(), 50.0f);

        mPlottingScaleLayout.setLayoutParams(plottingskaleParams);
        mPlottingScaleLayout.addView(mPlottingScaleView);

        mMainFrameLayout.addView(mPlottingScaleLayout, plottingskaleParams);
        // Forces a first draw so the scale bar shows before any zoom or scale change updates it.
        mPlottingScaleView.invalidate();
    }

    /**
     * 添加放大缩小按钮
     */
    private void initZoomView() {
        // mZoomView must already be inflated by onCreateView before this runs. The buttons sit
        // bottom-right, 20dp above the edge, which puts them above the logo's row.
        mZoomLayout = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams zoomParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        zoomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        zoomParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        zoomParams.bottomMargin = dpToPx(getActivity(), 20.0f);
        mZoomLayout.setLayoutParams(zoomParams);
        mZoomLayout.addView(mZoomView);
        mMainFrameLayout.addView(mZoomLayout, zoomParams);

        // 设置监听
        mZoomView.findViewById(R.id.btn_zoomout).setOnClickListener(this);
        mZoomView.findViewById(R.id.btn_zoomin).setOnClickListener(this);
    }

    /**
     * Heuristic based on the build fingerprint and model strings. Below API 15
     * (ICE_CREAM_SANDWICH_MR1) it always returns false.
     */
    private static boolean isProbablyEmulator() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
                && (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86"));
    }

    /**
     * 判断系统是否支持opengl es 2.0
     */
    public static boolean isSupportsOpenGlEs2(final Context context) {
        // reqGlEsVersion holds the major version in its upper 16 bits and the minor version in its
        // lower bits. For example, 0x20000 (2.0) and 0x30000 (3.0) pass, while 0x10001 (1.1) fails
        // unless the emulator check is true.
        boolean result = false;
        // Check if the system supports OpenGL ES 2.0.
        final ActivityManager activityManager = (ActivityManager) context
                .getApplicationContext().getSystemService(
                        Context.ACTIVITY_SERVICE);
        final ConfigurationInfo configInfo = activityManager
                .getDeviceConfigurationInfo();
        // 模拟器也视为支持
        result = configInfo.reqGlEsVersion >= 0x20000
                || isProbablyEmulator();
        return result;
    }

    /**
     * 重置羅盤
     */
    private void resetCompass() {
        // Turns the compass needle back to 0 degrees, with the flag set to true. It does not touch
        // the engine rotation.
        mCompassView.rotateTo(0, true);
    }

    /**
     * 重置比例尺
     */
    private void resetScale() {
        mPlottingScaleView.updateScale();
    }

    /**
     * 在地图上添加切换楼层条
     */
    private void setSwitchFloorToolBar() {
        // Gives the floor list the GL view before placement. The bar sits bottom-left, 100dp up,
        // which keeps it above the scale bar placed 10dp from the bottom.
        mFloorListView.setIndoorGLMapView(mIndoorGLMapView);

        mFloorLayout = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams switchViewParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switchViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        switchViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        switchViewParams.bottomMargin = dpToPx(getActivity(), 100.0f);
        switchViewParams.leftMargin = dpToPx(getActivity(), 5.0f);
        mFloorLayout.setLayoutParams(switchViewParams);

        mFloorLayout.addView(mFloorListView);
        mMainFrameLayout.addView(mFloorLayout, switchViewParams);
    }

    /**
     * 清除所有室内地图本地数据
     */
    public void clearAllData() {
        IMDataManager.getInstance().clearAllData();
    }

    /**
     * 清除单个地图本地文件
     */
    public void clearData(String buildingId) {
        IMDataManager.getInstance().clearData(buildingId);
    }

    /**
     * 清除高亮设置
     */
    public void clearHighlight() {
        IMJniWrapper.jniClearHighlight();
    }

    /**
     * 清除定位层
     */
    public void clearLocatingPosition() {
        IMJniWrapper.jniClearLocatingPosition();
    }

    /**
     * 清除当前楼层按钮上的定位标志
     */
    public void clearLocationOnFloorView() {
        mFloorListView.clearLocationFloor();
    }

    /**
     * 清除路径信息
     */
    public void clearRouteResult() {
        // Combines clearRouteStart and clearRouteStop with clearing the route data itself.
        IMJniWrapper.jniClearRouteData();
        IMJniWrapper.jniClearRouteStart();
        IMJniWrapper.jniClearRouteStop();
    }

    /**
     * 清除起点信息
     */
    public void clearRouteStart() {
        IMJniWrapper.jniClearRouteStart();
    }

    /**
     * 清除终点
     */
    public void clearRouteStop() {
        IMJniWrapper.jniClearRouteStop();
    }

    /**
     * 清除搜索结果
     */
    public void clearSearchResult() {
        IMJniWrapper.jniClearSearchResult();
    }

    /**
     * 清除地图上的Feature选中态，包含搜索到的SearchResult
     */
    public void clearSelected() {
        // Clears both the engine-side selection and the GL view's own record of it, so
        // getCurrentSelectSourceId stops reporting the old feature.
        IMJniWrapper.jniClearSelected();
        mIndoorGLMapView.resetSelection();
    }

    /**
     * 地图坐标转屏幕坐标
     */
    public IMPoint convertCoordinateToScreen(double x, double y) {
        return IMJniWrapper.jniConvertCoordinateToScreen(x, y);
    }

    /**
     * 屏幕坐标转地图坐标
     */
    public IMPoint convertScreenToCoordinate(double x, double y) {
        return IMJniWrapper.jniConvertScreenToCoordinate(x, y);
    }

    /**
     * 获取当前显示室内地图的BuildingId
     */
    public String getCurrentBuildingId() {
        return IMDataManager.getInstance().getCurrentBuildingId();
    }

    /**
     * 获取当前buildingMapInfo中的楼层信息
     */
    public List getCurrentFloorInfoList() {
        // The floor list is looked up with the building id reported by IMJniWrapper, not the one
        // IMDataManager returns in getCurrentBuildingId.
        return IMJniWrapper.getCurrentFloorInfoList(IMJniWrapper.jniGetCurrentBuildingId());
    }

    /**
     * 获取当前楼层号
     */
    public int getCurrentFloorNo() {
        return IMDataManager.getInstance().getCurrentFloorNo();
    }

    /**
     * 获取当前选择的Feature
     */
    public String getCurrentSelectSourceId() {
        return mIndoorGLMapView.getCurrentSelectSourceId();
    }

    /**
     * 获取当前室内地图缓存路径
     */
    public String getDataPath() {

        return IMDataManager.getInstance().getDataPath();
    }

    /**
     * 获取自定义Feature图标的路径
     */
    public String getIconDirectory() {
        return IMAssetsManager.getIconDirectory();
    }

    /**
     * 返回地图的俯仰角
     */
    public float getMapIncline() {
        // The engine reports incline in radians, so it is converted to degrees here, e.g. π/4
        // becomes 45.
        return (float) (IMJniWrapper.jniGetMapIncline() / Math.PI * 180);
    }

    /**
     * 获取当前地图角度
     */
    public float getMapRotation() {
        // Engine rotation is in radians and is converted to degrees to match setMapRotate's input.
        return IMUtils.radianToDegree(IMJniWrapper.jniGetMapRotate());
    }

    /**
     * 得到比例尺长度
     */
    public double getPlottingScaleLength() {
        return mPlottingScaleView.getPlottingScaleLength();
    }

    /**
     * 得到比例尺数字
     */
    public int getPlottingScaleNumber() {
        return mPlottingScaleView.getPlottingScaleNumber();
    }

    /**
     * 获取比例尺单位
     */
    public String getPlottingScaleUnit() {
        return mPlottingScaleView.getPlottingScaleUnit();
    }

    /**
     * 获取当前引擎的比例尺值
     */
    public double getScaleUnit() {
        return IMJniWrapper.jniGetScaleUnit();
    }

    /**
     * 获取自定义绘制Feature样式的json描述信息文件存放路径
     */
    public String getStyleDirectory() {
        return IMAssetsManager.getStyleDirectory();
    }

    /**
     * 获取地图子版本号
     */
    public String getSubVersion() {
        // Reads the bundled asset named "version" and trims it, so surrounding whitespace or a
        // trailing newline in the file is not returned.
        return IMAssetsManager.getAssetsFileContent(getActivity(), "version").trim();
    }

    /**
     * 获取地图主版本号
     */
    public String getVersion() {
        // Needs the fragment to be attached, since it reads a string resource through getActivity.
        return getActivity().getResources().getString(R.string.indoor_version);
    }

    /**
     * 隐藏高德logo
     */
    public void hideAmapLogo() {
        // GONE removes the wrapper from layout as well as hiding it. The hide and show methods
        // toggle wrappers, not the inner views.
        mAmapLogoLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏指南针View
     */
    public void hideCompassView() {
        mCompassLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏楼层切换view
     */
    public void hideFloorView() {
        mFloorLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏比例尺View
     */
    public void hidePlottingScale() {
        mPlottingScaleLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏放大缩小按钮
     */
    public void hideZoomView() {
        mZoomLayout.setVisibility(View.GONE);
    }

    /**
     * 返回手势开关状态
     */
    public boolean isGestureEnable() {
        return mIndoorGLMapView.isGestureEnable();
    }

    /**
     * 返回地图双击锁定状态
     */
    public boolean isMapDoubleTapEnable() {
        return mIndoorGLMapView.isDoubleTapEnable();
    }

    /**
     * 地图俯仰，屏幕上下水平滑动锁定状态
     */
    public boolean isMapInclineEnable() {
        return mIndoorGLMapView.isShoveGestureEnable();
    }

    /**
     * 返回地图长按锁定状态
     */
    public boolean isMapLongPressEnable() {
        return mIndoorGLMapView.isLongPressEnable();
    }

    /**
     * 返回地图旋转锁定状态
     */
    public boolean isMapRotateEnable() {
        return mIndoorGLMapView.isRotateEnable();
    }

    /**
     * 返回地图拉伸锁定状态
     */
    public boolean isMapScaleEnable() {
        return mIndoorGLMapView.isScaleEnable();
    }

    /**
     * 返回地图点击锁定状态
     */
    public boolean isMapSingleTapEnable() {
        return mIndoorGLMapView.isSingleTapEnable();
    }

    /**
     * 返回地图拖动锁定状态
     */
    public boolean isMapTranslateEnable() {
        return mIndoorGLMapView.isTranslateEnable();
    }

    /**
     * 加载地图
     *
     * @param buildingId      请求加载的室内IMID
     * @param floorNo         加载的楼层号
     * @param mapLoadListener 地图加载结果监听器
     */
    public boolean loadMap(String buildingId, int floorNo, final IMMapLoadListener mapLoadListener) {
        // 加载地图之前判断
        if (mMapLoadTask == null || mMapLoadTask.getState() == MapState.COMPLETE) {
            // Reached only when no task exists or the previous one reports COMPLETE. Otherwise the
            // request is dropped and false is returned, so callers must retry after the running
            // load finishes.
            this.mMapLoadListener = mapLoadListener;
            mMapLoadTask = new MapLoadTask(getActivity(), buildingId, floorNo, mapLoadListener);
            // The task is given the GL view, floor list and scale bar before it is executed.
            mMapLoadTask.setMapView(mIndoorGLMapView);
            mMapLoadTask.setFloorListView(mFloorListView);
            mMapLoadTask.setPlottingScaleView(mPlottingScaleView);
            // buildingId goes both to the constructor and to execute.
            mMapLoadTask.execute(buildingId);
            return true;
        }

        return false;
    }

    /**
     * 加载地图（楼层号为0）
     *
     * @param buildingId      请求加载的室内IMID
     * @param mapLoadListener 地图加载结果监听器
     */
    public boolean loadMap(String buildingId, final IMMapLoadListener mapLoadListener) {
        // Delegates with floor number 0.
        return loadMap(buildingId, 0, mapLoadListener);
    }

    @Override
    public void onClick(View v) {
        // The zoom buttons change the engine scale and then refresh the scale bar. A compass click
        // resets rotation and incline and the scale bar, but leaves the engine scale and
        // translation alone, unlike resetMap on long press.
        if (v.getId() == R.id.btn_zoomout) {
            zoomOut();
            mPlottingScaleView.updateScale();
        } else if (v.getId() == R.id.btn_zoomin) {
            zoomIn();
            mPlottingScaleView.updateScale();
        } else if (v == mCompassView) {
            resetMapRotate();
            resetMapIncline();
            resetScale();
            resetCompass();
            refreshMapAnimated();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getInstance is called once with its result discarded, before the GL view is created.
        // Native logging is switched off here.
        super.onCreate(savedInstanceState);
        if (mFloorListView == null) {
        }
        IMDataManager.getInstance();
        mIndoorGLMapView = new IMIndoorGLMapView(getActivity());
        IMJniWrapper.jniSetLogOpen(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Built only on the first call. Later calls, such as when the fragment's view is
        // recreated, return the cached layout with the same overlays and GL view.
        if (null == mRootView) {
            // 允许调整输入法盖住view
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

            // Inflated without attaching (false) because each init method places these views in
            // its own wrapper layout.
            mFloorListView = (IMFloorListView) inflater.inflate(R.layout.layout_indoor_floor,
                    container, false);
            mZoomView = inflater.inflate(R.layout.indoor_zoom, container, false);

            mMainFrameLayout = new RelativeLayout(getActivity());
            // Added first, so the overlays added afterwards draw on top of the map.
            mMainFrameLayout.addView(mIndoorGLMapView);
            // These need mMainFrameLayout, the GL view and the inflated floor and zoom views, so
            // they must follow the lines above.
            setSwitchFloorToolBar();
            initAmapLogo();
            initZoomView();
            initCompass();
            initPlottingScale();
            mRootView = mMainFrameLayout;
        }
        return mRootView;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so Android also delivers onClick when
        // the finger lifts. The compass click path then runs after the full reset.
        if (v == mCompassView) {
            resetMap();
            refreshMapAnimated();
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to the GL view so its rendering follows the fragment
        // lifecycle.
        mIndoorGLMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIndoorGLMapView.onResume();
    }

    /**
     * 刷新地图（需要刷新地图时调用）
     */
    public void refreshMap() {
        // Uses requestRender, while refreshMapAnimated uses renderIfRequested. setLocatingPosition
        // and switchFloorByFloorNo use this one.
        mIndoorGLMapView.requestRender();
    }

    /**
     * 地图自动渲染刷新
     */
    public void refreshMapAnimated() {
        mIndoorGLMapView.renderIfRequested();
    }

    /**
     * 重置地图
     */
    public void resetMap() {
        // Each reset step below refreshes on its own. The scale bar and compass are then reset
        // again and a final refresh follows.
        resetMapRotate();
        resetMapIncline();
        resetMapScale();
        resetMapTranslate();
        // 重置比例尺
        resetScale();
        // 重置罗盘
        resetCompass();
        refreshMapAnimated();
    }

    /**
     * 重置地图倾斜角度
     */
    public void resetMapIncline() {
        // The engine takes radians, so 0 here is level.
        IMJniWrapper.jniSetMapIncline(0.0f);
        refreshMapAnimated();
    }

    /**
     * 重置地图旋转角度
     */
    public void resetMapRotate() {
        IMJniWrapper.jniSetMapRotate(0.0f);
        // Keeps the compass needle in line with the engine rotation of 0.
        resetCompass();
        refreshMapAnimated();
    }

    /**
     * 重置地图缩放比
     */
    public void resetMapScale() {
        // 1.0 is the scale this reset treats as the baseline. The scale bar is recomputed after
        // the engine changes.
        IMJniWrapper.jniSetMapScale(1.0f);
        resetScale();
        refreshMapAnimated();
    }

    /**
     * 重置地图平移
     */
    public void resetMapTranslate() {
        // Translation is cleared on all three components, and the third is passed as 0 just as in
        // setMapTranslate.
        IMJniWrapper.jniSetMapTranslate(0, 0, 0);
        refreshMapAnimated();
    }

    /**
     * 添加一个选中的要素（传入要素的Id）
     */
    public void selectFeature(String featureId) {
        // The selection is recorded through LoadFlags, and renderIfRequested then draws it.
        LoadFlags.selectFeature(featureId);
        mIndoorGLMapView.renderIfRequested();
    }

    /**
     * 提交地图选择（传入list为要素Id列表）
     */
    public void selectFeatureList(List featureList) {
        LoadFlags.selectFeatureList(featureList);
        mIndoorGLMapView.renderIfRequested();
    }

    /**
     * 设置某个POI点为选中状态（传入的为POI的Id）
     */
    public void selectSearchResult(String poiId) {
        // Wraps the single id in a list and follows the same path as selectSearchResultList.
        List poiList = new ArrayList<>();
        poiList.add(poiId);
        LoadFlags.selectSearchResultList(poiList);
        mIndoorGLMapView.renderIfRequested();
    }

    /**
     * 多个POI点选中状态（传入的poiList为POI的Id列表）
     */
    public void selectSearchResultList(List poiList) {
        LoadFlags.selectSearchResultList(poiList);
        mIndoorGLMapView.renderIfRequested();
    }

    /**
     * 设置中心坐标
     */
    public void setCoordinateCenter(double imX, double imY, int imFloorNo) {
        // The floor is switched only when the engine's current floor differs. It happens before
        // centring, so the centre applies to the target floor.
        if (IMJniWrapper.jniGetCurrentFloorNo() != imFloorNo) {
            switchFloorByFloorNo(imFloorNo);
        }
        IMJniWrapper.jniSetLocationCenter(imX, imY);
    }

    /**
     * 设置地图的角度
     */
    public void setCoordinateDirect(float imAngle) {
        setMapRotate(imAngle);
    }

    /**
     * 设置室内地图缓存路径
     */
    public void setDataPath(String dataPath) {
        IMDataManager.getInstance().setDataPath(dataPath);
    }

    /**
     * 地图跳转到指定的id位置上
     */
    public void setFeatureCenter(String featureId) {
        IMJniWrapper.jniSetFeatureCenter(featureId);
    }

    /**
     * 设置多个Feature的中心点
     */
    public void setFeatureCenter(List featureList) {
        String featureStr = "";
        if (featureList != null && featureList.size() != 0) {
            // Joins the ids with ';', and elements must be Strings or the cast fails. An empty or
            // null list sends nothing to the engine.
            for (Iterator iterator = featureList.iterator(); iterator.hasNext(); ) {
                featureStr = featureStr + ((String) iterator.next() + ";");
            }
            // Drops the trailing separator, e.g. ["a","b"] builds "a;b;" and sends "a;b".
            featureStr = featureStr.substring(0, featureStr.length() - 1);
            IMJniWrapper.jniSetFeatureCenter(featureStr);
        }
    }

    /**
     * 通过featureId将要素高亮
     */
    public void setFeatureHighlight(String featureId) {
        // Wraps the single id in a list, because the wrapper takes a list either way.
        List highlightFeatures = new ArrayList<>();
        highlightFeatures.add(featureId);
        IMJniWrapper.jniSetFeatureHighlight(highlightFeatures);
    }

    /**
     * 通过featureId将要素列表高亮
     */
    public void setFeatureHighlight(List highlightFeatures) {
        IMJniWrapper.jniSetFeatureHighlight(highlightFeatures);
    }

    /**
     * 开启或关闭手势功能开关
     */
    public void setGestureEnable(boolean enable) {
        mIndoorGLMapView.setGestureEnable(enable);
    }

    /**
     * 设置自定义Feature图标的路径
     */
    public void setIconDirectory(String iconDirectory) {
        IMAssetsManager.setIconDirectory(iconDirectory);
    }

    /**
     * 设置定位点的位置
     */
    public void setLocatingPosition(double imX, double imY, int imFloor, double accuracy,
                                    double confidence) {
        // Redraws with refreshMap so the new position marker appears at once.
        IMJniWrapper.jniSetLocatingPosition(imX, imY, imFloor, accuracy, confidence);
        refreshMap();
    }

    /**
     * 地图双击功能开关
     */
    public void setMapDoubleTapEnable(boolean enable) {
        mIndoorGLMapView.setDoubleTapEnable(enable);
    }

    /**
     * 设置地图事件监听器
     */
    public void setMapEventListener(IMMapEventListener mapEventListener) {
        mMapEventListener = mapEventListener;
        mIndoorGLMapView.setMapEventListener(mapEventListener);
    }

    /**
     * 绕X轴拉伸角度(俯仰角)
     */
    public void setMapIncline(float imAngle) {
        // Converts degrees to the radians the engine expects, e.g. 30 becomes about 0.5236.
        IMJniWrapper.jniSetMapIncline((float) (imAngle * Math.PI / 180.0));
        refreshMapAnimated();
    }

    /**
     * 拉伸手势功能开关
     */
    public void setMapInclineEnable(boolean enable) {
        mIndoorGLMapView.setShoveGestureEnable(enable);
    }

    /**
     * 地图长按功能开关
     */
    public void setMapLongPressEnable(boolean enable) {
        mIndoorGLMapView.setLongPressEnable(enable);
    }

    /**
     * 地图旋转
     */
    public void setMapRotate(float imAngle) {
        // The engine gets radians and the compass gets degrees, e.g. 90 sends about 1.5708 to the
        // engine and 90 to the compass. setCoordinateDirect delegates here.
        IMJniWrapper.jniSetMapRotate((float) (imAngle * Math.PI / 180.0));
        mCompassView.rotateTo(imAngle, true);
        refreshMapAnimated();
    }

    /**
     * 地图旋转功能开关
     */
    public void setMapRotateEnable(boolean enable) {
        mIndoorGLMapView.setRotateEnable(enable);
    }

    /**
     * 设置地图缩放比例
     */
    public void setMapScale(float scale) {
        // The scale bar is recomputed after the engine scale changes, so it reads the new value.
        IMJniWrapper.jniSetMapScale(scale);
        resetScale();
        refreshMapAnimated();
    }

    /**
     * 地图拉伸功能开关
     */
    public void setMapScaleEnable(boolean enable) {
        mIndoorGLMapView.setScaleEnable(enable);
    }

    /**
     * 地图单击功能开关
     */
    public void setMapSingleTapEnable(boolean enable) {
        mIndoorGLMapView.setSingleTapEnable(enable);
    }

    /**
     * 地图平移
     */
    public void setMapTranslate(float x, float y) {
        // Moves by x and y, with the third component fixed at 0.
        IMJniWrapper.jniSetMapTranslate(x, y, 0);
        refreshMapAnimated();
    }

    /**
     * 地图滑动功能开关
     */
    public void setMapTranslateEnable(boolean enable) {
        mIndoorGLMapView.setTranslateEnable(enable);
    }

    /**
     * 设置比例尺单位
     */
    public void setPlottingScaleUnit(String unit) {
        mPlottingScaleView.setPlottingScaleUnit(unit);
    }

    /**
     * 设置路径信息
     */
    public void setRouteData(String routeData) {
        IMJniWrapper.jniSetRouteData(routeData);
    }

    /**
     * 设置路径起点信息
     */
    public void setRouteStart(String routeStart) {
        IMJniWrapper.jniSetRouteStart(routeStart);
    }

    /**
     * 设置路径终点信息
     */
    public void setRouteStop(String routeStop) {
        IMJniWrapper.jniSetRouteStop(routeStop);
    }

    /**
     * 设置屏幕中心点坐标
     */
    public void setScreenPointCenter(double x, double y) {
        IMJniWrapper.jniSetScreenCenter(x, y);
    }

    /**
     * 自定义Feature绘制方式
     */
    public void setStyleDirectory(String styleDirectory) {
        IMAssetsManager.setStyleDirectory(styleDirectory);
    }

    /**
     * 显示高德logo
     */
    public void showAmapLogo() {
        mAmapLogoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示指南针
     */
    public void showCompassView() {
        mCompassLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示楼层切换view
     */
    public void showFloorView() {
        mFloorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 在当前楼层按钮上显示定位标志
     */
    public void showLocationOnFloorView(int imFloorNo) {
        mFloorListView.setLocationFLoor(imFloorNo);
    }

    /**
     * 显示比例尺View
     */
    public void showPlottingScale() {
        mPlottingScaleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示放大缩小按钮
     */
    public void showZoomView() {
        mZoomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 切换显示的楼层
     */
    public void switchFloorByFloorNo(int floorNo) {
        // The floor change goes through LoadFlags. The floor list is then told to select the same
        // floor, so its highlighted button matches the map.
        LoadFlags.switchFloor(floorNo);
        mFloorListView.selectFloor(floorNo);
        refreshMap();
    }

    /**
     * 放大地图
     */
    public void zoomIn() {
        // Scales about the screen centre that IMUtils reports. Begin and end are sent back to back
        // because the step is instant. The scale bar is not updated here, and onClick does that
        // after calling this.
        PointF centerPoint = IMUtils.getScreenCenterPoint(getActivity());
        IMJniWrapper.jniMapScale(centerPoint.x, centerPoint.y, ZOOM_IN_VALUE);
        refreshMapAnimated();
        if (mMapEventListener != null) {
            mMapEventListener.onScaleBegin();
            mMapEventListener.onScaleEnd();
        }
    }

    /**
     * 缩小地图
     */
    public void zoomOut() {
        // Same path as zoomIn, but with ZOOM_OUT_VALUE, so the map shrinks by half around the
        // screen centre.
        PointF centerPoint = IMUtils.getScreenCenterPoint(getActivity());
        IMJniWrapper.jniMapScale(centerPoint.x, centerPoint.y, ZOOM_OUT_VALUE);
        refreshMapAnimated();
        if (mMapEventListener != null) {
            mMapEventListener.onScaleBegin();
            mMapEventListener.onScaleEnd();
        }
    }
}
