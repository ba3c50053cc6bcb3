/*
 * Settings page fragment. initListener sets the title; the generated binder routes row clicks to
 * the user agreement and privacy activities, the about fragment, the back arrow and a feedback
 * mail chooser. It registers no presenters and logs a settingpageShow event each time it resumes.
 * When its view is destroyed it removes uiTask from the UI task queue.
 */
package com.dormelin.go2.wifi_clean.mvp.view.fragment;

import android.content.Intent;
import android.net.Uri;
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

public class SettingsPageCleanFragment extends BaseMvpFragment implements  View.OnClickListener {


    public ViewGroup mAdContainerView;
    public TextView tvTitle;
    public ImageView ivBack;

    public RelativeLayout layoutUserContract;
    public RelativeLayout layoutPrivatePolicy;
    public RelativeLayout layoutAbout;

    public SettingsPageCleanFragment() {
    }
    /**
     * An empty task; cancelUiTasks removes it by identity, so this same instance must be the one
     * posted.
     */
    public Runnable uiTask = () -> {
    };
    /**
     * Removes any pending posts of uiTask from the ThreadPool UI queue.
     */
    public final void cancelUiTasks() {
        ThreadPool.removeUITaskCallbacks(uiTask);
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initListener(View rootView) {
        tvTitle.setText("设置");
        getArguments().getBoolean("SETTINGSHOWREDOT", false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }


    public void jumpUserContractPage() {
        UserPrivacyCleanActivity.start(getActivity());
    }

    public void jumpPrivatePolicyPage() {
        SecurityPrivacyCleanActivity.start(getActivity());
    }

    /**
     * Opens the about page through the host's startFragment, so the host activity must be a
     * BaseMvpActivity or the cast fails.
     */
    public void jumpAboutPage() {
        AboutUsCleanFragment aboutUsFragment = AboutUsCleanFragment.newInstance();
        ((BaseMvpActivity) getActivity()).startFragment(this, aboutUsFragment);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dq;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on each resume, not only on first display.
        EventTracker.onEvent("settingpageShow");
    }

    @Override
    public void onDestroyView() {
        // Pending UI callbacks are removed before the base teardown so none run against a
        // destroyed view.
        cancelUiTasks();
        super.onDestroyView();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the back-arrow id closes the page; the other rows call their own methods directly.
        if(v.getId ()== R.id.iq){
            goBack();
        }
    }

    /**
     * Builds a SENDTO intent for a mailto URI with a fixed subject and an empty CC, and wraps it
     * in a chooser so the user picks the mail app.
     */
    public void sendMail() {
        Uri uri = Uri.parse("mailto:feedback@mail.example");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, "");
        intent.putExtra(Intent.EXTRA_SUBJECT, "我要反馈");
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }
}
