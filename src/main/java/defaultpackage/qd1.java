package defaultpackage;

import io.reactivex.FlowableSubscriber;

/** RxJava's FlowableSubscriber under its short name. */
public interface qd1<T> extends FlowableSubscriber<T> {
}
