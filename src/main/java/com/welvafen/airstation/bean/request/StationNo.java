/*
 * Request body naming one station by siteId, which is set through the constructor or the setter.
 */
package com.welvafen.airstation.bean.request;

/**
 * 按车站编码请求车站服务
 */
public class StationNo {
    private String siteId;

    public StationNo(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }
}
