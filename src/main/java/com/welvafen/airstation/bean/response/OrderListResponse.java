/*
 * Holds a code string and a list of OrderdtEntity rows.
 */
package com.welvafen.airstation.bean.response;

import java.util.ArrayList;
import java.util.List;

public class OrderListResponse {
    private String code;
    private ArrayList<OrderdtEntity> orderList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored ArrayList itself, typed as List, so changes made through it alter this
     * object's list.
     */
    public List<OrderdtEntity> getOrderList() {
        return orderList;
    }

    /**
     * Accepts only an ArrayList, to match the field type.
     */
    public void setOrderList(ArrayList<OrderdtEntity> orderList) {
        this.orderList = orderList;
    }

    @Override
    public String toString() {
        return "OrderListResponse{" +
                "code='" + code + '\'' +
                ", orderList=" + orderList +
                '}';
    }
}
