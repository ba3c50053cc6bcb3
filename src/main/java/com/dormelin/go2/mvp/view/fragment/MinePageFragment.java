/*
 * Drives the "mine" tab page: the gold and money readout, the login or account header, a bottom
 * banner ad, a reward-video controller and a notification-permission prompt. addPresenters creates
 * the presenters before initView wires the click listeners and animation. setUserVisibleHint then
 * loads ads, requests rewards and refreshes the header each time the tab becomes visible, and
 * cancels the pending banner load when it is hidden. EventBus handlers for logout, config-ready
 * and user-info events repeat the header, gold and reward refreshes. onDestroyView cancels the
 * scheduled banner task, the timer, the page helper and the animators before calling the base
 * class.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.zentetec.common.utils.thread.ThreadPool;
import com.dormelin.go2.bean.event.LogoutEvent;
import com.dormelin.go2.bean.event.UpdateLeastMoneyEvent;
import com.dormelin.go2.bean.event.UpdateUserInfoEvent;
import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.response.GetListBean;
import com.dormelin.go2.bean.response.GetMoneyListBean;
import com.dormelin.go2.bean.response.UserInfo;
import com.dormelin.go2.mvp.view.activity.LoginActivity;
import com.dormelin.go2.mvp.view.activity.MainActivity;

import defaultpackage.AdEventReporter;
import defaultpackage.AdManager;
import defaultpackage.AdContainerCallback;
import defaultpackage.AdManager3;
import defaultpackage.AdPresenter;
import defaultpackage.AdPresenterView;
import defaultpackage.AdSettings;
import defaultpackage.AdTask;
import defaultpackage.AppPreferences;
import defaultpackage.BasePresenter;
import defaultpackage.ConfigReadyEvent;
import defaultpackage.EventTracker;
import defaultpackage.FontUtils;
import defaultpackage.GoldPresenter;
import defaultpackage.GoldView;
import defaultpackage.Logger;
import defaultpackage.MoneyPresenter;
import defaultpackage.CoinConverter;
import defaultpackage.MoneyView;
import defaultpackage.NotificationUtils;
import defaultpackage.RewardVideoController;
import defaultpackage.ScreenUtils;
import defaultpackage.SizeFormatter;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.UserLevelChangeEvent;
import defaultpackage.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MinePageFragment extends BaseMvpFragment
    implements GoldView, MoneyView, AdPresenterView, View.OnClickListener, AdTask.Listener, AdContainerCallback {

  /**
   * Provides the user state (guest, logged in, user info) that the click and header logic branch
   * on.
   */
  public MoneyPresenter loginHelper;
  /**
   * Supplies the gold count shown in the header and sends new-reward requests.
   */
  public GoldPresenter goldPresenter;
  /**
   * Bottom banner; it is reloaded by refreshTask and refreshed on visibility and dialog close.
   */
  public AdPresenter bottomAd;
  /**
   * Reward-video controller for the "mine" slot, loaded each time the tab becomes visible.
   */
  public RewardVideoController adLoader;
  public AdTask pageHelper;

  /**
   * True only until the first scheduleRefresh, which then posts the banner load with no delay.
   */
  public boolean firstLoad = true;
  /**
   * True until the first delayed gold update runs, so that one call passes false and later ones
   * pass true.
   */
  public boolean refreshPending = true;
  public boolean firstIn;
  /**
   * Last list received by onMoneyListLoaded; it stays null until that callback and is handed as-is
   * to the withdrawal page.
   */
  public GetMoneyListBean moneyList;

  public TextView tvValueMyGold;
  public TextView tvValueMoney;
  public FrameLayout mAdContainer;
  public ImageView ivCoinLab;
  public TextView tvCoinTitle;
  public TextView tvCoinDialogValue;
  public RelativeLayout rlFlyCoin;
  public RelativeLayout rlContainer;
  public FrameLayout mAdParent;
  public TextView mTvGetMoney;
  public TextView mTvToLogin;
  public TextView mTvLoginDesc;
  public ConstraintLayout mClUserInfo;
  public ImageView mIvSetting;
  public TextView mTvLimitPacketDesc;
  public TextView mTvGetMoneyTip;
  public LinearLayout mLlGetMoneyTip;
  public ImageView mIvMoney;
  public LottieAnimationView mLottieTurntable;

  /**
   * Animators cancelled and stripped of listeners in onDestroyView.
   */
  public List<ValueAnimator> animators = new ArrayList<>();
  public List<TextView> mTvBolds;

  public MinePageFragment() {
    new ArrayList<>();
  }

  /**
   * Creates the fragment with an empty argument bundle, so setArguments has been called before it
   * is attached.
   */
  public static MinePageFragment newInstance() {
    Bundle args = new Bundle();
    MinePageFragment fragment = new MinePageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public ViewGroup getAdContainerView() {
    return mAdContainer;
  }

  @Override
  public int getLayoutId() {
    return R.layout.an;
  }

  @Override
  public int getAdLayoutId() {
    return R.layout.d8;
  }

  @Override
  public void onPageShow() {
    super.onPageShow();
    updateGetMoneyTip();
  }

  @Override
  public int[] getAdMargins() {
    return new int[]{0x55, 0, 0x1E, 0, 0x4};
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UpdateLeastMoneyEvent event) {
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
  }

  @Override
  public void addPresenters(List<BasePresenter> presenters) {
    loginHelper = new MoneyPresenter(getActivity());
    goldPresenter = new GoldPresenter(getActivity());

    presenters.add(loginHelper);
    presenters.add(goldPresenter);

    // The 120 and 32768L here must match the lookup in scheduleRefresh, which reads this ad's
    // refresh interval with the same pair.
    bottomAd = new AdPresenter(getActivity(), 120,
        32768L, "mepagebottomad", null, null, "pageBottom", "mineTab");
    presenters.add(bottomAd);
    // The controller comes from a shared manager keyed by "mine" and is added to the same
    // presenter list as the ones built here.
    adLoader = AdManager3.getInstance().getController("mine");
    presenters.add(adLoader);
  }

  @Override
  public void initView(View rootView) {
    // All five views route to onClick, which dispatches on view id; rlFlyCoin's id has no case
    // there, so it falls through to default.
    rlFlyCoin.setOnClickListener(this);
    tvValueMyGold.setOnClickListener(this);
    mTvGetMoney.setOnClickListener(this);
    mIvSetting.setOnClickListener(this);
    mClUserInfo.setOnClickListener(this);

    // mTvBolds is filled by the view binding before initView runs.
    for (TextView textView : mTvBolds) {
      FontUtils.setBold(textView);
    }

    // Plays the wheel animation from the turntable2 asset folder in an endless loop.
    mLottieTurntable.setImageAssetsFolder("turntable2");
    mLottieTurntable.setAnimation("wheel.json");
    mLottieTurntable.loop(true);
    mLottieTurntable.useHardwareAcceleration(true);
    mLottieTurntable.playAnimation();

    updateLoginInfo();
    FontUtils.applyNumberFont(tvValueMyGold, tvValueMoney);

    reportPage("myTabPage");

    // The result is stored and also reported as "Firstin" or "UnFirstin" in the page-show event.
    firstIn = isFirstIn();
    EventTracker.track("newPageShow", new String[] {
        "ifFirst",
        firstIn ? "Firstin" : "UnFirstin",
        "pageEnter", "myTabPage",
    });
    AdEventReporter.getInstance().report("page", "page", "page_mine");
  }

  @Override
  public void initData() {
  }

  @Override
  public void onAdStateChanged(int state, int width, int height, boolean success) {
  }

  /** The "mine" reward video (adLoader) has loaded; it is shown elsewhere. */
  @Override
  public void onAdLoad(String placement) {
  }

  @Override
  public void hideLoading() {
  }

  @Override
  public void showLoading() {
  }

  @Override
  public boolean onDialogClose(int tab) {
    // Each dialog close triggers a banner refresh.
    bottomAd.refreshAd();
    return false;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {

      // Gold value tap: a guest goes to login, any other user goes to the coin detail page; each
      // branch reports its own event.
      case R.id.a4g:
        if (loginHelper.isGuest()) {
          LoginActivity.start(getActivity());
          EventTracker.track("userLoginShow",
              new String[] {"pageEnter", "myTabPage"});
        } else {
          openCoinDetail();
          EventTracker.track("coinClick",
              new String[] {"pageEnter", "myTabPage"});
        }

        break;

      case R.id.a0c:
        openGetMoney(loginHelper);
        EventTracker.track("cashClick",
            new String[] {"pageEnter", "myTabPage"});
        break;

      // Header tap checks isLoggedIn rather than isGuest, so logged-in users open the personal
      // page and everyone else is sent to login.
      case R.id.d4:
        if (loginHelper.isLoggedIn()) {
          ((BaseMvpActivity) getActivity()).startFragment(MinePageFragment.this,
              PersonPageFragment.newInstance());
        } else {
          LoginActivity.start(getActivity());
          EventTracker.track("userLoginShow",
              new String[] {"pageEnter", "myTabPage"});
        }

        break;

      case R.id.m1:
        ((BaseMvpActivity) getActivity()).startFragment(this, SettingFragment.newInstance());
        break;

      default:
        break;
    }
  }

  public void openGetMoney(MoneyPresenter withdrawHelper) {
    ((BaseMvpActivity) getActivity()).startFragment(this, GetMoneyFragment.newInstance(moneyList));
  }

  /**
   * Safe to call before the views are bound or after unbind, because it returns early when either
   * text view is null.
   */
  public void updateGoldValue(boolean animate) {
    if (tvValueMyGold == null || tvValueMoney == null) {
      return;
    }
    tvValueMyGold.setText(
        String.format(getString(R.string.by), goldPresenter.getGold()));
    // The money line is the converted gold printed via String.valueOf, so a converted 2.0 is shown
    // as "2.0".
    double value = CoinConverter.toMoney(goldPresenter.getGold());
    tvValueMoney.setText(String.valueOf(value));
  }

  /**
   * Picks the header text in three cases: no user info shows the login prompt; role id 2 shows the
   * name over the prompt string; otherwise the name and invitation code are shown only when logged
   * in, else the prompt again.
   */
  public void updateLoginInfo() {
    if (mTvToLogin == null || mTvLoginDesc == null) {
      return;
    }
    UserInfo userInfo = loginHelper.getUserInfo();
    if (userInfo == null) {
      mTvToLogin.setText(getString(R.string.fh));
      mTvLoginDesc.setText(getString(R.string.fi));
    } else {
      if (userInfo.getRoleId() == 2) {
        mTvToLogin.setText(userInfo.getName());
        mTvLoginDesc.setText(getString(R.string.fh));
      } else {
        if (loginHelper.isLoggedIn()) {
          mTvToLogin.setText(userInfo.getName());
          mTvLoginDesc.setText("我的账号: " + userInfo.getInvatitionCode());
        } else {
          mTvToLogin.setText(getString(R.string.fh));
          mTvLoginDesc.setText(getString(R.string.fi));
        }
      }
    }
  }

  @Override
  public void onMoneyListLoaded(GetMoneyListBean getMoneyBean) {
    moneyList = getMoneyBean;
  }

  public void openCoinDetail() {
    ((BaseMvpActivity) getActivity()).startFragment(this, MyCoinDetailFragment.newInstance());
  }

  public List<GetListBean> listItems = new ArrayList<>();

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // The base call runs first; the rest is skipped while the view does not exist yet, because the
    // bound fields would still be null.
    super.setUserVisibleHint(isVisibleToUser);

    if (getView() == null) {
      return;
    }
    Logger.debug("minePageFragment", "setUserVisibleHint" + String.valueOf(isVisibleToUser));
    if (isVisibleToUser) {
      adLoader.loadAd(getActivity());

      // listItems gates the reward request, so it only fires while that list is empty.
      if (listItems.isEmpty()) {
        requestNewReward();
      }
      showNotificationDialog();

      // Runs 100 ms later and re-checks goldPresenter and tvValueMyGold, since the view may be
      // unbound by then.
      ThreadPool.runUITask(new Runnable() {
        @Override
        public void run() {
          if (MinePageFragment.this.goldPresenter != null
              && MinePageFragment.this.tvValueMyGold != null) {

            if (refreshPending) {
              updateGoldValue(false);
            } else {
              updateGoldValue(true);
            }

            refreshPending = false;
          }
          updateLoginInfo();
        }
      }, 100);

      bottomAd.refreshAd();

      // Posts one delayed banner load per time the tab becomes visible; refreshTask does not
      // repost itself.
      scheduleRefresh();

    } else {
      if (goldPresenter != null) {
        goldPresenter.getGold();
      }
      // Hiding the tab cancels any banner load still waiting in scheduleRefresh's delay.
      removeRefreshTask();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UpdateUserInfoEvent event) {

    // Events without user info are ignored, so the header keeps its current text.
    if (event.getUserInfo() == null) {
      return;
    }
    updateLoginInfo();
  }

  /**
   * Logout and config-ready run the same three refreshes: header, gold text without animation, and
   * a new reward request.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLogout(LogoutEvent event) {
    updateLoginInfo();
    updateGoldValue(false);
    requestNewReward();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onConfigChanged(ConfigReadyEvent event) {
    updateLoginInfo();
    updateGoldValue(false);
    requestNewReward();
  }

  // The first time the bottom ad loads at once; afterwards it waits for the configured interval.
  public final void scheduleRefresh() {
    long delay = 0;
    if (firstLoad) {
      firstLoad = false;
    } else {
      // Later loads wait the configured interval in seconds: an interval of 30 gives 30 * 1000L =
      // 30000 ms. If no info is found, the delay stays 0.
      AdSettings.AdInfo info = AdManager.getInstance().getAdInfo(120,
          32768L);
      if (info != null) {
        delay = info.getRefreshInterval() * 1000L;
      }
    }

    ThreadPool.runUITask(refreshTask, delay);
  }

  public final void removeRefreshTask() {
    ThreadPool.removeUITaskCallbacks(refreshTask);
  }

  /**
   * A field initializer lambda that captures this fragment; it is removed from the UI queue on
   * hide and in onDestroyView so it does not run against a dead view.
   */
  public Runnable refreshTask = () -> {
    if (bottomAd != null) {
      // The width is the screen width minus 32, and the height argument is 8 less than that: a
      // width of 1080 gives 1048 and 1040.
      int adWidth = ScreenUtils.getScreenWidth() - 32;
      bottomAd.loadAd(getActivity(), adWidth, adWidth - 8);
    }

  };

  @Override
  public void onAdShow(boolean slide, boolean isGdt) {
    if (mAdParent != null) {
      mAdParent.setVisibility(View.VISIBLE);
      // Sliding ads get a drawable backdrop; other ads clear the background.
      if (slide) {
        mAdParent.setBackgroundResource(R.drawable.iw);
      } else {
        mAdParent.setBackground(null);
      }
    }
  }

  @Override
  public void onAdClose() {
    if (mAdParent != null) {
      mAdParent.setVisibility(View.GONE);
    }
  }

  /**
   * Needs mLlGetMoneyTip and mTvGetMoneyTip bound, as it has no null check. Below 600 the tip
   * shows the remainder: a stored 450 formats 150 into the string; at 600 or more the tip is
   * hidden.
   */
  public void updateGetMoneyTip() {
    int current = AppPreferences.getBannerAddTime();

    mLlGetMoneyTip.setVisibility(current < 600 ? View.VISIBLE : View.GONE);
    if (mLlGetMoneyTip.getVisibility() == View.VISIBLE) {
      String leftStr = SizeFormatter.format(600 - current);
      String tip = String.format(getString(R.string.h0), leftStr);
      mTvGetMoneyTip.setText(tip);
    }
  }

  /**
   * Builds a fresh request with a fixed app name and the current user's uuid each call, so
   * UserManager must already hold a user. It is sent from visibility, logout, config-ready and
   * refreshData.
   */
  public final void requestNewReward() {
    GetNewRewardRequest request = new GetNewRewardRequest();
    request.setAppname("com.gold.wifi");
    request.setUserUuid(UserManager.getInstance().getUser().getUserUuid());
    goldPresenter.getNewReward(request);
  }

    // 转盘
    public void onTurntableClick() {
        ((BaseMvpActivity)getActivity()).startFragment(this, TurntableFragment.newInstance());
    }

    // 刮卡
    public void onScratchCardClick() {
        ((BaseMvpActivity) getActivity()).startFragment(this, ScrapCardListFragment.newInstance());
    }

    // 赚金币
    public void onEarnCoinClick() {
        ((MainActivity)getActivity()).selectTab(0);
    }

  @Override
  public void onDestroyView() {

    // Cleanup happens before super.onDestroyView, while the fields that are cancelled or released
    // are still set.
    removeRefreshTask();

    if (countDownTimer != null) {
      countDownTimer.cancel();
    }

    if (pageHelper != null) {
      pageHelper.release();
    }

    // Listeners are removed before cancel, so cancelling does not fire end callbacks into a view
    // being destroyed.
    if (animators != null && animators.size() != 0) {
      for (ValueAnimator animator : animators) {
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        animator.cancel();
      }
    }

    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    Logger.debug("minePageFragment", "onResume");
    if (pageHelper != null) {
      pageHelper.resume();
    }
  }

  @Override
  public void refreshData() {
    requestNewReward();
  }

  public CountDownTimer countDownTimer;
  public NotificationPermissionDialogFragment notificationDialog;
  public void showNotificationDialog() {
    // Skipped when the preference says it has been shown or notifications are already enabled, and
    // again while an earlier instance is still visible, so at most one visible dialog comes from
    // here.
    if (AppPreferences.isShowNotificationDialog() || NotificationUtils.isEnabled(getActivity())) {
      return;
    }
    if (notificationDialog != null && notificationDialog.isVisible()) {
      return;
    }
    notificationDialog = NotificationPermissionDialogFragment.newInstance();
    // Not cancelable, so it cannot be dismissed by back or an outside tap.
    notificationDialog.setCancelable(false);
    FragmentManager fragmentManager = getFragmentManager();
    notificationDialog.show(fragmentManager, "NotificationPermissionDialogFragment");
  }
}
