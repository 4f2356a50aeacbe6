/*
 * Holds one order's details as twelve string fields, each with a getter and setter, plus a
 * toString that prints them all. Amount, state and date values are all kept as unparsed text, so
 * callers convert them when they need to.
 */
package com.welvafen.airstation.bean.response;

public class OrderdtEntity {
    private String packagenum;
    private String promoter;
    private String phone;
    private String total;
    private String paystate;
    private String orderno;
    private String createdate;
    /**
     * orderstate and orderstatename are set independently, and nothing here keeps the two
     * consistent with each other.
     */
    private String orderstate;
    private String orderstatename;
    /**
     * This is the only camel-cased field name in the class; its accessors are getTradeId and
     * setTradeId.
     */
    private String tradeId;
    private String stationname;
    private String abouttime;

    public String getPackagenum() {
        return packagenum;
    }

    public void setPackagenum(String packagenum) {
        this.packagenum = packagenum;
    }

    public String getPromoter() {
        return promoter;
    }

    public void setPromoter(String promoter) {
        this.promoter = promoter;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the text as stored, with no numeric parsing or formatting.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPaystate() {
        return paystate;
    }

    /**
     * Any paystate text is accepted; no set of allowed values is enforced here.
     */
    public void setPaystate(String paystate) {
        this.paystate = paystate;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getCreatedate() {
        return createdate;
    }

    /**
     * Stores the date text unchecked, so whatever format the caller passes is kept.
     */
    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(String orderstate) {
        this.orderstate = orderstate;
    }

    public String getOrderstatename() {
        return orderstatename;
    }

    public void setOrderstatename(String orderstatename) {
        this.orderstatename = orderstatename;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getStationname() {
        return stationname;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    public String getAbouttime() {
        return abouttime;
    }

    public void setAbouttime(String abouttime) {
        this.abouttime = abouttime;
    }

    /**
     * Concatenates all twelve fields in declaration order, so a new field appears only if it is
     * added here by hand. A null field prints as the word null; for example, an unset paystate
     * gives paystate='null'.
     */
    @Override
    public String toString() {
        return "OrderdtEntity{" +
                "packagenum='" + packagenum + '\'' +
                ", promoter='" + promoter + '\'' +
                ", phone='" + phone + '\'' +
                ", total='" + total + '\'' +
                ", paystate='" + paystate + '\'' +
                ", orderno=" + orderno +
                ", createdate='" + createdate + '\'' +
                ", orderstate='" + orderstate + '\'' +
                ", orderstatename='" + orderstatename + '\'' +
                ", tradeId='" + tradeId + '\'' +
                ", stationname='" + stationname + '\'' +
                ", abouttime='" + abouttime + '\'' +
                '}';
    }
}
