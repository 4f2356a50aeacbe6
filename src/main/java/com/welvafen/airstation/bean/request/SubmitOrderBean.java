/*
 * Holds eight string fields for an order submission, each with a getter and setter, and renders
 * them all in toString. No field is checked or converted, so values that look numeric, such as
 * packagenum and total, stay as the text that was given.
 */
package com.welvafen.airstation.bean.request;

public class SubmitOrderBean {
    /**
     * Builds the text in field declaration order and wraps each value in single quotes. For
     * example, serviceno "A1" with every other field unset gives SubmitOrderBean{serviceno='A1',
     * servicetype='null', ...}, because string concatenation turns a null reference into the word
     * null.
     */
    @Override
    public String toString() {
        return "SubmitOrderBean{" +
                "serviceno='" + serviceno + '\'' +
                ", servicetype='" + servicetype + '\'' +
                ", abouttime='" + abouttime + '\'' +
                ", promoter='" + promoter + '\'' +
                ", phone='" + phone + '\'' +
                ", packagenum='" + packagenum + '\'' +
                ", total='" + total + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }

    private String serviceno;
    private String servicetype;
    private String abouttime;
    private String promoter;
    private String phone;
    private String packagenum;
    /**
     * Kept as text, so any arithmetic on it needs the caller to parse it first.
     */
    private String total;
    private String sign;

    public String getServiceno() {
        return serviceno;
    }

    public void setServiceno(String serviceno) {
        this.serviceno = serviceno;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getAbouttime() {
        return abouttime;
    }

    public void setAbouttime(String abouttime) {
        this.abouttime = abouttime;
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

    public String getPackagenum() {
        return packagenum;
    }

    public void setPackagenum(String packagenum) {
        this.packagenum = packagenum;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
