package com.dormelin.go2.bean.request;

/**
 * Body of debris/luck, one draw: flag 0 is a plain draw, 1 a draw with the privilege card
 * bought by a video.
 */
public class LuckRequest {

    private String userUuid;
    private String appname;
    private int flag;

    public LuckRequest(String userUuid, String appname, int flag) {
        this.userUuid = userUuid;
        this.appname = appname;
        this.flag = flag;
    }
}
