package com.dormelin.go2.bean;

import java.io.Serializable;

/**
 * A withdrawal the server recorded (wallet/withdraw): the amount in fen, when it was paid in, and
 * the coins left; {@code once} when the amount may be taken only once and is gone now.
 */
public class GetMoneyTimeBean implements Serializable {

    private int amount;
    private String paymentTime;
    private int goldcoinNumber;
    private boolean once;

    public int getAmount() {
        return amount;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public int getGoldcoinNumber() {
        return goldcoinNumber;
    }

    public boolean isOnce() {
        return once;
    }
}
