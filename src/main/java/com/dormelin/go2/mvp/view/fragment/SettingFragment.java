package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.dormelin.go2.bean.event.LogoutEvent;
import com.dormelin.go2.mvp.view.activity.SecurityPrivacyActivity;
import com.dormelin.go2.mvp.view.activity.UserPrivacyActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import defaultpackage.CacheClearedEvent;
import defaultpackage.CacheManager;
import defaultpackage.SizeFormatter;
import defaultpackage.UserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The mine tab's settings page. The view fields are filled by SettingFragment_ViewBinding, which
 * also wires the rows straight to the jump, clear-cache and logout methods, so onClick only sees
 * the back button. The cache row shows the cache size and the logout row is shown while logged in.
 */
public class SettingFragment extends BaseMvpFragment implements View.OnClickListener {

    public TextView tvTitle;
    public ImageView ivBack;

    public RelativeLayout layoutUserContract;

    public RelativeLayout layoutPrivatePolicy;

    public RelativeLayout layoutAbout;

    public RelativeLayout layoutClearCache;

    public TextView tvCacheSize;

    public RelativeLayout layoutOutLogin;

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initView(View rootView) {
        tvTitle.setText("设置");
        showCacheSize();
        showLogout();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iq:
                goBack();
                break;
        }
    }

    public void jumpUserContractPage() {
        UserPrivacyActivity.launch(getActivity());
    }

    public void jumpPrivatePolicyPage() {
        SecurityPrivacyActivity.launch(getActivity());
    }

    public void jumpAboutPage() {
        ((BaseMvpActivity) getActivity()).startFragment(this, AboutUsFragment.newInstance());
    }

    public void clearCache() {
        CacheDialogFragment.newInstance().show(getFragmentManager(), CacheDialogFragment.class.getSimpleName());
    }

    public void outLogin() {
        OutLoginDialogFragment.newInstance().show(getFragmentManager(), OutLoginDialogFragment.class.getSimpleName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCacheCleared(CacheClearedEvent event) {
        showCacheSize();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        showLogout();
    }

    public final void showCacheSize() {
        tvCacheSize.setText(SizeFormatter.formatSize(CacheManager.getCacheSize(getActivity())));
    }

    public final void showLogout() {
        layoutOutLogin.setVisibility(UserManager.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
    }
}
