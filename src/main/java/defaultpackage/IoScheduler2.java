package defaultpackage;

import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Moves a request to the io scheduler. The network interfaces declare
 * {@code Observable<BaseResponse<T>>}, while their call adapter already emits the payload T,
 * so the change of type is only a cast; nothing is unwrapped here.
 */
public final class IoScheduler2 {

    private static final ObservableTransformer<Object, Object> IO = new ObservableTransformer<Object, Object>() {
        @Override
        public ObservableSource<Object> apply(Observable<Object> upstream) {
            return upstream.subscribeOn(Schedulers.io());
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseResponse<T>, T> get() {
        return (ObservableTransformer<BaseResponse<T>, T>) (ObservableTransformer<?, ?>) IO;
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> transformer() {
        return get();
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> ioTransformer() {
        return get();
    }
}
