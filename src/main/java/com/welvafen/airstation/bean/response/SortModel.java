/*
 * Holds one station record: a long id, stationname, mkcode, shortcode, mapid and an int sorts
 * value, each with a getter and setter.
 */
package com.welvafen.airstation.bean.response;

public class SortModel {
    /**
     * Primitive long, so an unset id reads as 0 rather than null.
     */
    private long id;
    private String stationname;
    private String mkcode;
    private int sorts;
    private String shortcode;
    /**
     * mapid is text while id is a long; they are separate values, and no link between them is
     * enforced here.
     */
    private String mapid;

    public String getStationname() {
        return stationname;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMkcode() {
        return mkcode;
    }

    public void setMkcode(String mkcode) {
        this.mkcode = mkcode;
    }

    public int getSorts() {
        return sorts;
    }

    public void setSorts(int sorts) {
        this.sorts = sorts;
    }

    public String getShortcode() {
        return shortcode;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }

    public String getMapid() {
        return mapid;
    }

    public void setMapid(String mapid) {
        this.mapid = mapid;
    }
}
