/*
 * Shows a settings page: a titled screen whose rows open the user agreement and privacy
 * activities, push an about fragment onto the host activity, or start an email chooser.
 * SettingsPageFragment_ViewBinding wires its views and click handlers: it fills the public view
 * fields and routes taps to onClick, the jump methods and sendMail, while the base fragment drives
 * getLayoutId, initView and the other hooks. A page-shown event is tracked on every resume, and
 * the queued UI callback is cancelled when the view goes away.
 */
package com.dormelin.go2.wifi_clean.mvp.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zentetec.common.utils.thread.ThreadPool;
import com.dormelin.go2.wifi_clean.mvp.view.activity.SecurityPrivacyCleanActivity;
import com.dormelin.go2.wifi_clean.mvp.view.activity.UserPrivacyCleanActivity;

import defaultpackage.BasePresenter;
import defaultpackage.EventTracker;

import java.util.List;

public class SettingsPageFragment extends BaseMvpFragment implements View.OnClickListener {

    public TextView tvTitle;
    public ImageView ivBack;

    public RelativeLayout layoutUserContract;

    public RelativeLayout layoutPrivatePolicy;

    public RelativeLayout layoutAbout;

    public ViewGroup mAdContainerView;


    /**
     * Builds the fragment with a red-dot flag stored under SETTINGSHOWREDOT, which initView reads
     * back with false as the default.
     */
    public static SettingsPageFragment newInstance(boolean showRedDot) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("SETTINGSHOWREDOT", showRedDot);
        SettingsPageFragment fragment = new SettingsPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dq;
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initView(View rootView) {
        // tvTitle is assigned by the view binding, so the binding must have run before initView
        // dereferences it here.
        tvTitle.setText("设置");
        getArguments().getBoolean("SETTINGSHOWREDOT", false);


    }

    @Override
    public void addPresenters(List<BasePresenter> presenterList) {

    }

    @Override
    public void initData() {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the back arrow's id is handled here; the other rows call their own methods straight
        // from the binding.
        switch (v.getId()) {
            case R.id.iq:
                goBack();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, so the queued UI callback is dropped while the
        // fragment's view still exists.
        cancelUiTasks();
        super.onDestroyView();
    }

    public void sendMail() {
        Uri uri = Uri.parse("mailto:feedback@mail.example");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, "");
        intent.putExtra(Intent.EXTRA_SUBJECT, "我要反馈");
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }


    public void jumpUserContractPage() {
        UserPrivacyCleanActivity.start(getActivity());
    }

    public void jumpPrivatePolicyPage() {

        SecurityPrivacyCleanActivity.start(getActivity());
    }

    public void jumpAboutPage() {


        // The host activity is cast to BaseMvpActivity to push the about fragment with this
        // fragment as its origin, so this method needs that kind of host or the cast throws
        // ClassCastException.
        AboutUsCleanFragment fragment = AboutUsCleanFragment.newInstance();
        ((BaseMvpActivity) getActivity()).startFragment(this, fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.track("settingpageShow");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public final void cancelUiTasks() {
        ThreadPool.removeUITaskCallbacks(uiTaskCallback);
    }

    public Runnable uiTaskCallback = () -> {
    };
}
