/*
 * Collects free-text feedback and posts it as JSON to a server endpoint. onCreate binds the views,
 * after which click handles two views. The back area logs an analytics event and closes the
 * screen. The submit button validates the text and, only when it passes, builds a request holding
 * the device MAC, the IP and the typed text, then hands it to HttpHelper with a FeedBackHandler
 * for the response.
 */
package com.welvafen.airstation.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseActivity;
import com.welvafen.airstation.bean.request.FeedBacdReq;
import com.welvafen.airstation.network.DeviceInfo;
import com.welvafen.airstation.network.HttpHelper;
import com.welvafen.airstation.network.LogUtil;
import com.welvafen.airstation.view.MyToast;

/**
 * 反馈意见 页面
 */
public class FeedBackActivity extends BaseActivity {
    
    @Bind(R.id.layout_title_left)
    RelativeLayout layoutTitleLeft;
    @Bind(R.id.tv_layout_title)
    TextView tvLayoutTitle;
    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.btn_feedback)
    Button btnFeedback;
    /**
     * Holds this activity as a context for the request builder and the HTTP call; it is set in
     * onCreate, before any click can arrive.
     */
    Context activityContext;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968603);
        // Must follow setContentView so the bound views exist; tvLayoutTitle is still null before
        // this call.
        ButterKnife.bind(this);
        tvLayoutTitle.setText("意见反馈");
        activityContext = this;
    }
    
    @OnClick({R.id.layout_title_left, R.id.btn_feedback})
    void click(View v) {
        switch (v.getId()) {
            case R.id.layout_title_left:
                com.analytics.statistics.EventStatistics.onEvent(FeedBackActivity.this, "Menu4_term5_button");
                finish();
                break;
            case R.id.btn_feedback:
                // Empty input is rejected first, and text of 1 to 9 characters gets a prompt for
                // more detail. For example "good app" (8 characters) is refused, while any text of
                // 10 or more characters is sent.
                if (TextUtils.isEmpty(etFeedback.getText())) {
                    MyToast.showToast(FeedBackActivity.this, "请输入您的反馈建议", Toast.LENGTH_SHORT);
                } else if (etFeedback.getText().length() < 10) {
                    MyToast.showToast(FeedBackActivity.this,
                            "为了能保证我们理解您的意思，请尽量详细输入您的建议",
                            Toast.LENGTH_SHORT);
                } else {
                    // Any exception thrown while starting the request is printed and not rethrown,
                    // so the screen stays open and shows no message.
                    try {
                        HttpHelper.request(activityContext,
                                "http://api.server.example/appmanager/feedBackController/saveFeedBackByApp",
                                buildFeedbackRequest(),
                                new FeedBackHandler(this), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
    
    /**
     * Fills a request bean with an empty site name, site code 0, the device's MAC and IP, and the
     * current text. It serializes the bean with config.toJson, logs that JSON, and returns a
     * second serialization of the same bean.
     */
    private String buildFeedbackRequest() {
        FeedBacdReq fb = new FeedBacdReq();
        fb.setSitename("");
        fb.setSitecode(0);
        fb.setMac(DeviceInfo.getMacAddress(activityContext));
        fb.setIp(DeviceInfo.getIpAddress(activityContext));
        fb.setFeedbackcontent(etFeedback.getText().toString());
        LogUtil.log(config.toJson(fb));
        return config.toJson(fb);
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
