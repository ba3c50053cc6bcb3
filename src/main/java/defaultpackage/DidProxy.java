package defaultpackage;

import android.os.IBinder;

/** The client side of a supplementary device id service in another process. */
public class DidProxy implements IDidInterface {
    public final IBinder remote;

    public DidProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
