/*
 * This fragment runs the idiom quiz page: a four-column grid shows the idiom being filled, and a
 * four-column grid below offers candidate characters. Tapping a candidate flies it to the current
 * blank and then submits it through IdiomGamePresenter, whose callbacks show the next question,
 * the result dialogs and the task detail. The task's three reward stages decide, in
 * updateRewardBox, which chest is collectable. settleCoinReward and animateCoinCollect then fly
 * that chest to the grid through ChestAnimationListener and ChestLayoutListener before coins are
 * claimed or a video is offered. Dialogs report back through onDialogClose by request code. Fields
 * such as rewardIndex, currentStage, canCollectCount and pendingCoin carry state between these
 * asynchronous steps.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.zentetec.common.utils.thread.ThreadPool;
import com.dormelin.go2.bean.PlayGuideStrategyBeanManager;
import com.dormelin.go2.bean.event.MakeMoneyListRrefreshEvent;
import com.dormelin.go2.bean.response.AppTaskResponse;
import com.dormelin.go2.bean.response.IdiomTaskDetail;
import com.dormelin.go2.bean.response.IdiomToCoinResponse;
import com.dormelin.go2.widget.DrawEntranceView;

import defaultpackage.AdTask;
import defaultpackage.RecyclerItemClickHelper;
import defaultpackage.PlayRewardManager;
import defaultpackage.AppPreferences;
import defaultpackage.QuizPageContract;
import defaultpackage.AdSettings;
import defaultpackage.BoxRewardPresenter;
import defaultpackage.AlternativeAnswerAdapter;
import defaultpackage.AppComponent;
import defaultpackage.TaskBuilder;
import defaultpackage.QuestionAdapter;
import defaultpackage.EventTracker;
import defaultpackage.IdiomGamePresenter;
import defaultpackage.ScreenUtils;
import defaultpackage.AnimationDrawableUtils;
import defaultpackage.AdManager;
import defaultpackage.IdiomTabEvent;
import defaultpackage.ToastUtils;
import defaultpackage.AdManager3;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import defaultpackage.AdSwitch;
import defaultpackage.AdEventReporter;
import defaultpackage.CoinDialogCallback;
import defaultpackage.BasePresenter;
import defaultpackage.AdPresenterView;
import defaultpackage.CounterStore;
import defaultpackage.UserLevelChangeEvent;
import defaultpackage.Logger;
import defaultpackage.AdCallback;
import defaultpackage.AdContainerCallback;
import defaultpackage.AdPresenter;
import defaultpackage.RewardVideoController;
import defaultpackage.PlayRecommendEvent;
import defaultpackage.QuizCallback;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.QuizBoxVideoAd;
import defaultpackage.CoinBoxModule;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment implements several callback interfaces so that presenters, ad controllers and the
 * TaskBuilder dialogs (which get this fragment through setListener) all report back into one
 * place.
 */
public class IdiomFragment extends BaseMvpFragment implements QuizPageContract, QuizCallback, AdPresenterView, AdTask.Listener, CoinDialogCallback, AdContainerCallback {
    /**
     * This container holds the flying coin images, the coin burst and the Lottie chest. The flying
     * answer and the flown chest image go into mainLayout instead.
     */
    public RelativeLayout rlContainer;
    public DrawEntranceView rl_entrance;
    public LottieAnimationView ivViewEntrance;
    public MotionLayout ivPlayGuide;
    public TextView tvRules;
    public ImageView ivRewardType;
    public View statusBarView;
    public TextView tvRewardTips;
    public TextView tvRewardRedTips;
    public RecyclerView rvIdiomQuestion;
    /**
     * This view is the end point of the coin flights, and it pulses as each coin lands.
     */
    public ImageView ivMyCoin;
    public TextView tvCoinNumber;
    public ImageView ivBack;
    public RecyclerView rvAlternative;
    public TextView tvLeftAnswerTimes;
    public TextView tvRightAnswer;
    public TextView mTvEntranceValue;
    public TextView mTvEntranceDes;
    public TextView mTvEntranceCoin;
    public View viewBg;
    public ImageView ivGuide;
    public RelativeLayout rlGuideTips;
    /**
     * This view is the start point of the coin flights in flyCoinAnimation.
     */
    public ImageView ivFlyCoin;
    public RelativeLayout rlExtraReward;

    //在底部的广告容器，如果有顶部广告容器注意改下
    public ViewGroup mAdContainerView;

    /**
     * The bottom banner presenter is refreshed on every page show and after every dialog close,
     * and it is resized by updateAdLayout.
     */
    public AdPresenter bottomAdManager;

    /**
     * This is set once in initView and is only used for the page-show event.
     */
    public boolean firstIn;
    /**
     * It holds the screen position of ivRewardType, which is then turned in place into the start
     * translation of the flown chest image.
     */
    public int[] rewardLocation;
    public RelativeLayout mainLayout;
    /**
     * This is the static chest image flown from ivRewardType to the question grid. An earlier one
     * is removed before a new flight starts, and ChestAnimationListener removes it when the flight
     * ends.
     */
    public ImageView flyingRewardView;
    /**
     * These hold half of ivRewardType's height and width, taken when a chest flight starts.
     */
    public int halfHeight;
    public int halfWidth;
    public LottieAnimationView lottieFiggerGuide;

    public Disposable disposable;

    public RelativeLayout containerCoinNumber;

    public IdiomTaskDetail idiomTask;

    /**
     * Each frame of a coin flight fills this scratch buffer through PathMeasure.getPosTan and
     * reads it right away; all coin flights share it.
     */
    public float[] posTan = new float[2];
    public QuestionAdapter questionAdapter;
    public BoxRewardPresenter boxPresenter;
    /**
     * The default reward-video controller is loaded in initData and reloaded by the ad callback
     * after each video shown from onDialogClose.
     */
    public RewardVideoController videoAdHelper;
    /**
     * This controller's showAd is called every time the tab becomes visible.
     */
    public RewardVideoController idiomBannerAd;
    /**
     * This is the grid index of the blank that the next answer flies to; showQuestion sets it.
     */
    public int questionPosition;
    public NestedScrollView scrollView;
    /**
     * It holds today's answer count. updateProgress keeps it and idiomTask's copy equal.
     */
    public int currentCount;

    public CoinBoxModule coinBoxModule;
    public QuizBoxVideoAd quizBoxVideoAd;
    /**
     * The flag is set when a box video reward claims a chest, so that the next onDialogClose(1)
     * plays the five-step coin flight instead of only recomputing the chest box. It is cleared
     * there.
     */
    public boolean pendingRewardFlag;
    /**
     * These are the cumulative answer counts at which the three chests open, with their coin
     * rewards, copied in order from the task's reward list. They keep their earlier values when
     * that list does not have exactly three entries.
     */
    public int stage1Count;
    public int stage1Reward;
    public int stage2Count;
    public int stage2Reward;
    public int stage3Count;
    public int stage3Reward;
    public AnimationDrawable guideAnimation;
    /**
     * This is the lowest stage (0 to 2) whose chest has been reached but not claimed, or -1 when
     * there is none. updateRewardBox recomputes it on every call.
     */
    public int rewardIndex = -1;
    public AlternativeAnswerAdapter alternativeAdapter;
    public IdiomGamePresenter coinPresenter;
    public AdTask coinResultDialog;
    public AdTask coinDialog;
    /**
     * This is the follow-up tied to the last result dialog. When that dialog closes, 1 opens the
     * gift dialog, 2 tries a video ad, and any other value goes on to the next question. The
     * answer dialogs force it to 0 while ads are switched off.
     */
    public int pendingCoin;
    public AdTask rewardDialog;
    public AdTask guideDialog;
    /**
     * This is the highest stage whose chest flight has already played, or -1. It is persisted
     * through AppPreferences so the same stage is not flown again.
     */
    public int currentStage;
    /**
     * The observer is only unregistered in onDestroyView, and only when it has been set.
     */
    public RecyclerView.AdapterDataObserver adapterDataObserver;
    public ObjectAnimator coinScaleAnimator;
    public ObjectAnimator rewardShakeAnimator;
    public ObjectAnimator rewardBounceAnimator;
    public ObjectAnimator tipsAnimator;
    /**
     * This is the character currently flying from the candidate grid to the blank.
     */
    public TextView floatingAnswerView;
    /**
     * This is the video offer dialog for the second and third chests; while one is visible,
     * another is not opened.
     */
    public TreasureVideoDialogFragment treasureDialog;
    /**
     * It is true from an answer's submission until onAnswerFinished, so an answer that lands in
     * between is not submitted.
     */
    public boolean videoPending;
    /**
     * This holds the last scrollY of scrollView, which is added to both Y ends of the answer and
     * chest flights.
     */
    public int flyOffset;
    /**
     * The path is rebuilt for every coin flight.
     */
    public PathMeasure flyPathMeasure;
    /**
     * This counts the reached but unclaimed stages found by updateRewardBox. Since rewardIndex is
     * only set when this count becomes 1, the automatic chest flight runs only when exactly one
     * stage is waiting.
     */
    public int canCollectCount;
    /**
     * These hold the reward count and coins of the stage whose range contains currentCount;
     * claimCurrentReward fills them.
     */
    public int rewardCount;
    public int rewardCoin;
    /**
     * This holds the screen position of the question grid, turned into the chest's target
     * translation. ChestLayoutListener later overwrites it with the Lottie chest's target.
     */
    public int[] questionLocation;
    /**
     * The flag keeps the guide-shown mark from being written more than once for this fragment.
     */
    public boolean guideClicked;

