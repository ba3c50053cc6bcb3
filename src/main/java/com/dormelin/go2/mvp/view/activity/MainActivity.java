/*
 * Hosts a five-page pager whose pages change only through code, driven by a bottom navigation bar
 * whose tab listener moves the pager and logs a tab event. addPresenters creates the presenters
 * and ad controllers that later methods read. initView wires the views and fragments, applies the
 * launch intent and starts the online-time ticker. EventBus subscribers react to guide, login,
 * update, idiom-tab and user-level events by switching tabs, pushing overlay fragments or
 * requerying config. Back-key handling depends on which fragment is visible and on two guide
 * overlays; onCreate registers the date and network receivers, and onDestroy releases them.
 */
package com.dormelin.go2.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.zentetec.common.utils.thread.ThreadPool;
import com.dormelin.go2.bean.PlayGuideStrategyBeanManager;
import com.dormelin.go2.bean.event.CloseAppEvent;
import com.dormelin.go2.bean.event.OtherDeviceLoginEvent;
import com.dormelin.go2.bean.request.QueryConfigRequest;
import com.dormelin.go2.bean.response.BubbleInfoBean;
import com.dormelin.go2.bean.response.UserInfo;
import com.dormelin.go2.mvp.presenter.MoneyRules;
import com.dormelin.go2.mvp.view.fragment.ContentAllianceFragment;
import com.dormelin.go2.mvp.view.fragment.IdiomFragment;
import com.dormelin.go2.mvp.view.fragment.MakeMoneyPageFragment;
import com.dormelin.go2.mvp.view.fragment.MinePageFragment;
import com.dormelin.go2.mvp.view.fragment.NewsFragment;
import com.dormelin.go2.mvp.view.fragment.OtherDeviceLoginDialogFragment;
import com.dormelin.go2.mvp.view.fragment.PermissionHintFragment;
import com.dormelin.go2.mvp.view.fragment.ScrapCardListFragment;
import com.dormelin.go2.mvp.view.fragment.TurntableFragment;
import com.dormelin.go2.mvp.view.fragment.WalkPageFragment;
import com.dormelin.go2.notification.StepcounterPushService;
import com.dormelin.go2.update.AppUpdateDialog;
import com.dormelin.go2.update.CheckUpdateResultEvent;
import com.dormelin.go2.widget.ViewBottomNavigation;
import com.dormelin.go2.widget.ViewPagerSlideForbid;

