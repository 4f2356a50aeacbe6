/*
 * Rebuilds MainActivity's station fragment when the "com.welvafen.stationchange" broadcast
 * arrives. It removes the current station fragment, then removes the reserve and entertainment
 * fragments if they exist and sets those fields to null. Last, it adds a new
 * StationServiceFragment into layout_main_content.
 */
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
			// Each removal uses its own transaction because a FragmentTransaction can be committed
			// only once.
			android.support.v4.app.FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
			transaction.remove(activity.stationFragment);
			transaction.commit();
			System.gc();
			if (null != activity.reserveFragment) {
				transaction = activity.fragmentManager.beginTransaction();
				transaction.remove(activity.reserveFragment);
				transaction.commit();
				activity.reserveFragment = null;
				System.gc();
			}
			if (null != activity.entertainmentFragment) {
				transaction = activity.fragmentManager.beginTransaction();
				transaction.remove(activity.entertainmentFragment);
				transaction.commit();
				activity.entertainmentFragment = null;
				System.gc();
			}
			// The field is replaced by a new instance, so anything still holding the old
			// stationFragment reference now points to a removed fragment.
			transaction = activity.fragmentManager.beginTransaction();
			activity.stationFragment = new StationServiceFragment();
			transaction.add(R.id.layout_main_content, activity.stationFragment);
			transaction.commit();
		}
	}
}
