/*
 * Binder base class for IDidInterface.
 */
package defaultpackage;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class SupplementaryDidStub extends Binder implements IDidInterface {

    /**
     * Returns the local implementation when the binder belongs to this process, wraps a remote
     * binder in a DidProxy, and returns null for a null binder.
     */
    public static IDidInterface asInterface(IBinder binder) {
        if (binder == null)
            return null;
        IInterface iInterface = binder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
        if (iInterface != null && iInterface instanceof IDidInterface)
            return (IDidInterface) iInterface;
        else
            return new DidProxy(binder);
    }

}
