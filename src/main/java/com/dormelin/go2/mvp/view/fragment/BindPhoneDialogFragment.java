/*
 * Dialog fragment holding four view references that its view binding fills and clears.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpDialogFragment;

public class BindPhoneDialogFragment extends BaseMvpDialogFragment{
    public TextView tvCancel;
    public TextView tvPositive;
    public LinearLayout llTv;
    public TextView tvTitle;
}
