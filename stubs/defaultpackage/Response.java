// Stand-in for okgo's Response (com.lzy.okgo.model.Response; the OkGo library is not served),
// under the package DownloadCallback and BaseResponseCallback use it from: the result of a
// request, with its body (b()) or the error that ended it.
package defaultpackage;

public final class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T b() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
