package defaultpackage;

import io.reactivex.SingleObserver;

/** RxJava's SingleObserver under its short name (the downstream of SingleDownstreamObserver). */
public interface td1<T> extends SingleObserver<T> {
}
