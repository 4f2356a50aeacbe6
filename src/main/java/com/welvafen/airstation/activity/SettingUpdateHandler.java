/*
 * Handles the update-check reply on the settings screen: the JSON string in the message is parsed
 * into UpdateResp through the activity's config, and the response code decides the outcome.
 */
package com.welvafen.airstation.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.welvafen.airstation.bean.response.UpdateResp;
import com.welvafen.airstation.network.LogUtil;
import com.welvafen.airstation.view.MyToast;

class SettingUpdateHandler extends Handler {
    final SettingActivity activity;

    SettingUpdateHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2016621:
                String updateResult = (String) msg.obj;
                LogUtil.log("更新：" + updateResult);
                UpdateResp updateResp = activity.config.parseJson(updateResult, UpdateResp.class);
                // Code -2 shows the server's message. Code 0 stores the APK URL on the activity
                // and then asks the user to confirm. Any other code, and any other message type,
                // is ignored.
                if ("-2".equals(updateResp.getCode())) {
                    MyToast.showToast(activity.activityContext, updateResp.getMsg(), Toast.LENGTH_SHORT);
                } else if ("0".equals(updateResp.getCode())) {// 当前版本过低 需要更新
                    activity.apkUrl = (updateResp.getData()).getApkurl();
                    activity.showConfirmDialog("提示", "发现新版本，确定更新？");
                }
                break;
        }
    }
}
