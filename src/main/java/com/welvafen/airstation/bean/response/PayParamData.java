/*
 * Carries the payment parameters for an order as one flat object of seventeen String fields. The
 * names from packagestr to appid match WeChat app payment parameters, and those from body to
 * it_b_pay match Alipay order fields. Nothing here builds, signs or checks the values.
 */
package com.welvafen.airstation.bean.response;

/**
 * 微信、支付宝的支付参数
 */
public class PayParamData {
    /**
     * A field cannot be named package, since that is a Java keyword; this one is packagestr, with
     * the accessors getPackagestr and setPackagestr.
     */
    private String packagestr;
    /**
     * sign is one opaque value; this class does not record which parameters it covers.
     */
    private String sign;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp is a String, so any numeric use requires parsing by the caller.
     */
    private String timestamp;
    private String appid;
    private String body;
    private String subject;
    /**
     * total_fee is also a String, so an amount such as "0.01" stays as text and no rounding
     * happens in this class.
     */
    private String total_fee;
    private String notify_url;
    private String partner;
    private String seller_id;
    private String out_trade_no;
    private String service;
    private String return_url;
    private String it_b_pay;

    public String getPackagestr() {
        return packagestr;
    }

    public void setPackagestr(String packagestr) {
        this.packagestr = packagestr;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * The accessor names keep the underscores of the fields, as in getTotal_fee and setNotify_url.
     */
    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getReturn_url() {
        return return_url;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }

    public String getIt_b_pay() {
        return it_b_pay;
    }

    public void setIt_b_pay(String it_b_pay) {
        this.it_b_pay = it_b_pay;
    }
}
