/*
 * Order submission reply: a String code compared with equals("0"), a message, and a
 * SubmitOrderData body that is null unless it is set.
 */
package com.welvafen.airstation.bean.response;

/**
 * 提交订单返回，code为"0"表示成功
 */
public class SubmitOrderResponse {
    private String code;
    private String message;
    /**
     * SubmitOrderData needs no import, so it is in this same package.
     */
    private SubmitOrderData data;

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

    public SubmitOrderData getData() {
        return data;
    }

    public void setData(SubmitOrderData data) {
        this.data = data;
    }
}
