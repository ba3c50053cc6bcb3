package defaultpackage;

/** A response of the ad SDK's network layer. */
public class jq<T> {
    /** Receives a request's response: {@code a} on success, {@code b} on error. */
    public interface a<T> {
        void a(jq<T> response);

        void b(jq<T> response);
    }
}
