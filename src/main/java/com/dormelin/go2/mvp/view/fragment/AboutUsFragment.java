/*
 * Shows an about screen inside the MVP fragment framework: it fills a label with the installed
 * app's version name, sets a fixed title, and wires the back image to close the fragment. The base
 * class inflates the layout in onCreateView, and ButterKnife then binds the view fields, so
 * initView and onClick depend on that binding being live. The binding is released again in
 * onDestroyView. An ad presenter is handed to the base class through addPresenters.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import defaultpackage.AboutUsAdPresenter;
import defaultpackage.BasePresenter;
import defaultpackage.FragmentView;
import defaultpackage.ImmersionBarHelper;

import java.util.List;

public class AboutUsFragment extends BaseMvpFragment implements FragmentView, View.OnClickListener {
    public Unbinder unbinder;
    public AboutUsAdPresenter adPresenter;

    public TextView textView1;
    public TextView textView2;
    public TextView tvTitle;
    public ImageView ivBack;

    /**
     * The arguments bundle is empty; it is set so getArguments returns a bundle rather than null.
     */
    public static AboutUsFragment newInstance() {
        Bundle args = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId. ButterKnife.bind then finds the
        // matching _ViewBinding class by its name and fills the view fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // Adding the presenter to the supplied list hands it to the base class's presenter list.
        adPresenter = new AboutUsAdPresenter(getContext());
        presenters.add(adPresenter);
    }

    /**
     * Reads versionName from the package lookup below.
     */
    public String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * Queries the package manager for this app's own package. If the lookup throws, the stack
     * trace is printed and null is returned.
     */
    public PackageInfo getPackageInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 16384);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cm;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initView(View savedInstanceState) {
        AboutUsFragment aboutUsFragment = new AboutUsFragment();
        // The version text is read through a fresh instance, but getVersionName uses only the
        // activity context passed to it, so the result is the same as calling it on this fragment.
        textView2.setText(aboutUsFragment.getVersionName(getActivity()));
        tvTitle.setText("关于我们");
        // The fragment itself is the click listener, so taps on the back image reach onClick.
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // The unbinder is null when onCreateView never ran, so there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // 初始化沉浸式
        ImmersionBarHelper barHelper = ImmersionBarHelper.with(this);
        barHelper.setStatusBarDarkFont(true, 0.2f);
        barHelper.apply();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before it is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // R.id.iq is the view bound to ivBack, the only view given this listener here.
            case R.id.iq:
                this.goBack();
                break;
            default:

        }
    }

}
