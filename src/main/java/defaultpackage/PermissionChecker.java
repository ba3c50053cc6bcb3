package defaultpackage;

import android.support.v4.app.Fragment;

/**
 * 页面内的权限检查
 */
public class PermissionChecker {

    private final Fragment fragment;

    public PermissionChecker(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean hasPermission(String permission) {
        return fragment.getContext() != null && PermissionUtil.hasPermission(permission, fragment.getContext());
    }
}
