package com.evvemex.base.framework;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import defaultpackage.ToastUtils;

/**
 * Base of the app's dialogs: a title-less dialog on a see-through window whose content is getLayoutId(), bound with
 * ButterKnife. onViewCreated runs initView, initListener and initData in that order; Back goes
 * to onBackPressed. A dialog with @Subscribe methods is registered on the EventBus while its
 * view exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public View mRootView;
    private Unbinder unbinder;

    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                BaseDialogFragment.this.onBackPressed();
            }
        };
        if (dialog.getWindow() != null) {
            // The layouts draw their own card or dim background.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        attachPresenters();
        initView(view);
        initListener(view);
        initData();
        BusRegistration.register(this);
    }

    void attachPresenters() {
    }

    void detachPresenters() {
    }

    public void initView(View rootView) {
    }

    public void initListener(View rootView) {
    }

    public void initData() {
    }

    /** Back while the dialog shows: closes a cancelable dialog. */
    public void onBackPressed() {
        if (isCancelable() && getDialog() != null) {
            getDialog().cancel();
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusRegistration.unregister(this);
        detachPresenters();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
