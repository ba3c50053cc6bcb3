package defaultpackage;

import io.reactivex.internal.operators.flowable.FlowablePublishMulticast$MulticastSubscription;

public final class PublishMulticastFlowable<T> extends FlowableBase<T> implements qd1<T>, le1 {

    public void addSubscriber(FlowablePublishMulticast$MulticastSubscription<T> subscription) {
        throw null;
    }

    public void g() {
        throw null;
    }
}
