/*
 * Runs the daily check-in screen. It loads the user's check-in record through the sign presenter,
 * fills a seven-column grid of per-day coin entries, shows a coin dialog and drives a banner ad
 * presenter. refreshData starts a query. Results come back through onSignInfoLoaded or
 * handleSignInfo; each refills the shared signCoinsInfos list in place, notifies the adapter and
 * updates the count label, and handleSignInfo also checks in when the count lags behind the days
 * elapsed. Closing the coin dialog (type 107) may open the reminder dialog and also refreshes the
 * ad. The coin dialog is built once and reused until onDestroyView releases it.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.ui.RoundImageView;
import com.dormelin.go2.bean.request.UserSignRequest;
import com.dormelin.go2.bean.response.CoinLayoutParams;
import com.dormelin.go2.bean.response.SignCoinsInfoBean;
import com.dormelin.go2.bean.response.TaskResponse;
import com.dormelin.go2.bean.response.UserSignResponse;
import com.dormelin.go2.mvp.view.activity.BrowserActivity;
import com.dormelin.go2.mvp.view.adapter.SignListAdapter;

import defaultpackage.AdPresenter;
import defaultpackage.AdPresenterView;
import defaultpackage.AppPreferences;
import defaultpackage.AdEventReporter;
import defaultpackage.BasePresenter;
import defaultpackage.AdTask;
import defaultpackage.DateUtil;
import defaultpackage.EventTracker;
import defaultpackage.ScreenUtils;
import defaultpackage.TaskBuilder;
import defaultpackage.TaskSignPresenter;
import defaultpackage.TaskView;
import defaultpackage.UserManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SignDetailFragment extends BaseMvpFragment implements TaskView, AdPresenterView, AdTask.Listener {

    public View statusBarView;

    public ImageView ivBack;

    public TextView tvTitle;

    public RelativeLayout rlTitle;

    public TextView tvTips1;

    public TextView tvTips2;

    public TextView tvTips3;

    public TextView tvSign1;

    public TextView tvSignCount;

    public TextView tvSign2;

    public RecyclerView recyclerSign;

    public ImageView switchRemindMe;

    public RelativeLayout rlSign;

    public RoundImageView bannerAd;

    public static SignDetailFragment newInstance() {
        return new SignDetailFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dr;
    }

    /**
     * Created in addPresenters, so it exists before refreshData and requestSignInfo use it;
     * requestSignInfo itself does not check it for null.
     */
    public TaskSignPresenter signPresenter;

    public SignRemideFragment remindFragment;

    public SignListAdapter signAdapter;

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        signPresenter = new TaskSignPresenter(getActivity());
        presenters.add(signPresenter);
        // The ad presenter goes into the same presenters list as the sign presenter; its container
        // comes from getAdContainerView and its callbacks arrive in the AdPresenterView methods
        // below.
        adManager = new AdPresenter(
                getActivity(),
                120,
                16L,
                "checkinPagead",
                null,
                null,
                "checkinPage",
                "checkin");
        presenters.add(adManager);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainer;
    }

    @Override
    public void refreshData() {
        if (signPresenter != null) {
            requestSignInfo(true);
        }
        // Both bounds passed to loadAd come from the screen height: on a 1920-pixel screen they
        // are 1888 and 1880.
        int height = ScreenUtils.getScreenHeight();
        adManager.loadAd(getActivity(),height - 32,height - 32 -8);
    }

    /**
     * Holds the last check-in count from either loader; initView passes its current value to the
     * adapter, which is 0 if no response has arrived yet.
     */
    public int signCount;
    public UserSignResponse signResponse;

    /**
     * This list object is handed to the adapter in initView, and both loaders clear and refill it
     * rather than assigning a new list; keep it that way when changing them.
     */
    public List<SignCoinsInfoBean> signCoinsInfos = new ArrayList<>();

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onSignInfoLoaded(UserSignResponse userSignResponse) {
        // Unlike handleSignInfo, this path shows the coin dialog with the response's reward
        // values, and it neither sorts the entries nor triggers a check-in.
        signCount = userSignResponse.getSignCount();
        List<SignCoinsInfoBean> signCoinsInfo = userSignResponse.getSignCoinsInfo();
        CoinLayoutParams coinLayoutParam = userSignResponse.getCoinLayoutParam();
        showCoinDialog(signCount, userSignResponse.getObtainCoin(), coinLayoutParam.isDisplayIncentiveVideo(), coinLayoutParam.getMultiple(),
                coinLayoutParam.getActiveCoin(),coinLayoutParam.getActiveCoinPage());
        this.signResponse = userSignResponse;
        // Cleared before the null check; the adapter is notified only when new entries were added.
        signCoinsInfos.clear();
        if (signCoinsInfo != null) {
            signCoinsInfos.addAll(signCoinsInfo);
            signAdapter.setCurrentDay(signCount);
            signAdapter.notifyDataSetChanged();
        }
        updateSignCount(userSignResponse);
    }

    @Override
    public void initView(View mRootView) {
        // Seven columns put seven day entries in each row; the variable is typed as
        // LinearLayoutManager because GridLayoutManager extends it.
        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 7);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSign.setLayoutManager(layoutManager);

        signAdapter = new SignListAdapter(getActivity(), signCount, signCoinsInfos);
        recyclerSign.setAdapter(signAdapter);

        // With nested scrolling off, the grid moves with its parent instead of scrolling on its
        // own; fixed size tells RecyclerView that item changes do not resize it.
        recyclerSign.setNestedScrollingEnabled(false);
        recyclerSign.setHasFixedSize(true);

        // An empty saved remind time means no reminder has been set, and the switch icon shows
        // that state.
        if (TextUtils.isEmpty(AppPreferences.getSignRemindTime())) {
            switchRemindMe.setImageResource(R.drawable.oz);
        } else {
            switchRemindMe.setImageResource(R.drawable.sign_in_bt_open);
        }

        //埋点
        EventTracker.track("checkInPageShow");
        EventTracker.track("checkinPageh5BannerShow");
        AdEventReporter.getInstance().report("page", "page", "page_sign_day");

    }

    /**
     * Checks run in order: a missing label ends the call, a logged-out user sees 0 even when a
     * response exists, and only after that is a null response ignored.
     */
    public void updateSignCount(UserSignResponse signResponse) {

        if (tvSignCount == null) {
            return;
        }

        if (!UserManager.getInstance().isLoggedIn()) {
            tvSignCount.setText("0");
            return;
        }

        if (signResponse == null) {
            return;
        }

        int count = signResponse.getSignCount();

        tvSignCount.setText(String.valueOf(count));

    }

    /**
     * 请求签到信息
     */
    public final void requestSignInfo(boolean showLoading) {

        // The request carries the current user's id, so getUserInfo must return a user here.
        UserSignRequest request = new UserSignRequest();
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setAppname("com.gold.wifi");

        signPresenter.querySignDetail2(request, showLoading);

    }

    /**
     * 展示提醒框
     */
    public final void showRemindDialog(boolean isFirstRemind) {

        // An already visible reminder dialog is not opened a second time.
        if (remindFragment != null && remindFragment.isVisible()) {
            return;
        }

        //isFirstRemind 为 true 且已记录过签到提醒时，不重复弹框
        if (!isFirstRemind || TextUtils.isEmpty(AppPreferences.getSignRemindTime())) {

            // With isFirstRemind false, the dialog opens even when a reminder was already saved;
            // onViewClicked avoids that by checking the saved time first.
            remindFragment = SignRemideFragment.newInstance();
            // Back presses and outside touches do not dismiss it, so it closes only through its
            // own buttons.
            remindFragment.setCancelable(false);
            remindFragment.show(getFragmentManager(), "SignRemideFragment");

        }

    }

    public void onViewClicked(View view) {
        // The view binding wires both the back icon and the remind switch here; any other id falls
        // through.
        switch (view.getId()) {
            case R.id.iq:
                goBack();
                break;
            case R.id.cs:
                //只有在没有设置过提醒的情况下才弹出提醒弹框
                if (TextUtils.isEmpty(AppPreferences.getSignRemindTime())) {
                    showRemindDialog(false);
                }
                break;
        }
    }

    public AdTask coinDialog;
    public FrameLayout mAdContainer;
    public FrameLayout mAdParent;
    public View mAdTabView;
    public AdPresenter adManager;

    @Override
    public void handleSignInfo(UserSignResponse signInfo) throws ParseException {
        signCount = signInfo.getSignCount();
        List<SignCoinsInfoBean> signCoinsInfo = signInfo.getSignCoinsInfo();
        if (signCoinsInfo != null) {
            // Sorts the response's own list in place, ascending by days; entries with equal days
            // keep their order because Collections.sort is stable.
            Collections.sort(signCoinsInfo,new Comparator<SignCoinsInfoBean>(){
                @Override
                public int compare(SignCoinsInfoBean signCoinsInfoBean, SignCoinsInfoBean t1) {
                    if (signCoinsInfoBean.getDays() > t1.getDays()) {
                        return 1;
                    } else if (signCoinsInfoBean.getDays() == t1.getDays()) {
                        return 0;
                    } else {
                        return -1;
                    }

                }
            });
        }
        this.signResponse = signInfo;
        signCoinsInfos.clear();
        if (signCoinsInfo != null) {
            signCoinsInfos.addAll(signCoinsInfo);
            signAdapter.setCurrentDay(signCount);
            signAdapter.notifyDataSetChanged();
        }
        updateSignCount(signInfo);

        // 起始日至今的天数多于已签到天数时发起签到
        boolean checkFlag = false;
        // Counts days from the start date to today inclusive. If the start was two days ago and
        // daysBetween returns 2, days is 3, so a count of 2 triggers signIn and a count of 3 does
        // not. This reads the signResponse field that was just set to signInfo.
        long days = DateUtil.daysBetween(DateUtil.parseDate(signResponse.getSignStartDate(), "yyyy-MM-dd"),
                DateUtil.today("yyyy-MM-dd")) +
                1;
        if (days > signResponse.getSignCount()) {
            checkFlag = true;
        }
        if (checkFlag) {
            signPresenter.signIn();
        }
    }

    /**
     * The first call builds the dialog with this fragment as listener. Later calls fill a fresh
     * builder and apply it to the existing dialog, and the else branch sets no listener. Arguments
     * map as corn to max value, coin to amount, flag to percent, count to count, activeCoin to
     * priority and activeCoinPage to order. Type 107 is the value onDialogClose checks.
     */
    public final void showCoinDialog(int corn, int coin, boolean flag, int count, int activeCoin,int activeCoinPage) {
        if(coinDialog == null){
            TaskBuilder builder = new TaskBuilder(getActivity(), 107);

            builder.setCoinAmount(coin);
            builder.setPercent(flag);
            builder.setCount(count);
            builder.setMaxValue(corn);
            builder.setPriority(activeCoin);
            builder.setOrder(activeCoinPage);
            builder.setTexts("coinResultBottom","checkin");
            builder.setListener(this);
            coinDialog = builder.build();
            coinDialog.show();
        }else{
            TaskBuilder builder = new TaskBuilder(getActivity(), 107);
            builder.setCoinAmount(coin);
            builder.setPercent(flag);
            builder.setCount(count);
            builder.setMaxValue(corn);
            builder.setPriority(activeCoin);
            builder.setOrder(activeCoinPage);
            builder.setTexts("coinResultBottom","checkin");
            builder.applyTo(coinDialog);
            coinDialog.show();
        }
    }

    @Override
    public void onTasksLoaded(List<TaskResponse> userGetCoinTaskConfig) {

    }

    @Override
    public void onCoinEarned(int success) {
        // After the reward toast it takes the same path as closing the coin dialog: the reminder
        // prompt in first-remind mode, then an ad refresh.
        showToast(getString(R.string.home_reward, success));
        onDialogClose(107);
    }

    @Override
    public void onCoinDialogClosed(int src) {

    }

    @Override
    public void onDestroyView() {
        // Released and cleared before the view goes, so the next view makes showCoinDialog build a
        // new dialog.
        if (coinDialog != null) {
            coinDialog.release();
            coinDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-checked on each resume, so a reminder saved in the reminder dialog shows when the
        // user returns.
        if (TextUtils.isEmpty(AppPreferences.getSignRemindTime())) {
            switchRemindMe.setImageResource(R.drawable.oz);
        } else {
            switchRemindMe.setImageResource(R.drawable.p0);
        }

        // Only a dialog that is still showing is resumed.
        if (coinDialog != null) {
            if (coinDialog.isShowing()) {
                coinDialog.resume();
            }
        }

    }

    @Override
    public void onAdContainerUpdated(int adSource, int requestAdType) {

    }

    /**
     * All four arguments are ignored: every call asks the presenter for the doubled check-in
     * reward.
     */
    @Override
    public void onAdStateChanged(int adSource, int requestAdType, int style, boolean hasImg) {
        // The sign dialog's double video was watched: the server pays today's sign coins again.
        signPresenter.doubleRewardSign(true, 0);
    }

    @Override
    public boolean onDialogClose(int action) {

        // 107 为签到金币弹框的类型
        if (action == 107) {
            showRemindDialog(true);
        }

        // Runs for every action, not only 107, and the method returns false in all cases.
        adManager.refreshAd();
        return false;
    }

    @Override
    public void onAdVisibilityChanged(boolean visible) {

    }

    @Override
    public void onAdCountChanged(int adCount) {

    }

    @Override
    public void onAdReset() {

    }

    @Override
    public void onAdError(int error) {

    }


    @Override
    public void onAdViewReady(View activityIconAdView) {

    }

    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.an;
    }

    @Override
    public void onAdShow(boolean useMargin, boolean outStroke) {

        // Only mAdParent is checked; mAdTabView comes from a required binding and is set while the
        // views are bound.
        if (mAdParent != null) {
            mAdTabView.setVisibility(View.VISIBLE);
            mAdParent.setVisibility(View.VISIBLE);
            // useMargin picks the framed background; otherwise the background is cleared.
            if (useMargin) {
                mAdParent.setBackgroundResource(R.drawable.iw);
            } else {
                mAdParent.setBackground(null);
            }
        }

    }

    @Override
    public void onAdClose() {

    }

    public void onBannerAdClick() {

        //埋点
        EventTracker.track("checkinPageh5BannerClick");
        EventTracker.track("checkInAD2Click");

        // Opens the banner's web page in BrowserActivity with a title from string resources; the
        // -10001 code is passed through unchanged.
        BrowserActivity.start(getActivity(),
                "https://i.iwanbei.cn/activities?appKey=YOUR_APP_KEY&appEntrance=3&business=money",
                -10001, getString(R.string.cd));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Logs a banner show each time the page becomes visible, on top of the one logged in
        // initView.
        if (isVisibleToUser) {
            EventTracker.track("checkinPageh5BannerShow");
        }

    }
}
