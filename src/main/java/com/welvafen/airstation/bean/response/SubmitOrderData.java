/*
 * Holds order details: product name and description, amount, quantity, expireTime, tradeId,
 * merchantId, orderId and a list of PayType entries. Every scalar is a String, so amounts and
 * quantities stay as text and must be parsed before any arithmetic. toString prints all nine
 * fields.
 */
package com.welvafen.airstation.bean.response;

import com.welvafen.airstation.bean.PayType;

import java.util.ArrayList;

public class SubmitOrderData {
    private String expireTime;
    private String productName;
    private String productDesc;
    private String tradeId;
    /**
     * Stored unchanged as text; no currency or decimal handling happens here.
     */
    private String orderAmount;
    private String productQuantity;
    private String merchantId;
    private String orderId;
    /**
     * Must be an ArrayList rather than any List, because both accessors use that type.
     */
    private ArrayList<PayType> payType;

    /**
     * Prints productDesc before productName, which differs from the field order. It renders
     * payType through the list's toString, which calls each PayType's toString; an unset payType
     * prints as payType=null.
     */
    @Override
    public String toString() {
        return "SubmitOrderData{" +
                "expireTime='" + expireTime + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", productName='" + productName + '\'' +
                ", tradeId='" + tradeId + '\'' +
                ", orderAmount='" + orderAmount + '\'' +
                ", productQuantity='" + productQuantity + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", payType=" + payType +
                '}';
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ArrayList<PayType> getPayType() {
        return payType;
    }

    public void setPayType(ArrayList<PayType> payType) {
        this.payType = payType;
    }
}
