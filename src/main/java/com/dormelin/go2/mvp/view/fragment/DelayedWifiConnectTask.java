/*
 * Ad callback created by AddCoinConsumer's non-new-user path. run requests another Wi-Fi award of
 * count coins for the consumer's fragment and index. It then shows coin dialog M with a
 * PageRollListener and twice count, e.g. 30 for a count of 15.
 */
package com.dormelin.go2.mvp.view.fragment;

import defaultpackage.AdCallback;

public class DelayedWifiConnectTask extends AdCallback {
    public final AddCoinConsumer consumer;
    public final int count;

    public DelayedWifiConnectTask(AddCoinConsumer consumer, int delayMillis, int count) {
        super(delayMillis);
        this.consumer = consumer;
        this.count = count;
    }

    @Override
    public void run() {
        WalkPageFragment.requestWifiAdd(consumer.fragment, consumer.index, false, count);
        WalkPageFragment fragment = this.consumer.fragment;
        WalkPageFragment.showCoinDialogM(fragment, new PageRollListener(this), 135, "WiFiConnect", true, false, 1, count * 2, 0, 0, count * 2, false);
    }
}
