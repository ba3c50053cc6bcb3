// Stand-in for the entry point of the ByteDance MetaSec security SDK (not served): it keeps which
// app ids were initialised and hands out a signer only for those. It signs nothing.
package ms.bd.c;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class m1 {
    private static final Set<Object> initialised = new HashSet<>();

    private m1() {
    }

    /** Initialises the SDK for the given app id (config). */
    public static synchronized boolean a(Context context, Object appId, String name) {
        if (context == null || appId == null) {
            return false;
        }
        initialised.add(appId);
        return true;
    }

    /** The signer of an initialised app id, or null. */
    public static synchronized a a(String appId) {
        return initialised.contains(appId) ? new a() : null;
    }

    public static final class a {
    }
}
