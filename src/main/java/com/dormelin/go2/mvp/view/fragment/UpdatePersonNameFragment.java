package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dormelin.go2.bean.request.UpdateNameRequest;
import com.dormelin.go2.bean.response.UserInfo;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;

import defaultpackage.ApiCallAdapterFactory;
import defaultpackage.ImmersionBarHelper;
import defaultpackage.IoScheduler2;
import defaultpackage.MainScheduler;
import defaultpackage.ProfileApi;
import defaultpackage.StatsManager;
import defaultpackage.UserManager;
import io.reactivex.disposables.Disposable;

/**
 * Edits the user's name (opened from the profile's name row). The server keeps the new name; the
 * stored user is then updated, which posts UpdateUserInfoEvent, and the page goes back.
 */
public class UpdatePersonNameFragment extends BaseMvpFragment {

    public EditText etName;
    public TextView tvSave;

    private Disposable request;

    public static UpdatePersonNameFragment newInstance() {
        UpdatePersonNameFragment fragment = new UpdatePersonNameFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_name;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper helper = ImmersionBarHelper.with(this);
        helper.statusBarDarkFont(true, 0.2f);
        helper.init();
    }

    @Override
    public void initView(View rootView) {
        ((TextView) rootView.findViewById(R.id.a3o)).setText("修改昵称");
        etName = rootView.findViewById(R.id.et_name);
        tvSave = rootView.findViewById(R.id.tv_save);
        String name = UserManager.getInstance().getUserInfo().getName();
        etName.setText(name);
        etName.setSelection(etName.getText().length());
    }

    @Override
    public void initListener(View rootView) {
        rootView.findViewById(R.id.iq).setOnClickListener(v -> goBack());
        tvSave.setOnClickListener(v -> save());
    }

    public void save() {
        final String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("昵称不能为空");
            return;
        }
        final UserInfo user = UserManager.getInstance().getUserInfo();
        if (name.equals(user.getName())) {
            goBack();
            return;
        }
        if (request != null && !request.isDisposed()) {
            return;
        }
        UpdateNameRequest body = new UpdateNameRequest();
        body.setUserUuid(user.getUserUuid());
        body.setName(name);
        request = StatsManager.getService(ProfileApi.class).updateName(body)
                .compose(IoScheduler2.<String>get())
                .compose(MainScheduler.getInstance().<String>get())
                .subscribe(ok -> {
                    user.setName(name);
                    UserManager.getInstance().saveUserInfo(user);
                    goBack();
                }, error -> showToast(ApiCallAdapterFactory.toApiException(error).getDisplayMessage()));
    }

    @Override
    public void onDestroyView() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroyView();
    }
}
