/*
 * Offers booking either by an online form or by phone. One button opens VipOrderinfoActivity. Each
 * of three call buttons stores its number in selectedNumber and asks for confirmation. The
 * dialog's buttons come back through onClick, which records a statistic resolved from
 * selectedNumber and, on confirm, opens the dialer with that number.
 */
package com.welvafen.airstation.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.statistics.EventStatistics;
import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseActivity;
import com.welvafen.airstation.network.ThemeMapper;

public class ReservationActivity extends BaseActivity {
    @Bind(R.id.layout_title_left) RelativeLayout layoutTitleLeft;
    @Bind(R.id.tv_layout_title) TextView tvLayoutTitle;
    @Bind(R.id.bt_vponline) Button btViponline;
    @Bind(R.id.bt_viptel) Button btViptel;
    @Bind(R.id.bt_xhmtel) Button btXhmtel;
    @Bind(R.id.bt_lrbctel) Button btLrbctel;
    private String viptelNumber = "01012345678";
    private String lrbcTelNumber = "01012345678";
    private String xhmTelNumber = "01012345678";
    /**
     * Written by a call button just before the dialog opens, so the dialog's answer always acts on
     * the number of the last call button pressed.
     */
    private String selectedNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        tvLayoutTitle.setText("预约服务");
    }

    /**
     * The title's left area just finishes. The online button records an event and starts the order
     * form. The call buttons only pick a number and show the dialog; the call itself waits for
     * confirmation.
     */
    @OnClick({R.id.layout_title_left, R.id.bt_lrbctel, R.id
            .bt_vponline, R.id.bt_viptel, R.id.bt_xhmtel})
    void click(View v) {
        switch (v.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.bt_vponline:
                EventStatistics.onEvent(this, "Page_menu1_theme3_title1_button1");
                startActivity(new Intent(this, VipOrderinfoActivity.class));
                break;
            case R.id.bt_viptel:
                EventStatistics.onEvent(this, "Page_menu1_theme3_title1_button2");
                selectedNumber = viptelNumber;
                showConfirmDialog("提示", "点击确定将为您拨打预约服务电话");
                break;
            case R.id.bt_xhmtel:
                EventStatistics.onEvent(this, "Page_menu1_theme3_title2_button1");
                selectedNumber = xhmTelNumber;
                showConfirmDialog("提示", "点击确定将为您拨打预约服务电话");
                break;
            case R.id.bt_lrbctel:
                EventStatistics.onEvent(this, "Page_menu1_theme3_title3_button1");
                selectedNumber = lrbcTelNumber;
                showConfirmDialog("提示", "点击确定将为您拨打预约服务电话");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's onClick handles its own views first; this switch only reacts to the
        // confirm dialog's two buttons.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_dialog_cancel:
                // ThemeMapper may return null, in which case no event is recorded. Cancel and
                // confirm run the same lookup.
                String statIdOne = ThemeMapper.resolveTheme(selectedNumber);
                if (statIdOne != null) {
                    EventStatistics.onEvent(this, statIdOne);
                }
                dismissConfirmDialog();
                break;
            case R.id.btn_dialog_confirm:
                String statIdTwo = ThemeMapper.resolveTheme(selectedNumber);
                if (statIdTwo != null) {
                    EventStatistics.onEvent(this, statIdTwo);
                }
                dismissConfirmDialog();
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call, e.g. tel:01012345678.
                Intent phoneIntent =
                        new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + selectedNumber));
                startActivity(phoneIntent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
