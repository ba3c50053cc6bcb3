package com.dormelin.go2.bean.request;

/**
 * Body of the wheel's calls (turntable/*): the user, and for turntable/turntableToCoin the chest
 * tier's id.
 */
public class TurntableGameRequest {

    private String appname;
    private String userUuid;
    private Integer id;

    public TurntableGameRequest(String appname, String userUuid, Integer id) {
        this.appname = appname;
        this.userUuid = userUuid;
        this.id = id;
    }
}
