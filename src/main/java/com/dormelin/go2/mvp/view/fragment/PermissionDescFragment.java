/*
 * Permission explanation dialog that only its buttons can close. A view with id yr calls
 * listener.onCancel, a view with id a1o calls listener.onConfirm, and any click routed to
 * onViewClicked then dismisses the dialog. The static show keeps one instance per activity by
 * looking up the tag permission_desc, and callers set the listener on the returned fragment. Click
 * routing comes from PermissionDescFragment_ViewBinding.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvemex.base.framework.BaseDialogFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class PermissionDescFragment extends BaseDialogFragment {

    public PermissionActionListener listener;

    /**
     * Shows the dialog, or returns the one already shown.
     */
    public static PermissionDescFragment show(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("permission_desc");
        if (fragment instanceof PermissionDescFragment) {
            return (PermissionDescFragment) fragment;
        }
        PermissionDescFragment permissionDescFragment = new PermissionDescFragment();
        permissionDescFragment.show(fm, "permission_desc");
        // The show is also reported to VdsAgent with the same manager and tag.
        VdsAgent.showDialogFragment(permissionDescFragment, fm, "permission_desc");
        return permissionDescFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        // Together these stop both outside touches and the back key from closing the dialog.
        setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.c_;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initView(View rootView) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yr:
                // With no listener set, the click still dismisses the dialog but reports nothing.
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.a1o:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }

        // Runs after either case, and also for an id that neither case names.
        dismissAllowingStateLoss();
    }


    public void setListener(PermissionActionListener listener) {
        this.listener = listener;
    }

    public interface PermissionActionListener {

        void onConfirm();

        void onCancel();
    }
}
