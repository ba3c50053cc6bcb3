package com.dormelin.go2.bean.request;

/**
 * Body of a withdrawal: the user and the amount in fen.
 */
public class WithdrawRequest {

    private String userUuid;
    private int amount;

    public WithdrawRequest(String userUuid, int amount) {
        this.userUuid = userUuid;
        this.amount = amount;
    }
}
