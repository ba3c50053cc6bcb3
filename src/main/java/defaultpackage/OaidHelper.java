package defaultpackage;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Reads the device's OAID through the MSA device-id SDK. That SDK is not in this build, so
 * init reports the device as not supported and the callback never fires: activation then
 * goes out without an OAID, as it does on unsupported phones.
 */
public class OaidHelper {

    /** init's result when the device (or the missing SDK) cannot give an OAID. */
    public static final int NOT_SUPPORTED = 1008612;

    public interface Callback {
        void onOaidReceived(@NonNull String oaid);
    }

    private final Callback callback;

    public OaidHelper(Callback callback) {
        this.callback = callback;
    }

    public int init(Context context) {
        return NOT_SUPPORTED;
    }
}
