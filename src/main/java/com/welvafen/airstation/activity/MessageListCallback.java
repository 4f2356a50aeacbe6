/*
 * Handles the reply to the system-message request. The JSON is parsed into SysResp, and code "0"
 * loads the message list into the adapter. Codes "-1" and "-2" and an unparsable reply show
 * toasts. The empty label's visibility is then set from the activity's list.
 */
package com.welvafen.airstation.activity;

import android.view.View;
import android.widget.Toast;

import com.welvafen.airstation.bean.response.SysResp;
import com.welvafen.airstation.view.MyToast;

class MessageListCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final SysMsgActivity activity;

    MessageListCallback(SysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        MyToast.showToast(activity, "获取系统消息失败", Toast.LENGTH_LONG);
        activity.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(String response, int id) {
        // Any code other than "0", "-1" or "-2" falls through with no toast and no change to the
        // list.
        SysResp sysResp = activity.config.parseJson(response, SysResp.class);
        if (sysResp != null) {
            if ("0".equals(sysResp.getCode())) {
                activity.msgList = sysResp.getMsg();
                activity.adapter.setItems(activity.msgList);
            } else if ("-1".equals(sysResp.getCode())) {
                MyToast.showToast(activity, "参数异常", Toast.LENGTH_LONG);
            } else if ("-2".equals(sysResp.getCode())) {
                MyToast.showToast(activity, "未查到新的系统消息", Toast.LENGTH_LONG);
            }
        } else {
            MyToast.showToast(activity, "未查询到系统消息", Toast.LENGTH_LONG);
        }

        // This check runs after every reply, so an error code leaves msgList as an earlier success
        // set it; the label follows that list rather than this reply.
        if (activity.msgList != null && activity.msgList.size() > 0) {
            activity.emptyText.setVisibility(View.GONE);
        } else {
            activity.emptyText.setVisibility(View.VISIBLE);
        }
    }
}
