/*
 * Profile page. initView fills the title, name, user id, phone and WeChat rows from the UserInfo
 * that MoneyPresenter returns, and lets an unbound phone row open BindPhoneFragment. initListener
 * wires the back button and the name row, which opens UpdatePersonNameFragment. Two main-thread
 * EventBus subscribers later refresh the name and phone from UpdateUserInfoEvent and
 * UpdateBindPhoneEvent. Views come from PersonPageFragment_ViewBinding, and addPresenters must set
 * presenter before initView reads it.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormelin.go2.bean.event.UpdateBindPhoneEvent;
import com.dormelin.go2.bean.event.UpdateUserInfoEvent;
import com.dormelin.go2.bean.response.UserInfo;

import defaultpackage.BasePresenter;
import defaultpackage.EventTracker;
import defaultpackage.ImmersionBarHelper;
import defaultpackage.MoneyPresenter;
import defaultpackage.PersonPageContract;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PersonPageFragment extends BaseMvpFragment implements PersonPageContract {


    public ImageView ivHead;
    public RelativeLayout rlUpdateVersion;
    public ImageView ivNext1;
    public RelativeLayout rlUserName;
    public LinearLayout llContent1;
    public TextView tvUserId;
    public TextView tvValueUserId;
    public RelativeLayout rlUserId;
    public TextView tvPhone;
    public RelativeLayout rlPhoneNumber;
    public TextView tvValueWecahtNum;
    public RelativeLayout rlWechatNumber;
    public LinearLayout llContent2;
    public ImageView ivBack;
    public TextView tvTitle;
    public RelativeLayout rlCommentBar;
    public TextView tvUserName;
    /**
     * Assigned only in addPresenters, and initView dereferences it without a null check.
     */
    public MoneyPresenter presenter;

    public static PersonPageFragment newInstance( ) {

        Bundle args = new Bundle();

        PersonPageFragment fragment = new PersonPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.di;
    }

    @Override
    public void initData() {


    }


    @Override
    public void initListener(View rootView) {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                goBack();
            }
        });
        // Casting getActivity to BaseMvpActivity means the hosting activity must be one, or this
        // click throws ClassCastException; navigation goes through its startFragment.
        rlUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                ((BaseMvpActivity) getActivity()).startFragment(PersonPageFragment.this, UpdatePersonNameFragment.newInstance());
            }
        });
    }

    @Override
    public void initView(View rootView) {
        tvTitle.setText("个人主页");
        UserInfo bean = presenter.getUserInfo();

        // The three-character prompt is underlined over its whole length, 0 to 3. With
        // SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start would join the span and text
        // appended at the end would not. One builder serves both the phone row and the WeChat row.
        SpannableStringBuilder builder = new SpannableStringBuilder("去绑定" );

        //设置下划线
        UnderlineSpan span = new UnderlineSpan();
        builder.setSpan(span, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // With no user info, every row keeps what the layout gave it.
        if (bean != null) {

            tvUserName.setText(bean.getName());
            tvValueUserId.setText(bean.getUserUuid());


            // TextUtils.isEmpty treats null and an empty string alike, so both show the underlined
            // bind prompt.
            if (!TextUtils.isEmpty(bean.getPhone())) {

                tvPhone.setText(bean.getPhone());
                tvPhone.setTextColor(getResources().getColor(R.color.b5));
                // Clears any bind listener so tapping a bound number does not open
                // BindPhoneFragment.
                tvPhone.setOnClickListener(null);
            } else {

                tvPhone.setTextColor(getResources().getColor(R.color.b1));
                tvPhone.setText(builder);


                tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        ((BaseMvpActivity) getActivity()).startFragment(PersonPageFragment.this, BindPhoneFragment.newInstance());

                        // The tap is tracked as userBind after the navigation call.
                        EventTracker.track("userBind");
                    }
                });
            }

            // Only the text and colour change for WeChat; unlike the phone row, no listener is
            // attached when it is unbound.
            if (!TextUtils.isEmpty(bean.getWeixinOpenid())) {

                tvValueWecahtNum.setTextColor(getResources().getColor(R.color.b5));
                tvValueWecahtNum.setText("已绑定");
            } else {

                tvValueWecahtNum.setTextColor(getResources().getColor(R.color.b1));
                tvValueWecahtNum.setText(builder);
            }


        }

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        presenter = new MoneyPresenter(getActivity());
        presenters.add(presenter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateUserInfoEvent event) {

        UserInfo userInfo = event.getUserInfo();

        // A null payload is ignored, and only the name row is refreshed from the new info.
        if (userInfo == null) {
            return;
        }

        tvUserName.setText(userInfo.getName());
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Configures dark status-bar text through the helper and applies it with init after the
        // base setup.
        ImmersionBarHelper helper = ImmersionBarHelper.with(this);
        helper.statusBarDarkFont(true, 0.2f);
        helper.init();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateBindPhoneEvent event) {
        String phoneNum = event.getNewNum();

        // Ignores empty or null numbers. Otherwise it switches the row to the bound look that
        // initView uses and drops the bind listener, so another tap cannot reopen
        // BindPhoneFragment.
        if (!TextUtils.isEmpty(phoneNum)) {

            tvPhone.setText(phoneNum);
            tvPhone.setOnClickListener(null);
            tvPhone.setTextColor(getResources().getColor(R.color.b5));

        }

    }
}
