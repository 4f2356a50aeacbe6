/*
 * Profile-save request that nests a CommonParam block beside the editable fields: headimg,
 * nickname, gender, mobile, address, real name, card number and age.
 */
package com.welvafen.airstation.bean.request;

/**
 * 保存个人信息请求
 */
public class PersonalInfoReq {
    /**
     * The block is held by reference, so changing the CommonParam object after setting it also
     * changes what this request carries.
     */
    private CommonParam commonparam;
    private String headimg;
    private String nickname;
    /**
     * An unset gender reads as 0, which is neither of the values 1 and 2 that PersonalInfoResp
     * documents.
     */
    private int gender;
    private String mobile;
    private String address;
    private String realname;
    private String cardno;
    /**
     * age is a String here and in PersonalInfoResp, so it is not range-checked or converted.
     */
    private String age;

    public CommonParam getCommonparam() {
        return commonparam;
    }

    public void setCommonparam(CommonParam commonparam) {
        this.commonparam = commonparam;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
