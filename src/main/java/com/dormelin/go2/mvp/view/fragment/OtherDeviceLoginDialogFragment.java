/*
 * Dialog about a login on another device that cannot be closed by touching outside it. It closes
 * itself when an OtherDeviceLoginDialogFizzEvent is posted. Its cancel button closes it and posts
 * CloseAppEvent, while its positive button opens LoginActivity and leaves the dialog open. It
 * stays subscribed to EventBus from onCreateView until onDestroy. Its views and click routing come
 * from OtherDeviceLoginDialogFragment_ViewBinding, whose listeners call onViewClicked.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.base.framework.BaseDialogFragment;
import com.gold.wifi.R;
import com.dormelin.go2.bean.event.CloseAppEvent;
import com.dormelin.go2.bean.event.OtherDeviceLoginDialogDismissEvent;
import com.dormelin.go2.mvp.view.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class OtherDeviceLoginDialogFragment extends BaseDialogFragment {
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvCancel;
    public TextView tvPositive;
    public LinearLayout llTv;

    public static OtherDeviceLoginDialogFragment newInstance() {
        return new OtherDeviceLoginDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.df;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run again on the same instance while onDestroy runs once, and EventBus
        // throws when one subscriber registers twice, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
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

    @Override
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OtherDeviceLoginDialogDismissEvent event) {
        // Runs on the main thread. Allowing state loss lets the dismissal go through even after
        // the activity has saved its state.
        dismissAllowingStateLoss();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yr://取消
                dismissAllowingStateLoss();
                EventBus.getDefault().post(new CloseAppEvent());
                break;
            case R.id.a1v://确定
                // Unlike the cancel case, nothing here dismisses the dialog, so it remains shown
                // over the started activity.
                LoginActivity.start(getActivity());
                break;
        }
    }
}
