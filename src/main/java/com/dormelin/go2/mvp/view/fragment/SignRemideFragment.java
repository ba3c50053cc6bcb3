/*
 * Shows a frameless dialog that offers a daily calendar reminder for check-in. The open button
 * asks for calendar read and write permission. When permission is granted it writes an event at
 * 8:00 today, and on success saves today's date as the remind time, which the check-in screen
 * reads to decide whether a reminder is set. The close button only logs and dismisses. The
 * permission subscription is kept so onDestroyView can dispose it if it is still active.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.gold.wifi.R;

import defaultpackage.AppPreferences;
import defaultpackage.BasePresenter;
import defaultpackage.CalendarHelper;
import io.reactivex.functions.Consumer;
import defaultpackage.DateUtil;
import io.reactivex.disposables.Disposable;
import defaultpackage.EventTracker;
import defaultpackage.ImmersionBarHelper;
import defaultpackage.PermissionRequester;

import java.util.Calendar;
import java.util.List;

public class SignRemideFragment extends BaseMvpDialogFragment {

    public View statusBarView;

    public Disposable permissionDisposable;

    public static SignRemideFragment newInstance() {
        return new SignRemideFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ds;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initData() {
        // Clears the stored first-sign flag each time this dialog loads its data.
        AppPreferences.clearFirstSign();
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initView(View rootView) {
        ImmersionBarHelper immersionBar = ImmersionBarHelper.with(this);
        immersionBar.init();
        immersionBar.setStatusBarView(statusBarView);
        immersionBar.apply();

        //埋点
        EventTracker.track("checkInRemindSHow");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is created, so the frameless style and light,
        // title-less theme take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
    }

    public void onIvCloseClicked() {
        EventTracker.track("checkInRemindClick", new String[]{"checkInRemindClickResult", "closecheckinremind"});
        // Allowing state loss lets the dismiss go through even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    public void onTvOpenClicked() {
        EventTracker.track("checkInRemindClick", new String[]{"checkInRemindClickResult", "openCheckInRemind"});

        // Both calendar permissions are requested in one call, and the callback receives a single
        // Boolean.
        permissionDisposable = new PermissionRequester(this)
                .permissions(Manifest.permission.READ_CALENDAR, Manifest.permission
                .WRITE_CALENDAR)
                .subscribe((Consumer<Boolean>) result -> {
                    if (result) {
                        addCalendarReminder();
                        // The dialog is dismissed after the attempt whether or not the event was
                        // added; addCalendarReminder reports a failure with a toast.
                        dismissAllowingStateLoss();
                    } else {
                        showToast("签到提醒需要开启日历读写权限！");
                    }
                });

    }
    public final void addCalendarReminder() {
        // Keeps today's date from getInstance and sets only the time, to 08:00:00.000; the same
        // instant serves as both start and end.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        boolean success = CalendarHelper.addCalendarEvent(getActivity(), "【WiFi有赏】签到啦，一大波金币在等你拿~", "每天签到打卡，连续金币领不停", calendar.getTimeInMillis(),
                calendar.getTimeInMillis());
        if (success) {
            // Saving the date is what makes SignDetailFragment treat the reminder as set, so its
            // switch no longer opens the prompt.
            AppPreferences.setSignRemindTime(DateUtil.formatNow("yyyy-MM-dd"));
            showToast("签到提醒已开启！");
            //埋点
            EventTracker.track("checkInRemindEntranceClick");
            EventTracker.track("chickInRemingOpen", new String[]{"remingOpen", "settingPage"});

        } else {
            showToast("请在权限管理中开启日历读写权限");
        }

    }
}
