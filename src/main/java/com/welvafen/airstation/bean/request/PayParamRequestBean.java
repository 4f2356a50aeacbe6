/*
 * Requests payment parameters for one order, identified by orderId together with payCode and
 * tradeId. All three are Strings that stay null until set.
 */
package com.welvafen.airstation.bean.request;

/**
 * 支付参数请求
 */
public class PayParamRequestBean {
    private String orderId;
    private String payCode;
    private String tradeId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
}
