/*
 * Loads the station list from an HTTP response. The activity's Jackson mapper reads the JSON body
 * into an ArrayList of SortModel, the activity's comparator sorts it, and the sorted list goes to
 * the adapter.
 */
package com.welvafen.airstation.activity;

import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;
import com.welvafen.airstation.bean.response.SortModel;
import com.welvafen.airstation.network.LogUtil;
import com.welvafen.airstation.view.MyToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Call;

import org.codehaus.jackson.map.type.TypeFactory;

class StationListCallback extends StringCallback {
    final SelectionStationActivity activity;

    StationListCallback(SelectionStationActivity activity) {
        this.activity = activity;
    }

    /**
     * A request failure shows the exception text in a long toast and leaves the current list
     * unchanged.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        MyToast.showToast(activity, e.toString(), Toast.LENGTH_LONG);
    }

    @Override
    public void onResponse(String response, int id) {
        LogUtil.log(response);
        try {
            // stationList is replaced only if parsing succeeds, so a bad body never reaches the
            // sort or the adapter.
            activity.stationList = activity.config.getMapper().readValue(response.toString(), TypeFactory.collectionType(
                    ArrayList.class, SortModel.class));
            Collections.sort(activity.stationList, activity.sortComparator);
            activity.stationAdapter.setItems(activity.stationList);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
