/*
 * Modal dialog that takes a phone number and a verification code, asks a server to send the code,
 * then submits both and reports the outcome to the Handler passed in by the caller. Button taps go
 * through onClick, which validates the fields and calls getRandCode or saveRandCode. Each of these
 * posts a JSON body built from the shared CommonParam and reacts in its own anonymous Handler. A
 * second Handler, changeHandler, runs a one-second countdown on the get-code button after a code
 * is issued, and cancelling the dialog clears its pending ticks. The constructor fills param
 * before the layout is shown, because both requests read it.
 */
package com.welvafen.airstation.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.analytics.statistics.EventStatistics;
import com.welvafen.airstation.R;
import com.welvafen.airstation.bean.request.CommonParam;
import com.welvafen.airstation.bean.request.RandCodeReq;
import com.welvafen.airstation.bean.request.SetRandCodeReq;
import com.welvafen.airstation.bean.response.RespState;
import com.welvafen.airstation.network.AppInfo;
import com.welvafen.airstation.network.CryptoUtil;
import com.welvafen.airstation.network.DeviceInfo;
import com.welvafen.airstation.network.HttpHelper;
import com.welvafen.airstation.network.JsonMapper;
import com.welvafen.airstation.network.LogUtil;
import com.welvafen.airstation.network.PhoneNumberChecker;
import com.welvafen.airstation.network.PrefsHelper;

