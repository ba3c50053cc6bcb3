/*
 * Tracks the timeout and retry count for one request: each retry call raises the count, grows the
 * timeout by the backoff multiplier, and rethrows the given error once no attempts remain.
 */
package defaultpackage;

import com.bytedance.sdk.component.adnet.err.VAdError;

/**
 * DefaultRetryPolicy
 *
 */
public class DefaultRetryPolicy implements RetryPolicy {

    public int currentTimeout;

    public int currentRetry;

    public int maxRetries;

    public final float backoffMultiplier;

    public DefaultRetryPolicy setCurrentTimeout(int currentTimeout) {
        this.currentTimeout = currentTimeout;
        return this;
    }

    public DefaultRetryPolicy setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public boolean hasAttemptRemaining() {
        // Attempts remain while the count has not passed maxRetries; with the default maxRetries
        // of 1, the first retry leaves currentRetry at 1 and continues, and the second makes it 2
        // and throws.
        return this.currentRetry <= this.maxRetries;
    }

    public DefaultRetryPolicy() {
        this(2500, 1, 1.0f);
    }

    public DefaultRetryPolicy(int initialTimeoutMs, int maxRetries, float backoffMultiplier) {
        this.currentTimeout = initialTimeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeout;
    }

    @Override
    public int getCurrentRetryCount() {
        return currentRetry;
    }

    @Override
    public void retry(VAdError error) throws VAdError {
        currentRetry++;
        // The timeout grows by timeout times multiplier, truncated to int; with the defaults of
        // 2500 ms and 1.0 it becomes 5000, then 10000.
        currentTimeout += (int) (currentTimeout * backoffMultiplier);
        if (!hasAttemptRemaining()) {
            throw error;
        }
    }
}
