/*
 * Shows the device's Wi-Fi state and nearby networks, and connects to a chosen one or runs the
 * login step for the network. onCreate binds the views, hands the context to WifiHelper and
 * registers three broadcast receivers that stay registered until onDestroy. Scan results are split
 * by refreshWifiList into secured networks and open networks that WifiHelper already has saved,
 * and each group feeds its own list. Tapping a secured network connects with a stored password or
 * asks for one; tapping an open network goes through a confirm dialog whose buttons land in
 * onClick. ConnActivityHandler, the receivers and the background tasks all get this activity and
 * share its package-private fields.
 */
package com.welvafen.airstation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.welvafen.airstation.R;
import com.welvafen.airstation.adapter.WifiListAdapter;
import com.welvafen.airstation.base.BaseActivity;
import com.welvafen.airstation.network.AuthApi;
import com.welvafen.airstation.network.AuthType;
import com.welvafen.airstation.network.DeviceInfo;
import com.welvafen.airstation.network.LogUtil;
import com.welvafen.airstation.network.PrefsHelper;
import com.welvafen.airstation.network.WifiHelper;
import com.welvafen.airstation.receiver.NetConnReceiver;
import com.welvafen.airstation.view.DialogInputPwd;
import com.welvafen.airstation.view.DialogLogin;
import com.welvafen.airstation.view.MyListView;

