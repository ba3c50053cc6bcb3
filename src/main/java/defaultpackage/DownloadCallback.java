package defaultpackage;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

public interface DownloadCallback<T> extends ResponseCallback<T> {

    /**
     * Adds download progress and lifecycle hooks on top of ResponseCallback.
     */
    default void updateProgress(Progress progress) { }

    default void onStart(Request<T, ? extends Request> request) { }

    default void onSuccess(Response<T> response) { }

    default void onError(Response<T> response) { }

    default void onCacheSuccess(Response<T> response) { }

    default void onFinish() { }

    /** DownloadManager: bytes read so far and the whole length (-1 when unknown). */
    void onProgress(long readLength, long countLength);

    /** DownloadManager: the file is saved at the request's save path. */
    void onComplete(T t);

    /** DownloadManager: the download failed; not called after cancel(). */
    void onError(Throwable throwable);

}
