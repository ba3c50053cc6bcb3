package com.dormelin.go2.bean.response;

/**
 * Reply of debris/luck: the prize type (10000 piece, 10001/10004 gift, 10002 coins, 10003
 * nothing), its size (piece share or coins) and the user's pieces after the draw.
 */
public class LuckResponse {

    private int type;
    private String size;
    private String total_size;

    public int getType() {
        return type;
    }

    public String getSize() {
        return size;
    }

    public String getTotal_size() {
        return total_size;
    }
}
