/*
 * Row holder for list adapters. It inflates a layout once and tags the root view with itself so a
 * recycled row can give it back. It caches child views by id so each one is searched for in the
 * tree only once. setText returns the holder, so several fields can be bound in one chain.
 */
package com.welvafen.airstation.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ViewHolder {

	private View itemView;
	private int position;

	private SparseArray<View> views = new SparseArray<View>();

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions displayOptions;


	public ViewHolder(Context context, ViewGroup parent, int layoutId,
			int position) {

		this.position = position;
		// With attachToRoot false, the list adds the row itself, while passing parent still gives
		// the row proper layout params.
		itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		itemView.setTag(this);

		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}

	public View getItemView() {
		return itemView;
	}

	public static ViewHolder obtain(Context context, View convertView,
			ViewGroup parent, int layoutId, int position) {

		ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder(context, parent, layoutId, position);
		} else {
			// This cast needs the recycled view to have been made here, because its tag must be a
			// ViewHolder.
			holder = (ViewHolder) convertView.getTag();
			holder.position = position;
		}
		return holder;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId) {
		View view = views.get(viewId);
		// An id that is not in the layout caches null, so it is searched for again on every call.
		if (null == view) {
			view = itemView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
	}

	public ViewHolder setText(int viewId, String text) {
		TextView textView = findView(viewId);
		textView.setText(text);
		return this;
	}

}
