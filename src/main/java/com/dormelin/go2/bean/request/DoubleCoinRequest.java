package com.dormelin.go2.bean.request;

/**
 * Body of coin/doubleCoin: multiplies the user's last reward that was not doubled yet by
 * {@code multiple}.
 */
public class DoubleCoinRequest {
    private String userUuid;
    private String appname;
    private String reason;
    private int multiple;

    public String getUserUuid() { return userUuid; }
    public void setUserUuid(String userUuid) { this.userUuid = userUuid; }
    public String getAppname() { return appname; }
    public void setAppname(String appname) { this.appname = appname; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
    public int getMultiple() { return multiple; }
    public void setMultiple(int multiple) { this.multiple = multiple; }
}
