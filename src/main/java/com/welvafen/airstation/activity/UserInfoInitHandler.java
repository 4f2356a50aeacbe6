/*
 * Handles the init reply, message 91, for PersionalInfoActivity. It always saves the SSID list
 * first. If status is 0 and a mobile number is present, it stores the user id in both the app
 * context and the activity, then fetches personal info. In every other case it shows a retry
 * toast.
 */
package com.welvafen.airstation.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvafen.airstation.bean.InitResp;
import com.welvafen.airstation.view.MyToast;

class UserInfoInitHandler extends Handler{
	final PersionalInfoActivity activity;
	UserInfoInitHandler(PersionalInfoActivity personalInfoActivity) {
		super();		
		activity = personalInfoActivity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

			case 91 : // 初始化成功
				InitResp data = (InitResp) msg.obj;
				activity.saveSsidList(data);
				if(data.getStatus() == 0){
					if(!TextUtils.isEmpty(data.getMobile())){
						activity.appContext.setUserId(""+data.getUserid());
						activity.userId=data.getUserid();
						activity.fetchPersonalInfo(data.getUserid());
					}else{
						MyToast.showToast(activity.context, "获取用户信息失败，请稍后重试", Toast.LENGTH_SHORT);
					}

				}else{
					MyToast.showToast(activity.context, "获取用户信息失败，请稍后重试", Toast.LENGTH_SHORT);
				}

				break;
		}
	}

}
