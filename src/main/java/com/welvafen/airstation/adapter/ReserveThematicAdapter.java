/*
 * Grid adapter for the ticket booking themes: each cell loads its image from the item's URL
 * through the base adapter's shared imageLoader and displayOptions, and shows the item's title.
 */
package com.welvafen.airstation.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseListAdapter;
import com.welvafen.airstation.base.ViewHolder;
import com.welvafen.airstation.bean.response.ReserveTicketEntity.TravelBookingthematicModuleBean;

import java.util.List;

/**
 * 预订车票主题格子：每格一张图片和标题
 */
public class ReserveThematicAdapter extends BaseListAdapter<TravelBookingthematicModuleBean> {

    public ReserveThematicAdapter(Context context, List<TravelBookingthematicModuleBean> items, int itemLayoutId) {
        super(context, items, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, TravelBookingthematicModuleBean item) {
        ImageView image = holder.findView(R.id.iv_reserve_item);
        // Relies on ImageLoader having been initialised in AppContext.onCreate.
        imageLoader.displayImage(item.getImgUrl(), image, displayOptions);
        holder.setText(R.id.tv_reserve_item, item.getTitle());
    }
}
