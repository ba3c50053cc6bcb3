/*
 * Abstract holder of one mutable string value whose protection level getter always returns the
 * PROTECTED constant.
 */
package defaultpackage;

import android.support.annotation.NonNull;

public abstract class ProtectedValue<P, R> {

    public String value;

    public String getValue() {
        return value;
    }

    @NonNull
    public com.bytedance.sdk.component.a.x getProtectionLevel() {
        return com.bytedance.sdk.component.a.x.PROTECTED;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
