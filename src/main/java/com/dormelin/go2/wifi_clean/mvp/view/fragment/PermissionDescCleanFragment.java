/*
 * Permission explanation dialog with a next button and a cancel button. Either button reports to
 * the optional PermissionDescListener and then dismisses the dialog. The dialog cannot be
 * cancelled by a touch outside or the back key. showPermissionDesc returns any
 * PermissionDescCleanFragment already registered under the tag "permission_desc" instead of
 * showing a new one.
 */
package com.dormelin.go2.wifi_clean.mvp.view.fragment;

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

public class PermissionDescCleanFragment extends BaseDialogFragment {

    public PermissionDescListener listener;



    public PermissionDescCleanFragment() {
    }

    /**
     * A fragment found under the tag is returned as it is and no new dialog is shown. Otherwise a
     * new dialog is shown under the same tag and the click hook is told about it.
     */
    public static PermissionDescCleanFragment showPermissionDesc(FragmentActivity activity) {
        final FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("permission_desc");
        if (fragment instanceof PermissionDescCleanFragment) {
            return (PermissionDescCleanFragment) fragment;
        }

        PermissionDescCleanFragment permissionDescFragment = new PermissionDescCleanFragment();
        permissionDescFragment.show(fm, "permission_desc");
        VdsAgent.showDialogFragment(permissionDescFragment, fm, "permission_desc");
        return permissionDescFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ca;
    }

    @Override
    public void initListener(View rootView) {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Both flags are set before the base view is created, so the dialog can only be left
        // through its two buttons.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The generated binder wires both buttons to this one method, and the switch tells them apart
     * by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yr:
                //下一步
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.a1o:
                //取消
                if (listener != null) {
                    listener.onCancel();
                }
                break;
        }
        // Runs for any id, after the listener call. The state-loss variant dismisses even if the
        // host has already saved its state.
        dismissAllowingStateLoss();
    }


    /**
     * With no listener set, either button only closes the dialog.
     */
    public void setListener(PermissionDescListener listener) {
        this.listener = listener;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View rootView) {

    }

    /**
     * onConfirm answers the next button and onCancel answers the cancel button.
     */
    public interface PermissionDescListener {
        //确定
        void onConfirm();

        //取消
        void onCancel();
    }
}
