/*
 * Feedback request that carries the site name and numeric site code, the MAC and IP, and the
 * feedback text. It is a plain holder with no validation.
 */
package com.welvafen.airstation.bean.request;

/**
 * 意见反馈请求
 */
public class FeedBacdReq {
    private String sitename;
    /**
     * sitecode is an int, so a missing code becomes 0 rather than null.
     */
    private int sitecode;
    private String mac;
    private String ip;
    /**
     * feedbackcontent is not trimmed or length-checked here.
     */
    private String feedbackcontent;

    public String getSitename() {
        return sitename;
    }

    public void setSitename(String sitename) {
        this.sitename = sitename;
    }

    public int getSitecode() {
        return sitecode;
    }

    public void setSitecode(int sitecode) {
        this.sitecode = sitecode;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getFeedbackcontent() {
        return feedbackcontent;
    }

    public void setFeedbackcontent(String feedbackcontent) {
        this.feedbackcontent = feedbackcontent;
    }
}
