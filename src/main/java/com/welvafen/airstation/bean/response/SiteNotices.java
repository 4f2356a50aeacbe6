/*
 * Holds one notice: content, stationno, starttime, endtime and an int sorts value, each with a
 * getter and setter.
 */
package com.welvafen.airstation.bean.response;

public class SiteNotices {
    /**
     * Times are kept as text with no parsing, so nothing here checks that endtime falls after
     * starttime.
     */
    private String endtime;
    private String content;
    private String stationno;
    private String starttime;
    /**
     * Primitive, so an unset sorts reads as 0.
     */
    private int sorts;

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStationno() {
        return stationno;
    }

    public void setStationno(String stationno) {
        this.stationno = stationno;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public int getSorts() {
        return sorts;
    }

    public void setSorts(int sorts) {
        this.sorts = sorts;
    }
}
