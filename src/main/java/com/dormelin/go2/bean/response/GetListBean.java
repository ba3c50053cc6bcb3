package com.dormelin.go2.bean.response;

import java.io.Serializable;

/**
 * One withdraw amount the server offers: {@code amount} in fen, {@code price} in coins,
 * {@code status} 1 when it may be chosen now.
 */
public class GetListBean implements Serializable {

    private int id;
    private int amount;
    private int price;
    private int status;

    public int getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }
}
