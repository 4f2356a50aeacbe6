/*
 * Renders each DataBean as one grid cell by loading its image URL into the cell's ImageView,
 * through the inherited image loader and display options, and writing its title into the text
 * view. clear empties the inherited item list in place.
 */
package com.welvafen.airstation.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseListAdapter;
import com.welvafen.airstation.base.ViewHolder;
import com.welvafen.airstation.bean.DataBean;

/**
 * Cells of the station service's thematic module grid: the module's image and title.
 */
public class ThematicModuleAdapter extends BaseListAdapter<DataBean> {

	public ThematicModuleAdapter(Context context, int itemLayoutId) {
		super(context, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, DataBean item) {
		ImageView image = holder.findView(R.id.iv_theme_image);
		imageLoader.displayImage(item.getImgUrl(), image, displayOptions);
		holder.setText(R.id.tv_theme_title, item.getTitle());
	}

	/**
	 * Empties the grid's list; does nothing before any items were set.
	 */
	public void clear() {
		if (items != null) {
			// Only the list is emptied; no redraw is triggered here.
			items.clear();
		}
	}

}
