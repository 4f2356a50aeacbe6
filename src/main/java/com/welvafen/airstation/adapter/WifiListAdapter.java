/*
 * Binds each ScanResult to a row that shows its SSID and an icon. The icon is chosen once per
 * adapter by the constructor's type, so every row in one list gets the same icon.
 */
package com.welvafen.airstation.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.widget.ImageView;

import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseListAdapter;
import com.welvafen.airstation.base.ViewHolder;

import java.util.List;

/**
 * Rows of scanned Wi-Fi networks: the SSID with a lock icon (type 0, password networks) or an
 * open icon (type 1, saved station networks).
 */
public class WifiListAdapter extends BaseListAdapter<ScanResult> {

	/**
	 * Only the value 1 picks the open icon; 0 and any other value, such as 2, fall through to the
	 * lock icon.
	 */
	private int type;

	public WifiListAdapter(Context context, List<ScanResult> items, int itemLayoutId, int type) {
		super(context, items, itemLayoutId);
		this.type = type;
	}

	@Override
	public void convert(ViewHolder holder, ScanResult item) {
		holder.setText(R.id.tv_wifi_ssid, item.SSID);
		ImageView icon = holder.findView(R.id.iv_wifi_type);
		icon.setImageResource(type == 1 ? R.drawable.wifi_open : R.drawable.wifi_lock);
	}

}
