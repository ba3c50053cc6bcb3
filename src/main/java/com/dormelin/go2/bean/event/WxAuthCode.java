package com.dormelin.go2.bean.event;

/**
 * Posted by the WeChat callback activity with the auth code of a SendAuth response; the code is
 * null when the user refused or cancelled.
 */
public class WxAuthCode {

    public final String code;

    public WxAuthCode(String code) {
        this.code = code;
    }
}
