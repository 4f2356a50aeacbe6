/*
 * Hosts four tab screens in one content frame and switches between them by showing one fragment
 * and hiding the others. onCreate binds the views, registers a receiver for station-change
 * broadcasts, opens tab 0, registers for push messages and logs the MAC address and the stored
 * SSIDs. Tapping a tab container calls click, which calls selectTab only when the tapped tab is
 * not the current one. Each fragment is created on its first selection and reused after that. The
 * receiver is unregistered in onDestroy, or before the process is killed on a second Back press.
 */
package com.welvafen.airstation.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvafen.airstation.R;
import com.welvafen.airstation.db.SsidDao;
import com.welvafen.airstation.base.BaseActivity;
import com.welvafen.airstation.bean.SSID;
import com.welvafen.airstation.fragment.EntertainmentFragment;
import com.welvafen.airstation.fragment.PersonalCenterFragment;
import com.welvafen.airstation.fragment.ReserveTicketFragment;
import com.welvafen.airstation.fragment.StationServiceFragment;
import com.welvafen.airstation.network.DeviceInfo;
import com.welvafen.airstation.network.LogUtil;
import com.welvafen.airstation.view.MyToast;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

/**
 * Main页面（车站服务、预订车票、娱乐互动、个人中心）
 */
public class MainActivity extends BaseActivity {

	@Bind(R.id.layout_main_content)
	FrameLayout layout_main_content;

	@Bind(R.id.img_main_tab1)
	ImageView img_main_tab1;

	@Bind(R.id.tv_main_tab1)
	TextView tv_main_tab1;

	@Bind(R.id.layout_main_tab1)
	RelativeLayout layout_main_tab1;

	@Bind(R.id.img_main_tab2)
	ImageView img_main_tab2;

	@Bind(R.id.tv_main_tab2)
	TextView tv_main_tab2;

	@Bind(R.id.layout_main_tab2)
	RelativeLayout layout_main_tab2;

	@Bind(R.id.img_main_tab3)
	ImageView img_main_tab3;

	@Bind(R.id.tv_main_tab3)
	TextView tv_main_tab3;

	@Bind(R.id.layout_main_tab3)
	RelativeLayout layout_main_tab3;

	@Bind(R.id.img_main_tab4)
	ImageView img_main_tab4;

	@Bind(R.id.tv_main_tab4)
	TextView tv_main_tab4;

	@Bind(R.id.layout_main_tab4)
	RelativeLayout layout_main_tab4;

	/**
	 * Set in onCreate before the first selectTab call, which needs it to begin a transaction.
	 */
	FragmentManager fragmentManager;

	/**
	 * Each of the four fragment fields stays null until its tab is first selected; hideFragments
	 * and selectTab treat null as "not yet added".
	 */
	StationServiceFragment stationFragment;
	ReserveTicketFragment reserveFragment;
	EntertainmentFragment entertainmentFragment;
	private PersonalCenterFragment personalCenterFragment;

	private StationChangeReceiver stationReceiver;// 车站变化的Receiver

	/**
	 * Holds the index, 0 to 3, of the visible tab. It starts at 1, but onCreate sets it to 0 at
	 * once through selectTab(0).
	 */
	private int currentTab = 1;

