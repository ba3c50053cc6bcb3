package com.dormelin.go2.bean.request;

/**
 * Body of card/scratchCard: the card that was scratched.
 */
public class ScrapCardRequest {

    private String appname;
    private String userUuid;
    private int cardId;

    public ScrapCardRequest(String appname, String userUuid, int cardId) {
        this.appname = appname;
        this.userUuid = userUuid;
        this.cardId = cardId;
    }
}
