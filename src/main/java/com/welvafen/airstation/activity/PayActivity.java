/*
 * Payment screen that reads trade id, order id, amount and service type from the launching intent
 * and shows the amount and title. The pay button first checks that a pay method and both ids are
 * present, then shows the progress dialog and posts a JSON request to the pay endpoint. The
 * response goes to a callback that holds this activity. startWxPay and startAliPay each take a
 * PayParamData: the first turns it into a WeChat PayReq, the second into an Alipay order string,
 * and each dismisses the dialog once it has handed the payment off.
 */
package com.welvafen.airstation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvafen.airstation.AppConstants;
import com.welvafen.airstation.R;
import com.welvafen.airstation.base.BaseActivity;
import com.welvafen.airstation.bean.request.PayParamRequestBean;
import com.welvafen.airstation.bean.response.PayParamData;
import com.welvafen.airstation.network.PayParams;
import com.welvafen.airstation.view.MyToast;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

public class PayActivity extends BaseActivity  {

    @Bind(R.id.layout_title_left)
    RelativeLayout layoutTitleLeft;
    @Bind(R.id.tv_layout_title)
    TextView tvLayoutTitle;
    @Bind(R.id.pay_money)
    TextView payMoney;
    @Bind(R.id.wxpay)
    RadioButton wxpay;
    @Bind(R.id.alipay)
    RadioButton alipay;
    @Bind(R.id.pay_radiogroup)
    RadioGroup payRadiogroup;
    @Bind(R.id.pay_bt)
    Button payBt;

    /**
     * Chosen pay method code, sent as payCode in the request; while it is null or empty, pressing
     * pay only shows a toast.
     */
    String payCode;

    IWXAPI wxApi;//微信请求的节点
    private String orderId;
    private String tradeId;
    private String orderAmount;

    ProgressDialog progressDialog;
    Handler handler=new PayResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        Intent intent=getIntent();

        tradeId = intent.getStringExtra("tradeId");
        orderId = intent.getStringExtra("orderId");
        orderAmount = intent.getStringExtra("orderAmount");
        String type = intent.getStringExtra("serviceType");
        // The isEmpty check guards equals against a missing extra; any type other than "VIP" keeps
        // the layout's own title.
        if (!TextUtils.isEmpty(type) && type.equals("VIP")){
            tvLayoutTitle.setText("VIP候车服务");
        }

        // The amount is shown exactly as received, e.g. "12.50" becomes 订单金额:12.50元; with no extra
        // the text stays as in the layout.
        if (!TextUtils.isEmpty(orderAmount)){
            payMoney.setText("订单金额:"+orderAmount+"元");
        }
        payRadiogroup.setOnCheckedChangeListener(new PayMethodChangeListener(this));

