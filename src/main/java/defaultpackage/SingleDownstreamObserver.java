package defaultpackage;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stores the upstream disposable in the shared reference and forwards the success and error
 * signals to the downstream.
 *
 * @param <R> the result type
 */
public final class SingleDownstreamObserver<R> implements fe1<R> {

    public final td1<? super R> downstream;

    public final AtomicReference<Disposable> disposableRef;

    public SingleDownstreamObserver(AtomicReference<Disposable> disposableRef, td1<? super R> downstream) {
        this.disposableRef = disposableRef;
        this.downstream = downstream;
    }

    @Override
    public void onSuccess(R t) {
        downstream.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The previous value is replaced without being disposed. If the shared reference is
        // already disposed, RxJava disposes d instead.
        DisposableHelper.replace(disposableRef, d);
    }
}
