/*
 * Hosts indoor navigation for one building, whose id arrives as the build_id extra; without it
 * only an error layout and a title bar are shown. With OpenGL ES 2.0 available, it loads the
 * building map into the map fragment, shows a progress dialog and starts indoor location.
 * Map-load, route and map events go to listener objects that receive this activity. Search and
 * path fragments are created lazily and swapped into one container over the hidden map, and
 * setEndPoint stores the destination that navigate later reads. Location is released in onDestroy.
 */
package com.welvafen.airstation.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.im.data.IMDataManager;
import com.amap.api.im.listener.IMMapEventListener;
import com.amap.api.im.listener.IMMapLoadListener;
import com.amap.api.im.listener.IMRoutePlanningListener;
import com.amap.api.im.mapcore.IMFloorInfo;
import com.amap.api.im.mapcore.IMPoint;
import com.amap.api.im.util.IMLog;
import com.amap.api.im.view.IMIndoorMapFragment;
import com.amap.api.im.view.IMJniWrapper;
import com.autonavi.indoor.constant.Configuration;
import com.autonavi.indoor.location.ILocationManager;
import com.autonavi.indoor.location.IndoorLocationManager;
import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseActivity;
import com.welvafen.airstation.indoormap.route.PathFragment;
import com.welvafen.airstation.indoormap.route.PoiMapCell;
import com.welvafen.airstation.indoormap.route.RoutePoint;
import com.welvafen.airstation.indoormap.search.IMSearchFragment;
import com.welvafen.airstation.view.MyProgressDialog;

/**
 * 站内导航Activity
 */
public class StationNavigateActivity extends BaseActivity {
	
	static long lastClickTime = 0L;
	private static int timeoutMillis = 1000;
	//是否允许按键
	private static boolean keyEventsEnabled = true;

	private View titleBar;
	private TextView pathTextView;
	public View panelView;
	private View startNavigationView;
	private View backView;

	IMIndoorMapFragment mapFragment = null;
	
	private IMSearchFragment searchFragment = null;
	
	PathFragment pathFragment = null;
	private EditText searchEditText = null;
	
	/**
	 * Set only on the map branch of onCreate and null otherwise; showSearch passes it to the
	 * search fragment.
	 */
	public IMDataManager dataManager = null;
	
	Context context = this;
	
	MyProgressDialog progressDialog;
	
	private boolean initialized = false;
	public String wifiFilePath = Environment.getExternalStorageDirectory() + "/WIFI.txt";
	
	IMPoint startPoint = null;
	/**
	 * endPointName and endPointId stay null until setEndPoint runs, and navigate then uses a
	 * placeholder name.
	 */
	private String endPointName;
	private String endPointId = null;
	private Button searchButton = null;
	
	/**
	 * Replaced by the build_id extra whenever that is non-empty; an empty extra takes the error
	 * branch, so this default is never passed to loadMap.
	 */
	String buildId = "B01730K2X2";
	
	private IMMapLoadListener mapLoadListener = new NavigateMapLoadListener(this);
	
	private IMRoutePlanningListener routePlanningListener = new NavigateRoutePlanningListener(this);
	
	private IMMapEventListener mapEventListener = new NavigateMapEventListener(this);
	
	//开启定位
	boolean locationStarted = false;
	//是否获取到定位信息
	boolean isLocating = false;
	StationHandler locationListener = new StationHandler(this);
	//定位配置信息
	Configuration.Builder locationConfig = null;
	private final NavigateLocationHandler locationHandler = new NavigateLocationHandler(this);
	public int invalidFloor = -99999;
	ILocationManager locationManager = null;