	/**
	 * A value of 0 means the next Back press shows the exit hint; any other value means it exits.
	 */
	int backPressCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968606);
		ButterKnife.bind(this);

		// The receiver is registered before the first tab is shown.
		registerStationReceiver();
		fragmentManager = getSupportFragmentManager();
        selectTab(0);
        //注册推送服务
        registerPush();
        LogUtil.log("MAC--------------------" + DeviceInfo.getMacAddress(this));

        SsidDao dao = new SsidDao(this);
        List<SSID> list = dao.getAllSsids();
        for(SSID ssid : list){
            LogUtil.log("=============" + ssid.getSsid());
        }
	}

	/**
	 * 选择Tab
	 */
	public void selectTab(int index) {
		// Colors are reset and every added fragment is hidden first, so each case only has to
		// highlight and show one tab. For example, moving from tab 2 to tab 0 hides the
		// entertainment fragment and then shows the station fragment.
		resetTabColors(); // 重置Tabcolor
		FragmentTransaction ft = fragmentManager.beginTransaction();// 获取一个事务
		hideFragments(ft);// 隐藏Fragment
		// An index outside 0 to 3 matches no case, so the tabs stay reset, all fragments are
		// hidden and currentTab is unchanged.
		switch (index) {
		case 0:
			currentTab = 0;
			tv_main_tab1.setTextColor(getResources().getColor(2131427414));
			img_main_tab1.setImageResource(2130837725);
			// The first visit adds a new fragment to the content frame, and later visits only show
			// the existing instance, so its state is kept.
			if (stationFragment == null) {
				stationFragment = new StationServiceFragment();
				ft.add(R.id.layout_main_content, stationFragment);
			} else {
				ft.show(stationFragment);
			}
			break;
		case 1:
			currentTab = 1;
			tv_main_tab2.setTextColor(getResources().getColor(2131427414));
			img_main_tab2.setImageResource(2130837711);
			if (reserveFragment == null) {
				reserveFragment = new ReserveTicketFragment();
				ft.add(R.id.layout_main_content, reserveFragment);
			} else {
				ft.show(reserveFragment);
			}
			break;
		case 2:
			currentTab = 2;
			tv_main_tab3.setTextColor(getResources().getColor(2131427414));
			img_main_tab3.setImageResource(2130837718);
			if (entertainmentFragment == null) {
				entertainmentFragment = new EntertainmentFragment();
				ft.add(R.id.layout_main_content, entertainmentFragment);
			} else {
				ft.show(entertainmentFragment);
			}
			break;
		case 3:
			currentTab = 3;
			tv_main_tab4.setTextColor(getResources().getColor(2131427414));
			img_main_tab4.setImageResource(2130837714);
			if (personalCenterFragment == null) {
				personalCenterFragment = new PersonalCenterFragment();
				ft.add(R.id.layout_main_content, personalCenterFragment);
			} else {
				ft.show(personalCenterFragment);
			}
			break;
		}
		// commit schedules the transaction on the main thread; the fragments change shortly after,
		// not during this call.
		ft.commit();// 事务提交
	}

	/**
	 * 重置Tab颜色
	 */
	private void resetTabColors() {
		tv_main_tab1.setTextColor(getResources().getColor(2131427413));
		tv_main_tab2.setTextColor(getResources().getColor(2131427413));
		tv_main_tab3.setTextColor(getResources().getColor(2131427413));
		tv_main_tab4.setTextColor(getResources().getColor(2131427413));

		img_main_tab1.setImageResource(2130837724);
		img_main_tab2.setImageResource(2130837710);
		img_main_tab3.setImageResource(2130837717);
		img_main_tab4.setImageResource(2130837713);
	}

	/**
	 * 隐藏已添加的Fragment
	 */
	private void hideFragments(FragmentTransaction ft) {
		if (stationFragment != null)
			ft.hide(stationFragment);
		if (reserveFragment != null)
			ft.hide(reserveFragment);
		if (entertainmentFragment != null)
			ft.hide(entertainmentFragment);
		if (personalCenterFragment != null)
			ft.hide(personalCenterFragment);
	}

	@OnClick({ R.id.layout_main_tab1, R.id.layout_main_tab2,
			R.id.layout_main_tab3, R.id.layout_main_tab4 })
	void click(View v) {
		// Tapping the tab that is already selected does nothing, so no transaction is started.
		switch (v.getId()) {
		case R.id.layout_main_tab1:
			if (currentTab != 0)
				selectTab(0);
			break;
		case R.id.layout_main_tab2:
			if (currentTab != 1)
				selectTab(1);
			break;
		case R.id.layout_main_tab3:
			if (currentTab != 2)
				selectTab(2);
			break;
		case R.id.layout_main_tab4:
			if (currentTab != 3)
				selectTab(3);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterStationReceiver();
	}

	/**
	 * back事件处理 再次按下返回键则退出
	 */
	@Override
	public void onBackPressed() {
		// The first press increments the counter, shows a hint and starts SplashDelayTask on a new
		// thread. Any later press while the counter is nonzero unregisters the receiver, reports
		// the kill to analytics and ends the process.
		if (backPressCount == 0) {
			backPressCount++;
			MyToast.showToast(this,
					getResources().getString(2131099707), Toast.LENGTH_SHORT);
			new Thread(new SplashDelayTask(this)).start();
		} else {
			unregisterStationReceiver();
			com.analytics.statistics.EventStatistics.onKillProcess(this);
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	/**
	 * 向腾讯推送服务注册
	 */
	private void registerPush(){
		// Passes the application context rather than the activity; PushRegisterCallback receives
		// the result of the registration.
		XGPushManager.registerPush(getApplicationContext(),
				new PushRegisterCallback(this));
	}
	
	/**
	 * 注册车站发生变化的监听
	 */
	void registerStationReceiver(){
		stationReceiver = new StationChangeReceiver(this);
		// Only broadcasts with the action "com.welvafen.stationchange" reach this receiver.
		IntentFilter stationFilter = new IntentFilter("com.welvafen.stationchange");
		registerReceiver(stationReceiver, stationFilter);
	}
	
	/**
	 * 注销车站发生变化的监听
	 */
	void unregisterStationReceiver(){
		// The null check skips unregistering when no receiver was ever created.
		if(stationReceiver != null){
			unregisterReceiver(stationReceiver);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
