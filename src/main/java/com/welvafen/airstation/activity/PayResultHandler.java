/*
 * Receives the Alipay result that AlipayTask posts as what = 1 and opens WXPayEntryActivity with a
 * "result" extra. The result status is mapped: "9000" and "8000" are passed through unchanged, and
 * every other status becomes "0000". Other message codes are ignored.
 */
package com.welvafen.airstation.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.welvafen.airstation.bean.PayResult;
import com.welvafen.airstation.wxapi.WXPayEntryActivity;

class PayResultHandler extends Handler {
	final PayActivity activity;
	PayResultHandler(PayActivity payActivity) {
		super();
		activity = payActivity;
		
	}
	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		switch (msg.what) {
			case 1:
				PayResult alipayResp = new PayResult((String) msg.obj);
				String body = alipayResp.getResult();
				String resultStatus = alipayResp.getResultStatus();
				// TextUtils.equals accepts a null status, which falls through to the "0000"
				// branch.
				if (TextUtils.equals(resultStatus,"9000")) {
					activity.startActivity(new Intent(activity, WXPayEntryActivity.class).putExtra("result", "9000"));
				} else if (TextUtils.equals(resultStatus, "8000")){
					activity.startActivity(new Intent(activity, WXPayEntryActivity.class).putExtra("result", "8000"));
				}else {
					activity.startActivity(new Intent(activity, WXPayEntryActivity.class).putExtra("result", "0000"));
				}
				break;
			default:
				break;
		}
	}
}
