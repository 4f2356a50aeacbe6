/*
 * Callback for XG push registration that only writes the outcome to the log: the token object on
 * success, or the failure message on error.
 */
package com.welvafen.airstation.activity;

import com.welvafen.airstation.network.LogUtil;
import com.tencent.android.tpush.XGIOperateCallback;

// 信鸽推送注册回调
class PushRegisterCallback implements XGIOperateCallback {
	
	final MainActivity activity;
	
	PushRegisterCallback(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onSuccess(Object data, int flag) {
		LogUtil.log("信鸽注册成功:token:" + data);
	}

	@Override
	public void onFail(Object data, int errCode, String msg) {
		LogUtil.log("信鸽注册失败：" + msg);
	}
}
