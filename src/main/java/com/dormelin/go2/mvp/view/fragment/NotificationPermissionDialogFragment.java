/*
 * Dialog fragment whose click handler handles two view ids. One opens the system notification
 * settings and then closes, the other just closes. Both set the show-notification-dialog
 * preference to true.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.base.framework.BaseDialogFragment;
import com.gold.wifi.R;

import defaultpackage.AppPreferences;
import defaultpackage.NotificationSettings;

public class NotificationPermissionDialogFragment extends BaseDialogFragment {


    public TextView tvTitle;
    public LinearLayout llTv;
    public TextView tvCancel;
    public TextView tvPositive;

    public static NotificationPermissionDialogFragment newInstance() {
        return new NotificationPermissionDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.c8;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    /**
     * Each of the two handled ids sets the preference to true before dismissing. Any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a1v:
                // Opened while the fragment is still attached, so getActivity is available for
                // launching the settings.
                NotificationSettings.openNotificationSettings(getActivity());
                AppPreferences.setShowNotificationDialog(true);
                dismissAllowingStateLoss();
                break;
            case R.id.yr:
                // Same preference update as the other id, but no settings screen is opened.
                AppPreferences.setShowNotificationDialog(true);
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

}
