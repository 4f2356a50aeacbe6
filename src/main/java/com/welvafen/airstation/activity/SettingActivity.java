/*
 * Shows the settings screen: app version, a check box, a FAQ entry and an update check. Taps on
 * the bound rows reach click, which logs an analytics event and then opens the FAQ page in
 * WebViewActivity, sends the update request, or closes the screen. checkUpdate posts the current
 * version name and gives the response to SettingUpdateHandler. The confirm-dialog buttons reach
 * onClick, which starts a background download only when apkUrl is non-empty.
 */
package com.welvafen.airstation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseActivity;
import com.welvafen.airstation.network.AppInfo;
import com.welvafen.airstation.network.ApkUpdater;
import com.welvafen.airstation.network.HttpHelper;
import com.welvafen.airstation.view.MyToast;

public class SettingActivity extends BaseActivity{

    @Bind(R.id.layout_title_left)
    RelativeLayout layoutTitleLeft;
    @Bind(R.id.tv_layout_title)
    TextView tvLayoutTitle;
    @Bind(R.id.cb_set)
    CheckBox cbSet;
    @Bind(R.id.layout_set_tuisong)
    RelativeLayout layoutSetTuisong;
    @Bind(R.id.layout_set_qa)
    RelativeLayout layoutSetQa;
    @Bind(R.id.tv_set_version)
    TextView tvSetVersion;
    @Bind(R.id.layout_set_update)
    RelativeLayout layoutSetUpdate;

    /**
     * Set in onCreate and read by checkUpdate and onClick, so neither may run before onCreate.
     */
    Context activityContext;

    /**
     * Read when the confirm button is tapped. It is not assigned in this class, so it stays null
     * unless code in the same package sets it before that tap.
     */
    String apkUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        activityContext = this;
        tvLayoutTitle.setText("系统设置");
        String versionName = AppInfo.getVersionName(this);
        tvSetVersion.setText("v" + versionName);
        // Changes to the check box go to SettingCheckedChangeListener, not to click.
        cbSet.setOnCheckedChangeListener(new SettingCheckedChangeListener(this));
    }

    @OnClick({R.id.layout_title_left, R.id.layout_set_update, R.id.layout_set_qa})
    void click(View view) {
        switch (view.getId()) {
            case R.id.layout_set_qa:
                com.analytics.statistics.EventStatistics.onEvent(this, "Menu4_term7_2");
                Intent qaIntent = new Intent(this, WebViewActivity.class);
                qaIntent.putExtra("urlPath", "http://api.station-service.example/client/qalist.html?title_bar=true");
                qaIntent.putExtra("title", "常见问题");
                startActivity(qaIntent);
                break;
            case R.id.layout_set_update:
                com.analytics.statistics.EventStatistics.onEvent(this, "Menu4_term7_3");
                checkUpdate();
                break;
            case R.id.layout_title_left:
                com.analytics.statistics.EventStatistics.onEvent(this, "Menu4_term7_button");
                finish();
                break;
        }
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // The body is a one-field JSON object; for version name 1.0 it reads {"appver":"1.0"}.
        String params = "{\"appver\":\"" + AppInfo.getVersionName(activityContext) + "\"}";
        try {
            // Any exception thrown while sending the request is only printed, so the user gets no
            // feedback from here.
            HttpHelper.request(activityContext, "http://adminapp.station-service.example/appmanager/versionController/getVersionInfo", params,
                               new SettingUpdateHandler(this), false);
        } catch (Exception e) {
            e.printStackTrace();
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

    @Override
    public void onClick(View view) {
        // The base class sees every click first; only the two dialog button ids are handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_dialog_cancel:
                dismissConfirmDialog();
                break;
            case R.id.btn_dialog_confirm:
                dismissConfirmDialog();
                // A null or empty apkUrl shows the retry toast and starts no download.
                if (!TextUtils.isEmpty(apkUrl)) {
                    MyToast.showToast(activityContext, "开启后台下载", Toast.LENGTH_SHORT);
                    String downloadUrl = "http://admin.station-service.example/userfiles/speedtest/app.apk";
                    ApkUpdater.downloadApk(this, downloadUrl, "2.6");
                } else {
                    MyToast.showToast(activityContext, "服务器返回新版本错误，请重试", Toast.LENGTH_SHORT);
                }
                break;
        }
    }
}
