/*
 * Shows a dialog with a reward amount taken from the fragment arguments and two buttons, claim and
 * close. Each button calls the matching RewardListener method when one is set and then dismisses
 * the dialog. onResume stretches the dialog window to match the parent in both directions.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.gold.wifi.R;

import defaultpackage.BasePresenter;
import defaultpackage.TextStyleHelper;

import java.util.List;

public class TreasureVideoDialogFragment extends BaseMvpDialogFragment {

    public TextView tvGetReward;

    public TextView tvRewardCount;

    public RelativeLayout rlContent;

    public ImageView ivClose;

    /**
     * Not kept in the arguments, so an instance the system recreates has no listener until the
     * host sets one again; clicks then only dismiss.
     */
    public RewardListener rewardListener;

    /**
     * The reward goes into the fragment arguments, so each instance keeps its own value, also
     * when the system restores it.
     */
    public static TreasureVideoDialogFragment newInstance(int reward) {
        TreasureVideoDialogFragment fragment = new TreasureVideoDialogFragment();
        Bundle args = new Bundle();
        args.putInt("reward_count", reward);
        fragment.setArguments(args);
        return fragment;
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.du;
    }

    @Override
    public void initView(View rootView) {
        TextStyleHelper.apply(tvRewardCount);
        // getArguments is non-null only for instances made by newInstance; a reward of 50 shows as
        // +50.
        tvRewardCount.setText("+" + getArguments().getInt("reward_count"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Done on each resume because the dialog's window exists only after the dialog is created;
        // width and height both match the parent, centered.
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽高
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;

        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.a0g:
                if (rewardListener != null) {
                    rewardListener.onGetReward();
                }
                // Dismissing after the callback means the listener runs while the dialog is still
                // attached.
                dismissAllowingStateLoss();
                break;
            case R.id.j_:
                if (rewardListener != null) {
                    rewardListener.close();
                }
                dismissAllowingStateLoss();
                break;
        }

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }


    /**
     * The host implements this: onGetReward for the claim button and close for the close icon.
     */
    public interface RewardListener {
        void onGetReward();

        void close();
    }
}
