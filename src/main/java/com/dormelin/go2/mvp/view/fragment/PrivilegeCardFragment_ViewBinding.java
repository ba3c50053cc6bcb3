/*
 * Binds PrivilegeCardFragment's mTvProbability as a TextView and sends debounced clicks from the
 * views with ids fw and j_ to target.onClick. Those two views are held in viewFw and viewJ only so
 * unbind can remove their listeners. unbind also nulls mTvProbability and throws if run twice.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrivilegeCardFragment_ViewBinding implements Unbinder {
    public PrivilegeCardFragment target;

    public View viewFw;

    public View viewJ;

    @UiThread
    public PrivilegeCardFragment_ViewBinding(final PrivilegeCardFragment target, View source) {
        this.target = target;

        View view;
        // Looked up first, so a missing view or one that is not a TextView fails before any
        // listener is set.
        target.mTvProbability = Utils.findRequiredViewAsType(source, com.gold.wifi.R.id.a1w, "field 'mTvProbability'", TextView.class);
        // Only a click handler is wanted for this id, so the view is not stored on the target, but
        // a missing id still throws.
        view = Utils.findRequiredView(source, R.id.fw, "method 'onClick'");
        viewFw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.j_, "method 'onClick'");
        viewJ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivilegeCardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the listeners are removed makes a repeat call stop at the check
        // above.
        this.target = null;

        target.mTvProbability = null;

        viewFw.setOnClickListener(null);
        viewFw = null;
        viewJ.setOnClickListener(null);
        viewJ = null;
    }
}
