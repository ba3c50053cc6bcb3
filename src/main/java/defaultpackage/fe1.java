package defaultpackage;

import io.reactivex.SingleObserver;

/** RxJava's SingleObserver under its short name. */
public interface fe1<T> extends SingleObserver<T> {
}