import com.analytics.statistics.EventStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConnActivity extends BaseActivity {

	@Bind(R.id.layout_title_left)
	RelativeLayout layoutTitleLeft;
	@Bind(R.id.tv_layout_title)
	TextView tvLayoutTitle;
	@Bind(R.id.iv_conn_state)
	ImageView ivConnState;
	@Bind(R.id.lv_conn_welvafen)
	MyListView lvConnWelvafen;
	@Bind(R.id.layout_conn_welvafen)
	LinearLayout layoutConnWelvafen;
	@Bind(R.id.lv_conn_pwd)
	MyListView lvConnPwd;
	@Bind(R.id.layout_conn_pwd)
	LinearLayout layoutConnPwd;
	@Bind(R.id.cb_conn)
	CheckBox cbConn;
	@Bind(R.id.layout_conn_wlanstate)
	RelativeLayout layoutConnWlanstate;
	@Bind(R.id.layout_conn_ssidlist)
	LinearLayout layoutConnSsidlist;
	@Bind(R.id.tv_conn_ssidname)
	TextView tvConnSsidname;
	@Bind(R.id.layout_conn_split)
	LinearLayout layoutConnSpilt;
	@Bind(R.id.layout_conn_login)
	LinearLayout layoutConnLogin;
	@Bind(R.id.iv_conn_login)
	ImageView ivConnLogin;
	@Bind(R.id.iv_conn_testspeed)
	ImageView ivConnTestspeed;
	@Bind(R.id.iv_conn_logo)
	ImageView ivConnLogo;
	
	Context context;
	/**
	 * Checked by the login click: while empty, the click starts a network probe instead of calling
	 * AuthApi.initSdk.
	 */
	String stationId;
	/**
	 * Password field of the dialog last opened by lvPwdItemClick; ssid holds the SSID of that same
	 * network.
	 */
	EditText pwdInput;
	DialogLogin loginDialog;

	private WifiStateReceiver wifiStateReceiver;
	private NetChangeReceiver netChangeReceiver;
	private NetConnReceiver netConnReceiver;
	private WifiListAdapter welvafenAdapter, pwdAdapter;
	private AnimationDrawable logoAnimation;
	/**
	 * Both lists stay null until the first refreshWifiList. The item clicks index them by
	 * position, so each list must be the one its adapter was built from.
	 */
	private List<ScanResult> welvafenResults, pwdResults;
	
	WifiHelper wifiHelper;
	WebView webView;
	String ssid = "";
	boolean connecting = false;
	
	private String fromPage = "";
	/**
	 * Receives the delayed message codes posted by checkNetworkOrStation, change and the
	 * scan-state starters.
	 */
	Handler handler = new ConnActivityHandler(this);
	/**
	 * Set by an open-network tap and read when the confirm button reaches onClick.
	 */
	private ScanResult selectedResult = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_network_connection);
		// Must follow setContentView, because binding looks the views up in the inflated layout.
		ButterKnife.bind(this);
		
		tvLayoutTitle.setText("一键联网");

		context = this;

		// Null when the starting intent had no "from" extra; exitPage treats null the same as
		// empty.
		fromPage = getIntent().getStringExtra("from");
		
		lvConnPwd.setFocusable(false);
		lvConnWelvafen.setFocusable(false);

		WifiHelper.setContext(context);
		wifiHelper = WifiHelper.getInstance();

		// All three receivers stay registered until onDestroy, including while the activity is
		// paused.
		registerReceivers();

		ivConnLogo.setImageResource(R.drawable.main_logo);
	}
	
	@OnClick({R.id.layout_title_left, R.id.iv_conn_login, R.id.iv_conn_testspeed})
	void click(View view) {
		switch (view.getId()) {
		case R.id.layout_title_left://返回
			exitPage();
			break;
		case R.id.iv_conn_login:// 一键登录
			EventStatistics.onEvent(context, "Page_menu1_theme2_title2_classification1_connection");
			// No station id yet: probe with message code 5555555. Otherwise the SDK is initialised
			// with this handler, so its results come back as messages.
			if (TextUtils.isEmpty(stationId)) {
				checkNetworkOrStation(5555555);
			} else {
				AuthApi.initSdk(context, stationId, handler, true);
			}
			break;

		case R.id.iv_conn_testspeed://测速
			startActivity(new Intent(context, TestSpeedActivity.class));
			break;
		}
	}
	
	@OnCheckedChanged(R.id.cb_conn)//切换WiFi状态
	void change(CompoundButton view, boolean isChecked) {
		// Only switching on acts. The code 33333 message fires 20000 ms (20 s) later, and the
		// checkbox is disabled straight away so it cannot be toggled again meanwhile.
		if (isChecked) {
			wifiHelper.enableWifi();
			connecting = true;
			handler.sendEmptyMessageDelayed(33333, 20000);
			view.setEnabled(false);
		}
	}
	
	@OnItemClick(R.id.lv_conn_pwd)
	void lvPwdItemClick(int position) {
		ScanResult result = pwdResults.get(position);

		// Tapping the network the device is already on does nothing.
		if (!result.SSID.equals(DeviceInfo.getSsid(context))) {
			// Looks up a password stored under the SSID key, defaulting to "". A stored value
			// connects at once using AuthType.WPA2, whatever the capabilities string says;
			// otherwise the input dialog opens.
			String pwd = (String) PrefsHelper.getValue(context, result.SSID, "");
			if (!TextUtils.isEmpty(pwd)) {
				startLogoAnimation();
				wifiHelper.replaceNetwork(result.SSID, pwd, AuthType.WPA2);
			} else {
				final DialogInputPwd inputDialog = new DialogInputPwd(context);
				inputDialog.show();
				LogUtil.log(result.SSID + "===" + result.capabilities);
				pwdInput = (EditText) inputDialog.findViewById(R.id.et_dialog_pwd);
				ssid = result.SSID;
				Button btnConfirm = (Button) inputDialog.findViewById(R.id.btn_dialog_doconn);
				btnConfirm.setOnClickListener(new PasswordConfirmListener(this, inputDialog, result));
			}
		}
	}

	@OnItemClick(R.id.lv_conn_welvafen)
	void lvWelvafenItemClick(int position) {
		selectedResult = welvafenResults.get(position);
		if (!selectedResult.SSID.equals(DeviceInfo.getSsid(context))) {
			showConfirmDialog("提示", "此WIFI需要额外身份验证信息，\n请您点击确认继续！");
		}
	}

	final void updateWlanState(int state) {
		// 1 means connected: show the on icon and the current SSID, then start the network probe
		// with code 23232323. Any other value clears the SSID and shows the off icon.
		if (state == 1) {
			ivConnState.setImageResource(R.drawable.connection_on);
			tvConnSsidname.setText(DeviceInfo.getSsid(context));
			checkNetworkOrStation(23232323);
		} else {
			tvConnSsidname.setText("");
			ivConnState.setImageResource(R.drawable.connection_off);
		}
	}

	/**
	 * what changes only the log line and the message code. Both paths load the same page in one
	 * off-screen WebView, reused across calls. removeMessages before the send keeps at most one
	 * pending message per code: calls at 0 s and 1 s give a single message at 2.5 s.
	 */
	final void checkNetworkOrStation(int what) {
		if (what == 23232323) {
			LogUtil.log("==============检查网络状态==============");
		} else {
			LogUtil.log("==============获取车站编号==============");
		}

		if (webView == null) {
			webView = new WebView(context);
		}
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PortalWebViewClient(this));
		webView.loadUrl("http://www.baidu.com");
		handler.removeMessages(what);
		handler.sendEmptyMessageDelayed(what, 1500);
	}

	final void showLoginDialog() {
		// Each call builds a new dialog and replaces the stored reference.
		loginDialog = new DialogLogin(context, handler, stationId, 1);
		loginDialog.show();
	}

	/**
	 * Init found no phone bound to this device: the phone + SMS code login opens the network.
	 */
	final void onNoMobile() {
		showLoginDialog();
	}

	final void startPwdScan() {
		// Each call starts a separate thread running WifiScanTask.
		new Thread(new WifiScanTask(this)).start();
	}

	void refreshWifiList(List<ScanResult> results) {
		welvafenResults = new ArrayList<ScanResult>();
		pwdResults = new ArrayList<ScanResult>();
		for (int i = 0; i < results.size(); i++) {
			ScanResult result = results.get(i);
			String capabilities = result.capabilities;
			// "WPA" also matches "WPA2", so any WEP or WPA network goes to the password list.
			// Other networks are listed only if WifiHelper has their SSID saved. For example,
			// [open saved A, WPA2 B, WPA2 B] gives password [B] and open [A].
			if (capabilities.contains("WEP") || capabilities.contains("WPA2") || capabilities.contains("WPA")) {
				if (!containsSsid(pwdResults, result)) {
					pwdResults.add(result);
				}
			} else {
				if (wifiHelper.hasSavedSsid(result.SSID) && !containsSsid(welvafenResults, result)) {
					welvafenResults.add(result);
				}
			}

			// These checks sit inside the loop, so visibility and adapters are reset after every
			// result and reflect the lists as they stand after the last one.
			if (welvafenResults.size() > 0) {
				layoutConnWelvafen.setVisibility(View.VISIBLE);
				welvafenAdapter = new WifiListAdapter(context, welvafenResults, R.layout.listitem_wifi_scanresult, 1);
				lvConnWelvafen.setAdapter(welvafenAdapter);
			} else {
				layoutConnWelvafen.setVisibility(View.GONE);
			}

			if (pwdResults.size() > 0) {
				layoutConnPwd.setVisibility(View.VISIBLE);
				pwdAdapter = new WifiListAdapter(context, pwdResults, R.layout.listitem_wifi_scanresult, 0);
				lvConnPwd.setAdapter(pwdAdapter);
			} else {
				layoutConnPwd.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Returning true means "skip this result": an empty SSID, the SSID the device is connected to,
	 * or one already in dataList. Otherwise it is a linear scan by SSID.
	 */
	private boolean containsSsid(List<ScanResult> dataList, ScanResult scanResult) {
		boolean isContainsSsid = false;
		if (TextUtils.isEmpty(scanResult.SSID)) {
			isContainsSsid = true;
		} else {
			if (scanResult.SSID.equals(DeviceInfo.getSsid(context))) {
				isContainsSsid = true;
			} else {
				if (dataList.size() == 0) {
					isContainsSsid = false;
				} else {
					for (int i = 0; i < dataList.size(); i++) {
						ScanResult compareResult = dataList.get(i);
						if (scanResult.SSID.equals(compareResult.SSID)) {
							isContainsSsid = true;
							break;
						}
					}
				}
			}
		}
		return isContainsSsid;
	}

	
	@Override
	public void onClick(View view) {
		// The base handling runs first, then the confirm dialog's cancel and confirm ids are
		// handled here.
		super.onClick(view); 
		switch (view.getId()) {
		case R.id.btn_dialog_cancel:
			dismissConfirmDialog();
			break;
		case R.id.btn_dialog_confirm:
			dismissConfirmDialog();
			if (selectedResult != null) {
				startLogoAnimation();
				HashMap<String,String> map = new HashMap<String,String>();				
				map.put("ssid",selectedResult.SSID);
				EventStatistics.onEvent(context, "Page_menu1_theme2_title2_ssid", map);
				LogUtil.log("连接：" + selectedResult.SSID);
				// Open networks connect with an empty password and AuthType.NONE after the
				// analytics event that records the SSID.
				wifiHelper.replaceNetwork(selectedResult.SSID, "", AuthType.NONE);
			}
			break;
		}
	}
	
	private void registerReceivers() {
		// An existing Wi-Fi state receiver is reused, while the other two receivers are always
		// newly created.
		if (wifiStateReceiver == null) {
			wifiStateReceiver = new WifiStateReceiver(this);
		}
		IntentFilter wifiStateFilter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
		registerReceiver(wifiStateReceiver, wifiStateFilter);

		IntentFilter netChangeFilter = new IntentFilter("com.welvafen.netchange");
		netChangeReceiver = new NetChangeReceiver(this);
		registerReceiver(netChangeReceiver, netChangeFilter);
		
		IntentFilter netConnFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		netConnReceiver = new NetConnReceiver();
		registerReceiver(netConnReceiver, netConnFilter);
	}

	private void unregisterReceivers() {
		LogUtil.log("取消注册广播");
		// Each receiver is nulled after unregistering, so a second call skips it.
		if (wifiStateReceiver != null) {
			unregisterReceiver(wifiStateReceiver);
			wifiStateReceiver = null;
		}
		
		if (netConnReceiver != null) {
			context.unregisterReceiver(netConnReceiver);
			netConnReceiver = null;
		}

		if (netChangeReceiver != null) {
			context.unregisterReceiver(netChangeReceiver);
			netChangeReceiver = null;
		}
	}

	int netChangeCount = 0;
	/**
	 * -1 means idle and 1 means started; the starters below act only while the flag is -1.
	 */
	int welvafenScanState = -1;
	int pwdScanState = -1;
	
	/**
	 * synchronized, so two threads cannot both see -1 and start twice. The second call returns
	 * without posting or starting a thread.
	 */
	final synchronized void startWelvafenScan() {
		if (welvafenScanState == -1) {
			welvafenScanState = 1;
			handler.sendEmptyMessage(2323232);
			new Thread(new WelvafenScanStateResetTask(this)).start();
		}
	}

	final synchronized void startPwdScanState() {
		if (pwdScanState == -1) {
			pwdScanState = 1;
			handler.sendEmptyMessage(222222);
			new Thread(new PwdScanStateResetTask(this)).start();
		}
	}

	final void startLogoAnimation() {
		// Swaps in the animated logo and starts it. Any failure, such as the drawable not being an
		// AnimationDrawable, is logged and not thrown.
		try {
			ivConnLogo.setImageResource(R.drawable.main_loading_logo_xml);
			logoAnimation = (AnimationDrawable) ivConnLogo.getDrawable();
			ivConnLogo.setBackgroundDrawable(logoAnimation);
			if (logoAnimation != null)
				logoAnimation.start();
		} catch (Exception e) {
			LogUtil.log(e.toString());
		}
	}
	final void stopLogoAnimation() {
		try {
			// The current drawable is stopped before the static logo goes back; an exception skips
			// the reset and is only logged.
			logoAnimation = (AnimationDrawable) ivConnLogo.getDrawable();
			if (logoAnimation != null)
				logoAnimation.stop();
			ivConnLogo.setImageResource(R.drawable.main_logo);
		} catch (Exception e) {
			LogUtil.log(e.toString());
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Receivers are released here, after super.onDestroy, and nowhere else.
		unregisterReceivers();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	private void exitPage() {
		// Without a "from" extra the activity just closes. Otherwise it opens NoConnActivity when
		// DeviceInfo.getNetworkType returns 0, else MainActivity, and then closes.
		if (TextUtils.isEmpty(fromPage)) {
			finish();
		} else {
			if (DeviceInfo.getNetworkType(context) == 0) {
				startActivity(new Intent(context, NoConnActivity.class));
				finish();
			} else {
				startActivity(new Intent(context, MainActivity.class));
				finish();
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		// The system back key takes the same route as the title's back area.
		exitPage();
	}

}
