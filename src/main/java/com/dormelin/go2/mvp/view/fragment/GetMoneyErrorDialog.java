package com.dormelin.go2.mvp.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gold.wifi.R;

/**
 * Too few coins for the chosen amount: offers to go and earn more.
 */
public class GetMoneyErrorDialog extends Dialog {

    /** The withdraw page, sent to the earn tab by the dialogs' button. */
    public interface Callback {
        void onTabSelected();
    }

    public final Callback callback;

    public GetMoneyErrorDialog(Activity activity, Callback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(this, "金币不足", "当前金币不够提现这个金额，去赚更多金币吧", "去赚金币", callback);
    }

    /** Fills the result dialog layout; the button calls the callback, the close mark only closes. */
    static void bind(final Dialog dialog, String title, String message, String button, final Callback callback) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.wallet_dialog_result);
        ((TextView) dialog.findViewById(R.id.wallet_dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.wallet_dialog_message)).setText(message);
        TextView action = dialog.findViewById(R.id.wallet_dialog_button);
        action.setText(button);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onTabSelected();
                }
            }
        });
        dialog.findViewById(R.id.wallet_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
