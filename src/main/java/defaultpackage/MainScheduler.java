package defaultpackage;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Delivers a stream's items and its end on the Android main thread.
 */
public final class MainScheduler {

    private static final MainScheduler INSTANCE = new MainScheduler();

    private final ObservableTransformer<Object, Object> main = new ObservableTransformer<Object, Object>() {
        @Override
        public ObservableSource<Object> apply(Observable<Object> upstream) {
            return upstream.observeOn(AndroidSchedulers.mainThread());
        }
    };

    private MainScheduler() {
    }

    public static MainScheduler getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> ObservableTransformer<T, T> get() {
        return (ObservableTransformer<T, T>) (ObservableTransformer<?, ?>) main;
    }

    public <T> ObservableTransformer<T, T> transformer() {
        return get();
    }

    public <T> ObservableTransformer<T, T> mainTransformer() {
        return get();
    }
}
