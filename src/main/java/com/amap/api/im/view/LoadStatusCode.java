/*
 * Wraps the integer status the engine returns from a building load; 0 stands for LOAD_OK.
 */
package com.amap.api.im.view;

/**
 * jniLoadBuildingData的返回值
 */
enum LoadStatusCode {
    LOAD_OK(0);

    private final int value;

    LoadStatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
