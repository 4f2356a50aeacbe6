package com.welvafen.airstation.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvafen.airstation.R;
import com.welvafen.airstation.fragment.StationServiceFragment;
import com.welvafen.airstation.network.LogUtil;

// 切换服务广播接收器
class StationChangeReceiver extends BroadcastReceiver {
	
	final MainActivity activity;
	
	StationChangeReceiver(MainActivity mainActivity) {
		super();	
		activity = mainActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.welvafen.stationchange")) {
			LogUtil.log("收到切换广播");
			android.support.v4.app.av af = activity.fragmentManager.a();
			af.a(activity.stationFragment);
			af.a();
			System.gc();
			if (null != activity.reserveFragment) {
				af = activity.fragmentManager.a();
				af.a(activity.reserveFragment);
				af.a();
				activity.reserveFragment = null;
				System.gc();
			}
			if (null != activity.entertainmentFragment) {
				af = activity.fragmentManager.a();
				af.a(activity.entertainmentFragment);
				af.a();
				activity.entertainmentFragment = null;
				System.gc();
			}
			af = activity.fragmentManager.a();
			activity.stationFragment = new StationServiceFragment();
			af.a(R.id.id_content, activity.stationFragment);
			af.a();
		}
	}
}