import defaultpackage.MoreStepEvent;
import defaultpackage.AppPreferences;
import android.text.format.DateUtils;
import com.dormelin.go2.mvp.view.fragment.NewRewardFragment;
import defaultpackage.ConfigPresenter;
import defaultpackage.MainView;
import defaultpackage.UserManager;
import defaultpackage.LoginChecker;
import defaultpackage.EventTracker;
import defaultpackage.GuideBubbleEvent;
import defaultpackage.LoginView;
import defaultpackage.ScreenUtils;
import defaultpackage.MainThreadScheduler;
import defaultpackage.ImmersionBarHelper;
import defaultpackage.IdiomTabEvent;
import defaultpackage.ToastUtils;
import defaultpackage.AdManager3;
import io.reactivex.disposables.Disposable;
import defaultpackage.BubbleClickEvent;
import org.greenrobot.eventbus.EventBus;
import defaultpackage.MoneyPresenter;
import defaultpackage.BasePresenter;
import defaultpackage.UserLevelChangeEvent;
import defaultpackage.LoginPresenter;
import defaultpackage.Logger;
import defaultpackage.DateChangedEvent;
import defaultpackage.AdContainerCallback;
import defaultpackage.PageEvent;
import defaultpackage.TimerEvent;
import defaultpackage.NetworkUtil;
import defaultpackage.RewardVideoController;
import defaultpackage.PlayGuideEvent;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.DateUtil;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import defaultpackage.UserInfoCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity implements MainView, UserInfoCallback, LoginView, View.OnClickListener
        , AdContainerCallback
{
    /**
     * Sliding is turned off in initView, so pages change only through setCurrentItem calls made by
     * this class.
     */
    private ViewPagerSlideForbid viewPager;

    private NewsFragment newsFragment;

    private PermissionHintFragment permissionHintFragment;

    private Disposable hintDisposable;

    /**
     * Time in ms of the back press that last showed the exit toast; a second back press less than
     * 2000 ms after it closes the activity.
     */
    private long lastBackPressTime;
    private AppUpdateDialog updateDialog;
    private OtherDeviceLoginDialogFragment otherDeviceDialog;
    private ViewBottomNavigation bottomNavigation;
    private LoginChecker loginChecker; //登录检查
    private LoginPresenter taskModule;
    private ConfigPresenter configPresenter; //云控
    private MoneyPresenter moneyPresenter;
    private TabPagerAdapter pagerAdapter;
    private IdiomFragment idiomFragment;
    private MinePageFragment mineFragment;
    /**
     * Loaded from preferences in initView, then cleared the first time the money tab is selected,
     * so "Firstin" for that click is logged at most once per instance.
     */
    private boolean firstHome = true;
    private WalkPageFragment walkFragment;
    private ContentAllianceFragment allianceFragment;
    private boolean firstTabAdShown;
    private RewardVideoController homeAd;//主页广告
    private RewardVideoController backAd;//退出广告
    /**
     * Stays true from initView until the window first gains focus.
     */
    private boolean pendingInitialTab;

    private RelativeLayout guideBubbleLayout;
    private RelativeLayout moneyGuideLayout;
    private TextView moneyTextView;
    private TextView bubbleText;
    private RelativeLayout bubbleLayout;
    private BubbleInfoBean bubbleInfo;
    private LottieAnimationView lottieView;
    /**
     * Created by startMoneyAnimation and cancelled by the click handlers that hide the money guide
     * overlay.
     */
    private ObjectAnimator animator;
    private Disposable timerDisposable;
    /**
     * Registered in onCreate for ACTION_DATE_CHANGED only; the action check still guards against
     * any other broadcast reaching it.
     */
    private final BroadcastReceiver dateChangeReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent.getAction().equals(Intent.ACTION_DATE_CHANGED))
            {
                // The DateChangedEvent is posted through the UI task runner after the 2000 delay,
                // not directly from the receiver callback.
                ThreadPool.runUITask(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        EventBus.getDefault().post(new DateChangedEvent());
                    }
                }, 2000);
            }
        }
    };

    /**
     * Null until onCreate registers it; onDestroy unregisters it and sets it back to null, so it
     * is never unregistered twice.
     */
    private NetworkChangeReceiver networkReceiver;

    @Override
    public int getLayoutId()
    {
        return R.layout.a_;
    }

    /**
     * Presenters are added in this order: login check, login, config, money, home ad, back ad. The
     * fields assigned here are read by checkUserState, onResume, onKeyDown and onUserInfoLoaded,
     * so this method has to run before any of them.
     */
    @Override
    public void addPresenters(List<BasePresenter> presenters)
    {
        loginChecker = new LoginChecker(getBaseContext());
        presenters.add(loginChecker);

        taskModule = new LoginPresenter(getBaseContext());
        presenters.add(taskModule);

        configPresenter = new ConfigPresenter(getBaseContext());
        presenters.add(configPresenter);

        moneyPresenter = new MoneyPresenter(this);
        presenters.add(moneyPresenter);

        homeAd = new RewardVideoController(MainActivity.this, 2147483648L, "homeTabIn", "homeTabIn",
                "collectPieces", "pieces");
        presenters.add(homeAd);

        // The back-press ad is a shared controller looked up by the tag "back". It starts loading
        // here so onKeyDown's canLoadAd check can succeed by the time the user presses back twice.
        backAd = (AdManager3.getInstance().getController("back"));
        presenters.add(backAd);
        backAd.loadAd((Activity) this);
    }

    @Override
    public void initView()
    {
        bubbleLayout = (RelativeLayout) findViewById(R.id.r4);
        viewPager = (ViewPagerSlideForbid) findViewById(R.id.pp);
        bottomNavigation = (ViewBottomNavigation) findViewById(R.id.c6);
        guideBubbleLayout = (RelativeLayout) findViewById(R.id.ro);
        moneyGuideLayout = (RelativeLayout) findViewById(R.id.rp);
        moneyTextView = (TextView) findViewById(R.id.a0k);
        TextView bubbleView = (TextView) findViewById(R.id.a0j);
        lottieView = findViewById(R.id.of);
        bubbleText = findViewById(R.id.yp);
        findViewById(R.id.a5k).setOnClickListener(this);
        findViewById(R.id.ky).setOnClickListener(this);
        findViewById(R.id.ro).setOnClickListener(this);
        moneyTextView.setOnClickListener(this);
        bubbleLayout.setOnClickListener(this);

        // Cleared on the first window focus, which then selects the pager's current tab (see
        // onWindowFocusChanged).
        pendingInitialTab = true;
        // Each page fragment is created only when its field is null, so a repeated initView reuses
        // the existing instances. The adapter hands out these exact objects.
        if (idiomFragment == null)
        {
            idiomFragment = IdiomFragment.newInstance();
        }
        if (newsFragment == null)
        {
            newsFragment = NewsFragment.newInstance();
        }
        //首页
        if (walkFragment == null)
        {
            walkFragment = WalkPageFragment.newInstance();
        }
        //赚赚联盟
        if (allianceFragment == null)
        {
            allianceFragment = ContentAllianceFragment.newInstance();
        }
        //我的
        if (mineFragment == null)
        {
            mineFragment = MinePageFragment.newInstance();
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);
        // A limit of 5 with five pages keeps every page alive. The ticker in scheduleTimerCheck
        // relies on this, because it calls walkFragment and mineFragment directly on every counted
        // second.
        viewPager.setOffscreenPageLimit(5);
        /**
         * 判断是否是首次进入多赚赚页面
         */
        firstHome = AppPreferences.isNewOpenTab();
        // The preference is cleared right after being read as true, so only the first launch after
        // it is set logs "Firstin".
        if (firstHome)
        {
            AppPreferences.clearNewOpenTab();
            EventTracker.track("newHomePage", new String[]{"ifFirst", "Firstin"});
        } else
        {
            EventTracker.track("newHomePage", new String[]{"ifFirst", "UnFirstin"});
        }
        // Navigation positions 0 to 4 map onto the adapter order: walk, news, idiom, alliance,
        // mine. Every branch moves the pager without animation and logs a tabShow event.
        bottomNavigation.setTabChangeListener(new ViewBottomNavigation.OnTabChangeListener()
        {
            @Override
            public void onTabChanged(final int position)
            {
                Logger.debug("wsLog", "onTabSelect: " + position +
                        "mIsFirstShowTabAd：" + firstTabAdShown);
                switch (position)
                {
                    case 0:
                        selectWalkTab();
                        // Selecting the walk tab clears the first-home-page-show flag each time.
                        AppPreferences.clearFirstHomePageShow();
                        EventTracker.track("tabShow", new String[]{"pageEnter",
                                "walkTabPage"});

                        break;
                    case 1:
                        selectNewsTab();
                        EventTracker.track("tabShow", new String[]{"pageEnter",
                                "NewsTabPage"});
                        break;
                    case 2:
                        // Picking the money tab hides the money guide overlay if it is still
                        // showing. It also spends the firstHome flag, so the first-click event is
                        // logged only once.
                        viewPager.setCurrentItem(2, false);
                        if (moneyGuideLayout != null && moneyGuideLayout.getVisibility() == View.VISIBLE)
                        {
                            moneyGuideLayout.setVisibility(View.GONE);
                        }
                        if (firstHome)
                        {
                            firstHome = false;
                            EventTracker.track("newMoneyTabClick", new String[]{"ifFirst",
                                    "Firstin"});
                        }
                        EventTracker.track("tabShow", new String[]{"pageEnter", "moneyTabPage"});
                        break;
                    case 3:
                        selectVideoTab();
                        EventTracker.track("tabShow", new String[]{"pageEnter",
                                "VideoTabPage"});
                        break;
                    case 4:
                        selectMyTab();
                        EventTracker.track("tabShow", new String[]{"pageEnter",
                                "myTabPage"});
                        break;
                    default:
                        break;
                }
            }
        });
        //由通知栏启动进来，进入多赚赚
        handleIntent(getIntent());
        refreshData();
        scheduleTimerCheck();
    }

    /**
     * Asks the login presenter for a device login only when the money presenter reports no login.
     * It is called from onCreate, on every PageEvent and after an automatic update check finds
     * nothing.
     */
    private void checkUserState()
    {
        if (!moneyPresenter.isLoggedIn())
        {
            taskModule.loginDevice();
        }
    }

    /**
     * Hands out the fragments created in initView rather than new ones. An unknown position falls
     * back to the walk page. The count of 5 has to match the tabs in the bottom navigation.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter
    {
        TabPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            switch (position)
            {
                case 0:
                    return walkFragment;
                case 1:
                    return newsFragment;
                case 2:
                    return idiomFragment;
                case 3:
                    return allianceFragment;
                case 4:
                    return mineFragment;
                default:
                    return walkFragment;
            }
        }

        @Override
        public int getCount()
        {
            return 5;
        }
    }

    /**
     * Returns the adapter's instance for the pager's current index; the cast assumes every page is
     * a BaseMvpFragment.
     */
    public BaseMvpFragment getCurrentPage()
    {
        return (BaseMvpFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
    }

    /**
     * Scans the activity-level fragment list and returns the first fragment that is both visible
     * and has its user-visible hint set, or null if none matches. When several match, the list
     * order decides.
     */
    private Fragment findVisibleFragment()
    {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (Fragment fragment : fragments)
        {
            if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint())
            {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Pushes the card list over whichever fragment is visible, then records CARD as the guide
     * scene type.
     */
    private void showScrapCardList()
    {
        startFragment((BaseMvpFragment) findVisibleFragment(), ScrapCardListFragment.newInstance());
        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.CARD;
    }

    /**
     * Sets backFromGuide before popping. Only one entry is popped, and only from the current
     * page's fragment manager; with an empty back stack or a null manager, nothing is popped.
     */
    private void popBackStack()
    {
        PlayGuideStrategyBeanManager.getInstance().backFromGuide = true;
        FragmentManager manager = getCurrentPage().getFragmentManager();
        if (manager != null)
        {
            if (manager.getBackStackEntryCount() > 0)
            {
                manager.popBackStackImmediate();
            }
        }
    }

    /**
     * Sets the idiom page's entrance source to 1 and moves both the pager and the navigation to
     * tab 2, hiding the red dot. Today's "yyyy-MM-dd" string is written only when it differs from
     * the stored one, so repeated calls on the same day write once.
     */
    public void resetMoneyTab()
    {
        idiomFragment.setEntranceSource(1);
        viewPager.setCurrentItem(2, false);
        bottomNavigation.setCurrentTab(2);
        bottomNavigation.setDzzRedDotVisible(false);
        if (!DateUtil.getDate(
                "yyyy-MM-dd").equals(
                AppPreferences.getTimeOpenDzz()))
        {
            AppPreferences.setTimeOpenDzz(DateUtil.getDate(
                    "yyyy-MM-dd"));
        }
    }

    public void selectTab(int position)
    {
        // Goes through the navigation, so the tab listener moves the pager and logs the event. The
        // select*Tab helpers below move only the pager and leave the navigation highlight
        // unchanged.
        bottomNavigation.setCurrentTab(position);
    }

    public void selectMyTab()
    {
        viewPager.setCurrentItem(4, false);
    }

    private void selectNewsTab()
    {

        viewPager.setCurrentItem(1, false);
    }

    private void selectVideoTab()
    {
        viewPager.setCurrentItem(3, false);
    }

    public void selectWalkTab()
    {
        viewPager.setCurrentItem(0, false);
    }

    private void switchToMoneyTab()
    {
        bottomNavigation.setCurrentTab(2);
    }

    /**
     * This subscriber has no thread mode, so it runs on the posting thread. Type 1 opens the
     * turntable, 2 switches to the money tab, 3 opens the card list and 6 resets the money tab;
     * any other type is ignored.
     */
    @Subscribe
    public void playRecommend(PlayGuideEvent event)
    {
        switch (event.getType())
        {
            default:
                break;
            case 1:
                showTurntable();
                break;
            case 2:
                switchToMoneyTab();

                (new Handler()).postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {

                        // The guide fragment is popped only when the guide strategy is at step 0;
                        // at any other step, only the money tab is reset.
                        if (PlayGuideStrategyBeanManager.getInstance().getStep() == 0)
                        {
                            popBackStack();
                        }
                        resetMoneyTab();
                    }
                }, 300L);

                break;
            case 3:
                showScrapCardList();
                break;
            case 6:
                resetMoneyTab();
                break;
        }
    }

    @Override
    public void setUserVisible(boolean isVisible)
    {
    }

    @Override
    public void onAdLoad(String adTag)
    {
    }

    public void refreshData()
    {
    }

    public void showOtherDeviceLoginDialog()
    {
        // Skips creating a second dialog while one is visible. The dialog is made non-cancelable,
        // so back or an outside touch cannot dismiss it.
        if (otherDeviceDialog != null && otherDeviceDialog.isVisible())
        {
            return;
        }
        otherDeviceDialog = OtherDeviceLoginDialogFragment.newInstance();
        otherDeviceDialog.setCancelable(false);
        otherDeviceDialog.show(getSupportFragmentManager(), "otherDeviceLoginDialogFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(OtherDeviceLoginEvent otherDeviceLoginEvent)
    {
        Logger.info("OtherDeviceLoginEvent",
                "其他设备登录了");
        showOtherDeviceLoginDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PageEvent pageEvent)
    {
        checkUserState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseAppEvent closeAppEvent)
    {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(CheckUpdateResultEvent checkUpdateResultEvent)
    {
        // When an update exists, a manual check or a forced update always shows the dialog. An
        // optional automatic update shows it only while the preference flag is set, then clears
        // the flag, so the optional prompt appears once. With no update, a manual check shows a
        // toast and an automatic one goes on to checkUserState.
        if (checkUpdateResultEvent.isHasUpdate())
        {
            if (checkUpdateResultEvent.isManual())
            {
                showAppUpdateDialog();
            } else
            {
                if (checkUpdateResultEvent.isForce())
                {
                    //强制更新
                    //显示更新提示框
                    showAppUpdateDialog();
                } else
                {
                    if (AppPreferences.isNeedShowUpdate())
                    {
                        //显示更新提示框
                        showAppUpdateDialog();
                        AppPreferences.setNeedShowUpdate(false);
                    }
                }
            }
        } else
        {
            //没有版本更新
            if (checkUpdateResultEvent.isManual())
            {
                ToastUtils.showToast("版本已经更新到最新");
            } else
            {
                checkUserState();
            }
        }
    }

    /**
     * An extra_from of 1 marks a notification launch; any other value, including a missing extra,
     * counts as the default page. Called from initView and again from onNewIntent.
     */
    private void handleIntent(Intent intent)
    {
        // A missing extra reads as 0, so only an explicit 1 counts as a notification launch; the
        // money tab is selected only when is_go_get_money is also true.
        int from = intent.getIntExtra("extra_from", 0);
        if (from == 1)
        {
            boolean isGoMoney = intent.getBooleanExtra("is_go_get_money", false);
            if (isGoMoney)
            {
                bottomNavigation.setCurrentTab(2);
            }
            EventTracker.track("tabShow", new String[]{"pageEnter", "notificationBar"});
        } else
        {
            EventTracker.track("tabShow", new String[]{"pageEnter", "defaultPage"});
        }
    }

    @Override
    public void onClick(View v)
    {
        // The ky button hides both overlays and stays on the current tab. The a5k and a0k paths
        // hide them and switch to tab 2 through the navigation; all three stop the bounce
        // animation.
        switch (v.getId())
        {
            case R.id.ky:
                moneyGuideLayout.setVisibility(View.GONE);
                //隐藏气泡引导
                guideBubbleLayout.setVisibility(View.GONE);
                //取消属性动画
                animator.cancel();
                EventTracker.track("newPageShow", new String[]{"pageEnter",
                        "walkTabPage"});
                break;
            case R.id.a5k:
                moneyGuideLayout.setVisibility(View.GONE);
                //隐藏气泡引导
                guideBubbleLayout.setVisibility(View.GONE);
                //跳转到多赚赚
                bottomNavigation.setCurrentTab(2);

                //取消属性动画
                animator.cancel();
                EventTracker.track("newPageShow", new String[]{"pageEnter",
                        "moneyTabPage"});
                break;
            case R.id.r4:
            case R.id.a0j:
                // Any bubble text other than "?" is treated as a real bubble and posted as a
                // BubbleClickEvent with position 2. A "?" instead swaps the bubble overlay for the
                // money guide animation.
                if (!"?".equals(bubbleText.getText().toString()))
                {
                    bubbleInfo.setPosition(2);
                    EventBus.getDefault().post(new BubbleClickEvent(bubbleInfo.getBubbleId(), bubbleInfo.getBubbleTypeId(), 1, 0,
                            bubbleInfo));
                    guideBubbleLayout.setVisibility(View.GONE);
                } else
                {
                    guideBubbleLayout.setVisibility(View.GONE);
                    startMoneyAnimation();
                }
                EventTracker.track("newMoneyTabGuide");
                // The first-click preference is read before it is cleared, so only the very first
                // bubble click logs "Firstin".
                EventTracker.track("bubbleMotionClick", new String[]{"ifFirst",
                        AppPreferences.isBubbleMotionClick() ? "Firstin" : "UnFirstin"});
                AppPreferences.clearBubbleMotionClick();
                break;
            case R.id.a0k:
                moneyGuideLayout.setVisibility(View.GONE);
                //隐藏气泡引导
                guideBubbleLayout.setVisibility(View.GONE);
                //跳转到多赚赚
                bottomNavigation.setCurrentTab(2);

                //取消属性动画
                animator.cancel();
                EventTracker.track("newPageShow", new String[]{"pageEnter",
                        "moneyTabPage"});
                // The money-motion flag is read and then cleared, giving "Firstin" on the first
                // such click only.
                EventTracker.track("moneyMotionClick", new String[]{"ifFirst",
                        AppPreferences.isMoneyMotionClick() ? "Firstin" : "UnFirstin"});
                AppPreferences.clearMoneyMotionClick();
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        IntentFilter dateFilter = new IntentFilter();
        dateFilter.addAction(Intent.ACTION_DATE_CHANGED);
        // The date receiver is registered on every create. The network receiver is guarded by its
        // null check, and onDestroy nulls it again.
        registerReceiver(dateChangeReceiver, dateFilter);
        if (networkReceiver == null)
        {
            //网络
            IntentFilter networkFilter = new IntentFilter();
            networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            networkReceiver = new NetworkChangeReceiver();
            registerReceiver(networkReceiver, networkFilter);
        }
        // Starts the step-counter push service and then checks the login state. Both need a
        // context from super.onCreate, and the state check needs the presenters from
        // addPresenters.
        StepcounterPushService.launch(this);
        checkUserState();

    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The shared money-rules animation runs only while the activity is started; onStop pauses
        // it again.
        MoneyRules.instance.resumeAnimation();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        MoneyRules.instance.pauseAnimation();
    }

    /**
     * Selects the pager's current tab once, on the first gain of focus. That is tab 0 unless the
     * launch intent asked for another. Clearing the flag stops later focus changes from resetting
     * the tab.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (pendingInitialTab)
        {
            if (hasFocus)
            {
                pendingInitialTab = false;
                bottomNavigation.setCurrentTab(viewPager.getCurrentItem());
                showNewUserEntrance();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume's getIntent see the new gotoWheel and gotoCard
        // extras rather than the launch ones.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The wheel and card extras are one-shot: each is removed before acting, so a later resume
        // does not reopen the fragment. Wheel wins if both are set. Otherwise a failed login check
        // finishes the activity, and a visible update dialog skips the refresh.
        if (getIntent().getBooleanExtra("gotoWheel", false))
        {
            getIntent().removeExtra("gotoWheel");
            showTurntable();
        } else
        {
            if (getIntent().getBooleanExtra("gotoCard", false))
            {
                getIntent().removeExtra("gotoCard");
                showScrapCardList();
            } else
            {
                if (loginChecker.checkLogin(getApplicationContext()))
                {
                    if (updateDialog != null && updateDialog.isVisible())
                    {
                        return;
                    }
                    refreshData();
                } else
                {
                    finish();
                }
            }
        }
    }

    /**
     * A new user first gets the new-user red envelope; later, the red-packet rain comes once a day.
     */
    private void showNewUserEntrance()
    {
        // The red-rain time is stored before launching, so a later call on the same day finds
        // DateUtils.isToday true and skips the launch.
        if (AppPreferences.isNewReward())
        {
            new NewRewardFragment().show(getSupportFragmentManager(), "NewRewardFragment");
        } else if (!DateUtils.isToday(AppPreferences.getShowRedRainTime()))
        {
            AppPreferences.setShowRedRainTime(System.currentTimeMillis());
            RedPackRainActivity.launch(this);
        }
    }

    public void showAppUpdateDialog()
    {
        // Returns early while a previous update dialog is still visible, so repeated update events
        // show only one dialog.
        if (updateDialog != null && updateDialog.isVisible())
        {
            return;
        }
        updateDialog = AppUpdateDialog.newInstance();
        updateDialog.show(getSupportFragmentManager(), "appUpdateDialog");
    }

    /**
     * Once user info loads, a config query is sent with the fixed app name and this user's uuid.
     * onUserLevelChangeEvent sends the same query using the uuid held by UserManager.
     */
    @Override
    public void onUserInfoLoaded(UserInfo userInfo)
    {
        //获取云控参数
        QueryConfigRequest request = new QueryConfigRequest();
        request.setAppname("com.gold.wifi");
        request.setUserUuid(userInfo.getUserUuid());
        configPresenter.queryConfig(request);
    }

    @Override
    public void onDestroy()
    {
        // EventBus is unregistered first so no subscriber runs during teardown. The timer is
        // disposed so its tick stops calling into the page fragments.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
        if (permissionHintFragment != null && permissionHintFragment.isVisible())
        {
            permissionHintFragment.dismissAllowingStateLoss();
        }
        if (hintDisposable != null && !hintDisposable.isDisposed())
        {
            hintDisposable.dispose();
        }
        if (timerDisposable != null)
        {
            timerDisposable.dispose();
        }
        if (dateChangeReceiver != null)
        {
            unregisterReceiver(dateChangeReceiver);
        }
        // Nulling the field after unregistering keeps a second destroy path from unregistering the
        // network receiver again.
        if (networkReceiver != null)
        {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        super.onDestroy();
    }

    public void showTurntable()
    {
        // The turntable is pushed over the current page. The guide preference is then set to
        // hidden and the adapter notified so the pager rechecks its pages.
        startFragment(
                (BaseMvpFragment) pagerAdapter.getItem(viewPager.getCurrentItem()),
                TurntableFragment.newInstance());

        AppPreferences.setHideTurntableGuide(true);
        pagerAdapter.notifyDataSetChanged();
        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.WHEEL;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // This branch is taken when neither guide overlay is visible. The walk, mine, make-money
        // and idiom pages get the exit flow, except that the idiom page takes any key itself. The
        // turntable page shows its reward ad, and the card list page handles the key itself.
        if (guideBubbleLayout.getVisibility() != View.VISIBLE
                && moneyGuideLayout.getVisibility() != View.VISIBLE)
        {
            if (findVisibleFragment() != null
                    && (findVisibleFragment() instanceof WalkPageFragment
                    || findVisibleFragment() instanceof MinePageFragment
                    || findVisibleFragment() instanceof MakeMoneyPageFragment
                    || findVisibleFragment() instanceof IdiomFragment))
            {
                if (findVisibleFragment() instanceof IdiomFragment)
                {
                    ((IdiomFragment) findVisibleFragment()).onBackKey();
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
                {
                    long currentTime = System.currentTimeMillis();
                    // Example: a back press at t shows the toast and stores t. A press at t+1500
                    // exits, opening the exit ad first if backAd can load. A press at t+2500
                    // instead shows the toast again and restarts the window.
                    if (currentTime - lastBackPressTime > 2000)
                    {
                        lastBackPressTime = currentTime;
                        Toast.makeText(MainActivity.this, "再按一次退出WiFi有赏", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        if (backAd.canLoadAd(this))
                        {
                            startActivity(new Intent(this, ExitAppAdActivity.class));
                        }
                        finish();
                    }
                    return true;
                }
            } else
            {
                if (findVisibleFragment() instanceof TurntableFragment)
                {
                    ((TurntableFragment) findVisibleFragment()).showRewardAd();
                    return true;
                } else
                {
                    if (findVisibleFragment() instanceof ScrapCardListFragment)
                    {
                        ((ScrapCardListFragment) findVisibleFragment()).onBackKey();
                        return true;
                    }
                }
            }

            return super.onKeyDown(keyCode, event);
        }
        // With a guide overlay showing, back hides whichever overlays are visible and logs the
        // drop-out. Every key returns true here, so none reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (guideBubbleLayout.getVisibility() == View.VISIBLE)
            {
                guideBubbleLayout.setVisibility(View.GONE);
                EventTracker.track("backButtonClick", new String[]{"backDropOutNewGudie",
                        "气泡引导动效"});
            }
            if (moneyGuideLayout.getVisibility() == View.VISIBLE)
            {
                moneyGuideLayout.setVisibility(View.GONE);
                EventTracker.track("backButtonClick", new String[]{"backDropOutNewGudie",
                        "多赚赚引导页动效"});
            }
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowIdiomTabEvent(IdiomTabEvent event)
    {
        // hideNavigation hides the bar and jumps the pager to the idiom page directly. Source 2
        // shows the bar again and jumps the pager to page 0 without touching the highlight. Any
        // other source goes through the navigation's tab 0, so the listener also runs.
        idiomFragment.setEntranceSource(event.source);
        if (event.hideNavigation)
        {
            bottomNavigation.setVisibility(View.GONE);
            viewPager.setCurrentItem(2, false);
        } else
        {
            if (event.source == 2)
            {
                bottomNavigation.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0, false);
            } else
            {
                bottomNavigation.setCurrentTab(0);
            }
        }
    }

    @Override
    public void onUserLeaveHint()
    {
        super.onUserLeaveHint();
        // Only logs which guide overlay was showing when the user left via home; the overlays stay
        // as they are.
        if (guideBubbleLayout.getVisibility() == View.VISIBLE
                || moneyGuideLayout.getVisibility() == View.VISIBLE)
        {
            if (guideBubbleLayout.getVisibility() == View.VISIBLE)
            {
                Logger.info("gggg:",
                        "气泡引导动效");
                EventTracker.track("homeButtonClick", new String[]{"backDropOutNewGudie",
                        "气泡引导动效"});
            }
            if (moneyGuideLayout.getVisibility() == View.VISIBLE)
            {
                Logger.info("gggg:",
                        "多赚赚引导页动效");
                EventTracker.track("homeButtonClick", new String[]{"backDropOutNewGudie",
                        "多赚赚引导页动效"});
            }
        }
    }

    private void playMotion()
    {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event)
    {
        //获取云控参数
        QueryConfigRequest request = new QueryConfigRequest();
        request.setAppname("com.gold.wifi");
        // Reads the uuid from UserManager's current user info, so that info must be loaded before
        // a level change is posted.
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        configPresenter.queryConfig(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideBubbleEvent(GuideBubbleEvent event)
    {
        Logger.warn("newGuide", "guideBubbleEvent");
        event.getBubbleInfo();
        throw null;
    }

    public void startMoneyAnimation()
    {
        // Shows the money guide overlay in place of the bubble overlay. moneyTextView bounces 10
        // dp down and back, 1000 ms each way, repeating until a click handler cancels the
        // animator.
        lottieView.cancelAnimation();
        moneyGuideLayout.setVisibility(View.VISIBLE);
        guideBubbleLayout.setVisibility(View.GONE);
        int[] location = new int[2];
        moneyTextView.getLocationOnScreen(location);
        PropertyValuesHolder pvhTranslateY = PropertyValuesHolder.ofFloat("TranslationY",
                Float.valueOf(moneyTextView.getTranslationY()),
                Float.valueOf(moneyTextView.getTranslationY() + ScreenUtils.dp2px(10.0F)));
        animator = ObjectAnimator.ofPropertyValuesHolder(
                moneyTextView, pvhTranslateY);
        animator.setDuration(1000);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        // The show flag is read for the event and then cleared, so only the first showing logs
        // "Firstin".
        EventTracker.track("moneyMotionShow", new String[]{"ifFirst",
                AppPreferences.isMoneyMotionShow() ? "Firstin" : "UnFirstin"});
        AppPreferences.clearMoneyMotionShow();
    }

    private void scheduleTimerCheck()
    {
        // Returns at once when the stored online time has already reached 600. Otherwise any
        // earlier subscription is disposed first, so only one ticker runs at a time.
        if (AppPreferences.getBannerAddTime() >= 600)
        {
            return;
        }
        if (timerDisposable != null)
        {
            timerDisposable.dispose();
        }
        // Ticks every second while online until the accumulated time reaches 600
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new Consumer<Long>()
                {
                    @Override
                    public void accept(Long tick) throws Exception
                    {
                        // Ticks while offline are skipped but the interval keeps running. Each
                        // counted tick adds 1, posts a TimerEvent and refreshes both fragments'
                        // money tips. Example: at 598, two online ticks give 599 and then 600, and
                        // the second disposes the ticker.
                        if (NetworkUtil.isConnected(MainActivity.this))
                        {
                            AppPreferences.addBannerAddTime(1);
                            EventBus.getDefault().post(new TimerEvent());
                            walkFragment.updateGetMoneyTip();
                            mineFragment.updateGetMoneyTip();
                            if (AppPreferences.getBannerAddTime() >= 600)
                            {
                                timerDisposable.dispose();
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startAnimotionMoreStep(MoreStepEvent moreStepEvent)
    {
        // Both stored dates are compared as "yyyy-MM-dd" strings with today's date. If either
        // stored date is null, playMotion runs before the checks below and may run again in them.
        String currentTime = DateUtil.getDate("yyyy-MM-dd");
        Log.e("当前时间", currentTime.toString());
        //获取进入多赚赚时间
        String openMakeMoneyPageTime = AppPreferences.getOpenMakeMoneyPageTime();
        //获取当前点击入口ICON时间
        String clickPlayEntranceTime = AppPreferences.getClickPlayEntranceTime();
        if (openMakeMoneyPageTime == null || clickPlayEntranceTime == null)
        {
            Log.e("三者中有空", "启动动画");
            playMotion();
        }
        // A new-flash user clears the flag and plays only if the event says show. Otherwise, with
        // show set, it plays when the money page was not opened today, or failing that when the
        // entrance icon was not clicked today; in every other case nothing plays.
        if (AppPreferences.isNewFlash())
        {
            AppPreferences.clearNewFlash();
            if (moreStepEvent.isShow())
            {
                playMotion();
            }
            Log.e("判断是否是新用户", "我是新用户");
        } else
        {
            if (!AppPreferences.isNewFlash() && moreStepEvent
                    .isShow() && !currentTime.equals(openMakeMoneyPageTime))
            {
                playMotion();
                Log.e("历史没有进入多赚赚", "");
            } else
            {
                //入口ICON的点击
                if (!AppPreferences.isNewFlash() && moreStepEvent.isShow()
                        && !currentTime.equals(clickPlayEntranceTime))
                {
                    playMotion();
                    Log.e("入口ICON的点击", "没有点击入口ICON");
                } else
                {
                    Log.e("全部完成就隐藏", "隐藏动画");
                }
            }
        }
    }

    @Override
    public void releaseAds()
    {
        // When the ad container releases its ads, the immersion status-bar helper is initialised
        // again for this activity.
        ImmersionBarHelper.with(this).init();
    }
}
