package com.dormelin.go2.mvp.view.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;

/**
 * The make-money strategy page: how coins are earned (its texts are in its layout). Opened from the
 * make-money page; back leaves it.
 */
public class MakeMoneyStrategyFragment extends BaseMvpFragment {

    public ImageView ivBack;
    public TextView tvTitle;
    public RelativeLayout rlTitleIcon;
    public TextView tvTitle1;
    public RelativeLayout rlStep1Title;
    public TextView tvContent1;
    public RelativeLayout rlTitleIcon2;
    public TextView tvTitle2;
    public RelativeLayout rlStep2Title;
    public ImageView ivLittle1;
    public RelativeLayout rlLittleTitle;
    public ImageView ivItem1;
    public RelativeLayout rlLittleItem1;
    public ImageView ivItem2;
    public RelativeLayout rlLittleItem2;

    public static MakeMoneyStrategyFragment newInstance() {
        return new MakeMoneyStrategyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.make_money_strategy;
    }

    @Override
    public void initData() {
        reportPage("makeMoneyStrategyPage");
    }

    public void onViewClicked() {
        goBack();
    }
}
