package com.welvafen.airstation.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 消息列表点击事件监听器
 */
class SysMsgItemClickListener implements AdapterView.OnItemClickListener {
    final SysMsgActivity activity;

    SysMsgItemClickListener(SysMsgActivity activity) {
        this.activity = activity;
    }

    /**
     * Clicks on message list items are received but trigger nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
    }
}
