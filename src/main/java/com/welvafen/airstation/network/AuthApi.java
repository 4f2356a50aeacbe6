/*
 * Builds JSON request bodies for SDK initialisation and for opening network access, and sends them
 * through HttpHelper.request. initSdk serialises device and Wi-Fi details together with the given
 * mkcode and routes the reply to a UserInfoHandler. openNetwork serialises the device's Wi-Fi MAC,
 * IP and SSID together with the mobile, token and userid of an InitResp, and routes the reply to
 * an AuthInfoHandler. Exceptions thrown by the request call are caught and shown as a short toast.
 */
package com.welvafen.airstation.network;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvafen.airstation.bean.AuthInfo;
import com.welvafen.airstation.bean.AuthInfoReq;
import com.welvafen.airstation.bean.CommParam;
import com.welvafen.airstation.bean.InitReq;
import com.welvafen.airstation.bean.InitResp;
import com.welvafen.airstation.view.MyToast;

/**
 * 初始化与开网请求
 *
 */
public class AuthApi {
    /**
     * 初始化
     */
    public static void initSdk(final Context context, final String mkcode, Handler handler, boolean isshowdia) {
        LogUtil.log("初始化");

        // 公共参数
        String url = "http://api.wifiportal.example/sdk/init.html";
        final String commParamsJson = buildInitParams(context, mkcode);

        // Only exceptions thrown synchronously by HttpHelper.request are caught here; the reply
        // goes to a UserInfoHandler that wraps the caller's handler.
        try {
            HttpHelper.request(context, url, commParamsJson, new UserInfoHandler(handler, context), isshowdia);
        } catch (Exception e) {
            e.printStackTrace();
            MyToast.showToast(context, "出错了，请稍后重试", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 开通无线上网
     */
    public static void openNetwork(final Context context, InitResp userInfo, final String mkcode, Handler handler, boolean isshowdia) {
        LogUtil.log("开网");
        String url = "http://api.wifiportal.example/sdk/wifiauth.html";
        // 实体类
        final String authInfoJson = buildAuthParams(context, Integer.parseInt(mkcode), userInfo);
        // mkcode is parsed before this try block, so a non-numeric value throws
        // NumberFormatException to the caller and no toast is shown.
        try {
            HttpHelper.request(context, url, authInfoJson, new AuthInfoHandler(handler), isshowdia);
        } catch (Exception e) {
            e.printStackTrace();
            MyToast.showToast(context, "出错了，请稍后重试", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 公共参数
     */
    public static String buildInitParams(Context context, String mkcode) {
        CommParam commParam = new CommParam();
        commParam.setPackagename("com.example.onekeylogin");
        // 获取wifi的localMacAddress
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // When the WifiManager or its connection info is missing, usermac and apmac are left unset
        // rather than set to empty strings.
        if (wifi != null) {
            WifiInfo wifiInfo = wifi.getConnectionInfo();
            if (wifiInfo != null) {
                commParam.setUsermac(TextUtils.isEmpty(wifiInfo.getMacAddress()) ? "" :
                        wifiInfo.getMacAddress());
                commParam.setApmac(TextUtils.isEmpty(wifiInfo.getBSSID()) ? "" :
                        wifiInfo.getBSSID());
            }
        }

        commParam.setImei(DeviceInfo.getDeviceId(context));
        // An empty or null IMSI becomes an empty string, while the IMEI is passed on exactly as
        // DeviceInfo returns it.
        commParam.setImsi(TextUtils.isEmpty(DeviceInfo.getImsi(context)) ? "" :
                DeviceInfo.getImsi(context));
        commParam.setPhonemodel(Build.MODEL);
        commParam.setBrand(Build.MANUFACTURER);
        commParam.setSdkver("1.0");
        commParam.setMkcode(mkcode);

        // The CommParam is wrapped in an InitReq and serialised by the shared JsonMapper instance.
        String commParamsJson = JsonMapper.getInstance().toJson(new InitReq(commParam));

        LogUtil.log("公共参数：" + commParamsJson);

        return commParamsJson;
    }

    /**
     * 开网参数（AuthInfo）
     */
    public static String buildAuthParams(Context context, int mkcode, InitResp userInfo) {
        AuthInfo authInfo = new AuthInfo();
        authInfo.setMkcode(mkcode);
        authInfo.setUsermac(DeviceInfo.getMacAddress(context));
        authInfo.setUserip(DeviceInfo.getIpAddress(context));
        authInfo.setSsid(DeviceInfo.getSsid(context));
        // userInfo must not be null; its mobile, token and userid are copied into the request
        // unchanged.
        authInfo.setMobile(userInfo.getMobile());
        authInfo.setToken(userInfo.getToken());
        authInfo.setUserid(userInfo.getUserid());

        String authInfoJson = JsonMapper.getInstance().toJson(new AuthInfoReq(authInfo));
        // 请求体中含有token，不写入日志
        LogUtil.log("开通网络");

        return authInfoJson;
    }

}
