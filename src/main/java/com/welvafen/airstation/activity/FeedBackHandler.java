/*
 * Handles the feedback submission reply. The message carries the raw JSON string, which is logged,
 * parsed into FeedBackResp through the activity's config and turned into a toast.
 */
package com.welvafen.airstation.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.welvafen.airstation.bean.FeedBackResp;
import com.welvafen.airstation.network.LogUtil;
import com.welvafen.airstation.view.MyToast;

class FeedBackHandler extends Handler {
    final FeedBackActivity activity;

    FeedBackHandler(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            //意见反馈结果
            case 2016621:
                String feedbackJson = (String) message.obj;
                LogUtil.log("意见反馈：" + feedbackJson);
                FeedBackResp feedBackResp = activity.config.parseJson(feedbackJson, FeedBackResp.class);
                // Status is compared as the string "0". Success clears the feedback box, and any
                // other status keeps the text and shows the server's msg.
                if (feedBackResp.getStatus().equals("0")) {
                    MyToast.showToast(activity.activityContext, "意见反馈提交成功", Toast.LENGTH_SHORT);
                    activity.etFeedback.setText("");
                } else {
                    MyToast.showToast(activity.activityContext, feedBackResp.getMsg(), Toast.LENGTH_SHORT);
                }
                break;
        }
    }
}
