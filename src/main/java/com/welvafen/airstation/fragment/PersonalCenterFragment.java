/*
 * Drives a personal center panel. It binds its rows through ButterKnife, starts AuthApi.initSdk
 * with loginHandler as soon as the view is built, and shows the stored account with its middle
 * digits masked on every resume. Clicks are routed by view id. The head, info and order rows first
 * check the stored "usermobile" value: they open their page when it is set, and otherwise record
 * pendingAction and start AuthApi.initSdk. The other rows open their pages directly, and every
 * click logs an EventStatistics event. showLoginDialog and saveSsidList work on the context and
 * loginHandler set up here.
 */
package com.welvafen.airstation.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.statistics.EventStatistics;
import com.welvafen.airstation.AppContext;
import com.welvafen.airstation.R;
import com.welvafen.airstation.activity.FeedBackActivity;
import com.welvafen.airstation.activity.MyOrderActivity;
import com.welvafen.airstation.activity.PersionalInfoActivity;
import com.welvafen.airstation.activity.QRCodeActivity;
import com.welvafen.airstation.activity.SettingActivity;
import com.welvafen.airstation.activity.WebViewActivity;
import com.welvafen.airstation.base.BaseFragment;
import com.welvafen.airstation.bean.InitResp;
import com.welvafen.airstation.bean.SSID;
import com.welvafen.airstation.db.SsidDao;
import com.welvafen.airstation.network.AuthApi;
import com.welvafen.airstation.network.CryptoUtil;
import com.welvafen.airstation.network.PrefsHelper;
import com.welvafen.airstation.view.DialogLogin;

import java.util.List;

/**
 * 个人中心面板
 */
public class PersonalCenterFragment extends BaseFragment {

    private View rootView;
    /**
     * Set in onAttach and used for preferences, intents, statistics and dialogs; it is null before
     * onAttach runs.
     */
    Context context;
    AppContext app;
    /**
     * Records which page was asked for when no mobile is stored: 0 at first, 1 from the head or
     * info row, 2 from the order row. It is written just before AuthApi.initSdk gets loginHandler,
     * and this class never resets it.
     */
    int pendingAction = 0;
    /**
     * Created with the fragment and handed both to AuthApi.initSdk and to DialogLogin, so both
     * talk to the same handler.
     */
    private Handler loginHandler = new PersonalCenterHandler(this);
    DialogLogin loginDialog;

