/*
 * Dispatches messages sent to ConnActivity's handler by message.what and reads and changes the
 * activity's fields and views directly. It covers the portal sign-on replies, reading the station
 * code from the web view's URL, deciding whether the network is already online, the Wi-Fi switch
 * (123456 and 74110 come from WifiStateReceiver), scan results (66666 from WifiScanTask) and
 * finishing a password connect. activity.stationId is the shared state: the URL cases write it,
 * and the init reply hands it to AuthApi.openNetwork.
 */
package com.welvafen.airstation.activity;

import android.net.wifi.ScanResult;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.welvafen.airstation.bean.AuthInfoResp;
import com.welvafen.airstation.bean.InitResp;
import com.welvafen.airstation.network.AuthApi;
import com.welvafen.airstation.network.DeviceInfo;
import com.welvafen.airstation.network.HttpHelper;
import com.welvafen.airstation.network.LogUtil;
import com.welvafen.airstation.network.PrefsHelper;
import com.welvafen.airstation.view.MyToast;

import java.util.List;

class ConnActivityHandler extends Handler {
    final ConnActivity activity;

    ConnActivityHandler(ConnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 90:
                AuthInfoResp infoResp = (AuthInfoResp) message.obj;
                // Status 0 and status 3 both count as success. Any other status shows the server's
                // msg text instead, and an unreadable reply a general error.
                if (infoResp != null && (infoResp.getStatus() == 0
                        || infoResp.getStatus() == 3)) {
                    LogUtil.log("开通网络成功" + " 检查网络状态");
                    MyToast.showToast(activity.context, "网络开通成功", Toast.LENGTH_SHORT);
                    // Runs the online check again, passing the same value that labels the
                    // URL-check case below.
                    activity.checkNetworkOrStation(23232323);
                } else {
                    MyToast.showToast(activity.context, infoResp != null ? infoResp.getMsg() : "出错了，请稍后重试", Toast.LENGTH_SHORT);
                }
                break;
            case 91:
                //初始化后续
                InitResp initResp = (InitResp) message.obj;
                // Status 0 with an empty mobile goes to onNoMobile, and with a mobile it opens the
                // network for the current activity.stationId. Any other status shows the reply's
                // msg.
                if (initResp.getStatus() == 0) {
                    if (TextUtils.isEmpty(initResp.getMobile())) {
                        activity.onNoMobile();
                    } else {
                        AuthApi.openNetwork(activity.context, initResp, activity.stationId, activity.handler, false);
                    }
                } else {
                    MyToast.showToast(activity.context, initResp.getMsg(), Toast.LENGTH_SHORT);
                }
                break;
            case 5555555: {
                //从返回地址获取站点id并获取初始化信息
                String url = activity.webView.getUrl();
                LogUtil.log("返回地址：" + url);
                // Both substrings may appear anywhere in the URL. A URL with mkcode but no usermac
                // still gets the failure toast, and only when both are present is the mkcode value
                // taken as stationId and the SDK initialised.
                if (url.contains("mkcode") && url.contains("usermac")) {
                    activity.stationId = HttpHelper.getQueryParam(url, "mkcode");
                    LogUtil.log("返回的地址里有mkcode" + activity.stationId + " 获取初始化信息");
                    AuthApi.initSdk(activity.context, activity.stationId, activity.handler, true);
                } else {
                    MyToast.showToast(activity.context, "站点信息获取失败", Toast.LENGTH_SHORT);
                }
                break;
            }
            case 23232323:
                String url = activity.webView.getUrl();
                LogUtil.log("返回地址：" + url);
                // An empty or null URL leaves the layouts and stationId as they were.
                if (!TextUtils.isEmpty(url)) {
                    if (url.split("\\?")[0].contains("baidu.com/")) {
                        LogUtil.log("当前网络可以上网");
                        activity.layoutConnSpilt.setVisibility(View.GONE);
                        activity.layoutConnLogin.setVisibility(View.GONE);
                    } else {
                        LogUtil.log("当前网络需认证后上网");
                        activity.layoutConnSpilt.setVisibility(View.VISIBLE);
                        activity.layoutConnLogin.setVisibility(View.VISIBLE);
                        //获取站点id
                        if (url.contains("mkcode") && url.contains("usermac")) {
                            activity.stationId = HttpHelper.getQueryParam(url, "mkcode");
                            LogUtil.log("返回的地址里有mkcode" + activity.stationId + " 获取初始化信息");
                        } else {
                            // Clearing stationId keeps a code from an earlier page from being
                            // reused when the current page has none.
                            activity.stationId = null;
                        }
                    }
                }
                break;
            case 202020:
                // The dialog may not exist or may already be closed, so both are checked before
                // dismissing.
                if (null != activity.loginDialog && activity.loginDialog.isShowing()) {
                    activity.loginDialog.dismiss();
                }
                activity.checkNetworkOrStation(23232323);
                break;
            case 33333:
                // Acts only if Wi-Fi is still off when this arrives. It then unchecks and
                // re-enables the switch, shows the WLAN-state panel instead of the SSID list and
                // clears connecting.
                if (activity.wifiHelper.isWifiClosed()) {
                    MyToast.showToast(activity.context, "WLAN开关打开失败", Toast.LENGTH_SHORT);
                    activity.cbConn.setChecked(false);
                    activity.layoutConnWlanstate.setVisibility(View.VISIBLE);
                    activity.layoutConnSsidlist.setVisibility(View.GONE);
                    activity.connecting = false;
                    activity.cbConn.setEnabled(true);
                    activity.updateWlanState(2);
                }
                break;
            case 123456:
                activity.connecting = true;
                activity.layoutConnWlanstate.setVisibility(View.GONE);
                activity.layoutConnSsidlist.setVisibility(View.VISIBLE);
                activity.cbConn.setChecked(true);
                activity.cbConn.setEnabled(true);
                activity.startPwdScan();
                break;
            case 74110:
                // Same UI reset as case 33333, but connecting is left unchanged.
                activity.layoutConnWlanstate.setVisibility(View.VISIBLE);
                activity.layoutConnSsidlist.setVisibility(View.GONE);
                activity.cbConn.setChecked(false);
                activity.cbConn.setEnabled(true);
                activity.updateWlanState(2);
                break;
            case 66666:
                List<ScanResult> results = (List<ScanResult>) message.obj;
                // WifiScanTask can post null or an empty list after its ten polls. Both raise only
                // a toast, and refreshWifiList is not called.
                if (results == null || results.size() == 0) {
                    MyToast.showToast(activity.context, "周围没有可以使用的热点", Toast.LENGTH_SHORT);
                } else {
                    activity.refreshWifiList(results);
                }
                break;
            case 2323232:
                activity.updateWlanState(2);
                break;
            case 222222:
                // The typed password is stored under the SSID only when the device reports being
                // on that same SSID; otherwise ssid becomes "". Either way the animation stops and
                // the login dialog opens.
                if (activity.ssid.equals(DeviceInfo.getSsid(activity.context))) {
                    PrefsHelper.putValue(activity.context, activity.ssid, activity.pwdInput.getText().toString());
                } else {
                    activity.ssid = "";
                }
                activity.stopLogoAnimation();
                activity.updateWlanState(1);
                activity.showLoginDialog();
                break;
        }
    }
}
