package com.dormelin.go2.bean.response;

/**
 * How the server wants a reward's coin dialog laid out: whether it offers the doubling video, the
 * multiple that video gives, and the active-coin figures shown with it.
 */
public class CoinLayoutParams {
    private boolean displayIncentiveVideo;
    private int multiple;
    private int activeCoin;
    private int activeCoinPage;

    public boolean isDisplayIncentiveVideo() { return displayIncentiveVideo; }
    public int getMultiple() { return multiple; }
    public int getActiveCoin() { return activeCoin; }
    public int getActiveCoinPage() { return activeCoinPage; }
}
