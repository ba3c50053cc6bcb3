package defaultpackage;

import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.bytedance.sdk.component.adnet.core.Request;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Blocks callers until a, b or cancellation. Both callbacks store the response and wake all
 * waiters.
 */
public class ResponseFuture<T> implements jq.a<T>, Future {
    public boolean done = false;
    public jq<T> response;
    public Request<?> request;

    public static <E> ResponseFuture<E> create() {
        return new ResponseFuture<>();
    }

    public jq<T> awaitResponse() throws InterruptedException {
        try {
            // A null timeout waits with no limit, so a TimeoutException here comes from cancellation
            // and is rethrown as CancellationException; any other is rethrown as AssertionError.
            return waitForResponse(null);
        } catch (TimeoutException e) {
            if (isCancelled()) {
                throw new CancellationException();
            }
            throw new AssertionError(e);
        }
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        // Without an attached request there is nothing to cancel, so this returns false.
        if (request == null) {
            return false;
        }

        if (!isDone()) {
            request.cancel();
            return true;
        }
        return false;
    }

    @Override
    public Object get() throws ExecutionException, InterruptedException {
        return awaitResponse();
    }

    @Override
    public boolean isCancelled() {
        if (request == null) {
            return false;
        }
        return request.isCanceled();
    }

    @Override
    public synchronized boolean isDone() {
        return done || isCancelled();
    }

    @Override
    public synchronized void b(jq<T> response) {
        this.done = true;
        this.response = response;
        this.notifyAll();
    }

    @Override
    public Object get(long timeout, @NonNull TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        return awaitResponseWithTimeout(timeout, unit);
    }

    public jq<T> awaitResponseWithTimeout(long timeout, @NonNull TimeUnit unit) throws InterruptedException, TimeoutException {
        return waitForResponse(TimeUnit.MILLISECONDS.convert(timeout, unit));
    }

    public final synchronized jq<T> waitForResponse(Long timeoutMillis)
            throws InterruptedException, TimeoutException {
        if (done) {
            return response;
        }
        // The loops recheck after spurious wake-ups. Uptime millis keeps the deadline independent
        // of wall-clock changes. A timeout of zero or less does not wait at all.
        if (timeoutMillis == null) {
            while (!isDone()) {
                wait(0);
            }
        } else if (timeoutMillis > 0) {
            long now = SystemClock.uptimeMillis();
            final long end = now + timeoutMillis;
            while (!isDone() && now < end) {
                wait(end - now);
                now = SystemClock.uptimeMillis();
            }
        }
        // A cancel with no response also ends here, so cancellation surfaces as TimeoutException
        // rather than a null result.
        if (!done) {
            throw new TimeoutException();
        }
        return response;
    }

    @Override
    public synchronized void a(jq<T> response) {
        this.done = true;
        this.response = response;
        this.notifyAll();
    }
}
