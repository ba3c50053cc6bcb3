package defaultpackage;

import com.bytedance.sdk.component.adnet.err.VAdError;

/** A response of the ad SDK's network layer: a result, or the error that ended the request. */
public class jq<T> {
    public final T result;
    public final VAdError error;

    public jq(T result, VAdError error) {
        this.result = result;
        this.error = error;
    }

    /** Receives a request's response: {@code a} on success, {@code b} on error. */
    public interface a<T> {
        void a(jq<T> response);

        void b(jq<T> response);
    }
}
