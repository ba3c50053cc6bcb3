package com.dormelin.go2.mvp.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormelin.go2.mvp.view.activity.SecurityPrivacyActivity;
import com.dormelin.go2.mvp.view.activity.UserPrivacyActivity;

import org.greenrobot.eventbus.EventBus;

import defaultpackage.AppPreferences;
import defaultpackage.EventTracker;
import defaultpackage.UserAgreeEvent;

/**
 * The first-run dialog of the user agreement and privacy policy: both pages open from it;
 * "同意" stores the agreement and posts UserAgreeEvent(true), "不同意" posts UserAgreeEvent(false)
 * and closes the app's page.
 */
public class UserAgreementPrivacyFragment extends DialogFragment {

    private static final String KEY_FIRST = "key_first_launch";

    public static UserAgreementPrivacyFragment newInstance(boolean firstLaunch) {
        UserAgreementPrivacyFragment fragment = new UserAgreementPrivacyFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_FIRST, firstLaunch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(48, 48, 48, 48);
        root.addView(text("用户协议与隐私政策", 18, Color.BLACK, null));
        root.addView(text("欢迎使用WiFi有赏！请阅读并同意《用户协议》和《隐私政策》后开始使用。", 14, Color.DKGRAY, null));
        root.addView(text("《用户协议》", 14, Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPrivacyActivity.launch(v.getContext());
            }
        }));
        root.addView(text("《隐私政策》", 14, Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SecurityPrivacyActivity.launch(v.getContext());
            }
        }));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        buttons.addView(text("不同意", 16, Color.GRAY, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.track("userAgreement", "agree", "false");
                dismissAllowingStateLoss();
                EventBus.getDefault().post(new UserAgreeEvent(false));
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }));
        buttons.addView(text("同意", 16, Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.track("userAgreement", "agree", "true", "ifFirst",
                        String.valueOf(getArguments() != null && getArguments().getBoolean(KEY_FIRST)));
                AppPreferences.markUserAgreed();
                dismissAllowingStateLoss();
                EventBus.getDefault().post(new UserAgreeEvent(true));
            }
        }));
        root.addView(buttons);
        return root;
    }

    private TextView text(String value, int sizeSp, int color, View.OnClickListener click) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        view.setPadding(16, 16, 16, 16);
        if (click != null) {
            view.setOnClickListener(click);
        }
        return view;
    }
}
