/*
 * Handles the reply to order submission. The progress dialog is dismissed on every outcome. Code
 * "0" opens the payment screen with the trade id, order id and amount as extras. Any other code
 * shows the server's message, and an unparsable reply shows a generic failure toast.
 */
package com.welvafen.airstation.activity;

import android.content.Intent;
import android.widget.Toast;

import com.welvafen.airstation.bean.response.SubmitOrderData;
import com.welvafen.airstation.bean.response.SubmitOrderResponse;
import com.welvafen.airstation.view.MyToast;

class SubmitOrderCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final VipOrderinfoActivity activity;

    SubmitOrderCallback(VipOrderinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        // A network error also counts as a failed order, so the dialog must close here too or it
        // would stay on screen.
        activity.progressDialog.dismiss();
        MyToast.showToast(activity, "网络请求超时,下单失败", Toast.LENGTH_LONG);
    }

    @Override
    public void onResponse(String response, int id) {
        activity.progressDialog.dismiss();

        SubmitOrderResponse submitOrderResponse = activity.config.parseJson(response, SubmitOrderResponse.class);
        if (submitOrderResponse != null) {
            if ("0".equals(submitOrderResponse.getCode())) {
                SubmitOrderData orderData = submitOrderResponse.getData();
                // Code "0" with no data object does nothing at all: no screen opens and no toast
                // appears.
                if (orderData != null) {
                    Intent intent = new Intent(activity, PayActivity.class);
                    intent.putExtra("tradeId", orderData.getTradeId());
                    intent.putExtra("orderId", orderData.getOrderId());
                    intent.putExtra("orderAmount", orderData.getOrderAmount());
                    // serviceType is fixed to "VIP" for every order sent from this screen.
                    intent.putExtra("serviceType", "VIP");
                    activity.startActivity(intent);
                }
            } else {
                MyToast.showToast(activity, submitOrderResponse.getMessage(), Toast.LENGTH_LONG);
            }
        } else {
            MyToast.showToast(activity, "下单失败，服务器出错啦", Toast.LENGTH_LONG);
        }
    }
}
