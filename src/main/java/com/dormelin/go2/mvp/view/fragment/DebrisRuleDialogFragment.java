package com.dormelin.go2.mvp.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

/**
 * The fragment lottery's rules, with the day the collection ends.
 */
public class DebrisRuleDialogFragment extends DialogFragment {

    public static DebrisRuleDialogFragment newInstance(String endDate) {
        DebrisRuleDialogFragment fragment = new DebrisRuleDialogFragment();
        Bundle args = new Bundle();
        args.putString("endDate", endDate);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String endDate = getArguments() == null ? "" : getArguments().getString("endDate");
        return new AlertDialog.Builder(getActivity())
                .setTitle("活动规则")
                .setMessage("1. 每次抽奖消耗1次机会，看视频或完成任务可获得抽奖机会；\n"
                        + "2. 抽中的碎片、金币和礼券由系统发放；\n"
                        + "3. 集齐10个碎片即可兑换手机；\n"
                        + "4. 活动截止日期：" + endDate + "。")
                .setPositiveButton("我知道了", null)
                .create();
    }
}