public class DialogLogin extends Dialog implements View.OnClickListener {
    Button btn_dialog_doconn;
    EditText et_phone;
    EditText et_code;
    Button btn_dialog_getCode;
    Context context;
    Handler handler;
    /**
     * Message codes sent to the caller's handler. checkOK follows an accepted save; randOk and
     * randError are sent only when loginType is not 1, chosen by the returned state.
     */
    int checkOK = 202020;
    int randOk = 212121;
    int randError = 232323;
    /**
     * Countdown value shown on the get-code button; it is reset to 60 each time the server issues
     * a code.
     */
    int secondsLeft = 60;
    /**
     * Comes from the caller and is written into param's station number just before each save
     * request.
     */
    String mkcode;
    private final static int CHANGECODE = 444;
    /**
     * Decides how a rejected save is reported: 1 shows the server message in the dialog, while any
     * other value forwards randOk or randError to the caller.
     */
    int loginType;
    JsonMapper jUtils;
    /**
     * 验证码重发倒计时
     */
    Handler changeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHANGECODE:
                    // Each tick lowers secondsLeft and posts the next tick one second later while
                    // secondsLeft is above zero. From 60 the label shows 59 down to 1. On the tick
                    // that reaches 0 the label reverts and the button is enabled again.
                    secondsLeft--;
                    btn_dialog_getCode.setText("(" + secondsLeft + ")秒后重新获取");
                    if (secondsLeft > 0) {
                        scheduleCountdownTick();
                    } else {
                        btn_dialog_getCode.setText("获取验证码");
                        btn_dialog_getCode.setEnabled(true);
                    }
                    break;
            }
        }
    };
    /**
     * Request header shared by both calls and built once by initParam. saveRandCode overwrites its
     * station number, so a later get-code request carries mkcode as well.
     */
    private CommonParam param;

    public DialogLogin(Context context, Handler handler, String mkcode, int loginType) {
        super(context, R.style.dialog);
        this.context = context;
        this.handler = handler;
        this.mkcode = mkcode;
        this.loginType = loginType;
        jUtils = JsonMapper.getInstance();
        // param is filled before setDisplay wires the buttons, so it is never null when a click
        // builds a request.
        initParam();
        setDisplay();
    }

    private void setDisplay() {
        setContentView(R.layout.dialog_login);
        setProperty();
        initView();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Removing queued ticks means no countdown message runs against the button after the
        // dialog is cancelled.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {// cancel监听
                changeHandler.removeMessages(CHANGECODE);
                dialog.dismiss();
            }
        });

    }

    private void initView() {
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        btn_dialog_doconn = (Button) findViewById(R.id.btn_dialog_doconn);
        btn_dialog_getCode = (Button) findViewById(R.id.btn_dialog_getCode);

        btn_dialog_getCode.setOnClickListener(this);
        btn_dialog_doconn.setOnClickListener(this);
    }

    /**
     * 设置属性
     */
    public void setProperty() {
        // Centres the dialog window with zero offset and full opacity.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        wl.x = 0;
        wl.y = 0;
        wl.alpha = 1f;
        wl.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(wl);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dialog_doconn:
                // The submit path checks the fields in order: empty phone, phone format, then
                // empty code. It stops at the first failure with a toast.
                if (TextUtils.isEmpty(et_phone.getText())) {
                    MyToast.showToast(context, "请输入手机号", Toast.LENGTH_SHORT);
                    return;
                }

                if (!PhoneNumberChecker.isValid(et_phone.getText().toString())) {
                    MyToast.showToast(context, "手机号格式有误，请重新输入", Toast.LENGTH_SHORT);
                    return;
                }

                if (TextUtils.isEmpty(et_code.getText())) {
                    MyToast.showToast(context, "请输入验证码", Toast.LENGTH_SHORT);
                    return;
                }

                // The phone is encrypted inside saveRandCode, while the code is sent exactly as
                // typed.
                saveRandCode(et_phone.getText().toString(), et_code.getText().toString());
                break;

            case R.id.btn_dialog_getCode:

                // The analytics event is recorded before validation, so it counts every tap,
                // including ones rejected below.
                EventStatistics.onEvent(context, "Page_menu1_theme2_title2_classification1_Verification");

                if (TextUtils.isEmpty(et_phone.getText())) {
                    MyToast.showToast(context, "请输入手机号", Toast.LENGTH_SHORT);
                    return;
                }

                if (!PhoneNumberChecker.isValid(et_phone.getText().toString())) {
                    MyToast.showToast(context, "手机号格式有误，请重新输入", Toast.LENGTH_SHORT);
                    return;
                }

                getRandCode(et_phone.getText().toString());
                break;

        }

    }

    final void scheduleCountdownTick() {
        changeHandler.sendEmptyMessageDelayed(CHANGECODE, 1000);
    }


    private void getRandCode(String phone) {
        // Disabled before the request so repeated taps cannot start parallel requests. The two
        // error responses re-enable it, and a successful response leaves it off until the
        // countdown reaches 0.
        btn_dialog_getCode.setEnabled(false);
        RandCodeReq req = new RandCodeReq(param, CryptoUtil.encrypt(phone));

        try {
            HttpHelper.request(context, "https://api.station.example/client/randcode.html?act=get", jUtils.toJson(req), new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    // Message 2016621 carries the response body in msg.obj. State 0 starts a fresh
                    // 60-second countdown, and any other state shows the server's message. Message
                    // 2015621 only toasts and re-enables the button.
                    switch (msg.what) {
                        case 2016621:
                            String data = (String) msg.obj;
                            RespState resp = jUtils.parseJson(data, RespState.class);

                            if (resp.getState() == 0) {
                                MyToast.showToast(context, "验证码获取成功", Toast.LENGTH_SHORT);
                                secondsLeft = 60;
                                // Dropping any pending tick first keeps two tick chains from
                                // running together, which would lower the count twice per second.
                                changeHandler.removeMessages(CHANGECODE);
                                scheduleCountdownTick();
                            } else {
                                MyToast.showToast(context, resp.getMsg(), Toast.LENGTH_SHORT);
                                btn_dialog_getCode.setEnabled(true);
                            }
                            break;
                        case 2015621:
                            MyToast.showToast(context, "验证码获取失败，请重试", Toast.LENGTH_SHORT);
                            btn_dialog_getCode.setEnabled(true);
                            break;
                    }

                }
            }, false);
        } catch (Exception e) {
            LogUtil.log(e.toString());
        }

    }

    private void saveRandCode(String phone, String code) {

        // The body combines the shared param carrying the caller's station number, the encrypted
        // phone, the raw code, the device IP and type 1.
        SetRandCodeReq req = new SetRandCodeReq();
        param.setStationno(mkcode);
        req.setCommonparam(param);
        req.setMobile(CryptoUtil.encrypt(phone));
        req.setRndcode(code);
        req.setUserip(DeviceInfo.getIpAddress(context));
        req.setType(1);
        try {
            HttpHelper.request(context, "https://api.station.example/client/randcode.html?act=save", jUtils.toJson(req), new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 2016621:
                            String data = (String) msg.obj;
                            RespState resp = jUtils.parseJson(data, RespState.class);
                            LogUtil.log("验证码返回状态：" + resp.getState());
                            // States 0 and 3 are both treated as verified. The encrypted phone is
                            // stored under usermobile and checkOK goes to the caller.
                            if (resp.getState() == 0 || resp.getState() == 3) {
                                PrefsHelper.putValue(context, "usermobile", CryptoUtil.encrypt(phone));
                                MyToast.showToast(context, "认证成功，网络开通成功", Toast.LENGTH_SHORT);
                                handler.sendEmptyMessage(checkOK);
                            } else {

                                // With loginType 1 a rejection stays in the dialog. Otherwise
                                // state 2 sends randError, and any other state sends randOk and
                                // stores the phone as a success does. For example, loginType 2
                                // with state 5 stores the phone and sends randOk.
                                if (loginType == 1) {

                                    LogUtil.log("-----LoginType:" + loginType);
                                    MyToast.showToast(context, resp.getMsg(), Toast.LENGTH_SHORT);
                                    btn_dialog_getCode.setEnabled(true);
                                } else {

                                    if (resp.getState() == 2) {
                                        handler.sendEmptyMessage(randError);
                                    } else {
                                        handler.sendEmptyMessage(randOk);
                                        PrefsHelper.putValue(context, "usermobile", CryptoUtil.encrypt(phone));
                                    }
                                }

                            }
                            break;
                        case 2015621:
                            MyToast.showToast(context, "验证码认证失败，请重试", Toast.LENGTH_SHORT);
                            // Re-enables the get-code button; the submit button is never disabled,
                            // so it needs no reset.
                            btn_dialog_getCode.setEnabled(true);
                            break;
                    }

                }
            }, false);
        } catch (Exception e) {
            LogUtil.log(e.toString());
        }
    }

    private void initParam() {
        // The null check fills param only once per dialog instance.
        if (param == null) {
            param = new CommonParam();
            param.setUserid(0);
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // WiFi and telephony values are copied only when the service and its info are
            // non-null; otherwise those fields stay unset.
            if (wm != null) {
                WifiInfo wi = wm.getConnectionInfo();
                if (wi != null) {
                    param.setMac(wi.getMacAddress());
                    param.setApmac(wi.getBSSID());
                }
            }

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                param.setImei(tm.getDeviceId());
                param.setImsi(tm.getSubscriberId());
            }

            param.setPhonemodel(Build.MODEL);
            param.setBrand(Build.MANUFACTURER);
            param.setAppver(AppInfo.getVersionName(context));
            // Starts as "0" and is replaced by mkcode on the first save.
            param.setStationno("0");
            param.setOs(1);
        }
    }

}
