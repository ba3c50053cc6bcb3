/*
 * Confirmation dialog for clearing the app cache. onCreateView inflates the layout and binds the
 * fields through ButterKnife, then wires the listeners on those bound fields; binding must come
 * first. Cancel only dismisses. Confirm calls CacheManager.clearCache, posts a CacheClearedEvent
 * on the default EventBus and then dismisses. onDestroyView releases the binding.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import defaultpackage.CacheClearedEvent;
import defaultpackage.CacheManager;
import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public class CacheDialogFragment extends DialogFragment {

    public TextView tvCancel;
    public TextView tvPositive;
    public LinearLayout llTv;
    public TextView tvTitle;
    public Unbinder unbinder;

    public CacheDialogFragment() {
        // Required empty public constructor
    }

    public static CacheDialogFragment newInstance() {
        Bundle args = new Bundle();
        CacheDialogFragment fragment = new CacheDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the ey theme with the normal style; setStyle has to run before the dialog is
        // built, so it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ey);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.c2, container, false);
        // Keeps the Unbinder so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this,view);
        initListeners();
        return view;
    }

    public final void initListeners() {
        // Touches outside do not close the dialog, so it ends through its buttons or back.
        getDialog().setCanceledOnTouchOutside(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO SDK before the handler's own work.
                VdsAgent.onClick(this, v);
                // Allowing state loss avoids an exception when the host has already saved its
                // state.
                dismissAllowingStateLoss();
            }
        });
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The event is posted only after clearCache returns. requireNonNull throws if the
                // fragment has no context.
                CacheManager.clearCache(Objects.requireNonNull(getContext()));
                EventBus.getDefault().post(new CacheClearedEvent());
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // unbinder stays null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
