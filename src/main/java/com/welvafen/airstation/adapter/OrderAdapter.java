/*
 * List adapter for the user's orders: setData hands a new list to the base adapter, and convert
 * fills one row's six text views with labelled order fields.
 */
package com.welvafen.airstation.adapter;

import android.content.Context;

import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseListAdapter;
import com.welvafen.airstation.base.ViewHolder;
import com.welvafen.airstation.bean.response.OrderdtEntity;

import java.util.List;

/**
 * 我的订单列表：每行显示订单号、状态、车站、到站时间、人数和金额
 */
public class OrderAdapter extends BaseListAdapter<OrderdtEntity> {

    public OrderAdapter(Context context) {
        super(context, R.layout.listitem_order);
    }

    public void setData(List<OrderdtEntity> orders) {
        setItems(orders);
    }

    @Override
    public void convert(ViewHolder holder, OrderdtEntity item) {
        // Each setText returns the holder, so the calls chain. Values are shown as they come, with
        // 元 appended to the amount.
        holder.setText(R.id.tv_order_no, "订单号：" + item.getOrderno())
                .setText(R.id.tv_order_state, item.getOrderstatename())
                .setText(R.id.tv_order_station, "车站：" + item.getStationname())
                .setText(R.id.tv_order_time, "到站时间：" + item.getAbouttime())
                .setText(R.id.tv_order_num, "人数：" + item.getPackagenum())
                .setText(R.id.tv_order_total, "金额：" + item.getTotal() + "元");
    }
}