    boolean pendingRoute = false;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IMJniWrapper.jniSetLogOpen(true);
		// context starts as the activity and is replaced here by the application context, which is
		// what getAppContext returns afterwards.
		context = this.getApplicationContext();
		//开关调试模式，禁用SDK里面的所有输出信息
		IMLog.setDebug(false);
		String buildIdInput = getIntent().getStringExtra("build_id");
		// With no building id, only initTitleBar runs, so the back view is the only one wired to
		// onClick, and the map, search views and location stay unset.
		if (TextUtils.isEmpty(buildIdInput)) {
			setContentView(R.layout.activity_indoor_location_error);
			initTitleBar();
		} else {
			buildId = buildIdInput;
			if (IMIndoorMapFragment.isSupportsOpenGlEs2(this)) {
				//在具有OpenGL ES 2.0的手机上运行 否则报错
				setContentView(R.layout.activity_indoor_location);
                // The fragment is declared in the layout, so it can be found only after the
                // setContentView above.
                mapFragment = (IMIndoorMapFragment) getSupportFragmentManager().findFragmentById(R.id.im_map_fragment);
				mapFragment.setStyleDirectory("im_style");	
				mapFragment.setIconDirectory("im_icon");	
				mapFragment.clearAllData();//清除所有数据
				// Must follow setContentView, because it looks up the panel, text field and button
				// in this layout.
				initSearchViews();

				dataManager = IMDataManager.getInstance();
				// A static setter, so the timeout applies to IMDataManager as a whole, not only to
				// this screen.
				IMDataManager.setRequestTimeOut(5000);

				mapFragment.hideAmapLogo();
				// The load result arrives at mapLoadListener; the progress dialog is shown after
				// the load has started.
				mapFragment.loadMap(buildId, mapLoadListener);
				progressDialog = new MyProgressDialog(this);
				progressDialog.show();
				mapFragment.setMapEventListener(mapEventListener);
				// Location starts at the same time as the map load, without waiting for it.
				startLocation();
			} else {
				// On this branch no layout is set, so the toast is the only feedback.
				Toast.makeText(this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
			}

		}
	}

	private void initSearchViews() {
		initTitleBar();

		panelView = findViewById(R.id.panel);
		pathTextView = (TextView)findViewById(R.id.tv_search_path);
		
		startNavigationView = findViewById(R.id.select_one);
		startNavigationView.setOnClickListener(this);
		
		searchEditText = (EditText) findViewById(R.id.search_text);
		searchEditText.setBackgroundColor(Color.WHITE);
		searchEditText.getBackground().setAlpha(150);
		// The hint is real gray text in a non-focusable field, so a tap only reaches onClick,
		// which opens search; nothing is typed here.
		searchEditText.setText("  请输入要搜索的内容...");
		searchEditText.setTextColor(Color.GRAY);
		searchEditText.setFocusable(false);
		searchEditText.setOnClickListener(this);
		
		searchButton = (Button)findViewById(R.id.action);
		searchButton.setOnClickListener(this);
	}
	
