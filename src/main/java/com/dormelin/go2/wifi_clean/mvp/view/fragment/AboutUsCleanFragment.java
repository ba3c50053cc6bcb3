/*
 * About page fragment. After the base class creates the view, onCreateView binds its fields with
 * Butter Knife. initListener uses those fields to show the app's version name, set the title and
 * route back-arrow clicks to this fragment's onClick. One AboutUsAdPresenter is added to the
 * presenter list the base class passes in. The binding made in onCreateView is released in
 * onDestroyView before the base class tears down.
 */
package com.dormelin.go2.wifi_clean.mvp.view.fragment;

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

public class AboutUsCleanFragment extends BaseMvpFragment implements FragmentView, View.OnClickListener{

    public Unbinder unbinder;
    public TextView textView1;
    public TextView textView2;
    public TextView tvTitle;
    public ImageView ivBack;
    public AboutUsAdPresenter headerItem;
    /**
     * Always attaches an empty Bundle, so the fragment carries no arguments.
     */
    public static AboutUsCleanFragment newInstance() {
        Bundle args = new Bundle();

        AboutUsCleanFragment fragment = new AboutUsCleanFragment();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Looks up this app's own PackageInfo by its package name; any exception is printed and null
     * is returned instead.
     */
    public PackageInfo getPackageInfo3(Context context) {
        try {

            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return info;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initListener(View rootView) {
        // The version shown comes from the installed package, not from a constant; the back arrow
        // is wired here rather than by the binder.
        String versionName = AboutUsCleanFragment.this.getVersionName(getActivity());
        textView2.setText(versionName);
        tvTitle.setText("关于我们");
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // The presenter is kept in headerItem as well as added to the list the base class manages.
        headerItem = new AboutUsAdPresenter(getContext());
        presenters.add(headerItem);
    }



    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets light status-bar icons; the 0.2f value is passed through to the helper as given.
        ImmersionBarHelper helper = ImmersionBarHelper.with(this);
        helper.statusBarDarkFont(false, 0.2f);
        helper.init();
    }

    /**
     * Reads versionName from getPackageInfo3, so it depends on that lookup returning a
     * PackageInfo.
     */
    public String getVersionName(Context context){
        PackageInfo packageInfo = getPackageInfo3(context);
        return packageInfo.versionName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cn;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the view with the back-arrow id closes the page; clicks from any other view are
        // ignored.
        if(v.getId() == R.id.iq){
            goBack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because the lookups search the view it returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // unbinder stays null if onCreateView never bound anything; unbind runs before the base
        // teardown.
        if(unbinder != null){
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
