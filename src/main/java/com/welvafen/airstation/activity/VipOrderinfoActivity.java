/*
 * Booking form for the VIP waiting service. The user picks a station through
 * SelectionStationActivity and an arrival time through a date-time picker, fills in name and
 * phone, sets a head count, then submits. count drives both the shown total and the submitted
 * total at UNIT_PRICE per person. submitOrder posts everything as JSON while a progress dialog
 * blocks the screen.
 */
package com.welvafen.airstation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.welvafen.airstation.AppConstants;
import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseActivity;
import com.welvafen.airstation.bean.request.SubmitOrderBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * VIP候车服务在线预订：选车站和到站时间，填姓名、手机号和人数，提交订单后去支付
 */
public class VipOrderinfoActivity extends BaseActivity {

    /** VIP候车服务单价，每人100元 */
    static final int UNIT_PRICE = 100;

    @Bind(R.id.layout_title_left)
    RelativeLayout layoutTitleLeft;
    @Bind(R.id.tv_layout_title)
    TextView tvLayoutTitle;
    @Bind(R.id.layout_vip_station)
    RelativeLayout layoutVipStation;
    @Bind(R.id.tv_vip_station)
    TextView tvVipStation;
    @Bind(R.id.layout_vip_time)
    RelativeLayout layoutVipTime;
    @Bind(R.id.tv_select_time)
    TextView tvSelectTime;
    @Bind(R.id.et_vip_name)
    EditText etVipName;
    @Bind(R.id.et_vip_phone)
    EditText etVipPhone;
    @Bind(R.id.btn_vip_minus)
    Button btnVipMinus;
    @Bind(R.id.tv_vip_count)
    TextView tvVipCount;
    @Bind(R.id.btn_vip_add)
    Button btnVipAdd;
    @Bind(R.id.tv_vip_total)
    TextView tvVipTotal;
    @Bind(R.id.btn_vip_submit)
    Button btnVipSubmit;

    /** 显示用的到站时间格式 */
    DateFormat timeFormatCn = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
    /** 提交给服务器的到站时间格式 */
    DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * null until something sets it; submitOrder sends whatever it holds.
     */
    String arriveTime;
    /**
     * Set only in onActivityResult, when a non-empty code comes back; otherwise null.
     */
    String stationCode;
    /**
     * Never below 1: minus stops at 1, while add has no upper limit.
     */
    int count = 1;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_orderinfo);
        // Must come before any field is used; the @Bind fields stay null until it runs.
        ButterKnife.bind(this);
        tvLayoutTitle.setText("VIP在线预订");
        etVipName.setOnTouchListener(new NameTouchListener(this));
        etVipPhone.setOnTouchListener(new PhoneTouchListener(this));
        // Shows the starting count of 1 and 合计：100元.
        showCount();

        progressDialog = new ProgressDialog(this, R.style.common_progress_dialog1);
        // Not cancelable, so back press cannot dismiss it; this class only ever shows it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在提交订单...");
    }

    @OnClick({R.id.layout_title_left, R.id.layout_vip_station, R.id.layout_vip_time, R.id.btn_vip_minus,
            R.id.btn_vip_add, R.id.btn_vip_submit})
    void click(View v) {
        switch (v.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.layout_vip_station:
                // Request code 2323 ties this request to the check in onActivityResult.
                startActivityForResult(new Intent(this, SelectionStationActivity.class), 2323);
                break;
            case R.id.layout_vip_time:
                // The picker opens at the current time and reports through a
                // DateTimeSelectedListener given this activity.
                new SlideDateTimePicker.Builder(getSupportFragmentManager())
                        .setListener(new DateTimeSelectedListener(this))
                        .setInitialDate(new Date())
                        .build()
                        .show();
                break;
            case R.id.btn_vip_minus:
                if (count > 1) {
                    count--;
                    showCount();
                }
                break;
            case R.id.btn_vip_add:
                count++;
                showCount();
                break;
            case R.id.btn_vip_submit:
                submitOrder();
                break;
        }
    }

    /**
     * 显示人数和合计金额
     */
    private void showCount() {
        tvVipCount.setText(String.valueOf(count));
        // Example: a count of 3 gives 合计：300元.
        tvVipTotal.setText("合计：" + count * UNIT_PRICE + "元");
    }

    /**
     * 提交订单，结果由SubmitOrderCallback处理
     */
    private void submitOrder() {
        SubmitOrderBean bean = new SubmitOrderBean();
        bean.setServiceno(stationCode);
        bean.setServicetype("vip");
        bean.setAbouttime(arriveTime);
        // Name and phone are sent trimmed of surrounding spaces.
        bean.setPromoter(etVipName.getText().toString().trim());
        bean.setPhone(etVipPhone.getText().toString().trim());
        bean.setPackagenum(String.valueOf(count));
        // Same formula as the shown total, so 3 people send "300".
        bean.setTotal(String.valueOf(count * UNIT_PRICE));
        progressDialog.show();
        com.zhy.http.okhttp.OkHttpUtils.postString().url("http://api.server.example/appmanager/appPay/submitOrder")
                .mediaType(AppConstants.JSON_MEDIA_TYPE).content(config.toJson(bean)).build()
                .execute(new SubmitOrderCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择车站页按返回键也回RESULT_OK，此时车站编码为空
        if (requestCode == 2323 && resultCode == RESULT_OK && data != null
                && !TextUtils.isEmpty(data.getStringExtra("mkCode"))) {
            // The code is kept for the order, while the station name is only displayed.
            stationCode = data.getStringExtra("mkCode");
            tvVipStation.setText(data.getStringExtra("stationName"));
        }
    }
}
