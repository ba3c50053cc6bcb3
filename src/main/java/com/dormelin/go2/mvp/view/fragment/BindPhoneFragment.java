/*
 * Lets the user bind a phone number to the current account. Two text watchers copy the phone and
 * code fields into the phone and code strings and restyle the bind button after each edit.
 * onViewClicked reads those strings to build requests for the presenter; the view binding calls it
 * for the back, send-code and bind views. startCountDown locks the send-code button for sixty
 * seconds. finish stores the phone in the saved user info, posts an UpdateBindPhoneEvent and
 * leaves. The countdown timer is created by startCountDown and cancelled by finish or
 * onDestroyView.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.dormelin.go2.bean.event.UpdateBindPhoneEvent;
import com.dormelin.go2.bean.request.BoundPhoneRequest;
import com.dormelin.go2.bean.request.SendMessageRequest;
import com.dormelin.go2.bean.response.UserInfo;

import defaultpackage.BasePresenter;
import defaultpackage.BindPhonePresenter;
import defaultpackage.BindPhoneView;
import org.greenrobot.eventbus.EventBus;
import defaultpackage.EventTracker;
import defaultpackage.ImmersionBarHelper;
import defaultpackage.PhoneValidator;
import defaultpackage.UserManager;

import java.util.List;

public class BindPhoneFragment extends BaseMvpFragment implements BindPhoneView {

    public ImageView ivBack;
    public TextView tvTitle;
    public EditText etPhone;
    public View bottomNameLine;
    public EditText etCode;
    public View bottomCodeLine;
    public TextView tvSend;
    public RelativeLayout rlSendCode;
    public TextView tvBind;

    /**
     * Holds the last timer built by startCountDown and stays null until that runs, hence the null
     * checks before cancel.
     */
    public CountDownTimer countDownTimer;

    /**
     * Mirror the two EditTexts and are written only by the watchers in initView. They start empty
     * so the send-code and bind checks work before any typing.
     */
    public String code = "";
    public String phone = "";
    /**
     * Each is true when its field holds at least one character; setBindButtonState enables the
     * bind button only when both are true.
     */
    public boolean codeFilled;
    public boolean phoneFilled;
    /**
     * Built in addPresenters and used by the send-code and bind clicks.
     */
    public BindPhonePresenter presenter;

    public BindPhoneFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with an empty argument Bundle; no shown code reads arguments.
     */
    public static BindPhoneFragment newInstance() {
        Bundle args = new Bundle();
        BindPhoneFragment fragment = new BindPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Draws status bar content dark on this screen; init applies the settings built on the
        // helper.
        ImmersionBarHelper immersionBar = ImmersionBarHelper.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cq;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View sourceView) {
        // Each edit of the code field re-derives code and codeFilled, then restyles the bind
        // button with the latest phoneFilled from the other watcher.
        etCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                code = s.toString();
                if (TextUtils.isEmpty(s)) {
                    codeFilled = false;
                } else {
                    codeFilled = true;
                }
                setBindButtonState(codeFilled, phoneFilled);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = s.toString();
                if (TextUtils.isEmpty(s)) {
                    phoneFilled = false;
                } else {
                    phoneFilled = true;
                }
                // Line breaks, typed or pasted, are stripped. setText fires this watcher again
                // with the cleaned text, which rewrites phone and phoneFilled; the nested call
                // finds no break, so it does not recurse further. Example: "123\n" becomes "123",
                // and focus moves to the end of the code field.
                if ((phone.indexOf("\r") >= 0) || (phone.indexOf("\n") >= 0)) {
                    //过滤手机号中的换行符
                    etPhone.setText(phone.replace("\r", "").replace("\n", ""));
                    //获取焦点
                    etCode.requestFocus();
                    etCode.setSelection(etCode.getText().length());
                }
                setBindButtonState(codeFilled, phoneFilled);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initListener(View sourceView) {
        // The bind button starts enabled, but the click handler checks that both strings are
        // non-empty, so an early tap sends nothing. The watchers restyle the button on the first
        // edit.
        tvTitle.setText("绑定手机");
        tvBind.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending ticks so the timer does not run on after the view is gone; the tick
        // handlers also return early when tvSend is null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Receives clicks from the view binding: iq is ivBack, yf is tvBind and a2k is tvSend.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iq:
                goBack();
                break;
            case R.id.yf:
                // The bind request carries the code and the user's uuid. The code text goes
                // through Integer.parseInt, so it must be a decimal number within int range.
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone)) {
                    BoundPhoneRequest request = new BoundPhoneRequest();
                    request.setCode(Integer.parseInt(code));
                    UserInfo user = UserManager.getInstance().getUserInfo();
                    request.setUserUuid(user.getUserUuid());
                    request.setAppname("com.gold.wifi");
                    presenter.bindPhone(request);
                    EventTracker.track("phoneBindBtnClick");
                }
                break;
            case R.id.a2k:
                // An empty or invalid number shows a toast and sends no request; return leaves
                // onViewClicked itself, not just the switch.
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空！");
                    return;
                }
                if (!PhoneValidator.isValid(phone)) {
                    showToast("请输入正确的手机号码！");
                    return;
                }
                SendMessageRequest messageRequest;
                messageRequest = new SendMessageRequest();
                UserInfo user = UserManager.getInstance().getUserInfo();
                messageRequest.setUserUuid(user.getUserUuid());
                messageRequest.setPhone(phone);
                messageRequest.setAppname("com.gold.wifi");
                presenter.sendCode(messageRequest);
                // After the request goes out, the cursor moves to the end of the code field so the
                // received code can be typed there.
                etCode.requestFocus();
                etCode.setSelection(etCode.getText().length());
                EventTracker.track("phoneBindVerificationCodeBtnClick");
                break;
            default:
                break;
        }
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // Builds the presenter on the hosting activity and adds it to the list handed in by the
        // base class.
        presenter = new BindPhonePresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void startCountDown() {
        // Runs sixty seconds with one-second ticks. Each tick keeps the button disabled and shows
        // the whole seconds left, e.g. 42500 ms shows "42". onFinish re-enables the button with
        // the "重新获取" label and the active style. Both handlers return early once tvSend is null.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvSend == null) return;
                tvSend.setEnabled(false);
                tvSend.setText(String.valueOf(millisUntilFinished / 1000));
                tvSend.setBackground(getResources().getDrawable(R.drawable.shape_send_code_off));
                tvSend.setTextColor(getResources().getColor(R.color.aw));
            }

            @Override
            public void onFinish() {
                if (tvSend == null) return;
                tvSend.setEnabled(true);
                tvSend.setText("重新获取");
                tvSend.setTextColor(getResources().getColor(R.color.b9));
                tvSend.setBackground(getResources().getDrawable(R.drawable.shape_send_code_on));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void finish() {
        // The phone is written into the stored user info before the event is posted, so the saved
        // record already holds the new number at that point. The timer is then cancelled so no
        // tick fires after leaving.
        UserInfo user = UserManager.getInstance().getUserInfo();
        user.setPhone(phone);
        UserManager.getInstance().saveUserInfo(user);
        EventBus.getDefault().post(new UpdateBindPhoneEvent(phone));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        goBack();
    }

    /**
     * When both flags are true, the button gets the active colour and background and is enabled.
     * Any other pair gives the inactive set; e.g. phone filled but code empty disables the button.
     */
    public void setBindButtonState(boolean codeFilled, boolean phoneFilled) {
        if (codeFilled && phoneFilled) {
            tvBind.setTextColor(getResources().getColor(R.color.b9));
            tvBind.setBackground(getResources().getDrawable(R.drawable.shape_bind_phone_on));
            tvBind.setEnabled(true);
        } else {
            tvBind.setTextColor(getResources().getColor(R.color.aw));
            tvBind.setBackground(getResources().getDrawable(R.drawable.shape_bind_phone_off));
            tvBind.setEnabled(false);
        }
    }
}
