package com.dormelin.go2.bean.response;

/**
 * The user's wallet as the server keeps it (wallet/getWalletData): coins, the cash withdrawn in
 * fen, and the coins earned in total.
 */
public class GetCoinDataResponse {

    private int goldcoinNumber;
    private int cashAmount;
    private int accumulatedGoldcoinNumber;

    public int getGoldcoinNumber() {
        return goldcoinNumber;
    }

    public int getCashAmount() {
        return cashAmount;
    }

    public int getAccumulatedGoldcoinNumber() {
        return accumulatedGoldcoinNumber;
    }

    /** One coin change as the coin detail list shows it. */
    public static class DateBean {
        private String createTime;
        private int goldcoinNumberChange;
        private String reason;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getGoldcoinNumberChange() {
            return goldcoinNumberChange;
        }

        public void setGoldcoinNumberChange(int goldcoinNumberChange) {
            this.goldcoinNumberChange = goldcoinNumberChange;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
