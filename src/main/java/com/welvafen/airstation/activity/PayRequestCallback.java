/*
 * Handles the server reply that carries payment parameters for PayActivity. A network error, a
 * reply that cannot be parsed, or a code other than "0" dismisses the progress dialog and shows a
 * toast. A "0" reply passes its PayParamData to the Alipay or WeChat flow chosen by payCode and
 * does not dismiss the dialog here.
 */
package com.welvafen.airstation.activity;

import android.util.Log;

import com.welvafen.airstation.bean.response.PayParamData;
import com.welvafen.airstation.bean.response.PayParamResponse;
import com.welvafen.airstation.view.MyToast;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

class PayRequestCallback extends com.zhy.http.okhttp.callback.StringCallback {
	final PayActivity activity;
	
	PayRequestCallback(PayActivity payActivity) {
		super();
		activity = payActivity;
	}

	@Override
	public void onError(okhttp3.Call call, Exception exception, int id) {
		activity.progressDialog.dismiss();
		MyToast.showToast(activity, "支付请求超时(未扣款),您可以重新请求支付", 2);
	}

	@Override
	public void onResponse(String response, int id) {
		Log.e("TAG", response);
		PayParamResponse data = activity.config.parseJson(response, PayParamResponse.class);
		if (data != null) {
			String code = data.getCode();
			if ("0".equals(code)) {
				PayParamData request = data.getData();
				// payCode must already be set by PayMethodChangeListener. A value other than the
				// two strings starts no payment, and the progress dialog stays up.
				if (activity.payCode.equals("aliPay")) {
					activity.startAliPay(request);
				} else if (activity.payCode.equals("wxPay")){
					//请求微信支付
					activity.wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
					activity.startWxPay(request);
				}	
			} else {
				MyToast.showToast(activity, data.getMessage(), 1);
				activity.progressDialog.dismiss();
			}
		} else {
			// 获取失败
			activity.progressDialog.dismiss();
			MyToast.showToast(activity, "获取订单支付信息失败,订单可能已过期", 1);
		}
	}
}
