/*
 * Holds an int state and msg text together with four lists: banners, icons and thematic modules as
 * DataBean entries, and notices as SiteNotices entries. Each field has a plain getter and setter.
 * No toString is defined, so printing an instance shows only the default object text.
 */
package com.welvafen.airstation.bean.response;

import com.welvafen.airstation.bean.DataBean;

import java.util.List;

public class SetServiceResp {
    /**
     * Primitive, so it reads as 0 when it is never set.
     */
    private int state;
    private String msg;
    private List<DataBean> siteServiceBanners;
    private List<DataBean> siteServiceIcons;
    /**
     * This is the only list typed to SiteNotices; the other three share DataBean.
     */
    private List<SiteNotices> siteServiceNotices;
    private List<DataBean> siteServiceThematicModules;
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, so callers share any later changes to it.
     */
    public List<DataBean> getSiteServiceBanners() {
        return siteServiceBanners;
    }

    public void setSiteServiceBanners(List<DataBean> siteServiceBanners) {
        this.siteServiceBanners = siteServiceBanners;
    }

    public List<DataBean> getSiteServiceIcons() {
        return siteServiceIcons;
    }

    public void setSiteServiceIcons(List<DataBean> siteServiceIcons) {
        this.siteServiceIcons = siteServiceIcons;
    }

    public List<SiteNotices> getSiteServiceNotices() {
        return siteServiceNotices;
    }

    public void setSiteServiceNotices(List<SiteNotices> siteServiceNotices) {
        this.siteServiceNotices = siteServiceNotices;
    }

    public List<DataBean> getSiteServiceThematicModules() {
        return siteServiceThematicModules;
    }

    public void setSiteServiceThematicModules(List<DataBean> siteServiceThematicModules) {
        this.siteServiceThematicModules = siteServiceThematicModules;
    }

}
