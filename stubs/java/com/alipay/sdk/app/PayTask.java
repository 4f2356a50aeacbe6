/*
 * Stand-in for Alipay's payment SDK (a billing service that can't be had here). No payment is ever made: every
 * order string is answered, as the SDK answers, with the "user cancelled" status 6001.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * The order and the loading flag are ignored, unlike the SDK.
     */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
