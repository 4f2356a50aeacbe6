/*
 * Every item uses the fixed item_service_icon layout: it loads the icon from the item's image URL
 * through the shared imageLoader and displayOptions, and sets the title.
 */
package com.welvafen.airstation.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseListAdapter;
import com.welvafen.airstation.base.ViewHolder;
import com.welvafen.airstation.bean.DataBean;

import java.util.List;

/**
 * Items of the station service's menu strip: each service's icon above its title.
 */
public class ServiceIconAdapter extends BaseListAdapter<DataBean> {

	public ServiceIconAdapter(Context context, List<DataBean> items) {
		super(context, items, R.layout.item_service_icon);
	}

	@Override
	public void convert(ViewHolder holder, DataBean item) {
		ImageView icon = holder.findView(R.id.iv_service_icon);
		// Needs the ImageLoader set up in AppContext.onCreate before the first row binds.
		imageLoader.displayImage(item.getImgUrl(), icon, displayOptions);
		holder.setText(R.id.tv_service_title, item.getTitle());
	}

}
