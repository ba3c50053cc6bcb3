package com.dormelin.go2.bean.response;

/**
 * The user as the server returns it from the login calls; cached locally by AppPreferences.
 */
public class UserInfo {

    private String userUuid;
    private String name;
    private String phone;
    private String weixinOpenid;
    private String invatitionCode;
    private int roleId;
    private int goldcoinNumber;
    private int targetStepNumber;

    public String getUserUuid() {
        return userUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public String getInvatitionCode() {
        return invatitionCode;
    }

    public int getRoleId() {
        return roleId;
    }

    public int getGoldcoinNumber() {
        return goldcoinNumber;
    }

    public void setGoldcoinNumber(int goldcoinNumber) {
        this.goldcoinNumber = goldcoinNumber;
    }

    public int getTargetStepNumber() {
        return targetStepNumber;
    }
}
