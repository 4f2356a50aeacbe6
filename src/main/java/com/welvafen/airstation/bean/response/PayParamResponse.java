/*
 * Wraps a payment-parameter reply: a String code checked with equals("0"), a message, and a
 * PayParamData body that stays null when it is not set.
 */
package com.welvafen.airstation.bean.response;

/**
 * 支付参数返回，code为"0"表示成功
 */
public class PayParamResponse {
    private String code;
    private String message;
    private PayParamData data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PayParamData getData() {
        return data;
    }

    public void setData(PayParamData data) {
        this.data = data;
    }
}
