package defaultpackage;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

public interface DownloadCallback<T> extends ResponseCallback<T> {

    /**
     * Adds download progress and lifecycle hooks on top of ResponseCallback.
     */
    void updateProgress(Progress progress);

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onFinish();

}
