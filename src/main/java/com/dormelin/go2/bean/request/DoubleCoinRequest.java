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
    public void setUserUuid(String userUuid) { this.userUuid = userUuid; }
    public void setAppname(String appname) { this.appname = appname; }
    public void setReason(String reason) { this.reason = reason; }
    public void setMultiple(int multiple) { this.multiple = multiple; }
}
