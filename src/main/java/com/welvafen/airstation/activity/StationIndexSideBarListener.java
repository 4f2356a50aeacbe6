package com.welvafen.airstation.activity;

import com.welvafen.airstation.view.SideBar;

class StationIndexSideBarListener implements SideBar.OnTouchingLetterChangedListener {
    final SelectionStationActivity activity;

    StationIndexSideBarListener(SelectionStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // 该字母首次出现的位置
        int position = activity.stationAdapter.getPositionForSection(s.charAt(0));
        // -1 means no station sits under this letter; otherwise the list jumps one row before that
        // section's first entry.
        if (position != -1) {// 若该索引下有站点
            activity.selectstationLv.setSelection(position - 1);
        }
    }
}
