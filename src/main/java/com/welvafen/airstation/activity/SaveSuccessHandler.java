/*
 * Main-thread handler for PersionalInfoActivity. On message 2016621 it shows a save confirmation
 * toast and closes the activity; any other message code is ignored.
 */
package com.welvafen.airstation.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.welvafen.airstation.view.MyToast;

class SaveSuccessHandler extends Handler {
	final PersionalInfoActivity activity;
	
	SaveSuccessHandler(PersionalInfoActivity personalInfoActivity) {
		activity = personalInfoActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2016621:
			MyToast.showToast(activity.context, "保存成功", Toast.LENGTH_SHORT);
			activity.finish();
			break;
		}
	}
}
