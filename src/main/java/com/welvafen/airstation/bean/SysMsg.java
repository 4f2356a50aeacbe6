/*
 * One system message with an id, a title, body text and a send date, all kept as Strings.
 */
package com.welvafen.airstation.bean;

/**
 * 一条系统消息
 */
public class SysMsg {
    /**
     * msgid is a String, so ids compare with equals, not numerically.
     */
    private String msgid;
    private String title;
    private String content;
    /**
     * senddate is kept as text exactly as received; nothing here parses or orders it.
     */
    private String senddate;

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSenddate() {
        return senddate;
    }

    public void setSenddate(String senddate) {
        this.senddate = senddate;
    }
}
