package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.gold.wifi.R;

/**
 * The fragment lottery's privilege card: watching a video uses the card (a draw that always gives
 * a phone piece), closing the card draws plainly.
 */
public class PrivilegeCardFragment extends BaseMvpDialogFragment {

    public TextView mTvProbability;
    private OnPrivilegeCardListener listener;

    public interface OnPrivilegeCardListener {
        void onDirectUse();

        void onVideoUse();
    }

    public static PrivilegeCardFragment newInstance() {
        return new PrivilegeCardFragment();
    }

    public void setListener(OnPrivilegeCardListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.privilege_card;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.eu);
    }

    @Override
    public void initView(View view) {
        setCancelable(false);
        mTvProbability.setText("使用特权卡，本次必得手机碎片");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fw:
                if (listener != null) {
                    listener.onVideoUse();
                }
                break;
            case R.id.j_:
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onDirectUse();
                }
                break;
            default:
                break;
        }
    }
}
