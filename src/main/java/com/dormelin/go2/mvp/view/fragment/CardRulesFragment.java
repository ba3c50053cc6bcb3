/*
 * Dialog that shows the scratch card rules. show builds a cancelable instance and displays it
 * under the tag "rules". initListener makes the xt view dismiss the dialog and reports a page view
 * for the rules page through AdEventReporter.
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

public class CardRulesFragment extends BaseDialogFragment {

    public static void show(FragmentManager fragmentManager) {
        DialogFragment dialogFragment = new CardRulesFragment();
        dialogFragment.setCancelable(true);
        dialogFragment.show(fragmentManager, "rules");
        // Passes the same dialog, manager and tag to the GrowingIO agent after the real show call.
        VdsAgent.showDialogFragment(dialogFragment, fragmentManager, "rules");
    }

    @Override
    public int getLayoutId() {
        return R.layout.cr;
    }

    @Override
    public void initView(View sourceView) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View sourceView) {
        sourceView.findViewById(R.id.xt).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Allowing state loss lets the close tap work even after the host has saved its
                // state.
                dismissAllowingStateLoss();
            }
        });
        // Sent each time initListener runs, with "page_scratch_card_rule" naming the page.
        AdEventReporter.getInstance().report("page", "page", "page_scratch_card_rule");
    }
}
