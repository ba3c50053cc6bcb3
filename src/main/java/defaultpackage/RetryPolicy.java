package defaultpackage;

import com.bytedance.sdk.component.adnet.err.VAdError;

/** How a request of the ad SDK's network layer times out and retries. */
public interface RetryPolicy {
    int getCurrentTimeout();

    int getCurrentRetryCount();

    /** Prepares the next attempt, or throws the error when no attempt is left. */
    void retry(VAdError error) throws VAdError;
}
