/*
 * Profile returned to the client: a message plus nickname, gender, age, mobile, real name,
 * address, headimg and card number. It mirrors PersonalInfoReq without that class's CommonParam
 * block.
 */
package com.welvafen.airstation.bean.response;

/**
 * 个人信息，gender 1为男、2为女
 */
public class PersonalInfoResp {
    /**
     * msg sits beside the profile fields. There is no status field, so no code here signals
     * success.
     */
    private String msg;
    private String nickname;
    /**
     * gender is an int, so a reply without it reads as 0, which matches neither 1 nor 2.
     */
    private int gender;
    /**
     * age is text; parse it only after checking that it holds digits.
     */
    private String age;
    private String mobile;
    private String realname;
    private String address;
    private String headimg;
    private String cardno;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }
}
