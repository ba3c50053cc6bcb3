/*
 * Binds and releases the four view fields of AboutUsFragment. The constructor looks each one up by
 * id in the inflated view and casts it to its type, and unbind clears them again. The binding
 * holds the target until unbind, which may run only once.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ViewFinder;

public class AboutUsFragment_ViewBinding implements Unbinder {
    public AboutUsFragment target;

    @UiThread
    public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
        // Kept so unbind can reach the same fragment later and detect a second call.
        this.target = target;

        target.textView1 = ViewFinder.findRequiredViewAsType(source, R.id.c, "field 'textView1'", TextView.class);
        target.textView2 = ViewFinder.findRequiredViewAsType(source, R.id.d, "field 'textView2'", TextView.class);
        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.a3o, "field 'tvTitle'", TextView.class);
        target.ivBack = ViewFinder.findRequiredViewAsType(source, R.id.iq, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsFragment target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView1 = null;
        target.textView2 = null;
        target.tvTitle = null;
        target.ivBack = null;
    }
}
