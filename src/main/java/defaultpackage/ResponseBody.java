package defaultpackage;

import okhttp3.MediaType;

/**
 * A response body read from the tree's own buffered source (the ad SDK's repackaged OkHttp body;
 * OkHttp's own ResponseBody needs an okio source).
 */
public abstract class ResponseBody {
    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract BufferedSource source();
}
