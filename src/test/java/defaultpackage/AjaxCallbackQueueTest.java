package defaultpackage;

import static org.junit.Assert.assertEquals;

import com.androidquery.callback.AbstractAjaxCallback;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.apache.http.HttpRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** AQuery's queue of callbacks waiting for one account request. */
@RunWith(RobolectricTestRunner.class)
public class AjaxCallbackQueueTest {

    @Test
    public void firstCallbackStartsTheRequestAndAFailureReachesEachQueuedCallbackOnce() {
        final List<String> log = new ArrayList<>();
        AjaxCallbackQueue queue = new AjaxCallbackQueue() {
            @Override public boolean isReady() { return false; }
            @Override public void startRequest() { log.add("start"); }
            @Override public String resolveUrl(String url) { return url; }
            @Override public void prepareRequest(AbstractAjaxCallback<?, ?> cb, HttpRequest req) { }
            @Override public boolean handleStatus(AbstractAjaxCallback<?, ?> cb, AjaxStatus status) { return false; }
            @Override public boolean isCallbackDone(AbstractAjaxCallback<?, ?> cb) { return false; }
        };
        queue.addCallback(recording("a", log));
        queue.addCallback(recording("b", log));
        queue.notifyFailure(RuntimeEnvironment.getApplication(), 401, "denied");
        queue.notifyFailure(RuntimeEnvironment.getApplication(), 500, "again");
        assertEquals("[start, a:401 denied, b:401 denied]", log.toString());
    }

    private static AjaxCallback<String> recording(final String name, final List<String> log) {
        return new AjaxCallback<String>() {
            @Override
            public void failure(int code, String message) {
                log.add(name + ":" + code + " " + message);
            }
        };
    }
}
