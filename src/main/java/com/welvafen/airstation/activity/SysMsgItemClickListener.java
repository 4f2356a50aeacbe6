/*
 * Opens the detail screen for a tapped system message. The message's title, send date and content
 * are copied into the intent as string-keyed extras.
 */
package com.welvafen.airstation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welvafen.airstation.bean.SysMsg;

/**
 * 消息列表点击事件监听器
 */
class SysMsgItemClickListener implements AdapterView.OnItemClickListener {
    final SysMsgActivity activity;

    SysMsgItemClickListener(SysMsgActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the tapped message's detail screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // position indexes msgList directly, so the list must match what the adapter shows;
        // MessageListCallback keeps them in step by setting both from the same reply.
        SysMsg msg = activity.msgList.get(position);
        Intent intent = new Intent(activity, SysMsgInfoActivity.class);
        intent.putExtra("title", msg.getTitle());
        intent.putExtra("senddate", msg.getSenddate());
        intent.putExtra("content", msg.getContent());
        activity.startActivity(intent);
    }
}