    @Bind(R.id.persional_head)
    ImageView persionalHead;
    @Bind(R.id.persional_login)
    TextView persionalLogin;
    @Bind(R.id.layout_persional_info)
    RelativeLayout layoutPersionalInfo;
    @Bind(R.id.layout_persional_order)
    RelativeLayout layoutPersionalOrder;
    @Bind(R.id.layout_persional_code)
    RelativeLayout layoutPersionalCode;
    @Bind(R.id.layout_persional_fankui)
    RelativeLayout layoutPersionalFankui;
    @Bind(R.id.layout_persional_about)
    RelativeLayout layoutPersionalAbout;
    @Bind(R.id.layout_persional_setting)
    RelativeLayout layoutPersionalSetting;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast needs the application object to be an AppContext; any other class throws
        // ClassCastException here.
        app = (AppContext) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.persional_center, null);
        // Must run before onResume reads persionalLogin, because the annotated fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, rootView);
        // Runs each time the view is recreated, not only on first attach.
        loadUserInfo();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the value as a String, with "" as the default. Only a non-empty value is decrypted
        // and shown; otherwise the label keeps its layout text.
        String mobile = (String) PrefsHelper.getValue(context, "usermobile", "");
        if (!TextUtils.isEmpty(mobile)) {
            mobile = CryptoUtil.decrypt(mobile);
            // Keeps the first three characters and everything from index 7, and puts four stars in
            // place of indices 3 to 6: "12345678901" shows as "123****8901". The decrypted text
            // needs at least 7 characters, or substring throws.
            String account = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            persionalLogin.setText(account);
        }
    }

    @OnClick({R.id.layout_persional_info, R.id.layout_persional_order,
            R.id.layout_persional_code, R.id.layout_persional_fankui,
            R.id.layout_persional_head, R.id.layout_persional_about,
            R.id.layout_persional_setting})
    void click(View view) {
        switch (view.getId()) {
            case R.id.layout_persional_head:
                EventStatistics.onEvent(context, "Menu4_head");
                // An empty or absent "usermobile" counts as logged out; the value is not decrypted
                // or checked here.
                if (TextUtils.isEmpty((String) PrefsHelper.getValue(context, "usermobile", ""))) {
                    pendingAction = 1;
                    AuthApi.initSdk(context, "", loginHandler, true);
                } else {
                    Intent intent = new Intent(context, PersionalInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.layout_persional_info:
                EventStatistics.onEvent(context, "Menu4_term1");
                if (TextUtils.isEmpty((String) PrefsHelper.getValue(context, "usermobile", ""))) {
                    pendingAction = 1;
                    AuthApi.initSdk(context, "", loginHandler, true);
                } else {
                    Intent intent1 = new Intent(context, PersionalInfoActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.layout_persional_order:
                EventStatistics.onEvent(context, "Menu4_term2");
                if (TextUtils.isEmpty((String) PrefsHelper.getValue(context, "usermobile", ""))) {
                    pendingAction = 2;
                    AuthApi.initSdk(context, "", loginHandler, true);
                } else {
                    Intent intent2 = new Intent(context, MyOrderActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.layout_persional_code:
                // The code, setting, feedback and about rows open without any login check.
                EventStatistics.onEvent(context, "Menu4_term4");
                Intent intent3 = new Intent(context, QRCodeActivity.class);
                startActivity(intent3);
                break;
            case R.id.layout_persional_setting:
                EventStatistics.onEvent(context, "Menu4_term7");
                Intent intent6 = new Intent(context, SettingActivity.class);
                startActivity(intent6);
                break;
            case R.id.layout_persional_fankui:
                EventStatistics.onEvent(context, "Menu4_term5");
                Intent intent4 = new Intent(context, FeedBackActivity.class);
                startActivity(intent4);
                break;
            case R.id.layout_persional_about:
                EventStatistics.onEvent(context, "Menu4_term6");
                Intent intent5 = new Intent(context, WebViewActivity.class);
                // The about page is a WebViewActivity that gets its address and title through the
                // "urlPath" and "title" extras.
                intent5.putExtra("urlPath", "http://api.server.example/client/aboutUs.htm?title_bar=true");
                intent5.putExtra("title", "关于我们");
                startActivity(intent5);
                break;
        }
    }

    /**
     * 显示登录窗口
     */
    final void showLoginDialog() {
        // Every call builds and shows a new DialogLogin bound to loginHandler, replacing any
        // earlier reference.
        if (loginDialog != null) {
            loginDialog = null;
        }
        loginDialog = new DialogLogin(context, loginHandler, "", 2);
        loginDialog.show();
        Button login_btn_ok = (Button) loginDialog.findViewById(R.id.btn_dialog_doconn);
        login_btn_ok.setText("登录");
    }

    /**
     * 去服务器获取用户信息
     */
    private void loadUserInfo() {
        // Makes the same AuthApi.initSdk call, with an empty string and true, that the click paths
        // make when no mobile is stored.
        AuthApi.initSdk(context, "", loginHandler, true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 把SSID列表保存到本地
     */
    void saveSsidList(InitResp info) {
        // Does nothing when info or its SSID list is null; an empty list still goes to
        // SsidDao.saveSsids.
        if (info != null && info.getSsidlist() != null) {
            List<SSID> ssids = info.getSsidlist();
            SsidDao ssidTable = new SsidDao(context);
            ssidTable.saveSsids(ssids);
        }
    }
}
