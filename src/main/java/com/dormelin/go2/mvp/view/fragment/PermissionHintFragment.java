/*
 * Dialog fragment built on BaseDialogFragment that returns 0 as its layout id and does nothing in
 * its data, listener and view hooks.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.view.View;

import com.evvemex.base.framework.BaseDialogFragment;

public class PermissionHintFragment extends BaseDialogFragment{
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initView(View rootView) {

    }
}
