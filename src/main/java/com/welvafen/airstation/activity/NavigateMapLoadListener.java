/*
 * Ends the loading state of the navigation screen when the map load completes. Success and failure
 * each show a long toast, and the failure toast includes the status. Both paths dismiss the
 * activity's progress dialog, so it does not stay open after either outcome.
 */
package com.welvafen.airstation.activity;

import android.widget.Toast;

import com.amap.api.im.listener.IMMapLoadListener;
import com.amap.api.im.listener.MapLoadStatus;

class NavigateMapLoadListener implements IMMapLoadListener {
    final StationNavigateActivity activity;

    NavigateMapLoadListener(StationNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoadSuccess() {
        Toast.makeText(activity.mapFragment.getActivity(), "地图加载完毕", Toast.LENGTH_LONG).show();
        activity.progressDialog.dismiss();
    }

    @Override
    public void onMapLoadFailure(MapLoadStatus reason) {
        Toast.makeText(activity.mapFragment.getActivity(), "地图加载失败,失败状态:"
                + reason, Toast.LENGTH_LONG).show();
        activity.progressDialog.dismiss();
    }
}
