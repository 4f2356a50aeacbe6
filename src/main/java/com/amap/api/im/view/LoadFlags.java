/*
 * Gates engine selection and floor switching on one shared loaded flag: until setLoaded(true),
 * each call is dropped rather than queued, and setLoaded(false) silences them again.
 */
package com.amap.api.im.view;

import java.util.List;

/**
 * 记录建筑是否已载入；载入后才把选中和切换楼层交给地图引擎
 */
class LoadFlags {
    /**
     * volatile so a change made on one thread is seen by callers on any other thread.
     */
    private static volatile boolean loaded = false;

    static void setLoaded(boolean isLoaded) {
        loaded = isLoaded;
    }

    static void selectFeature(String featureId) {
        if (loaded) {
            IMJniWrapper.jniSelectFeature(featureId);
        }
    }

    static void selectFeatureList(List featureList) {
        if (loaded) {
            IMJniWrapper.jniSelectFeatureList(featureList);
        }
    }

    static void selectSearchResultList(List searchResult) {
        if (loaded) {
            IMJniWrapper.jniSelectSearchResultList(searchResult);
        }
    }

    static void switchFloor(int floorNo) {
        if (loaded) {
            IMJniWrapper.jniSwitchFloor(floorNo);
        }
    }
}
