package com.dormelin.go2.mvp.view.fragment;

import defaultpackage.AdTask;

public class PageRollListener implements AdTask.Listener {
    public final DelayedWifiConnectTask delayedTask;

    public PageRollListener(DelayedWifiConnectTask delayedWifiConnectTask) {
        this.delayedTask = delayedWifiConnectTask;
    }

    @Override
    public boolean onDialogClose(int actionId) {
        return false;
    }

    /**
     * Credits the dialog's coin amount through requestWifiAdd, reusing the fragment and index
     * of the consumer behind the delayed task.
     */
    @Override
    public void onAdStateChanged(int addAmount, int typeId, int extAmount, boolean doubled) {
        WalkPageFragment.requestWifiAdd(delayedTask.consumer.fragment, delayedTask.consumer.index, false, addAmount);
    }
}
