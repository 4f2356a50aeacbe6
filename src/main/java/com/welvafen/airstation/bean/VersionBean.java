/*
 * Holds the apkurl carried inside UpdateResp's data field.
 */
package com.welvafen.airstation.bean;

/**
 * 版本信息
 */
public class VersionBean {
    private String apkurl;

    public String getApkurl() {
        return apkurl;
    }

    public void setApkurl(String apkurl) {
        this.apkurl = apkurl;
    }
}
