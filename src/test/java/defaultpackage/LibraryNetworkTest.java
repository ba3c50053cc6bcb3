package defaultpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bytedance.sdk.component.adnet.err.VAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.MediaType;

/** The network-layer classes of defaultpackage: retry policy, response future, body, call adapter. */
@RunWith(RobolectricTestRunner.class)
public class LibraryNetworkTest {

    @Test
    public void defaultRetryPolicyDoublesTheTimeoutAndAllowsOneRetry() throws Exception {
        DefaultRetryPolicy policy = new DefaultRetryPolicy();
        VAdError error = new VAdError();
        policy.retry(error);
        assertEquals(5000, policy.getCurrentTimeout());
        assertEquals(1, policy.getCurrentRetryCount());
        try {
            policy.retry(error);
            fail();
        } catch (VAdError e) {
            assertSame(error, e);
        }
    }

    @Test
    public void responseFutureWaitsForTheResponseAndTimesOutWithout() throws Exception {
        final ResponseFuture<String> future = ResponseFuture.create();
        final jq<String> response = new jq<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try { Thread.sleep(50); } catch (InterruptedException ignored) { }
                future.a(response);
            }
        }).start();
        assertSame(response, future.get(5, TimeUnit.SECONDS));
        assertTrue(future.isDone());

        // A cancel with no response ends the wait with TimeoutException and cancels the request.
        final ResponseFuture<String> pending = ResponseFuture.create();
        pending.request = new com.bytedance.sdk.component.adnet.core.Request<String>() { };
        new Thread(new Runnable() {
            @Override
            public void run() {
                try { Thread.sleep(50); } catch (InterruptedException ignored) { }
                pending.cancel(true);
            }
        }).start();
        try {
            pending.get(200, TimeUnit.MILLISECONDS);
            fail();
        } catch (TimeoutException expected) {
        }
        assertTrue(pending.request.isCanceled() && pending.isDone());
        assertFalse(pending.cancel(true));
    }

    @Test
    public void textResponseBodyParsesItsTypeOnlyWhenGiven() {
        TextResponseBody body = new TextResponseBody("text/plain; charset=utf-8", 5, null);
        MediaType type = body.contentType();
        assertEquals("text", type.type());
        assertEquals("UTF-8", type.charset().name());
        assertEquals(5, body.contentLength());
        assertNull(new TextResponseBody(null, -1, null).contentType());
    }
}
