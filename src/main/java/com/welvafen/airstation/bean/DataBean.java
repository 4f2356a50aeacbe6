/*
 * One display item with a title, an image URL and an access URL. ThematicModuleAdapter draws its
 * title and image, and the entertainment and booking item types subclass it unchanged.
 */
package com.welvafen.airstation.bean;

/**
 * 轮播图、菜单图标、专题模块的一项
 */
public class DataBean {
    private String title;
    private String imgUrl;
    private String accessurl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAccessurl() {
        return accessurl;
    }

    public void setAccessurl(String accessurl) {
        this.accessurl = accessurl;
    }
}
