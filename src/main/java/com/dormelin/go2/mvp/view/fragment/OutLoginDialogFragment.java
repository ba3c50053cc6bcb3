/*
 * Logout confirmation dialog. initView makes it ignore touches outside it, gives the cancel view a
 * listener that only dismisses, and gives the positive view one that calls LoginPresenter.logout
 * and then dismisses. Views are bound by ButterKnife in onCreateView and unbound in onDestroyView,
 * the presenter is created in addPresenters, and the dialog style is set in onCreate. Each click
 * is reported to VdsAgent before it is handled.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import defaultpackage.BasePresenter;
import defaultpackage.LoginPresenter;

import java.util.List;

public class OutLoginDialogFragment extends BaseMvpDialogFragment {


    public Unbinder unbinder;

    public TextView tvCancel;
    public TextView tvPositive;
    public LinearLayout llTv;
    public TextView tvTitle;

    private LoginPresenter presenter;


    public static OutLoginDialogFragment newInstance() {

        // An empty arguments Bundle is attached so getArguments is non-null for this instance.
        Bundle args = new Bundle();

        OutLoginDialogFragment fragment = new OutLoginDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.c9;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initView(View rootView) {
        getDialog().setCanceledOnTouchOutside(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismissAllowingStateLoss();
            }
        });

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // presenter is assigned only in addPresenters, so that must have run before
                // this click.
                presenter.logout();


                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        presenter = new LoginPresenter(getActivity());

    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run before the dialog is created, which onCreate precedes; it applies
        // R.style.ey with STYLE_NORMAL.
        setStyle(STYLE_NORMAL, R.style.ey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind builds OutLoginDialogFragment_ViewBinding on the inflated root, filling
        // tvCancel, tvPositive, llTv and tvTitle; a missing id throws here.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {

        // The check covers a destroy without a bound view, and unbind itself throws if called
        // twice on the same binding.
        if (unbinder != null) {

            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
