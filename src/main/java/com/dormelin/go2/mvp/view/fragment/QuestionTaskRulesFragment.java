/*
 * Shows a rules dialog that only its own close button can dismiss. showRulesDialog builds it,
 * shows it under the tag "rules" and passes the same dialog, manager and tag to VdsAgent. initView
 * then ties the layout's close view to dismissal and reports a page event.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evvemex.base.framework.BaseDialogFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import defaultpackage.AdEventReporter;

public class QuestionTaskRulesFragment extends BaseDialogFragment {
    public static void showRulesDialog(FragmentManager fm) {
        DialogFragment dialog = new QuestionTaskRulesFragment();
        // Not cancelable, so back presses and outside taps leave it open, and the click listener
        // set in initView is the way out.
        dialog.setCancelable(false);
        dialog.show(fm, "rules");
        VdsAgent.showDialogFragment(dialog, fm, "rules");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dk;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View root) {
        root.findViewById(R.id.xt).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Allowing state loss lets the close go through even when the host's state is
                // already saved.
                QuestionTaskRulesFragment.this.dismissAllowingStateLoss();
            }
        });
        AdEventReporter.getInstance().report("page", "page", "page_idiom_rule");
    }

    @Override
    public void initListener(View root) {

    }

}
