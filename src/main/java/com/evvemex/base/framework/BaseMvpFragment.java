package com.evvemex.base.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.components.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import defaultpackage.BasePresenter;
import defaultpackage.EventTracker;
import defaultpackage.ToastUtils;

/**
 * Base of the app's pages. onCreateView inflates getLayoutId() and binds the views with
 * ButterKnife; onViewCreated collects the presenters (addPresenters) and attaches this page to
 * them, then runs initImmersionBar, initView, initListener and initData in that order. A page
 * with @Subscribe methods is registered on the EventBus while its view exists. Pages open each
 * other through the host's BaseMvpActivity.startFragment and leave through goBack.
 */
public abstract class BaseMvpFragment extends Fragment {

    public View mRootView;
    public final List<BasePresenter> presenters = new ArrayList<>();
    private Unbinder unbinder;
    private Boolean firstIn;

    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        mRootView = inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirstIn();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        addPresenters(presenters);
        for (BasePresenter presenter : presenters) {
            presenter.attachView(this);
        }
        initImmersionBar();
        initView(view);
        initListener(view);
        initData();
        BusRegistration.register(this);
    }

    /** Adds this page's presenters to the list; they are attached to this page. */
    public void addPresenters(List<BasePresenter> presenters) {
    }

    public void initImmersionBar() {
    }

    public void initView(View rootView) {
    }

    public void initListener(View rootView) {
    }

    public void initData() {
    }

    /** Called each time the page comes into the user's sight (resumed, visible, not hidden). */
    public void onPageShow() {
    }

    /** A request of this page failed: its message is shown. */
    public void onRequestError(defaultpackage.RequestError error) {
        showToast(error.getMessage());
    }

    /** Reloads what the page shows; called after onPageShow each time the page comes into sight. */
    public void refreshData() {
    }

    /** Releases what the page holds outside its views; called from onDestroyView. */
    public void clearImageRequests() {
    }

    /** True while this is the first page of its class ever opened in this install. */
    public boolean isFirstIn() {
        if (firstIn == null) {
            Context context = getContext();
            if (context == null) {
                return false;
            }
            SharedPreferences prefs = context.getSharedPreferences("base_pages", Context.MODE_PRIVATE);
            String key = "entered_" + getClass().getName();
            firstIn = !prefs.getBoolean(key, false);
            prefs.edit().putBoolean(key, true).apply();
        }
        return firstIn;
    }

    /** Names this page and reports a view of it. */
    public void reportPage(String pageName) {
        EventTracker.track(pageName);
    }

    /** The host's Back goes here first; true means the page consumed it. */
    public boolean onBackPressed() {
        return false;
    }

    /** Leaves this page: pops it when it was opened with startFragment, else closes the host. */
    public void goBack() {
        FragmentManager fm = getFragmentManager();
        if (fm != null && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void startFragment(Fragment to) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).startFragment(this, to);
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            dispatchPageShow();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !isHidden()) {
            dispatchPageShow();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && getUserVisibleHint()) {
            dispatchPageShow();
        }
    }

    private void dispatchPageShow() {
        onPageShow();
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearImageRequests();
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
    }
}
