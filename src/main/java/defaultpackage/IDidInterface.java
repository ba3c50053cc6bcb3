package defaultpackage;

import android.os.IInterface;

/** The binder interface of a vendor's supplementary device id (OAID) service. */
public interface IDidInterface extends IInterface {
}
