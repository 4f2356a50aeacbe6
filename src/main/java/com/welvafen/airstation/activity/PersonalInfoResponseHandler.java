/*
 * Main-thread handler for the personal-info reply. For message 2016621 it parses msg.obj as JSON
 * into activity.personalInfo and shows the server message only if parsing succeeded. It then
 * always calls showPersonalInfo, which receives null when parsing failed. Other message codes are
 * ignored.
 */
package com.welvafen.airstation.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.welvafen.airstation.bean.response.PersonalInfoResp;
import com.welvafen.airstation.view.MyToast;

class PersonalInfoResponseHandler extends Handler {
	
	final PersionalInfoActivity activity;
	
	PersonalInfoResponseHandler(PersionalInfoActivity personalInfoActivity) {
		super();
		activity = personalInfoActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		String content;
		switch (msg.what) {
		case 2016621:
			// 身份信息
			content = (String) msg.obj;
			activity.personalInfo = activity.config.parseJson(content,PersonalInfoResp.class);
			if (activity.personalInfo != null) {
				MyToast.showToast(activity.context, activity.personalInfo.getMsg(), Toast.LENGTH_SHORT);
			}
			activity.showPersonalInfo(activity.personalInfo);
		}
	}
}
