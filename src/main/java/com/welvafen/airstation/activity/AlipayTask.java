/*
 * Runs the Alipay SDK payment call off the UI thread, then posts the raw result string to
 * PayActivity's handler as a message with what = 1.
 */
package com.welvafen.airstation.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayTask implements Runnable {
	final String payInfo;
	final PayActivity activity;
	
	AlipayTask(PayActivity payActivity, String str) {		
		activity = payActivity;
		payInfo = str;
	}

	@Override
	public void run() {
		String pay = new PayTask(activity).pay(payInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = pay;
        activity.handler.sendMessage(msg);
	}
}
