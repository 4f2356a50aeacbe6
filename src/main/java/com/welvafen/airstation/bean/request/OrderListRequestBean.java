/*
 * Order list query by phone, order state and limit.
 */
package com.welvafen.airstation.bean.request;

/**
 * 订单列表请求
 */
public class OrderListRequestBean {
    private String phone;
    /**
     * Both int fields default to 0 when they are not set, so an unset orderstate or limit reads as
     * 0.
     */
    private int orderstate;
    private int limit;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(int orderstate) {
        this.orderstate = orderstate;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
