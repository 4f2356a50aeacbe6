/*
 * Stand-in for Alipay's payment SDK (a billing service that can't be had here). No payment is ever made: every
 * order string is answered, as the SDK answers, with the "user cancelled" status 6001. Only a test may set
 * another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** The status every payment gets; a test alone may change it. */
    static String answerStatus = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        String memo = "9000".equals(answerStatus) ? "" : "用户中途取消";
        String result = "9000".equals(answerStatus) ? orderInfo : "";
        return "resultStatus={" + answerStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
