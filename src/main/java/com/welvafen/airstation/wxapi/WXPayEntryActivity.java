/*
 * Shows a payment outcome in tv_pay_result. The SDK route sets it from onResp, the intent-extra
 * route decides it in onCreate, and the title's back area finishes the screen.
 */
package com.welvafen.airstation.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseActivity;

/**
 * 支付结果页：微信的结果经handleIntent交给onResp，支付宝的结果在extra "result"里（9000成功，8000确认中，其他失败）
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    TextView tvPayResult;
    IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ((TextView) findViewById(R.id.tv_layout_title)).setText("支付结果");
        findViewById(R.id.layout_title_left).setOnClickListener(this);
        // Found before the SDK handles the intent, since onResp writes to it.
        tvPayResult = (TextView) findViewById(R.id.tv_pay_result);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // handleIntent returns false when the intent carries no SDK response; only then is the
        // result extra read, and a missing extra shows failure.
        if (!wxApi.handleIntent(getIntent(), this)) {
            String result = getIntent().getStringExtra("result");
            if ("9000".equals(result)) {
                tvPayResult.setText("支付成功");
            } else if ("8000".equals(result)) {
                tvPayResult.setText("支付结果确认中");
            } else {
                tvPayResult.setText("支付失败");
            }
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every code other than OK and user cancel is shown as a failure.
        if (resp.errCode == BaseResp.ERR_OK) {
            tvPayResult.setText("支付成功");
        } else if (resp.errCode == BaseResp.ERR_USER_CANCEL) {
            tvPayResult.setText("支付已取消");
        } else {
            tvPayResult.setText("支付失败");
        }
    }

    @Override
    public void onClick(View v) {
        // This activity is the click listener set on the title's left area in onCreate.
        if (v.getId() == R.id.layout_title_left) {
            finish();
        }
    }
}
