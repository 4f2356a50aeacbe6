/*
 * Lists orders for the stored phone number. onCreate binds the views, creates the list adapter and
 * reads the phone number. loadOrders then posts a JSON request to the order-list endpoint, and
 * OrderListCallback handles the reply. refresh, the Refreshable hook, empties the local order list
 * and loads again. The back area logs an analytics event and closes the screen.
 */
package com.welvafen.airstation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvafen.airstation.AppConstants;
import com.welvafen.airstation.R;
import com.welvafen.airstation.adapter.OrderAdapter;
import com.welvafen.airstation.base.BaseActivity;
import com.welvafen.airstation.bean.request.OrderListRequestBean;
import com.welvafen.airstation.bean.response.OrderdtEntity;
import com.welvafen.airstation.network.CryptoUtil;
import com.welvafen.airstation.network.PrefsHelper;
import com.welvafen.airstation.network.Refreshable;
import com.welvafen.airstation.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单 页面
 */
public class MyOrderActivity extends BaseActivity implements Refreshable {

	@Bind(R.id.layout_title_left)
	RelativeLayout layoutTitleLeft;
	@Bind(R.id.tv_layout_title)
	TextView tvLayoutTitle;
	@Bind(R.id.myorder_lv)
	MyListView myorderLv;
	@Bind(R.id.myorder_rl_warning)
	RelativeLayout myorderRlWarning;
	@Bind(R.id.notice_nothing)
	TextView notice_nothing;

	List<OrderdtEntity> orders;
	OrderAdapter orderAdapter;

	private String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968609);
		ButterKnife.bind(this);
        // initViews must run before loadOrders, because loadOrders sends the phone number that
        // initViews reads.
        initViews();
		//加载订单
		loadOrders();
	}

	/**
	 * 初始化布局
	 */
    private void initViews() {
        tvLayoutTitle.setText("我的订单");
        orders = new ArrayList<>();
        orderAdapter = new OrderAdapter(this);
        myorderLv.setAdapter(orderAdapter);

        // The stored "usermobile" value is read with an empty default and passed through
        // CryptoUtil.decrypt before it is used.
        phone = CryptoUtil.decrypt((String) (PrefsHelper.getValue(this, "usermobile", "")));
    }

    /**
	 * 加载订单
	 */
	private void loadOrders() {
		OrderListRequestBean orb = new OrderListRequestBean();
		orb.setPhone(phone);
		// The same values, order state -1 and limit -1, are sent on the first load and on every
		// refresh.
		orb.setOrderstate(-1);
		orb.setLimit(-1);
		String requestBody = config.toJson(orb);
		// The JSON string is posted as the body with AppConstants.JSON_MEDIA_TYPE. execute returns
		// at once, and OrderListCallback is given this activity to act on the result.
		com.zhy.http.okhttp.OkHttpUtils.postString().url("http://api.server.example/appmanager/appPay/orderList").mediaType(AppConstants.JSON_MEDIA_TYPE)
				.content(requestBody).build()
				.execute(new OrderListCallback(this));
	}

	@OnClick({ R.id.layout_title_left })
	void click(View v) {
		switch (v.getId()) {
		case R.id.layout_title_left:
			com.analytics.statistics.EventStatistics.onEvent(MyOrderActivity.this, "Menu4_term2_button");
			finish();
			break;
		}
	}

	@Override
	public void refresh() {
        // A null list is replaced with a new one, so orders is always an empty, non-null list
        // before the reload starts.
        if (orders != null)
            orders.clear();
        else
            orders = new ArrayList<>();
		loadOrders();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
