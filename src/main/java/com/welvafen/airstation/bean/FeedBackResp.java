/*
 * Feedback reply whose status is a String, so success must be tested with equals("0") rather than
 * a numeric comparison.
 */
package com.welvafen.airstation.bean;

/**
 * 意见反馈结果，status为"0"表示成功
 */
public class FeedBackResp {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