    public static IdiomFragment newInstance() {
        return new IdiomFragment();
    }

    @Override
    public int getLayoutId() {
        return com.gold.wifi.R.layout.a7;
    }

    @Override
    public int getAdLayoutId() {
        return com.gold.wifi.R.layout.an;
    }

    /**
     * This sets up the two grids, the candidate tap handler, the chest icon's float animation and
     * the page events.
     */
    @Override
    public void initView(View view) {
        containerCoinNumber.bringToFront();
        tvCoinNumber.setText(String.valueOf(coinPresenter.getCoinBalance()));

        // The remaining-answers text shows 0 until onTaskDetail supplies the real value.
        updateLeftTimes(0);
        // The idiom to fill is laid out four cells per row, and the candidate grid below uses the
        // same layout.
        GridLayoutManager glm = new GridLayoutManager(getActivity(), 4);
        rvIdiomQuestion.setLayoutManager(glm);
        questionAdapter = new QuestionAdapter(getActivity());
        rvIdiomQuestion.setAdapter(questionAdapter);

        GridLayoutManager glm2 = new GridLayoutManager(getActivity(), 4);
        rvAlternative.setLayoutManager(glm2);
        alternativeAdapter = new AlternativeAnswerAdapter(getActivity());
        rvAlternative.setAdapter(alternativeAdapter);
        // A candidate tap only starts the flight to the current blank; the answer is submitted
        // when that flight ends.
        RecyclerItemClickHelper.attach(rvAlternative).setOnItemClickListener(new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position, long id) throws ParseException {
                // A tap after the daily limit only refreshes the task list. The 800 ms gap drops
                // rapid repeat taps; it is measured on the clock the page's animations run on.
                if (idiomTask != null && idiomTask.getCurrentCount() >= idiomTask.getTaskMaxCount()) {
                    showToast("今日答题次数已用完，明天再来吧");
                    EventBus.getDefault().post(new MakeMoneyListRrefreshEvent(0x0F));
                    return;
                }
                if (SystemClock.uptimeMillis() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = SystemClock.uptimeMillis();

                flyAnswerToBlank(position);
            }
        });

