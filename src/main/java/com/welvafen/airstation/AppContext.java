/*
 * Application object that sets up the shared ImageLoader at start and keeps the station list, the
 * current station id and the user id in memory for all screens.
 */
package com.welvafen.airstation;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.welvafen.airstation.bean.response.SortModel;

import java.util.List;

/**
 * 应用全局数据：车站列表、当前车站编码、用户ID
 */
public class AppContext extends Application {
    /**
     * getStationList and getSortModels both return this same list.
     */
    private List<SortModel> stationList;
    private String stationId;
    private String userId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any adapter calls ImageLoader.displayImage, which needs an initialised
        // loader.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public List<SortModel> getStationList() {
        return stationList;
    }

    public List<SortModel> getSortModels() {
        return stationList;
    }

    public void setStationList(List<SortModel> stationList) {
        this.stationList = stationList;
    }

    public String getStationId() {
        return stationId;
    }

    /**
     * Sets the value that getStationId returns.
     */
    public void setMkCode(String stationId) {
        this.stationId = stationId;
    }

    public String getCurrentUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
