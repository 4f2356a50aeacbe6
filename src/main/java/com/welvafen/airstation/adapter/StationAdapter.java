/*
 * convert sets each row's station name. getView adds a letter header to the row that comes first
 * among those sharing the shortcode's first character, found by a linear scan.
 */
package com.welvafen.airstation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseListAdapter;
import com.welvafen.airstation.base.ViewHolder;
import com.welvafen.airstation.bean.response.SortModel;

/**
 * Station rows sorted by shortcode; the first station of each shortcode letter shows that letter
 * above it.
 */
public class StationAdapter extends BaseListAdapter<SortModel> {

	public StationAdapter(Context context) {
		super(context, R.layout.listitem_station);
	}

	@Override
	public void convert(ViewHolder holder, SortModel item) {
		holder.setText(R.id.tv_station_name, item.getStationname());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// Takes the first character as it is, so the shortcode must be non-empty.
		char section = getItem(position).getShortcode().charAt(0);
		TextView letter = (TextView) view.findViewById(R.id.tv_station_letter);
		// Example with shortcodes BJ, BS and CD: rows 0 and 2 show B and C, and row 1 shows none.
		// Both branches set visibility because a recycled row keeps its previous state.
		if (position == getPositionForSection(section)) {
			letter.setText(String.valueOf(section));
			letter.setVisibility(View.VISIBLE);
		} else {
			letter.setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * The index of the first station whose shortcode starts with the given letter, or -1.
	 */
	public int getPositionForSection(int section) {
		// Scans from the top on every call and returns the first match, which is the header row
		// only if the list is sorted by shortcode.
		for (int i = 0; i < getCount(); i++) {
			if (getItem(i).getShortcode().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

}