        // This looks up the same ad slot (120, 8L) that the bottom banner presenter is built with.
        // Its limit count sets how many finished answers pass between bottom ad resizes in
        // onDialogClose; without ad info the limit stays 0.
        AdSettings.AdInfo adInfo = AdManager.getInstance().getAdInfo(120, 8L);
        if (adInfo != null) {
            adLimitCount = adInfo.getLimitCount();
        }
        float translationY = ivRewardType.getTranslationY();
        // The keyframes run from the resting Y to 10 px up, back to rest, then 10 px down, over
        // 800 ms, repeating in reverse forever. The animator is only created here: updateRewardBox
        // starts it when a chest can be claimed and pauses it otherwise.
        tipsAnimator = ObjectAnimator.ofFloat(ivRewardType, "translationY", translationY, -10, translationY, 10);
        tipsAnimator.setInterpolator(new LinearInterpolator());//设置差补器
        tipsAnimator.setDuration(800);
        tipsAnimator.setRepeatCount(ValueAnimator.INFINITE);
        tipsAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // 新首页统计--Tab 页面的新用户和老用户进入
        firstIn = isFirstIn();
        EventTracker.track("newPageShow", new String[]{"ifFirst", firstIn ? "Firstin" : "UnFirstin", "pageEnter", "quizTabPage"});
        /**
         * 曝光动作事件上传
         * actionType	page
         * actionSubType	page
         * actionPageId	page_idiom
         */
        AdEventReporter.getInstance().report("page", "page", "page_idiom");
    }

    @Override
    public void initData() {
        // The video is preloaded so that tryShowAd in onDialogClose has an ad ready.
        videoAdHelper.loadAd(getActivity());
    }

    @Override
    public void initListener(View view) {

        // Each scroll step updates flyOffset. A step of more than 10 dp collapses the play guide
        // when scrolling down and expands it when scrolling up, and smaller steps leave it alone.
        // Example at 3 px per dp: going from scrollY 460 to 500 is 40 px, which is above 30, so
        // transitionToStart runs.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //监听scrollY就可以了

                flyOffset = scrollY;
                if ((scrollY - oldScrollY) > ScreenUtils.dp2px(getActivity(), 10.0F)) {
                    ivPlayGuide.transitionToStart();
                } else if ((scrollY - oldScrollY) < ScreenUtils.dp2px(getActivity(), -10.0F)) {
                    ivPlayGuide.transitionToEnd();
                }
            }
        });
    }

    /**
     * One case claims the stage reward, one flies the collectable chest, and one dismisses the
     * guide and plays its answer.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.gold.wifi.R.id.il://礼包
                claimCurrentReward();
                break;
            case com.gold.wifi.R.id.ln:
                // The icon is disabled first so a second tap cannot start another flight.
                // updateRewardBox or the treasure dialog's close enables it again.
                ivRewardType.setEnabled(false);
                playRewardFlyAnimation(rewardIndex);
                break;
            case com.gold.wifi.R.id.a2c:
                // The guide mark is stored only on the first guide tap; later taps still hide the
                // tips and play the answer.
                if (!guideClicked) {
                    guideClicked = true;
                    AppPreferences.markIdiomGuideShown();

                }
                rlGuideTips.setVisibility(View.GONE);
                AnimationDrawableUtils.release(guideAnimation);
                // This flies the candidate at the presenter's insert position, taking the same
                // path as a user tap.
                flyAnswerToBlank(coinPresenter.getInsertPos());
                break;
            default:
                break;
        }
    }

    /**
     * This picks the reward list entry for the stage range that contains the current count and
     * shows the retain-reward offer with it. Example with stages 5, 15 and 30 and a count of 7: 7
     * lies in [5, 15), so the second entry's count and reward are used. At 30 or more no range
     * matches, and the previous values are kept.
     */
    public void claimCurrentReward() {
        if (entranceSource == 3) {
            goBack();
        }
        // With no task loaded there is nothing to claim, so the tab is handed back through
        // IdiomTabEvent.
        if (idiomTask == null) {

            EventBus.getDefault().post(new IdiomTabEvent(false, entranceSource));
            return;
        }
        if (idiomTask.getCurrentCount() >= 0 && idiomTask.getCurrentCount() < stage1Count) {
            rewardCount = idiomTask.getRewardList().get(0).getCount();
            rewardCoin = idiomTask.getRewardList().get(0).getReward();
        } else if (idiomTask.getCurrentCount() >= stage1Count && idiomTask.getCurrentCount() < stage2Count) {
            rewardCount = idiomTask.getRewardList().get(1).getCount();
            rewardCoin = idiomTask.getRewardList().get(1).getReward();
        } else if (idiomTask.getCurrentCount() >= stage2Count && idiomTask.getCurrentCount() < stage3Count) {
            rewardCount = idiomTask.getRewardList().get(2).getCount();
            rewardCoin = idiomTask.getRewardList().get(2).getReward();
        }

        PlayRewardManager.getInstance().showRetainReward(getActivity(), "play_quiz", rewardCount, currentCount, rewardCoin);
    }

    /**
     * This only fills currentStage when nothing is stored, and it must run after the stage counts
     * are set. Example with stages 5, 15 and 30: a count of 20 gives 1. Stages up to 1 then count
     * as already shown, so only the third chest will fly on its own.
     */
    public final void initRewardStage() {
        currentStage = AppPreferences.getPreShowTreasureIndex2();
        if (currentStage == -1) {//本地没有值才需要更新一下
            if (idiomTask != null) {
                if (idiomTask.getCurrentCount() < stage1Count) {//默认第一关没到时
                    currentStage = -1;
                } else if (idiomTask.getCurrentCount() >= stage1Count && idiomTask.getCurrentCount() < stage2Count) {
                    currentStage = 0;
                } else if (idiomTask.getCurrentCount() >= stage2Count && idiomTask.getCurrentCount() < stage3Count) {
                    currentStage = 1;
                } else {
                    currentStage = 2;
                }
            }
        }
    }

    /**
     * The bottom ad is sized to the screen width less 20, with a height 8 less than that width; a
     * 1080 wide screen gives 1060 by 1052.
     */
    public final void updateAdLayout() {
        int adWidth = ScreenUtils.getScreenWidth() - 20;
        bottomAdManager.updateAdSize(getActivity(), adWidth, adWidth - 8);
    }

    /**
     * This flag makes updateTaskDetail call initRewardStage only for the first task detail.
     */
    public boolean needsInit = true;

    /**
     * This stores the task and, when its reward list has exactly three entries, copies the stage
     * thresholds and rewards and recomputes the chest box. The one-time stage setup comes last, so
     * initRewardStage sees the new stage counts.
     */
    @RequiresApi(api = 19)
    public void updateTaskDetail(IdiomTaskDetail idiomTaskDetail) {
        this.idiomTask = idiomTaskDetail;
        currentCount = idiomTaskDetail.getCurrentCount();
        // A reward list of any other size leaves the stage fields and the chest box as they were.
        if (idiomTaskDetail != null && idiomTaskDetail.getRewardList() != null && idiomTaskDetail.getRewardList().size() == 3) {
            List<IdiomTaskDetail.RewardListBean> rewardListBeans = idiomTaskDetail.getRewardList();
            stage1Count = rewardListBeans.get(0).getCount();
            stage2Count = rewardListBeans.get(1).getCount();
            stage3Count = rewardListBeans.get(2).getCount();

            stage1Reward = rewardListBeans.get(0).getReward();
            stage2Reward = rewardListBeans.get(1).getReward();
            stage3Reward = rewardListBeans.get(2).getReward();

            int currentCount = idiomTaskDetail.getCurrentCount();
            updateRewardBox(currentCount, true);
            updateRewardWithdrawState(currentCount);
        }
        updateProgress(idiomTaskDetail.getCurrentCount());
        if (needsInit) {
            initRewardStage();
            needsInit = false;
        }
    }

    /**
     * On every page show this refreshes the coin balance, reloads the task detail if the user is
     * ready (otherwise it shows a toast), refreshes and resizes the bottom ad, and records the
     * entry source.
     */
    @Override
    public void onPageShow() {
        super.onPageShow();
        tvCoinNumber.setText(String.valueOf(coinPresenter.getCoinBalance()));

        if (coinPresenter.isUserReady()) {
            coinPresenter.loadTaskDetail();
        } else {
            showToast(getString(com.gold.wifi.R.string.iy));
        }

        bottomAdManager.refreshAd();
        updateAdLayout();
        if (entranceSource == 1) {
            EventTracker.track("playShow", new String[]{"playMode", "quiz", "playEntrance", "tabPage"});
        } else if (entranceSource == 2) {
            EventTracker.track("playShow", new String[]{"playMode", "quiz", "playEntrance", "taskList"});
        } else if (entranceSource == 3) {
            EventTracker.track("playShow", new String[]{"playMode", "quiz", "playEntrance", "pieces"});
        }
        // 新首页统计--其他页面
        reportPage("quizPage");

    }

    /**
     * This is the uptime of the last accepted candidate tap, used for the 800 ms gap.
     */
    public long lastClickTime = 0L;

    /**
     * This registers every presenter and both video controllers with the base class, creating the
     * presenters along the way. The presenter fields stay null until this has run.
     */
    @Override
    public void addPresenters(List<BasePresenter> plist) {
        plist.add(coinPresenter = new IdiomGamePresenter(getActivity()));
        plist.add(boxPresenter = new BoxRewardPresenter(getActivity()));
        plist.add(bottomAdManager = new AdPresenter(getActivity(), 120, 8L, "quizbottomad", "playQuiz", "quiz", "pageBottom", "playQuiz"));
        plist.add(coinBoxModule = new CoinBoxModule(getActivity()));
        videoAdHelper = AdManager3.getInstance().getDefaultController();
        plist.add(videoAdHelper);
        idiomBannerAd = AdManager3.getInstance().getController("idiom");
        plist.add(idiomBannerAd);
    }

    public int adLimitCount;

    /**
     * It counts the answers finished since the last bottom ad resize. onAnswerFinished increments
     * it, and onDialogClose resets it and resizes the ad when it equals adLimitCount. With a limit
     * of 3, the resize happens when the third answer's dialog closes; with a limit of 0 or less,
     * it happens on every close.
     */
    public int retryCount;

    /**
     * This decides what follows a closed dialog from its request code. Codes 105 (wrong answer),
     * 104 (right answer), 999 and 1 share the main branch. Code 106 (gift dialog) closes both
     * result dialogs and moves on. Any other code runs only the shared tail. Every path returns
     * false.
     */
    @Override
    @RequiresApi(api = 19)
    public boolean onDialogClose(final int requestCode) {
        if (requestCode != 105 && requestCode != 104 && requestCode != 999 && requestCode != 1) {
            if (requestCode == 106) {
                if (coinResultDialog != null && coinResultDialog.isShowing()) {
                    coinResultDialog.dismiss();
                }
                if (coinDialog != null && coinDialog.isShowing()) {
                    coinDialog.dismiss();
                }

                // The quiz moves on only while answers remain today; at the limit the task list is
                // refreshed instead.
                if (idiomTask != null && idiomTask.getCurrentCount() < idiomTask.getTaskMaxCount()) {
                    coinPresenter.prepareNextQuestion();
                } else {
                    EventBus.getDefault().post(new MakeMoneyListRrefreshEvent(0x0F));
                }
                // Closing the gift dialog always asks for the two-step coin flight, which only
                // runs in incentive mode.
                settleCoinReward(coinPresenter.getCoinBalance(), true, 2);
            }
        } else {

            // pendingCoin is cleared before acting, so the next close of the same dialog goes on
            // to the next question. The early return skips the rest, including the ad refresh.
            if (pendingCoin == 1) {
                pendingCoin = 0;
                showGiftDialog();
                return false;
            }
            if (pendingCoin == 2) {
                pendingCoin = 0;
                // The callback reloads the video and dismisses whichever answer dialog raised this
                // close; the toast shows when tryShowAd returns true.
                boolean tryShowAd = videoAdHelper.tryShowAd(getActivity(), new AdCallback(1) {
                    @Override
                    public void run() {
                        videoAdHelper.loadAd(getActivity());
                        if (requestCode == 105) {
                            coinDialog.dismiss();
                        } else if (requestCode == 104) {
                            coinResultDialog.dismiss();
                        }
                    }
                });
                if (tryShowAd) {
                    ToastUtils.show(com.gold.wifi.R.string.k1);
                }
                return false;
            }

            if (idiomTask != null && idiomTask.getCurrentCount() < idiomTask.getTaskMaxCount()) {
                coinPresenter.prepareNextQuestion();
            } else {
                EventBus.getDefault().post(new MakeMoneyListRrefreshEvent(0x0F));
            }

            if (adLimitCount <= 0 || retryCount == adLimitCount) {
                retryCount = 0;
                updateAdLayout();
            }

            // Code 999, and code 1 with pendingRewardFlag set, play five coin steps, while a plain
            // code 1 only recomputes the chest box from the current task. Codes 104 and 105 use
            // two steps, and only 104 passes extraReward, so a wrong answer just updates the
            // number.
            if (requestCode == 999) {
                Logger.log("ddd:", "999");
                settleCoinReward(coinPresenter.getCoinBalance(), true, 5);
            } else if (requestCode == 1) {
                if (pendingRewardFlag) {
                    settleCoinReward(coinPresenter.getCoinBalance(), true, 5);
                    pendingRewardFlag = false;
                } else {
                    updateTaskDetail(idiomTask);
                }
            } else {
                settleCoinReward(coinPresenter.getCoinBalance(), requestCode == 104, 2);
            }


        }

        // After an answer dialog, the play guide is reapplied, and it is hidden when
        // tryShowPlayGuide returns false.
        if (requestCode == 105 || requestCode == 104) {
            PlayGuideStrategyBeanManager.getInstance().applyGuide("play_quiz", ivPlayGuide);//去设置动画
            if (!tryShowPlayGuide()) {
                ivPlayGuide.setVisibility(View.GONE);
            }
        }
        bottomAdManager.refreshAd();
        return false;
    }

    /**
     * The count is written through a format string, and the method always returns true.
     */
    @Override
    public boolean updateLeftTimes(int count) {
        String content = getString(com.gold.wifi.R.string.im, count);
        tvLeftAnswerTimes.setText(content);
        return true;
    }

    @Override
    public void showTip() {
        showToast(getString(com.gold.wifi.R.string.ik));
    }

    /**
     * It returns false when no guide is configured for the quiz. Otherwise it stops the entrance
     * animation, hides the guide when the saved strategy is "none" or equals the current one, and
     * returns true only when there is no current strategy. Example: a current and a saved strategy
     * of "A" hide the guide here and return false, so the caller hides it too.
     */
    public final boolean tryShowPlayGuide() {
        if (!PlayGuideStrategyBeanManager.getInstance().hasGuide("play_quiz")) {
            return false;
        }
        ivViewEntrance.cancelAnimation();
        String currentStrategy = PlayGuideStrategyBeanManager.getInstance().getCurrentStrategy(getActivity(), "playinside", "play_quiz", null);
        if (!TextUtils.isEmpty(currentStrategy)) {
            String savedStrategy = PlayGuideStrategyBeanManager.getInstance().getSavedStrategy("play_quiz", "playinside");
            if ("none".equals(savedStrategy) || currentStrategy.equals(savedStrategy)) {
                ivPlayGuide.setVisibility(View.GONE);
            }
        }
        return TextUtils.isEmpty(currentStrategy);
    }

    @Override
    public void onTimesUsedUp() {
        ToastUtils.show(com.gold.wifi.R.string.hq);
    }

    @Override
    public void onNextQuestion() {
        coinPresenter.prepareNextQuestion();
    }

    /**
     * This ends the wait started when an answer was submitted, so the next flown answer is sent,
     * and it counts one more answer toward the ad resize.
     */
    @Override
    public void onAnswerFinished() {
        videoPending = false;
        retryCount++;
    }

    @Override
    public void showAlternatives(List<String> lists) {
        // Calls are ignored until initView has created the adapter.
        if (alternativeAdapter == null) {
            return;
        }
        alternativeAdapter.setData(lists);
    }

    /**
     * The chosen character is animated from its candidate cell to the current blank over 400 ms
     * and then submitted. Both cells must be laid out, since findViewByPosition returns null for a
     * position without a view. Screen positions are used as translations in mainLayout, with
     * flyOffset added to both Y ends.
     */
    public void flyAnswerToBlank(int insertPosition) {
        int[] location = new int[2];
        rvAlternative.getLayoutManager().findViewByPosition(insertPosition).getLocationOnScreen(location);

        final String answer = alternativeAdapter.getItemText(insertPosition);
        View questionItem = rvIdiomQuestion.getLayoutManager().findViewByPosition(questionPosition);
        int[] questionLocation = new int[2];
        questionItem.getLocationOnScreen(questionLocation);

        // Only one floating character is kept, so one left by an earlier tap is removed before the
        // new one is added.
        if (floatingAnswerView != null) {
            mainLayout.removeView(floatingAnswerView);
        }

        floatingAnswerView = new TextView(getActivity());
        floatingAnswerView.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.dp2px(40.0F), ScreenUtils.dp2px(40.0F)));
        floatingAnswerView.setText(answer);
        floatingAnswerView.setTextSize(27);
        floatingAnswerView.setGravity(Gravity.CENTER);
        floatingAnswerView.setTextColor(Color.parseColor("#B66800"));
        mainLayout.addView(floatingAnswerView);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(floatingAnswerView, "translationX", location[0], questionLocation[0])
                        .setDuration(400),
                ObjectAnimator.ofFloat(floatingAnswerView, "translationY", location[1] + flyOffset, questionLocation[1] + flyOffset)
                        .setDuration(400)
        );
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {


            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mainLayout.removeView(floatingAnswerView);

                // An empty candidate only flies; nothing is submitted.
                if (TextUtils.isEmpty(answer)) {
                    return;
                }

                // While a submitted answer is still waiting for onAnswerFinished, later landings
                // are dropped.
                if (videoPending) {
                    return;
                }
                videoPending = true;
                if (entranceSource == 1) {
                    EventTracker.track("playClick", new String[]{"playMode", "quiz", "playEntrance", "tabPage"});
                } else if (entranceSource == 2) {
                    EventTracker.track("playClick", new String[]{"playMode", "quiz", "playEntrance", "taskList"});
                } else if (entranceSource == 3) {
                    EventTracker.track("playClick", new String[]{"playMode", "quiz", "playEntrance", "pieces"});
                }
                coinPresenter.submitAnswer(answer);


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }


        });
        animatorSet.start();
    }

    @Override
    public void showQuestion(List<String> lists, int position) {
        if (questionAdapter == null) {
            return;
        }
        // The blank position is stored before the adapter gets the data, so the next flight
        // targets the new blank.
        this.questionPosition = position;
        questionAdapter.setData(lists, position);
    }

    /**
     * This shows the wrong-answer dialog with request code 105. The dialog object is built once
     * with this fragment as its listener, and later calls only apply new settings to it.
     * pendingCoin takes the amount unless ads are off, in which case closing just goes to the next
     * question.
     */
    @Override
    public void showWrongAnswerDialog(int amount) {

        pendingCoin = AdSwitch.isAdDisabled() ? 0 : amount;
        if (coinDialog == null) {
            TaskBuilder mTaskBuilder = new TaskBuilder(getActivity(), 105);
            mTaskBuilder.setTexts("coinResultBottom", "playQuiz");
            mTaskBuilder.setListener(this);
            coinDialog = mTaskBuilder.build();
        } else {
            TaskBuilder mTaskBuilder = new TaskBuilder(getActivity(), 105);

            mTaskBuilder.setTexts("coinResultBottom", "playQuiz");

            mTaskBuilder.applyTo(coinDialog);
        }

        coinDialog.show();
        String startWay = "tabPage";
        if (entranceSource == 1) {
            startWay = "tabPage";
        } else if (entranceSource == 2) {
            startWay = "taskList";
        } else if (entranceSource == 3) {
            startWay = "pieces";
        }
        EventTracker.track("playResult", new String[]{"playMode", "quiz", "playAnswer", "wrong", "playEntrance", startWay});
    }

    /**
     * This shows the right-answer dialog the same way, with request code 104, in the
     * coinResultDialog object. The parameter pendingCoin shadows the field, so the field is set
     * through this and forced to 0 while ads are off. The alternative text is chosen by whether
     * that follow-up is positive.
     */
    @Override
    public void showRightAnswerDialog(int amount, boolean rewardMultiple, int maxCoinCount, int pendingCoin, int showType, int maxBlankCount) {

        this.pendingCoin = AdSwitch.isAdDisabled() ? 0 : pendingCoin;
        if (coinResultDialog == null) {
            TaskBuilder mTaskBuilder = new TaskBuilder(getActivity(), 104);
            mTaskBuilder.setCoinAmount(amount);
            mTaskBuilder.setPercent(rewardMultiple);
            mTaskBuilder.setCount(maxCoinCount);
            mTaskBuilder.setTitleResId(com.gold.wifi.R.string.gd);
            mTaskBuilder.setAltResId(this.pendingCoin <= 0 ? com.gold.wifi.R.string.fw : com.gold.wifi.R.string.fz);
            mTaskBuilder.setPriority(showType);
            mTaskBuilder.setOrder(maxBlankCount);
            mTaskBuilder.setTexts("coinResultBottom", "playQuiz");
            mTaskBuilder.setListener(this);
            coinResultDialog = mTaskBuilder.build();
            coinResultDialog.show();
        } else {
            TaskBuilder mTaskBuilder = new TaskBuilder(getActivity(), 104);
            mTaskBuilder.setCoinAmount(amount);
            mTaskBuilder.setPercent(rewardMultiple);
            mTaskBuilder.setCount(maxCoinCount);
            mTaskBuilder.setTitleResId(com.gold.wifi.R.string.gd);
            mTaskBuilder.setAltResId(this.pendingCoin <= 0 ? com.gold.wifi.R.string.fw : com.gold.wifi.R.string.fz);
            mTaskBuilder.setPriority(showType);
            mTaskBuilder.setOrder(maxBlankCount);
            mTaskBuilder.setTexts("coinResultBottom", "playQuiz");
            mTaskBuilder.applyTo(coinResultDialog);
            coinResultDialog.show();
        }

        String startWay = "tabPage";
        if (entranceSource == 1) {
            startWay = "tabPage";
        } else if (entranceSource == 2) {
            startWay = "taskList";
        } else if (entranceSource == 3) {
            startWay = "pieces";
        }

        EventTracker.track("playResult", new String[]{"playMode", "quiz", "rewardType", "coin", "rewardAmount", String.valueOf(amount), "playAnswer", "correct", "playEntrance", startWay});
    }

    /**
     * This updates the coin counter and flies a chest if one is due. In incentive mode with
     * extraReward, localChl coin flights are scheduled and the chest check waits until the last
     * coin lands, in animateCoinCollect. Otherwise the number updates at once, and the chest flies
     * now if rewardIndex is above currentStage and exactly one stage is waiting.
     */
    public void settleCoinReward(int coinBalance, boolean extraReward, int localChl) {
        if (coinPresenter.isIncentiveMode() && extraReward) {
            scheduleRewardSteps(localChl);
            AnimationDrawableUtils.showNumber(tvCoinNumber, coinBalance, 300L);
        } else {
            AnimationDrawableUtils.showNumber(tvCoinNumber, coinBalance);

            if (rewardIndex != -1 && rewardIndex > currentStage && canCollectCount <= 1) {
                // After scrolling to the top, the stage is stored before the flight starts, so the
                // same stage never flies twice.
                scrollView.fullScroll(View.FOCUS_UP);
                currentStage = rewardIndex;
                AppPreferences.setPreShowTreasureIndex2(currentStage);
                playRewardFlyAnimation(rewardIndex);
            }
        }
    }

    /**
     * This posts steps flights to the UI thread 200 ms apart, passing each one its step number,
     * and only the last is marked final. Example: 5 steps start at 0, 200, 400, 600 and 800 ms,
     * and step 5 gets lastStep true. Zero or fewer steps post nothing.
     */
    public final void scheduleRewardSteps(final int steps) {
        for (int tick = 1; tick <= steps; tick++) {
            final int step = tick;
            ThreadPool.runUITask(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (step == steps) {
                                flyCoinAnimation(true, step);
                            } else {
                                flyCoinAnimation(false, step);
                            }
                        }
                    },
                    (tick - 1) * 200
            );
        }
    }

    /**
     * These lists hold the frame animations and flight animators still running, so onDestroy and
     * releaseAnimations can stop them. Each entry is removed when its flight or burst ends.
     */
    public List<AnimationDrawable> frameAnimations = new ArrayList<>();
    public List<ValueAnimator> animators = new ArrayList<>();

    /**
     * One animated coin image flies from near ivFlyCoin to beside ivMyCoin along a quadratic curve
     * in 400 ms, with scale and rotation picked by the step number, and then triggers the landing
     * pulse. Positions are taken in window coordinates and made relative to rlContainer, the
     * parent the image is added to.
     */
    public final void flyCoinAnimation(final boolean lastStep, int delay) {
        final ImageView imageView = new ImageView(getActivity());
        final AnimationDrawable frameAnim = (AnimationDrawable) getResources().getDrawable(com.gold.wifi.R.drawable.cj);
        frameAnimations.add(frameAnim);
        imageView.setImageDrawable(frameAnim);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rlContainer.addView(imageView, layoutParams);
        frameAnim.start();

        int[] rlLayout = new int[2];
        rlContainer.getLocationInWindow(rlLayout);
        int[] ivFlyCoinLocation = new int[2];
        ivFlyCoin.getLocationInWindow(ivFlyCoinLocation);

        int[] ivMyCoinLocation = new int[2];
        ivMyCoin.getLocationInWindow(ivMyCoinLocation);

        // Example at 3 px per dp: with ivFlyCoin at window x 600 and rlContainer at 0, the coin
        // starts at 600 - 132 = 468.
        float startX = ivFlyCoinLocation[0] - rlLayout[0] - ScreenUtils.dp2px(44.0F);
        float startY = ivFlyCoinLocation[1] - rlLayout[1] - ScreenUtils.dp2px(44.0F);

        float endX = (float) (ivMyCoinLocation[0] - rlLayout[0] - ivMyCoin.getWidth() * 1.8);
        float endY = ivMyCoinLocation[1] - rlLayout[1] - ivMyCoin.getHeight();

        //计算起点和终点的中点
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits level with the start and halfway across, so the coin leaves
        // horizontally and then bends toward the end.
        path.quadTo((startX + endX) / 2, startY, endX, endY);//贝塞尔曲线

        flyPathMeasure = new PathMeasure(path, false);
        // The animated value is a distance along the path. Each frame looks up the point at that
        // distance and moves the image there, and AccelerateInterpolator makes the coin speed up
        // toward the counter.
        final ValueAnimator flyAnimator = ValueAnimator.ofFloat(0, flyPathMeasure.getLength());
        flyAnimator.setDuration(400);
        flyAnimator.setInterpolator(new AccelerateInterpolator());
        flyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (Float) animation.getAnimatedValue();
                flyPathMeasure.getPosTan(animatedValue, posTan, null);
                imageView.setTranslationX(posTan[0]);
                imageView.setTranslationY(posTan[1]);
            }
        });
        animators.add(flyAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        // step % 3 picks one of three scale and rotation sets, so neighbouring coins differ: steps
        // 1, 2 and 3 use cases 1, 2 and 0.
        switch (delay % 3) {
            case 0:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 0.85f, 0.45f),
                        ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 0.85f, 0.45f),
                        ObjectAnimator.ofFloat(imageView, "rotation", 0, 45f, 90f, 150f),
                        flyAnimator
                );
                break;
            case 1:

                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(imageView, "scaleX", 0.85f, 0.7f, 0.4f),
                        ObjectAnimator.ofFloat(imageView, "scaleY", 0.85f, 0.7f, 0.4f),
                        ObjectAnimator.ofFloat(imageView, "rotation", 0, 60f, 120f, 150f),
                        flyAnimator
                );
                break;
            case 2:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(imageView, "scaleX", 0.8f, 0.7f, 0.35f),
                        ObjectAnimator.ofFloat(imageView, "scaleY", 0.8f, 0.7f, 0.35f),
                        ObjectAnimator.ofFloat(imageView, "rotation", 25, 50f, 75f, 150f),
                        flyAnimator
                );
                break;
            default:
                break;
        }


        // The set's duration applies 400 ms to every child, keeping scale and rotation in step
        // with the flight.
        animatorSet.setDuration(400);
        animatorSet.start();
        // When the flight ends, the coin is dropped from tracking, its frames are released and its
        // view is removed, and then ivMyCoin pulses.
        flyAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animators.remove(flyAnimator);
                AnimationDrawableUtils.release(frameAnim);
                frameAnimations.remove(frameAnim);
                rlContainer.removeView(imageView);
                animateCoinCollect(lastStep);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }


        });
    }

    /**
     * ivMyCoin pulses as each coin lands. Intermediate coins get a 160 ms pulse to 1.35 and back.
     * The last coin gets an 80 ms rise and a 320 ms fall, plus a burst frame animation over the
     * counter, and the chest check runs once that burst is removed.
     */
    public final void animateCoinCollect(boolean lastStep) {
        if (lastStep) {
            ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1, 1.35f);
            scaleAnimator.setDuration(80);
            ObjectAnimator scaleAnimator1 = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1, 1.35f);
            scaleAnimator1.setDuration(80);

            ObjectAnimator scaleAnimator2 = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.35f, 1);
            scaleAnimator2.setDuration(320);
            ObjectAnimator scaleAnimator3 = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.35f, 1);
            scaleAnimator3.setDuration(320);

            AnimatorSet animatorSet1 = new AnimatorSet();
            animatorSet1.setInterpolator(new LinearInterpolator());
            animatorSet1.play(scaleAnimator).with(scaleAnimator1);

            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.setInterpolator(new LinearInterpolator());
            animatorSet2.play(scaleAnimator2).with(scaleAnimator3).after(animatorSet1);
            animatorSet2.start();


            int[] position2 = new int[2];
            ivMyCoin.getLocationInWindow(position2);

            final ImageView imageView = new ImageView(getActivity());
            final AnimationDrawable frameAnim = (AnimationDrawable) getResources().getDrawable(com.gold.wifi.R.drawable.ci);
            frameAnimations.add(frameAnim);
            imageView.setImageDrawable(frameAnim);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // The margins come from ivMyCoin's window position, pulled 20 dp up and to the left.
            layoutParams.leftMargin = position2[0] - ScreenUtils.dp2px(20.0F);
            layoutParams.topMargin = position2[1] - ScreenUtils.dp2px(20.0F);

            rlContainer.addView(imageView, layoutParams);
            ivMyCoin.bringToFront();
            frameAnim.start();

            int totalDuration = 0;

            // Each frame's duration is summed so the burst is removed as it ends; for example, ten
            // frames of 50 ms give 500 ms.
            for (int i = 0; i < frameAnim.getNumberOfFrames(); i++) {
                totalDuration += frameAnim.getDuration(i);
            }

            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    AnimationDrawableUtils.release(frameAnim);
                    frameAnimations.remove(frameAnim);
                    // The view work stops here when rlContainer is no longer set.
                    if (rlContainer == null) return;
                    rlContainer.removeView(imageView);
                    // This is the same chest check as the direct branch of settleCoinReward.
                    if (rewardIndex != -1 && rewardIndex > currentStage && canCollectCount <= 1) {
                        //这两个地方都需要判断
                        scrollView.fullScroll(View.FOCUS_UP);
                        currentStage = rewardIndex;
                        AppPreferences.setPreShowTreasureIndex2(currentStage);
                        playRewardFlyAnimation(rewardIndex);
                    }
                }
            }, totalDuration);
        } else {
            ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1, 1.35f, 1);
            scaleAnimator.setDuration(160);
            ObjectAnimator scaleAnimator1 = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1, 1.35f, 1);
            scaleAnimator1.setDuration(160);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(scaleAnimator, scaleAnimator1);

            animatorSet.start();
        }
    }

    /**
     * A static image of the chest for stage index (0 to 2) flies from ivRewardType to the centre
     * of the question grid. It grows from 0.23 to full size while viewBg fades in from 0.4 alpha.
     * ChestAnimationListener then swaps it for a Lottie chest at the same spot. When that chest
     * finishes, stage 0 claims its coins directly, while stages 1 and 2 open the video offer with
     * their reward.
     */
    public final void playRewardFlyAnimation(final int index) {
        if (flyingRewardView != null) {
            mainLayout.removeView(flyingRewardView);
        }
        // Both arrays hold screen positions at this point; they are turned into centred
        // translations once the image has a size.
        questionLocation = new int[2];
        rvIdiomQuestion.getLocationOnScreen(questionLocation);
        rewardLocation = new int[2];
        flyingRewardView = new ImageView(getActivity());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        flyingRewardView.setLayoutParams(layoutParams);
        ivRewardType.getLocationOnScreen(rewardLocation);
        halfHeight = ivRewardType.getHeight() / 2;
        halfWidth = ivRewardType.getWidth() / 2;
        // A one-element array lets the chest's end listener drop the reference by clearing the
        // slot.
        final LottieAnimationView[] lottieViews = {new LottieAnimationView(getActivity())};
        rvIdiomQuestion.setClickable(false);
        switch (index) {
            case 0:
                flyingRewardView.setImageResource(com.gold.wifi.R.drawable.ti);
                lottieViews[0].setImageAssetsFolder("second_treasure_lottie");
                lottieViews[0].setAnimation("second.json");
                break;
            case 1:
                flyingRewardView.setImageResource(com.gold.wifi.R.drawable.tj);
                lottieViews[0].setImageAssetsFolder("third_trasure_lottie");
                lottieViews[0].setAnimation("third.json");
                break;
            case 2:
                flyingRewardView.setImageResource(com.gold.wifi.R.drawable.tm);
                lottieViews[0].setImageAssetsFolder("max_treasure_lottie");
                lottieViews[0].setAnimation("max.json");
                break;
            default:
                break;
        }
        final AnimatorSet flySet = new AnimatorSet();
        // Half of the grid's size is taken before the flight and handed to ChestAnimationListener,
        // so the Lottie chest is centred on the same point.
        final int questionHalfHeight = rvIdiomQuestion.getHeight() / 2;
        final int questionHalfWidth = rvIdiomQuestion.getWidth() / 2;
        mainLayout.addView(flyingRewardView);
        // The image's size is only known after layout. Example: ivRewardType at screen x 900 and
        // 100 wide with an image 200 wide gives a start x of 900 - 100 + 50 = 850, which puts the
        // image centre at 950, the icon's centre.
        flyingRewardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewBg.setVisibility(View.VISIBLE);
                flyingRewardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int rewardHalfWidth = flyingRewardView.getWidth() / 2;
                int rewardHalfHeight = flyingRewardView.getHeight() / 2;
                // 起点为宝箱图标中心，终点为题目区域中心
                questionLocation[0] = questionLocation[0] - rewardHalfWidth + questionHalfWidth;
                questionLocation[1] = questionLocation[1] - rewardHalfHeight + questionHalfHeight;
                rewardLocation[0] = rewardLocation[0] - rewardHalfWidth + halfWidth;
                rewardLocation[1] = rewardLocation[1] - rewardHalfHeight + halfHeight;
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("ScaleX", 0.23f, 1.0f);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("ScaleY", 0.23f, 1.0f);
                PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX",
                        rewardLocation[0], questionLocation[0]);
                PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY",
                        rewardLocation[1] + flyOffset, questionLocation[1] + flyOffset);
                ObjectAnimator moveAnimator = ObjectAnimator.ofPropertyValuesHolder(flyingRewardView, translationX, translationY);
                ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(flyingRewardView, scaleX, scaleY);
                PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("Alpha", 0.4f, 1.0f);
                ObjectAnimator bgAnimator = ObjectAnimator.ofPropertyValuesHolder(viewBg, alpha);
                scaleAnimator.setDuration(400);
                moveAnimator.setDuration(400);
                bgAnimator.setDuration(400);
                flySet.playTogether(moveAnimator, scaleAnimator, bgAnimator);
                flySet.play(moveAnimator);
                flySet.start();
            }
        });
        // The listener is attached here, before the set starts; the set only starts in the layout
        // callback above.
        flySet.addListener(new ChestAnimationListener(this, lottieViews, questionHalfWidth, questionHalfHeight));
        lottieViews[0].addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rlContainer.removeView(lottieViews[0]);
                lottieViews[0] = null;
                // The chest view has already been removed and its slot cleared, and viewBg is
                // hidden for every stage.
                switch (index) {
                    case 0:
                        viewBg.setVisibility(View.GONE);
                        claimCoins(index);
                        break;
                    case 1:
                        viewBg.setVisibility(View.GONE);
                        showBoxCoinVideo(idiomTask.getRewardList().get(1).getReward(), false);
                        break;
                    case 2:
                        viewBg.setVisibility(View.GONE);
                        showBoxCoinVideo(idiomTask.getRewardList().get(2).getReward(), false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The value is stored in CounterStore under a fixed key.
     */
    public static void saveFloatPreference(float value) {
        CounterStore.getInstance().putFloat("sp_i_d_a_p", value);
    }

    /**
     * When the adapter's fillAnswer returns false, the presenter prepares the next question at
     * once.
     */
    @Override
    public void onAnswerChecked(String content) {
        if (!questionAdapter.fillAnswer(content)) {

            coinPresenter.prepareNextQuestion();

        }
    }

    /**
     * The coins are added and then settled with extraReward false, so no coin flight runs: the
     * counter shows amount, and a due chest may fly.
     */
    @Override
    public void onCoinChanged(int amount, int pendingCoin) {

        coinPresenter.addCoins(amount);
        settleCoinReward(amount, false, 2);


    }

    @Override
    public void updateRewardWithdrawState(int index) {


        IdiomTaskDetail idiomTaskDetail = coinPresenter.getTaskDetail();
        if (idiomTaskDetail != null && idiomTaskDetail.getRewardList() != null && idiomTaskDetail.getRewardList().size() == 3) {
            if (index <= stage1Count) {//第一关
                if (idiomTaskDetail.getRewardList().get(0).isWithDraw()) {//已领取

                } else {//未领取

                }
            } else if (index <= stage2Count) {
                if (idiomTaskDetail.getRewardList().get(1).isWithDraw()) {//已领取

                } else {//未领取

                }

            } else if (index <= stage3Count) {
                if (idiomTaskDetail.getRewardList().get(2).isWithDraw()) {//已领取

                } else {//未领取

                }

            }
        }

    }

    /**
     * A null detail is ignored. The answers left are the maximum minus the current count; for
     * example, 50 and 48 give 2. At 0 or fewer, the used-up toast shows and the guide tips are
     * hidden. The next question is prepared only while the guide tips are hidden, because a guide
     * tap plays the guided answer itself.
     */
    @Override
    @RequiresApi(api = 19)
    public void onTaskDetail(IdiomTaskDetail detail) {
        if (detail == null) {
            return;
        }
        int leftTimes = detail.getTaskMaxCount() - detail.getCurrentCount();
        if (leftTimes <= 0) {
            onTimesUsedUp();
            rlGuideTips.setVisibility(View.GONE);
        }
        updateLeftTimes(leftTimes);
        updateTaskDetail(detail);
        if (rlGuideTips.getVisibility() != View.VISIBLE) {
            coinPresenter.prepareNextQuestion();
        }
    }

    @Override
    public void updateProgress(int count) {
        // This keeps the field and the task's copy equal; the tap handler and onDialogClose
        // compare the task's copy with the daily limit.
        this.currentCount = count;
        if (idiomTask != null) {
            idiomTask.setCurrentCount(count);
        }
        // 进度值只做计算，结果未使用
        if (coinPresenter.getTaskDetail() == null) {
            if (count > 0 && count <= 10) {
                Math.round(count * 16.666666F / 10.0F);
            } else if (10 < count && count <= 30) {
                Math.round(0.8333333F * (count - 10) + 16.666666F);
            } else if (30 < count && count <= 50) {
                Math.round(33.333332F + 0.8333333F * (count - 30));
            }
        } else {
            if (count > 0 && count <= stage1Count) {
                Math.round(count * 16.666666F / stage1Count);
                return;
            }
            if (stage1Count < count && count <= stage2Count) {
                Math.round(16.666666F / (stage2Count - stage1Count) * (count - stage1Count) + 16.666666F);
                return;
            }
            if (stage2Count < count && count <= stage3Count) {
                Math.round(33.333332F + 16.666666F / (stage3Count - stage2Count) * (count - stage2Count));
            }
        }
    }

    /**
     * The chest icon is recomputed from count by walking the three stages in order, after
     * resetting canCollectCount, rewardIndex and the icon's enabled state. Every reached,
     * unclaimed stage adds to canCollectCount, but only the first one sets rewardIndex and the
     * text; later ones switch to an "x" badge. Example with stages 5, 15 and 30, count 16 and
     * nothing claimed: stage 0 gives rewardIndex 0 and a count of 1, and stage 1 raises the count
     * to 2 and shows "x2".
     */
    @Override
    @RequiresApi(api = 19)
    public void updateRewardBox(int count, boolean refresh) {
        canCollectCount = 0;
        rewardIndex = -1;
        ivRewardType.setEnabled(false);
        // The stages are read from the presenter's task detail.
        IdiomTaskDetail detail = coinPresenter.getTaskDetail();
        if (detail != null && detail.getRewardList() != null && detail.getRewardList().size() == 3) {
            if (count < stage1Count) {
                tvRewardTips.setVisibility(View.VISIBLE);
                // Before the first stage, the tip shows the full threshold at zero, and otherwise
                // how many answers are left; for example, 3 of 5 done shows 2.
                if (count == 0) {
                    ivRewardType.setImageResource(com.gold.wifi.R.drawable.second_0);
                    tvRewardTips.setText("答题" + stage1Count + "次可领取");
                    ivRewardType.setEnabled(false);
                    if (tipsAnimator != null && !tipsAnimator.isPaused()) {
                        tipsAnimator.pause();
                    }
                } else if (count < stage1Count) {
                    ivRewardType.setImageResource(com.gold.wifi.R.drawable.second_0);
                    tvRewardTips.setText("再答" + (stage1Count - count) + "题可领取");
                    ivRewardType.setEnabled(false);
                    if (tipsAnimator != null && !tipsAnimator.isPaused()) {
                        tipsAnimator.pause();
                    }
                }
            }
            if (count >= stage1Count) {
                if (!detail.getRewardList().get(0).isWithDraw()) {
                    if (tipsAnimator != null) {
                        tipsAnimator.start();
                    }
                    ivRewardType.setEnabled(true);
                    canCollectCount++;
                    ivRewardType.setImageResource(com.gold.wifi.R.drawable.second_0);
                    tvRewardRedTips.setVisibility(View.GONE);
                    tvRewardTips.setVisibility(View.VISIBLE);
                    tvRewardTips.setText("可领取");
                    rewardIndex = 0;
                    EventTracker.track("boxMotionShow", new String[]{"entrance", "playQuiz"});
                    EventTracker.track("playChestShow", new String[]{"playMode", "quiz", "playStage", String.valueOf(stage1Count)});
                } else if (count < stage2Count) {
                    // Once a stage is claimed and the next threshold is still ahead, the tip
                    // counts down to that threshold and the float animation pauses.
                    tvRewardTips.setText("再答" + (stage2Count - count) + "题可领取");
                    ivRewardType.setImageResource(com.gold.wifi.R.drawable.tg);
                    ivRewardType.setEnabled(false);
                    if (tipsAnimator != null && !tipsAnimator.isPaused()) {
                        tipsAnimator.pause();
                    }
                }
            }
            if (count >= stage2Count) {
                if (!detail.getRewardList().get(1).isWithDraw()) {
                    if (tipsAnimator != null) {
                        tipsAnimator.start();
                    }
                    ivRewardType.setEnabled(true);
                    canCollectCount++;
                    if (canCollectCount > 1) {
                        tvRewardRedTips.setVisibility(View.VISIBLE);
                        tvRewardRedTips.setText("x" + canCollectCount);
                        tvRewardTips.setVisibility(View.GONE);
                    } else {
                        tvRewardRedTips.setVisibility(View.GONE);
                        tvRewardTips.setVisibility(View.VISIBLE);
                        tvRewardTips.setText("可领取");
                        ivRewardType.setImageResource(com.gold.wifi.R.drawable.tg);
                        rewardIndex = 1;
                        EventTracker.track("boxMotionShow", new String[]{"entrance", "playQuiz"});
                    }
                    EventTracker.track("playChestShow", new String[]{"playMode", "quiz", "playStage", String.valueOf(stage2Count)});
                } else if (count < stage3Count) {
                    ivRewardType.setImageResource(com.gold.wifi.R.drawable.r5);
                    tvRewardTips.setText("再答" + (stage3Count - count) + "题可领取");
                    ivRewardType.setEnabled(false);
                    if (tipsAnimator != null && !tipsAnimator.isPaused()) {
                        tipsAnimator.pause();
                    }
                }
            }
            if (count >= stage3Count) {
                if (!detail.getRewardList().get(2).isWithDraw()) {
                    if (tipsAnimator != null) {
                        tipsAnimator.start();
                    }
                    ivRewardType.setEnabled(true);
                    canCollectCount++;
                    if (canCollectCount > 1) {
                        tvRewardRedTips.setVisibility(View.VISIBLE);
                        tvRewardRedTips.setText("x" + canCollectCount);
                        tvRewardTips.setVisibility(View.GONE);
                    } else {
                        tvRewardRedTips.setVisibility(View.GONE);
                        tvRewardTips.setVisibility(View.VISIBLE);
                        tvRewardTips.setText("可领取");
                        ivRewardType.setImageResource(com.gold.wifi.R.drawable.r5);
                        rewardIndex = 2;
                        EventTracker.track("boxMotionShow", new String[]{"entrance", "playQuiz"});
                    }
                    EventTracker.track("playChestShow", new String[]{"playMode", "quiz", "playStage", String.valueOf(stage3Count)});
                } else {
                    // When all three stages are reached and the last one is claimed, the chest
                    // area is switched off.
                    ivRewardType.setEnabled(false);
                    rlExtraReward.setVisibility(View.GONE);
                    if (tipsAnimator != null && !tipsAnimator.isPaused()) {
                        tipsAnimator.pause();
                    }
                }
            }
        }
    }

    /**
     * This applies a chest exchange: it adds the coins, takes the task config from the response,
     * recomputes the stages and chest box, and then shows the box result dialog. That dialog's
     * follow-up is 1 when the response asks for a video, and 0 otherwise.
     */
    @Override
    @RequiresApi(api = 19)
    public void onBoxCoinResult(int coinIndex, IdiomToCoinResponse response) {
        coinPresenter.addCoins(response.getCurrentCoin());

        idiomTask = response.getIdiomCfg();
        updateTaskDetail(response.getIdiomCfg());
        int amount = response.getObtainCoin();
        if (coinIndex == 0) {
            EventTracker.track("playChestClick", new String[]{"playMode", "quiz", "playStage", String.valueOf(stage1Count), "rewardAmount", String.valueOf(amount)});
        } else if (coinIndex == 1) {
            EventTracker.track("playChestClick", new String[]{"playMode", "quiz", "playStage", String.valueOf(stage2Count), "rewardAmount", String.valueOf(amount)});
        } else if (coinIndex == 2) {
            EventTracker.track("playChestClick", new String[]{"playMode", "quiz", "playStage", String.valueOf(stage3Count), "rewardAmount", String.valueOf(amount)});
        }
        if (coinIndex == 0 || coinIndex == 1 || coinIndex == 2) {
            showQuizBoxResult(response.getObtainCoin(), response.getCoinLayoutParam().isDisplayIncentiveVideo(),
                    response.getCoinLayoutParam().getMultiple(), response.isDisplayVideo() ? 1 : 0, response.getCoinLayoutParam().getActiveCoin(), response.getCoinLayoutParam().getActiveCoinPage());


        }
    }

    /**
     * The ad object and its listener are created on first use only, and later calls reuse them
     * with the current ad switch. A reward claims the current chest and sets pendingRewardFlag. A
     * failure dismisses the treasure dialog and runs onDialogClose(1), which, without the reward
     * flag, only recomputes the chest box.
     */
    public final void showQuizBoxVideo(int gotCoin) {
        if (quizBoxVideoAd == null) {
            quizBoxVideoAd = new QuizBoxVideoAd(getActivity(), AppComponent.getInstance().getAdConfig().getVideoAdId(), 8388608L, AdSettings.class, null, "quizBoxVideoad", null);
            quizBoxVideoAd.setStatParams("coinGet", "playWheelBox");
            quizBoxVideoAd.setListener(new QuizBoxVideoAd.AdListener() {
                @Override
                public void onReward(int itemType, int rewardedMultiple, boolean coinReward) {

                    claimCoins(rewardIndex);
                    pendingRewardFlag = true;
                }

                @Override
                @RequiresApi(api = 19)
                public void onFailed(int errorCode) {
                    if (treasureDialog != null) {
                        treasureDialog.dismissAllowingStateLoss();
                    }
                    onDialogClose(1);
                }
            });
        }

        quizBoxVideoAd.setAdDisabled(AdSwitch.isAdDisabled());

        quizBoxVideoAd.show(12, gotCoin, gotCoin, gotCoin);

    }


    /**
     * The box result is shown in the same coinResultDialog object used for right answers, built or
     * updated with request code 121 and type 999. pendingCoin is taken from the argument as it is.
     */
    public void showQuizBoxResult(int amount, boolean percentState, int count, int pendingCoin, int showType, int maxBlankCount) {


        this.pendingCoin = pendingCoin;
        if (coinResultDialog == null) {
            TaskBuilder mTaskBuilder = new TaskBuilder(getActivity(), 121);
            mTaskBuilder.setTypeId(999);
            mTaskBuilder.setCoinAmount(amount);
            mTaskBuilder.setPercent(percentState);
            mTaskBuilder.setCount(count);
            mTaskBuilder.setTitleResId(com.gold.wifi.R.string.gf);
            mTaskBuilder.setPriority(showType);
            mTaskBuilder.setOrder(maxBlankCount);
            mTaskBuilder.setTexts("coinResultBottom", "playQuizBox");
            mTaskBuilder.setListener(this);
            coinResultDialog = mTaskBuilder.build();
            coinResultDialog.show();
        } else {
            TaskBuilder mTaskBuilder = new TaskBuilder(getActivity(), 121);
            mTaskBuilder.setTypeId(999);
            mTaskBuilder.setCoinAmount(amount);
            mTaskBuilder.setPercent(percentState);
            mTaskBuilder.setCount(count);
            mTaskBuilder.setPriority(showType);
            mTaskBuilder.setOrder(maxBlankCount);
            mTaskBuilder.setTexts("coinResultBottom", "playQuizBox");
            mTaskBuilder.setTitleResId(com.gold.wifi.R.string.gf);
            mTaskBuilder.applyTo(coinResultDialog);
            coinResultDialog.show();
        }

    }

    /**
     * This opens the non-cancelable video offer for a stage 1 or 2 chest, unless one is already
     * visible. rewardIndex must be 0 to 2 and idiomTask must be set, since the events read the
     * stage count through them. Taking the offer shows the box video, and closing the dialog
     * enables the chest icon again.
     */
    public void showBoxCoinVideo(final int coins, boolean errorUsed) {
        Logger.log("addCoins", String.valueOf(coins));
        if (treasureDialog != null && treasureDialog.isVisible()) {
            return;
        }
        EventTracker.track("boxcoinVideoShow", new String[]{"playMode", "quiz", "playStage", String.valueOf(idiomTask.getRewardList().get(rewardIndex).getCount()), "rewardAmount", String.valueOf(coins)});

        treasureDialog = TreasureVideoDialogFragment.newInstance(coins);
        treasureDialog.setCancelable(false);
        treasureDialog.show(getFragmentManager(), "otherDeviceLoginDialogFragment");
        treasureDialog.setRewardListener(new TreasureVideoDialogFragment.RewardListener() {
            @Override
            public void onGetReward() {
                EventTracker.track("boxcoinVideoClick", new String[]{"playMode", "quiz", "playStage", String.valueOf(idiomTask.getRewardList().get(rewardIndex).getCount()), "rewardAmount", String.valueOf(coins)});
                showQuizBoxVideo(coins);
            }

            @Override
            public void close() {
                ivRewardType.setEnabled(true);
            }
        });
    }

    public final void claimCoins(int index) {
        coinPresenter.exchangeReward(index);
    }

    /**
     * A coinType of 1 claims the current chest and sets pendingRewardFlag, as a box video reward
     * does. Any other type asks for the doubled coins 500 ms later on a non-UI thread, and it sets
     * the box module's double option when times is positive.
     */
    @Override
    public void onAdStateChanged(final int action, int coinType, final int times, final boolean percentState) {

        if (coinType == 1) {
            claimCoins(rewardIndex);
            pendingRewardFlag = true;
        } else {
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    boxPresenter.requestCoinDouble(action, "观看视频翻倍", times);

                    if (times > 0) {
                        coinBoxModule.setDoubleEnabled(percentState);
                    }
                }
            }, 500L);


        }
    }

    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public void onAppTaskResponse(AppTaskResponse response) {
    }

    @Override
    public void onTaskStateChanged(boolean state, boolean changed) {
    }

    @Override
    public void onAdShown() {
    }

    /**
     * This records where the page was opened from: sources 1, 2 and 3 report as tabPage, taskList
     * and pieces. Source 3 also closes the page in claimCurrentReward and onBackKey.
     */
    public int entranceSource;

    public void setEntranceSource(int entranceSource) {
        this.entranceSource = entranceSource;
    }

    /**
     * MainActivity hands every key on the quiz page here. A page pushed from the lottery (source 3)
     * closes; the tab gives the pager back to the home tab, as the gift box does without a task.
     */
    public void onBackKey() {
        if (entranceSource == 3) {
            goBack();
            return;
        }
        EventBus.getDefault().post(new IdiomTabEvent(false, entranceSource));
    }


    /**
     * Nothing happens while ads are off. Otherwise a new gift dialog (request 106) is built on
     * each call and kept in rewardDialog.
     */
    public void showGiftDialog() {
        if (AdSwitch.isAdDisabled()) {
            return;
        }
        TaskBuilder mTaskBuilder = new TaskBuilder(getActivity(), 106);
        mTaskBuilder.setTexts("gift", "playQuiz");
        mTaskBuilder.setListener(this);
        rewardDialog = mTaskBuilder.build();
        rewardDialog.show();
    }

    public void showRules() {
        QuestionTaskRulesFragment.showRulesDialog(getFragmentManager());
    }

    /**
     * Every built dialog is released, the subscription is disposed and all animations are stopped
     * before the base class runs.
     */
    @Override
    public void onDestroy() {
        if (coinResultDialog != null) {
            coinResultDialog.release();
        }
        if (coinDialog != null) {
            coinDialog.release();
        }
        if (rewardDialog != null) {
            rewardDialog.release();
        }
        if (guideDialog != null) {
            guideDialog.release();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        releaseAnimations();
        // Listeners are removed before cancel, because cancel ends the animator and its end
        // listener would otherwise remove views and start the landing pulse.
        if (animators != null && animators.size() != 0) {
            for (ValueAnimator animator : animators) {
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator.cancel();
            }
        }


        super.onDestroy();

    }

    /**
     * The presenter's quiz state is reset before the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        coinPresenter.resetIdiom();
        if (alternativeAdapter != null && adapterDataObserver != null) {
            alternativeAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.onDestroyView();
    }

    /**
     * The page animations are stopped: the entrance Lottie jumps to its end and stops, the guide
     * returns to its start, and the four object animators are cancelled and set to null, which the
     * null checks in updateRewardBox allow for.
     */
    public final void releaseAnimations() {
        if (ivViewEntrance != null && ivViewEntrance.isAnimating()) {
            ivViewEntrance.loop(false);
            ivViewEntrance.setProgress(1);
            ivViewEntrance.cancelAnimation();
        }
        if (ivPlayGuide != null) {
            ivPlayGuide.setTransitionListener(null);
            ivPlayGuide.transitionToStart();
        }

        if (coinScaleAnimator != null) {
            coinScaleAnimator.cancel();
            coinScaleAnimator.removeAllListeners();
            coinScaleAnimator = null;
        }

        if (rewardShakeAnimator != null) {
            rewardShakeAnimator.cancel();
            rewardShakeAnimator.removeAllListeners();
            rewardShakeAnimator = null;
        }

        if (rewardBounceAnimator != null) {
            rewardBounceAnimator.cancel();
            rewardBounceAnimator.removeAllListeners();
            rewardBounceAnimator = null;
        }

        if (tipsAnimator != null) {
            tipsAnimator.cancel();
            tipsAnimator.removeAllListeners();
            tipsAnimator = null;
        }


        if (frameAnimations != null && frameAnimations.size() != 0) {
            for (AnimationDrawable frameAnimation : frameAnimations) {
                AnimationDrawableUtils.release(frameAnimation);
            }
        }

    }

    @Override
    public ViewGroup getAdContainerView() {

        return mAdContainerView;
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdLoad(String errorCode) {

    }

    /**
     * Any result, gift or guide dialog that is showing is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (coinResultDialog != null && coinResultDialog.isShowing()) {
            coinResultDialog.resume();
        }
        if (coinDialog != null && coinDialog.isShowing()) {
            coinDialog.resume();
        }
        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.resume();
        }
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.resume();
        }
    }


    /**
     * A recommend event hands the tab back the same way the back key does for sources other than
     * 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playRecommend2(PlayRecommendEvent event) {
        EventBus.getDefault().post(new IdiomTabEvent(false, entranceSource));
    }

    /**
     * The task detail is reloaded after a level change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
        coinPresenter.loadTaskDetail();

    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // The banner is requested each time the tab becomes visible. The pager may show this tab
        // first, before the page is created.
        if (isVisible && idiomBannerAd != null) {
            idiomBannerAd.showAd(getActivity(), null);

        }
    }
}
