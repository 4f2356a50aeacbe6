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
        // -1 means no station sits under this letter; otherwise the list jumps to that section's
        // first entry, whose row comes after the header rows.
        if (position != -1) {// 若该索引下有站点
            activity.selectstationLv.setSelection(position + activity.selectstationLv.getHeaderViewsCount());
        }
    }
}
