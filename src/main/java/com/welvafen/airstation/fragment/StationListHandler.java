package com.welvafen.airstation.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.welvafen.airstation.bean.response.SortModel;
import com.welvafen.airstation.network.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.type.TypeFactory;

/**
 * 消息: 获取车站列表
 */
class StationListHandler extends Handler {

    final StationServiceFragment fragment;

    StationListHandler(StationServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only code 2016621 is handled. msg.obj is cast to String unchecked.
        if (msg.what == 2016621) {
            String result = (String) msg.obj;
            List<SortModel> stations;
            try {
                // Parses a JSON array into an ArrayList of SortModel. On IOException the cached
                // list and the title stay unchanged.
                stations = fragment.config.getMapper().readValue(result.toString(), TypeFactory.collectionType(ArrayList.class, SortModel.class));
                // The list is cached before the title is set, so the lookup and later readers
                // share it.
                fragment.appContext.setStationList(stations);
                // With no station chosen yet, the title prompts for a choice instead of a name.
                // The title view may be absent here, so the title is set only when it exists.
                if (TextUtils.isEmpty(fragment.appContext.getStationId())) {
                    if (null != fragment.tvMainStation)
                        fragment.tvMainStation.setText("选择车站");
                } else {
                    String stationName = fragment.findStationName(stations, fragment.appContext.getStationId());
                    LogUtil.log("车站名称" + stationName);
                    if (null != fragment.tvMainStation)
                        fragment.tvMainStation.setText(stationName);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
