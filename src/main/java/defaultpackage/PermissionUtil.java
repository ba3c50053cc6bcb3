package defaultpackage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检查，并记录哪些权限已向用户申请过。
 */
public class PermissionUtil {

    public static boolean hasPermission(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStoragePermission(Context context) {
        return hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context);
    }

    /** Notes that these permissions were asked for once. */
    public static void markRequested(String[] permissions, Context context) {
        for (String permission : permissions) {
            PrefsManager.getInstance().putBoolean("permission_requested_" + permission, true);
        }
    }
}
