/*
 * Gives DownloadCallback no-op defaults for start, cache hit, progress and finish, so subclasses
 * override only what they need. onSuccess passes response.b() to ResponseUtils.a.
 */
package defaultpackage;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

public abstract class BaseResponseCallback<T> implements DownloadCallback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {

    }

    @Override
    public void onCacheSuccess(final Response<T> response) {

    }

    @Override
    public void onSuccess(final Response<T> response) {
        ResponseUtils.a(response.b());
    }

    @Override
    public void updateProgress(Progress progress) {

    }

    @Override
    public void onFinish() {

    }
}
