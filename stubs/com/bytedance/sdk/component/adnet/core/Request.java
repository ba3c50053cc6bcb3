// Stand-in for the request base class of the network layer inside the ByteDance ad SDK (not
// served): only the cancel state that callers use.
package com.bytedance.sdk.component.adnet.core;

public abstract class Request<T> {
    private volatile boolean canceled;

    /** Marks the request canceled: its response is not delivered any more. */
    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
