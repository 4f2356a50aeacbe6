/*
 * Adapter for the system message list: each row shows a message's title and send date, in a row
 * layout chosen by the caller.
 */
package com.welvafen.airstation.adapter;

import android.content.Context;

import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseListAdapter;
import com.welvafen.airstation.base.ViewHolder;
import com.welvafen.airstation.bean.SysMsg;

/**
 * Rows of the system message list: title and send date.
 */
public class SysMsgAdapter extends BaseListAdapter<SysMsg> {

	/**
	 * The layout passed in must hold tv_sysmsg_title and tv_sysmsg_date.
	 */
	public SysMsgAdapter(Context context, int itemLayoutId) {
		super(context, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, SysMsg item) {
		holder.setText(R.id.tv_sysmsg_title, item.getTitle());
		holder.setText(R.id.tv_sysmsg_date, item.getSenddate());
	}

}
