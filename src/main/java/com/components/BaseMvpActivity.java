package com.components;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BusRegistration;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import defaultpackage.BasePresenter;
import defaultpackage.ToastUtils;

/**
 * Base of the app's activities. onCreate sets getLayoutId() as the content, binds the views with
 * ButterKnife, collects the presenters (addPresenters) and attaches this activity to them, then
 * runs initImmersionBar and initView. An activity with @Subscribe methods is registered on the
 * EventBus until onDestroy. Pages (fragments) open on top of the content with startFragment and
 * close with Back or their goBack.
 */
public abstract class BaseMvpActivity extends AppCompatActivity {

    public final List<BasePresenter> presenters = new ArrayList<>();
    private Unbinder unbinder;

    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        unbinder = ButterKnife.bind(this);
        addPresenters(presenters);
        for (BasePresenter presenter : presenters) {
            presenter.attachView(this);
        }
        initImmersionBar();
        initView();
        BusRegistration.register(this);
    }

    public void addPresenters(List<BasePresenter> presenters) {
    }

    public void initImmersionBar() {
    }

    public void initView() {
    }

    /** Opens page {@code to} over the content, hiding {@code from}; Back returns to it. */
    public void startFragment(Fragment from, Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from != null && from.isAdded()) {
            transaction.hide(from);
        }
        transaction.add(android.R.id.content, to, to.getClass().getSimpleName())
                .addToBackStack(to.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /** Opens page {@code to} in place of {@code from}, which is removed; Back brings it back. */
    public void replaceFragment(Fragment from, Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from != null && from.isAdded()) {
            transaction.remove(from);
        }
        transaction.add(android.R.id.content, to, to.getClass().getSimpleName())
                .addToBackStack(to.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            Fragment top = fm.findFragmentByTag(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());
            if (top instanceof BaseMvpFragment && ((BaseMvpFragment) top).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        BusRegistration.unregister(this);
        for (BasePresenter presenter : presenters) {
            presenter.detachView();
            presenter.destroy();
        }
        presenters.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
