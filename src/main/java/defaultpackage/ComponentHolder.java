/*
 * Groups a by-name component lookup with register and unregister calls for the nested, member-less
 * Listener interface; none of them hands a value back.
 */
package defaultpackage;

import android.support.annotation.NonNull;

/**
 * Placeholder whose methods always throw a NullPointerException.
 */
public class ComponentHolder {

    public com.bytedance.sdk.component.a.v getComponent(@NonNull String name) {
        throw null;
    }

    public void register(Listener listener) {
        throw null;
    }

    public void unregister(Listener listener) {
        throw null;
    }

    public interface Listener {
    }
}