        progressDialog=new ProgressDialog(this, R.style.common_progress_dialog1);
        // Not cancelable, so back cannot close it while the pay request runs; the dismiss calls in
        // the two start methods close it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在跳转支付...");

    }

    @OnClick({R.id.pay_bt, R.id.layout_title_left})
    void click(View v){
        switch (v.getId()){
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.pay_bt:
                //选择支付方式
                if (TextUtils.isEmpty(payCode)) {
                    MyToast.showToast(PayActivity.this,"请先选择支付方式",1);
                }else{
                    // Both ids come from the intent extras; if either is missing the order cannot
                    // be named in the request, so the user is told to reorder or check their
                    // orders.
                    if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(tradeId)){
                        MyToast.showToast(this,"获取订单失败,您可以尝试重新下单或到我的订单中查看是否可以支付",1);
                    }else{
                        requestPay();
                    }
                }
                break;
        }
    }

    //支付接口 返回需要的支付信息
    private void requestPay(){
        progressDialog.show();
        PayParamRequestBean bean=new PayParamRequestBean();
        bean.setOrderId(orderId);
        bean.setPayCode(payCode);
        bean.setTradeId(tradeId);
        // config.toJson turns the bean with order id, pay code and trade id into the string posted
        // as the body below.
        String beanStr= config.toJson(bean);
        // Read, write and connect timeouts are all 20000 ms (20 s); the response is handed to
        // PayRequestCallback, which holds this activity.
        com.zhy.http.okhttp.OkHttpUtils.postString().url("https://adminapp.example/appmanager/appPay/pay").content(beanStr).mediaType(AppConstants.JSON_MEDIA_TYPE).build().readTimeOut(20000L).writeTimeOut(20000L).connTimeOut(20000L).execute(new PayRequestCallback(this));
    }

    void startWxPay(PayParamData dataInfo) {

        // Each null field falls back to an empty string so the PayReq never carries null; appId is
        // the only field with a non-empty fallback.
        String wxpackageStr = dataInfo.getPackagestr() != null ? dataInfo.getPackagestr() :"";
        String wxsign = dataInfo.getSign() != null ? dataInfo.getSign() : "";
        String wxpartnerId = dataInfo.getPartnerid() != null ? dataInfo.getPartnerid() : "";
        String wxprepayId = dataInfo.getPrepayid() != null ? dataInfo.getPrepayid() : "";
        String wxnonceStr = dataInfo.getNoncestr() != null ? dataInfo.getNoncestr() : "";
        String wxtimeStamp = dataInfo.getTimestamp() != null ? dataInfo.getTimestamp() : "";
        String wxappId = dataInfo.getAppid() != null ? dataInfo.getAppid() : "YOUR_WX_APP_ID";

        PayReq request = new PayReq();
        request.appId = wxappId;
        request.partnerId = wxpartnerId;
        request.prepayId = wxprepayId;
        request.packageValue = wxpackageStr;
        request.nonceStr = wxnonceStr;
        request.timeStamp = wxtimeStamp;
        request.sign = wxsign;

        wxApi.registerApp("YOUR_WX_APP_ID");
        wxApi.sendReq(request);
        // Dismissed as soon as the request has been passed to wxApi, not when the payment
        // finishes.
        progressDialog.dismiss();
    }

    /**
     * call alipay sdk pay. 调用SDK支付
     *
     */
    final void startAliPay(PayParamData dataInfo) {

        String body = dataInfo.getBody()!= null ? dataInfo.getBody() : "";
        String subject = dataInfo.getSubject()!= null ? dataInfo.getSubject() : "";
        String total_fee = dataInfo.getTotal_fee()!= null ? dataInfo.getTotal_fee() : "";
        String notify_url = dataInfo.getNotify_url()!= null ? dataInfo.getNotify_url() : "";
        String partner = dataInfo.getPartner()!= null ? dataInfo.getPartner() : "";
        String seller_id = dataInfo.getSeller_id()!= null ? dataInfo.getSeller_id() : "";
        String out_trade_no = dataInfo.getOut_trade_no()!= null ? dataInfo.getOut_trade_no() : "";
        String sign = dataInfo.getSign()!= null ? dataInfo.getSign() : "";
        String service = dataInfo.getService()!= null ? dataInfo.getService() : "";
        String return_url = dataInfo.getReturn_url()!= null ? dataInfo.getReturn_url() : "";
        String it_b_pay = dataInfo.getIt_b_pay()!= null ? dataInfo.getIt_b_pay() : "";

        // buildPayInfo takes the fields in its own parameter order, which differs from the order
        // they are read above.
        String orderInfo = PayParams.buildPayInfo(it_b_pay,return_url,service,notify_url,partner,seller_id,out_trade_no, subject, body ,total_fee);
        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + PayParams.getSignType();

        AlipayTask alipayTask = new AlipayTask(this, payInfo);
        // AlipayTask gets this activity and payInfo and runs on a new thread, so the Alipay call
        // stays off the UI thread.
        new Thread(alipayTask).start();

        // Dismissed right after the thread starts, without waiting for the Alipay task to finish.
        progressDialog.dismiss();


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