	private void initTitleBar() {
		titleBar = this.findViewById(R.id.layout_title);
		((TextView)findViewById(R.id.tv_layout_title)).setText("站内导航");
		backView = findViewById(R.id.layout_title_left);
		backView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_title_left:
				finish();
				break;
			case R.id.search_text:
				showSearch();
				break;
			case R.id.select_one:
				navigate();
				break;
			case R.id.action:
				// ensurePathFragment creates the fragment on first use and otherwise resets its
				// points and map selection, so showPath always finds a non-null pathFragment.
				ensurePathFragment();
				showPath();
				break;
		}
	}

	private void showSearch() {
		if (searchFragment == null) {
			// Built once and kept, so later calls only show it again and its state survives
			// between openings.
			searchFragment = IMSearchFragment.create(this, mapFragment, null);
			searchFragment.setDataManager(dataManager);
			searchFragment.setSearchButton(searchButton);
			searchFragment.setSearchEditText(searchEditText);
			searchFragment.setMapEventListener(mapEventListener);
		}

		android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// All four animation ids are 0, so the fragment swap has no transition animation.
		transaction.setCustomAnimations(0, 0, 0, 0);
		// The fragment is added on first display and only shown afterwards, so it never enters the
		// container twice.
		if (!searchFragment.isAdded()) {
            transaction.hide(mapFragment).add(R.id.search_content_layout, searchFragment);
        }
		else {
			transaction.hide(mapFragment).show(searchFragment);
		}
		transaction.commit();
		searchEditText.setVisibility(View.GONE);
		searchButton.setVisibility(View.GONE);
	}
	
	private void showPath() {
		android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(0, 0, 0, 0);
		// Relies on ensurePathFragment having run first; the same add-once, then show rule applies
		// as in showSearch.
		if (!pathFragment.isAdded()) {
            transaction.hide(mapFragment).add(R.id.search_content_layout, pathFragment);
        }
		else {
			transaction.hide(mapFragment).show(pathFragment);
		}
		transaction.commit();

		// Also hides the destination panel that setEndPoint made visible.
		panelView.setVisibility(View.GONE);
		searchEditText.setVisibility(View.GONE);
		searchButton.setVisibility(View.GONE);				
	}
	
	private void ensurePathFragment() {
		if (pathFragment == null) {
			pathFragment = PathFragment.newInstance(this, mapFragment);
			pathFragment.setInputField(searchEditText);
			pathFragment.setActionButton(searchButton);
			pathFragment.setPanel(startNavigationView);
		} else {
			pathFragment.resetPoints();
			pathFragment.refreshHistory();
			// 清除地图点选效果
			mapFragment.clearSelected();
			mapFragment.clearHighlight();
		}
	}

	// 导航至某地
	public void navigate() {
		ensurePathFragment();
		pathFragment.resetPoints();
		
		// 设置导航终点
		RoutePoint stopPoint = new RoutePoint();
		stopPoint.type = 1002;

		PoiMapCell poi = new PoiMapCell();
		// With no stored id, the stop point gets that null or empty id and a placeholder name
		// asking the user to choose a destination.
		if(endPointId != null && !endPointId.equals("")){
			poi.setNaviId(endPointId);
			poi.setName(endPointName);
		}else{
			poi.setNaviId(endPointId);
			poi.setName("选择终点");
		}

		stopPoint.poi = poi;
		// The destination floor is the floor the map shows now, not one taken from the POI.
		stopPoint.floor = new IMFloorInfo(mapFragment.getCurrentFloorNo(), "", "0");
		// The start is cleared, so the path view opens with only a destination set.
		pathFragment.clearStartPoint();
		pathFragment.setStopPoint(stopPoint);

		showPath();
	}

  	// 按键监听
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				//返回上一界面
				finish();
				return true;
			// Returning true consumes the volume keys, so they do nothing on this screen.
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			case KeyEvent.KEYCODE_VOLUME_UP:
                return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Needs the map layout: on the error layout, panelView and pathTextView are null.
	 */
	public void setEndPoint(String name, String id){
		endPointId = id;
		endPointName = name;
		panelView.setVisibility(View.VISIBLE);
		pathTextView.setText(name);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
    protected void onDestroy() {
		super.onDestroy();
		// releaseLocation does nothing when startLocation never ran, because it checks
		// locationManager for null.
		releaseLocation();
    }

	@Override
	public void onStop() {
		super.onStop();
	}

	public Context getAppContext() {
		return context;
	}

	// 开启室内定位：启动结果交给locationListener，定位结果交给locationHandler
	private void startLocation() {
		locationConfig = new Configuration.Builder(this);
		locationManager = IndoorLocationManager.getInstance(this);
		// The same locationConfig and this activity's listener objects serve both the initialize
		// and the update calls.
		locationManager.initialize(locationConfig.build(), locationListener);
		locationManager.requestLocationUpdates(locationHandler);
	}

	private void releaseLocation() {
		if (locationManager != null) {
			locationManager.destroy();
			// Nulling the manager makes a second releaseLocation call return without calling
			// destroy again.
			locationStarted = false;
			locationManager = null;
		}
	}
}
