/*
 * On creation, wires the title bar, binds an empty SysMsgAdapter to the list and posts the current
 * station id as a JSON StationNo to the message list service. The reply goes to
 * MessageListCallback and row taps go to SysMsgItemClickListener, both given this activity.
 */
package com.welvafen.airstation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welvafen.airstation.AppConstants;
import com.welvafen.airstation.AppContext;
import com.welvafen.airstation.R;
import com.welvafen.airstation.adapter.SysMsgAdapter;
import com.welvafen.airstation.base.BaseActivity;
import com.welvafen.airstation.bean.SysMsg;
import com.welvafen.airstation.bean.request.StationNo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * 系统消息: the current station's messages, requested on opening; a hint shows when there are none.
 */
public class SysMsgActivity extends BaseActivity {

	/**
	 * Package-private, so the helper classes in this package can reach these fields.
	 */
	TextView emptyText;
	List<SysMsg> msgList;
	SysMsgAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sys_msg);
		((TextView) findViewById(R.id.tv_layout_title)).setText("系统消息");
		findViewById(R.id.layout_title_left).setOnClickListener(this);
		emptyText = (TextView) findViewById(R.id.tv_sysmsg_empty);
		ListView listView = (ListView) findViewById(R.id.lv_sysmsg);
		adapter = new SysMsgAdapter(this, R.layout.listitem_sysmsg);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SysMsgItemClickListener(this));
		loadMessages();
	}

	private void loadMessages() {
		// The station id is whatever AppContext holds right now; it is read once, when the screen
		// opens.
		String siteId = ((AppContext) getApplication()).getStationId();
		OkHttpUtils.postString()
				.url("http://api.server.example/appmanager/sysMessage/list")
				.mediaType(AppConstants.JSON_MEDIA_TYPE)
				.content(config.toJson(new StationNo(siteId)))
				.build()
				.execute(new MessageListCallback(this));
	}

	@Override
	public void onClick(View v) {
		// Only the title bar's back area is registered with this listener.
		if (v.getId() == R.id.layout_title_left) {
			finish();
		}
	}

}
