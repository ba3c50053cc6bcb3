package defaultpackage;

import com.evvemex.base.framework.BaseResponse;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The io scheduler, and the request transformer of {@link IoScheduler2} under this name.
 */
public final class IoScheduler {

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> transformer() {
        return IoScheduler2.get();
    }
}
