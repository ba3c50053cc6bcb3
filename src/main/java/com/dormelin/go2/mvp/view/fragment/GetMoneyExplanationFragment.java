package com.dormelin.go2.mvp.view.fragment;

import android.view.View;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;

/**
 * The withdraw rules, opened from the withdraw page's "提现说明".
 */
public class GetMoneyExplanationFragment extends BaseMvpFragment {

    public static GetMoneyExplanationFragment newInstance() {
        return new GetMoneyExplanationFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_get_money_explanation;
    }

    @Override
    public void initView(View rootView) {
        rootView.findViewById(R.id.iq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }
}
