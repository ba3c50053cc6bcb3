/*
 * A Flowable that also implements Disposable and qd1, with a method that accepts the
 * MulticastSubscription objects used by FlowablePublishMulticast.
 */
package defaultpackage;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowablePublishMulticast;

public final class PublishMulticastFlowable<T> extends Flowable<T> implements qd1<T>, Disposable {

    public void addSubscriber(FlowablePublishMulticast.MulticastSubscription<T> subscription) {
        throw null;
    }

    public void g() {
        throw null;
    }
}
