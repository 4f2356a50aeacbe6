/*
 * Confirm button of the password dialog for one scanned network. It records an analytics event and
 * then checks the password box.
 */
package com.welvafen.airstation.activity;

import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.analytics.statistics.EventStatistics;
import com.welvafen.airstation.network.AuthType;
import com.welvafen.airstation.view.DialogInputPwd;
import com.welvafen.airstation.view.MyToast;

class PasswordConfirmListener implements View.OnClickListener {
    final ConnActivity activity;
    final DialogInputPwd dialog;
    final ScanResult result;

    PasswordConfirmListener(ConnActivity activity, DialogInputPwd dialog, ScanResult result) {
        this.activity = activity;
        this.dialog = dialog;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        //确定
        EventStatistics.onEvent(activity.context, "Page_menu1_theme2_title2_classification2_button2");
        // An empty box leaves the dialog open so the user can type and confirm again. Otherwise it
        // closes, the logo animation starts and wifiHelper.replaceNetwork gets the SSID, the typed
        // password and WPA2.
        if (TextUtils.isEmpty(activity.pwdInput.getText())) {
            MyToast.showToast(activity.context, "请输入连接密码", Toast.LENGTH_SHORT);
        } else {
            dialog.dismiss();
            activity.startLogoAnimation();
            activity.wifiHelper.replaceNetwork(result.SSID, activity.pwdInput.getText().toString(), AuthType.WPA2);
        }
    }
}
