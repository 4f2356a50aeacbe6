/*
 * Generic list adapter that holds a list of items and a row layout. For each row it gets a
 * recycled or new ViewHolder and passes it, with the item, to the subclass's convert to bind. A
 * null list counts as empty, and setItems swaps the list and refreshes the view.
 */
package com.welvafen.airstation.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Images use EXACTLY scaling here, unlike the IN_SAMPLE_INT of the screen bases, so they are
	 * scaled down to the target view size.
	 */
	protected DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new FadeInBitmapDisplayer(100))
			.build();

	protected List<T> items;
	protected Context context;
	protected LayoutInflater inflater;
	protected int itemLayoutId;

	public BaseListAdapter(Context context, int itemLayoutId) {
		this.context = context;
		this.itemLayoutId = itemLayoutId;
		inflater = LayoutInflater.from(context);
	}

	public BaseListAdapter(Context context, List<T> items, int itemLayoutId) {
		this.context = context;
		this.items = items;
		this.itemLayoutId = itemLayoutId;
		inflater = LayoutInflater.from(context);
	}

	public void setItems(List<T> items){
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null != items ? items.size() : 0;
	}

	@Override
	public T getItem(int position) {
		return null != items ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids shift whenever the list changes.
		return position;
	}

	public abstract void convert(ViewHolder holder, T item);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its holder in the view tag, so its cached child views are reused
		// rather than searched again.
		ViewHolder holder = ViewHolder.obtain(context, convertView, parent, itemLayoutId, position);		
		convert(holder, getItem(position));
		return holder.getItemView();
	}

}
