package com.dormelin.go2.mvp.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

/**
 * The withdrawal was paid: offers to go on earning.
 */
public class GetMoneySuccessDialog extends Dialog {

    public final GetMoneyErrorDialog.Callback callback;

    public GetMoneySuccessDialog(Activity activity, GetMoneyErrorDialog.Callback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GetMoneyErrorDialog.bind(this, "提现成功", "提现金额已到账，请在微信零钱中查看", "继续赚金币", callback);
    }
}
