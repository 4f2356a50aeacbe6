/*
 * Handles the order-list HTTP reply for MyOrderActivity and switches the screen between the order
 * list and a notice text. A network error toasts the exception and shows a failure notice. A
 * parsed reply with code "0" replaces activity.orders and feeds the adapter. Codes "1" to "3" are
 * only logged, and a reply that cannot be parsed shows a toast.
 */
package com.welvafen.airstation.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.welvafen.airstation.bean.response.OrderListResponse;
import com.welvafen.airstation.view.MyToast;

class OrderListCallback extends com.zhy.http.okhttp.callback.StringCallback {
	final MyOrderActivity activity;
	
	OrderListCallback(MyOrderActivity myOrderActivity) {
		super();		
		activity = myOrderActivity;
	}

	@Override
	public void onError(okhttp3.Call call, Exception exception, int id) {
		MyToast.showToast(activity, exception.toString(), Toast.LENGTH_LONG);
		activity.myorderRlWarning.setVisibility(View.GONE);
		activity.notice_nothing.setVisibility(View.VISIBLE);
		activity.notice_nothing.setText("网络出错啦,加载订单失败,请稍后再试");
	}

	@Override
	public void onResponse(String response, int id) {
		OrderListResponse data = activity.config.parseJson(response, OrderListResponse.class);
		if (null != data) {			
			String code = data.getCode();
			if ("0".equals(code)){
				activity.orders = data.getOrderList();
				activity.orderAdapter.setData(activity.orders);
			} else if ("1".equals(code)){
				Log.e("TAG", "请求参数错误,获取订单失败");
			} else if ("2".equals(code)){
				Log.e("TAG", "签名错误,获取订单失败");
			} else if ("3".equals(code)){
				Log.e("TAG", "本号无订单");
			}

		} else {
			// 获取订单失败
			MyToast.showToast(activity, "获取订单失败", Toast.LENGTH_LONG);
		}
		// This runs for every reply that reaches onResponse. When the code is not "0", the orders
		// kept from an earlier load decide which view is shown, so an old non-empty list stays
		// visible.
		if (activity.orders != null && activity.orders.size() > 0) {
			activity.myorderRlWarning.setVisibility(View.VISIBLE);
			activity.notice_nothing.setVisibility(View.GONE);
		} else {
			activity.myorderRlWarning.setVisibility(View.GONE);
			activity.notice_nothing.setVisibility(View.VISIBLE);
			activity.notice_nothing.setText("没有查询到您的订单信息");
		}
	}
}
