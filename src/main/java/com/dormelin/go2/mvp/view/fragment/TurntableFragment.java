/*
 * Drives a lucky-wheel screen: it loads the wheel configuration through TurntablePresenter, asks
 * the presenter for a spin when the start view is clicked, rotates ivLuckTurntable to the returned
 * index and then shows a gift ad, a coin result dialog or a message dialog chosen by the
 * response's reward type. Closing a dialog lands in onDialogClose, which compares the shown
 * balance with the presenter's coin count, flies one to five coin images into the balance icon,
 * refreshes the number and in most paths schedules the next spin. Three count thresholds from the
 * config unlock chests that fly between the reward icon and the start view, play a Lottie
 * animation and then offer a coin reward dialog. A retain event pauses the wheel and closes the
 * dialogs; whatever gets interrupted is parked in pending flags, and dismissRetainDialog replays
 * one of them in a fixed order.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.zentetec.common.utils.thread.ThreadPool;
import com.dormelin.go2.bean.PlayGuideStrategyBeanManager;
import com.dormelin.go2.bean.event.EventPauseTurntable;
import com.dormelin.go2.bean.event.MakeMoneyListRrefreshEvent;
import com.dormelin.go2.bean.response.AppTaskResponse;
import com.dormelin.go2.bean.response.CoinLayoutParams;
import com.dormelin.go2.bean.response.TurntableGameCfgResponse;
import com.dormelin.go2.bean.response.TurntableGameResponse;
import com.dormelin.go2.bean.response.TurntableToCoinResponse;
import com.dormelin.go2.widget.DrawEntranceView;
import com.dormelin.go2.widget.TurntableProgressView;

import defaultpackage.AdTask;
import defaultpackage.PlayRewardManager;
import defaultpackage.AppPreferences;
import defaultpackage.AdSettings;
import defaultpackage.BoxRewardPresenter;
import defaultpackage.TaskBuilder;
import defaultpackage.EventTracker;
import defaultpackage.ScreenUtils;
import defaultpackage.MainThreadScheduler;
import defaultpackage.ImmersionBarHelper;
import defaultpackage.AnimationDrawableUtils;
import defaultpackage.AdManager;
import defaultpackage.ToastUtils;
import defaultpackage.AdManager3;
import org.greenrobot.eventbus.EventBus;
import defaultpackage.AdEventReporter;
import defaultpackage.CoinDialogCallback;
import defaultpackage.MoneyPresenter;
import defaultpackage.BasePresenter;
import defaultpackage.AdPresenterView;
import defaultpackage.UserLevelChangeEvent;
import defaultpackage.Logger;
import defaultpackage.AdCallback;
import defaultpackage.AdContainerCallback;
import defaultpackage.AdPresenter;
import defaultpackage.RewardVideoController;
import defaultpackage.PlayRecommendEvent;
import defaultpackage.QuizCallback;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.functions.Consumer;
import defaultpackage.QuizBoxVideoAd;
import io.reactivex.Observable;
import defaultpackage.CoinBoxModule;
import defaultpackage.TurntablePresenter;
import defaultpackage.TurntableView;
import defaultpackage.RewardCallback;
import defaultpackage.RetainDismissEvent;
import defaultpackage.TurntableStopEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述 游戏 -转盘
 */

public class TurntableFragment extends BaseMvpFragment implements TurntableView, QuizCallback, AdPresenterView, AdTask.Listener, AdContainerCallback, CoinDialogCallback {

    /**
     * The ad id and key are used together twice: to build the bottom AdPresenter and to look up
     * the AdInfo whose refresh count becomes maxSpinCount.
     */
    private static final int TURNTABLE_AD_ID = 120;
    private static final long TURNTABLE_IMPRESSION_KEY = 2L;

    /**
     * Last configuration applied by handleSpinResult; trySpin, showRewardAd, claimReward and the
     * chest methods all read counts and rewards from it.
     */
    public TurntableGameCfgResponse turntableConfig;
    public TurntablePresenter turntablePresenter;
    public AdTask giftDialog;
    public AdTask resultDialog;
    public AdTask boxResultDialog;
    public AdTask messageDialog;
    /**
     * rewardValue and rewardCount are filled by showRewardAd from the tier that matches the
     * current count; rewardStage is filled by updateRewardStage.
     */
    public int rewardValue;
    public int rewardCount;
    public int rewardStage;
    /**
     * Set when the chest view is clicked; while true, the delayed auto-spin scheduled in
     * onDialogClose does nothing.
     */
    public boolean rewardClicked;
    /**
     * Set when the chest coin dialog is shown; a later close with code 1 resumes the wheel 500 ms
     * on only if this is still true, and a rewarded ad clears it first in onAdStateChanged.
     */
    public boolean coinVideoPending;
    /**
     * True between showRetainDialog and dismissRetainDialog; during that time the guide,
     * reward-dialog and chest steps park themselves in the three pending flags below instead of
     * running.
     */
    public boolean retainShowing;
    public boolean pendingGuide;
    public boolean pendingRewardDialog;
    public boolean pendingChestOpen;

    /**
     * extraCoinPending makes the next close compare against lastCoinCount instead of the
     * presenter's coin; bonusPending and playPending pick the branch taken for close code 1.
     */
    public boolean extraCoinPending;
    public boolean bonusPending;
    public boolean playPending;
    public TurntableGameResponse lastResponse;
    public TextView tvMyCoinName;
    public TextView tvCount;
    public ImageView ivMyCoin;
    public TextView tvMyCoinNumber;
    public ImageView ivRewardType;
    public TextView textView6;
    public View viewBg;
    public LottieAnimationView ivViewEntrance;
    public AnimationDrawable guideAnimation;
    public ImageView ivStart;
    public ImageView ivGuide;
    public MotionLayout ivPlayGuide;
    public RelativeLayout rlContainer;
    public ImageView ivCoinLab;
    public DrawEntranceView rl_entrance;
    public RelativeLayout rlStart;
    public ImageView ivLuckTurntable;
    public ImageView ivBgTurntable;
    public LottieAnimationView lottieFiggerGuide;
    public RelativeLayout rlTurntable;
    public ImageView ivBack;
    public RelativeLayout rlTitle;
    public NestedScrollView scrollView;
    public TextView mTvEntranceCoin;
    public TextView mTvEntranceValue;
    public TextView tvRewardTips;
    public TextView tvRewardRedTips;
    public TextView mTvEntranceDes;
    public TurntableProgressView mTurntableProgressView;
    public ViewGroup adContainerView;
    public CoinBoxModule rewardVideoHelper;
    public AdPresenter bottomAdHelper;
    public RewardVideoController rewardAdLoader;
    public RewardVideoController giftAdLoader;
    public QuizBoxVideoAd resourceManager;

    /**
     * The three thresholds and rewards are the count and reward of config entries 0, 1 and 2,
     * copied only when the config holds exactly three rewards.
     */
    public int currentCount;
    public int firstThreshold;
    public int secondThreshold;
    public int thirdThreshold;
    public int secondReward;
    public int thirdReward;
    public int firstReward;
    /**
     * 0 or 1, read from the key_entrance argument; it picks the "taskList" or "pieces" label for
     * tracking.
     */
    public int entranceType;
    public BoxRewardPresenter videoDoublePresenter;
    public MoneyPresenter secondaryPresenter;

    /**
     * spinCount counts spins since the bottom ad was last reloaded; maxSpinCount comes from the ad
     * refresh count and stays 0 without ad info.
     */
    public int spinCount;
    public int maxSpinCount;
    /**
     * Holds the action code of the last coin flight; scheduleGuideShow treats 10 as
     * resume-the-wheel.
     */
    public int loopCount;

    /**
     * True while the wheel animator is paused or cancelled on purpose; it blocks the reward step
     * that the animator's end callback would run.
     */
    public boolean animationPaused;
    public boolean pendingGiftDialog;
    public boolean pendingRetryDialog;

    public boolean destroyed;
    public ObjectAnimator luckAnimator;
    /**
     * Chest index used by openChest, applyChestReward, showAddCoinsVideo and claimReward; -1 until
     * setSelectedIndex runs.
     */
    public int selectedIndex = -1;
    public ImageView floatBox;
    /**
     * Screen positions of ivStart and ivRewardType, filled in openChest and shifted to box-centred
     * values once the box has been laid out.
     */
    public int[] startLocation;
    public int[] endLocation;
    /**
     * Half the size of ivRewardType, used to centre the flying box on the reward icon.
     */
    public int halfWidth;
    public int halfHeight;
    /**
     * Added to both ends of the box's vertical translation in openChest.
     */
    public int offsetY;
    public LottieAnimationView chestView;
    public RelativeLayout rlExtraReward;
    public TreasureVideoDialogFragment treasureVideoDialog;
    public RelativeLayout rlMyCoin;
    /**
     * Two-float buffer reused by every coin's update listener for PathMeasure.getPosTan output.
     */
    public float[] position = new float[2];
    public PathMeasure pathMeasure;
    public RelativeLayout rlFlyCoin;
    /**
     * True from the first coin launch until the last coin's shine finishes, so overlapping calls
     * to flyCoins are ignored.
     */
    public boolean coinFlyActive = false;
    /**
     * Both lists keep live coin drawables and path animators so releaseAnimators and onDestroy can
     * recycle or cancel them.
     */
    public List<AnimationDrawable> animDrawables = new ArrayList<>();
    public List<ValueAnimator> flyAnimators = new ArrayList<>();
    /**
     * Difference between the target balance and the shown balance from the latest comparison in
     * onDialogClose; it keeps its old value when no comparison runs.
     */
    public int coinDiff;
    // coin balance right after the last spin result
    public int lastCoinCount;
    /**
     * Lets updateRewardStage run only on the first handleSpinResult.
     */
    public boolean needsStageUpdate = true;
    public TextView tvRuleTitle;
    public TextView tvRules;
    public RelativeLayout rlRule;
    public ObjectAnimator guideTranslateAnimator;
    public ObjectAnimator guideRotateAnimator;
    public ObjectAnimator rewardBounceAnimator;
    public ObjectAnimator guideAlphaAnimator;
    public boolean spinInProgress;
    public ObjectAnimator guideScaleAnimator;
    /**
     * Number of wheel segments; each index turns the wheel by 360 / segmentCount degrees.
     */
    public int segmentCount = 8;
    /**
     * Kept so onDestroy can remove the delayed reward task before it runs.
     */
    public Runnable spinRunnable;

    /**
     * The Bundle starts empty, so initData reads entranceType as 0 unless a caller adds
     * key_entrance.
     */
    public static TurntableFragment newInstance() {
        Bundle args = new Bundle();
        TurntableFragment fragment = new TurntableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These static accessors let ChestOpenListener, which holds only the fragment, reach the chest
     * view and the floating box.
     */
    public static LottieAnimationView getChestView(TurntableFragment fragment) {
        return fragment.chestView;
    }

    public static ImageView getFloatBox(TurntableFragment fragment) {
        return fragment.floatBox;
    }

    public static int[] getStartLocation(TurntableFragment fragment) {
        return fragment.startLocation;
    }

    public static int getOffsetY(TurntableFragment fragment) {
        return fragment.offsetY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cp;
    }


    @Override
    public void initListener(View view) {
        initImmersionBar();
        // The entrance label is chosen from entranceType, which initData has set from the
        // arguments before this runs.
        EventTracker.track("playShow", new String[]{"playMode", "wheel", "playEntrance", entranceType == 0 ? "taskList" : "pieces"});
        refreshCoinNumber();
        reportPage("wheelPage");
        // The preference is cleared at once, so the frame-animation guide shows only on the first
        // visit.
        if (AppPreferences.isFirstShowTurntableGuide()) {
            AppPreferences.clearFirstShowTurntableGuide();
            ivGuide.setVisibility(View.VISIBLE);
            guideAnimation = (AnimationDrawable) ivGuide.getBackground();
            if (!guideAnimation.isRunning()) {
                guideAnimation.start();
            }
        }
        ViewGroup.LayoutParams params = ivBgTurntable.getLayoutParams();
        // The background is 480 dp plus the status bar height, minus 15 dp, so it still covers the
        // area under a translucent status bar.
        params.height = ScreenUtils.dp2px(480.0F) + ImmersionBarHelper.getStatusBarHeight(getActivity()) - ScreenUtils.dp2px(15.0F);
        ivBgTurntable.setLayoutParams(params);
        float positionY = ivRewardType.getTranslationY();
        // The reward icon moves from its rest offset to -10, back, to +10, then reverses endlessly
        // at 800 ms per pass; this method only creates the animator and does not start it.
        rewardBounceAnimator = ObjectAnimator.ofFloat(ivRewardType, "translationY", positionY, -10.0F, positionY, 10.0F);
        rewardBounceAnimator.setInterpolator(new LinearInterpolator());
        rewardBounceAnimator.setDuration(800L);
        rewardBounceAnimator.setRepeatCount(-1);
        rewardBounceAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        AdEventReporter.getInstance().report("page", "page", "page_turntable");
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.an;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBarHelper immersionBar = ImmersionBarHelper.with(this);
        immersionBar.statusBarDarkFont(true, 0.2F);
        immersionBar.init();
    }

    /**
     * Every presenter is added to the list that the base class receives, including the shared
     * reward-video controller.
     */
    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        turntablePresenter = new TurntablePresenter(getActivity());
        secondaryPresenter = new MoneyPresenter(getActivity());
        presenters.add(turntablePresenter);
        presenters.add(secondaryPresenter);
        videoDoublePresenter = new BoxRewardPresenter(getActivity());
        presenters.add(videoDoublePresenter);
        bottomAdHelper = new AdPresenter(getActivity(), TURNTABLE_AD_ID, TURNTABLE_IMPRESSION_KEY,
                "wheelbottomad", "playWheel", "wheel", "pageBottom", "playWheel");
        presenters.add(bottomAdHelper);
        rewardVideoHelper = new CoinBoxModule(getContext());
        presenters.add(rewardVideoHelper);

        // rewardAdLoader is the shared default controller; it is preloaded in initData and used
        // for the retry ads in onDialogClose.
        rewardAdLoader = AdManager3.getInstance().getDefaultController();

        presenters.add(rewardAdLoader);

        // giftAdLoader is a separate controller that showSpinReward uses for reward type 1.
        giftAdLoader = new RewardVideoController(getActivity(), 0x8000000L, "wheelgift", "wheelgift", "wheelResult", "wheel");
        presenters.add(giftAdLoader);
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            entranceType = args.getInt("key_entrance", 0);
        }
        // Coin and shine drawables from an earlier load are forgotten before the config request
        // starts.
        if (animDrawables != null) {
            animDrawables.clear();
        }

        turntablePresenter.loadConfig();

        AdSettings.AdInfo adInfo = AdManager.getInstance().getAdInfo(TURNTABLE_AD_ID, TURNTABLE_IMPRESSION_KEY);

        // Without ad info maxSpinCount stays 0, and onDialogClose then reloads the bottom ad after
        // every close.
        if (adInfo != null) {
            maxSpinCount = adInfo.getRefreshCount();
        }
        layoutBottomAd();
        rewardAdLoader.loadAd(getActivity());
    }


    /**
     * Central close handler for all dialogs built with this fragment as listener. It returns true
     * only when it opened a gift dialog or a reward ad in place of normal handling. Otherwise it
     * resets the spin flag, may reload the bottom ad, flies coins for any balance gain, re-applies
     * the config, may schedule the next spin, applies the play guide and refreshes the bottom ad,
     * then returns false.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean onDialogClose(final int actionCode) {
        if ((actionCode == 102) || (actionCode == 999)) {
            // A pending gift, set from the result dialog's pendingGift argument, wins over every
            // other handling for codes 102 and 999.
            if (pendingGiftDialog) {
                pendingGiftDialog = false;
                showGiftDialog();
                return true;
            }

            // Code 999 with no pending gift only resumes a paused wheel and skips the coin and
            // spin steps.
            if (actionCode == 999) {
                Logger.d("9991", String.valueOf(actionCode));
                resumeAnimation();
                return false;
            }
            // A close while another result or gift dialog is still up returns early, so coins fly
            // and the next spin starts only after the last dialog closes.
            if ((boxResultDialog != null) && boxResultDialog.isShowing()) {
                return false;
            }
            if ((giftDialog != null) && giftDialog.isShowing()) {
                return false;
            }
            // pendingRetryDialog comes from the spin response's watch-ad flag; when the ad shows,
            // its callback later reloads the next ad and dismisses the result dialog, and the
            // close is reported as handled.
            if (pendingRetryDialog) {
                pendingRetryDialog = false;
                boolean adShown = rewardAdLoader.tryShowAd(getActivity(), new AdCallback(1) {
                    @Override
                    public void run() {
                        rewardAdLoader.loadAd(getActivity());
                        resultDialog.dismiss();
                    }
                });
                if (adShown) {
                    ToastUtils.showToastById(R.string.k4);
                    return true;
                }
                return false;
            }
        } else if (actionCode == 103) {
            if ((boxResultDialog != null) && boxResultDialog.isShowing()) {
                return false;
            }

            if ((resultDialog != null) && resultDialog.isShowing()) {
                return false;
            }
        } else if (actionCode == 109 && pendingRetryDialog) {
            pendingRetryDialog = false;
            boolean adShown = rewardAdLoader.tryShowAd(getActivity(), new AdCallback(1) {
                @Override
                public void run() {
                    rewardAdLoader.loadAd(getActivity());
                    giftDialog.dismiss();
                }
            });
            if (adShown) {
                ToastUtils.showToastById(R.string.k4);
                return true;
            } else {
                return false;
            }
        }

        // Clearing the flag here is what lets the next trySpin call reach the presenter.
        spinInProgress = false;
        // With maxSpinCount 3, the close after the third spin sets the counter back to 0 and
        // reloads the bottom ad.
        if ((maxSpinCount <= 0) || (spinCount == maxSpinCount)) {
            spinCount = 0;
            layoutBottomAd();
        }

        String coinText = tvMyCoinNumber.getText().toString().trim();
        int shownCoin;
        // The gain is the presenter's coin minus the shown number; 1 to 10 flies 1 coin, 11 to 30
        // flies 2, 31 to 100 flies 4, above 100 flies 5. A shown 500 and a target of 545 give 45,
        // so 4 coins fly; 0 or less flies none but the number is still refreshed.
        if (!TextUtils.isEmpty(coinText) && actionCode != 999 && actionCode != 1 && !extraCoinPending) {
            try {
                shownCoin = Integer.parseInt(coinText);
                coinDiff = turntablePresenter.getCoin() - shownCoin;
                if (coinDiff > 0 && coinDiff <= 10) {
                    flyCoins(1, actionCode);
                } else if (10 < coinDiff && coinDiff <= 30) {
                    flyCoins(2, actionCode);
                } else if (30 < coinDiff && coinDiff <= 100) {
                    flyCoins(4, actionCode);
                } else if (coinDiff > 100) {
                    flyCoins(5, actionCode);
                }
                refreshCoinNumber();
            } catch (Exception e) {

            }
        } else if (!TextUtils.isEmpty(coinText) && actionCode != 999 && actionCode != 1 && extraCoinPending) {
            try {
                shownCoin = Integer.parseInt(coinText);
                coinDiff = lastCoinCount - shownCoin;
                if (coinDiff > 0 && coinDiff <= 10) {
                    flyCoins(1, actionCode);
                } else if (10 < coinDiff && coinDiff <= 30) {
                    flyCoins(2, actionCode);
                } else if (30 < coinDiff && coinDiff <= 100) {
                    flyCoins(4, actionCode);
                } else if (coinDiff > 100) {
                    flyCoins(5, actionCode);
                }
                refreshCoinNumber();
                extraCoinPending = false;
            } catch (Exception e) {

            }
        } else if (actionCode == 999) {
            flyCoins(5, actionCode);
            refreshCoinNumber();
        } else if (actionCode == 1 && !playPending && !bonusPending) {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (coinVideoPending) {
                        resumeAnimation();
                        coinVideoPending = false;
                    }
                }
            }, 500L);

        } else if (actionCode == 1 && playPending && !bonusPending) {
            resumeAnimation();
            playPending = false;
        } else if (actionCode == 1 && !playPending && bonusPending) {
            flyCoins(5, 10);
            bonusPending = false;
            refreshCoinNumber();
            extraCoinPending = true;
        } else if (actionCode == 1 && playPending && bonusPending) {
            flyCoins(5, 10);
            bonusPending = false;
            playPending = false;
            refreshCoinNumber();
            extraCoinPending = true;
        }
        // Re-applying the stored config redraws the progress view and the remaining-count text
        // after each close.
        handleSpinResult(turntableConfig);


        // When no coins flew, no coin animation will call scheduleGuideShow, so this path starts
        // the next spin itself after 500 ms plus 500 ms, unless a chest was clicked.
        if (coinDiff <= 0 && actionCode != 1) {
            Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long result) throws Exception {
                            ThreadPool.runUITask(new Runnable() {
                                @Override
                                public void run() {
                                    if (!rewardClicked) {
                                        trySpin();
                                    }
                                }
                            }, 500L);
                        }
                    });
        }
        // Only after the coin result dialog or the retry gift dialog closes is the play guide
        // applied; it is hidden again when shouldShowPlayGuide returns false.
        if ((actionCode == 102) || (actionCode == 109)) {
            PlayGuideStrategyBeanManager.getInstance().applyGuide("play_wheel", ivPlayGuide);
            if (!shouldShowPlayGuide()) {
                ivPlayGuide.setVisibility(View.GONE);
            }
        }
        bottomAdHelper.refreshAd();
        return false;
    }
    /**
     * Whenever a guide exists, this cancels the entrance animation and pauses the wheel, even if
     * it then returns false. It returns true only when a guide exists and no current strategy
     * string comes back.
     */
    public final boolean shouldShowPlayGuide() {
        boolean shouldShow = PlayGuideStrategyBeanManager.getInstance().hasGuide("play_wheel");
        Logger.d("dfsff：", String.valueOf(shouldShow));
        if (shouldShow) {
            ivViewEntrance.cancelAnimation();
            pauseAnimation();
            String source = PlayGuideStrategyBeanManager.getInstance().getCurrentStrategy(getActivity(), "playinside", "play_wheel", null);
            if (TextUtils.isEmpty(source)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Coins launch 100 ms apart, so 4 coins start at 0, 100, 200 and 300 ms. Only the last coin
     * carries the action code, and coinFlyActive is cleared only by that coin's shine task in
     * animateMyCoin.
     */
    public final void flyCoins(final int coinCount, final int actionCode) {
        if (coinFlyActive) {
            return;
        }
        coinFlyActive = true;
        rlFlyCoin.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.u);
        rlFlyCoin.startAnimation(animation);
        for (int i = 1; i <= coinCount; i++) {
            final int index = i;
            // coins start one after another, 100ms apart; the last one carries the action code
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (index == coinCount) {
                        flyCoin(true, index, actionCode);
                    } else {
                        flyCoin(false, index, 0);
                    }
                }
            }, (i - 1) * 100);
        }
    }

    /**
     * Each coin is a new frame-animated ImageView in rlContainer. It follows a quadratic path from
     * ivCoinLab to a point left of ivMyCoin by 1.7 widths and above it by one height. Window
     * positions are made relative to the container, so translation values match its coordinate
     * space.
     */
    public final void flyCoin(final boolean isLast, int index, final int actionCode) {
        final ImageView coinView = new ImageView(getActivity());
        final AnimationDrawable coinDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.cj);
        animDrawables.add(coinDrawable);
        coinView.setImageDrawable(coinDrawable);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
        rlContainer.addView(coinView, lp);
        coinDrawable.start();
        int[] containerLocation = new int[2];
        rlContainer.getLocationInWindow(containerLocation);
        int[] coinLabLocation = new int[2];
        ivCoinLab.getLocationInWindow(coinLabLocation);
        int[] myCoinLocation = new int[2];
        ivMyCoin.getLocationInWindow(myCoinLocation);
        float startX = coinLabLocation[0] - containerLocation[0];
        float startY = coinLabLocation[1] - containerLocation[1];
        float endX = myCoinLocation[0] - containerLocation[0] - ivMyCoin.getWidth() * 1.7F;
        float endY = myCoinLocation[1] - containerLocation[1] - ivMyCoin.getHeight();
        Path coinPath = new Path();
        coinPath.moveTo(startX, startY);
        // The control point is half the start coordinates; a start of (400, 800) bends the path
        // through a control at (200, 400).
        coinPath.quadTo(startX / 2.0F, startY / 2.0F, endX, endY);
        pathMeasure = new PathMeasure(coinPath, false);
        // The animated value is a distance along the path, turned into x and y per frame by
        // getPosTan.
        final ValueAnimator animator = ValueAnimator.ofFloat(0.0F, pathMeasure.getLength());
        animator.setDuration(600L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, TurntableFragment.this.position, null);
                coinView.setTranslationX(TurntableFragment.this.position[0]);
                coinView.setTranslationY(TurntableFragment.this.position[1]);
            }
        });
        flyAnimators.add(animator);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(coinView, "scaleX", 0.85F, 0.7F, 0.5F),
                ObjectAnimator.ofFloat(coinView, "scaleY", 0.85F, 0.7F, 0.5F),
                ObjectAnimator.ofFloat(coinView, "rotation", 60.0F, 90.0F, 120.0F, 180.0F), animator);
        // AnimatorSet.setDuration applies to every child, so the path animator runs 400 ms, not
        // the 600 ms set above.
        animatorSet.setDuration(400L);
        animatorSet.start();
        // When the path ends, the coin's drawable is recycled and its view removed before the
        // balance icon reacts.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                flyAnimators.remove(animator);
                animatorSet.cancel();
                AnimationDrawableUtils.recycle(coinDrawable);
                animDrawables.remove(coinDrawable);
                rlContainer.removeView(coinView);
                animateMyCoin(isLast, actionCode);
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}

            @Override
            public void onAnimationStart(Animator animation) {}
        });
    }

    /**
     * The last coin makes ivMyCoin grow to 1.35 over 80 ms and shrink back over 320 ms, plays a
     * shine drawable, and after the shine continues the spin flow. Every other coin gives a 160 ms
     * pulse.
     */
    public final void animateMyCoin(boolean isLast, final int actionCode) {
        if (isLast) {
            ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.0F, 1.35F);
            scaleUpX.setDuration(80L);
            ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.0F, 1.35F);
            scaleUpY.setDuration(80L);
            ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.35F, 1.0F);
            scaleDownX.setDuration(320L);
            ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.35F, 1.0F);
            scaleDownY.setDuration(320L);
            AnimatorSet scaleUpSet = new AnimatorSet();
            scaleUpSet.setInterpolator(new LinearInterpolator());
            scaleUpSet.play(scaleUpX).with(scaleUpY);
            AnimatorSet scaleDownSet = new AnimatorSet();
            scaleDownSet.setInterpolator(new LinearInterpolator());
            scaleDownSet.play(scaleDownX).with(scaleDownY).after(scaleUpSet);
            scaleDownSet.start();
            int[] myCoinLocation = new int[2];
            ivMyCoin.getLocationInWindow(myCoinLocation);
            final ImageView shineView = new ImageView(getActivity());
            final AnimationDrawable shineDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ci);
            animDrawables.add(shineDrawable);
            shineView.setImageDrawable(shineDrawable);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
            // The shine sits 19 dp up and left of the icon's window position, and the icon is
            // brought to the front so it draws above the shine.
            lp.leftMargin = myCoinLocation[0] - ScreenUtils.dp2px(19.0F);
            lp.topMargin = myCoinLocation[1] - ScreenUtils.dp2px(19.0F);
            rlContainer.addView(shineView, lp);
            ivMyCoin.bringToFront();
            shineDrawable.start();
            // The follow-up waits for one full run of the shine frames; 10 frames of 50 ms give
            // 500 ms.
            int totalDuration = 0;
            for (int i = 0; i < shineDrawable.getNumberOfFrames(); i++) {
                totalDuration += shineDrawable.getDuration(i);
            }
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    // If rlContainer is null by the time this runs, the task stops before touching
                    // views or flags.
                    if (rlContainer == null) {
                        return;
                    }
                    coinFlyActive = false;
                    rlFlyCoin.setVisibility(View.GONE);
                    AnimationDrawableUtils.recycle(shineDrawable);
                    animDrawables.remove(shineDrawable);
                    rlContainer.removeView(shineView);
                    // During a retain dialog the next step is parked in pendingGuide, and
                    // dismissRetainDialog runs scheduleGuideShow later.
                    if (retainShowing) {
                        pendingGuide = true;
                        return;
                    }
                    pendingGuide = false;
                    loopCount = actionCode;
                    scheduleGuideShow();
                }
            }, totalDuration);
        } else {
            ObjectAnimator pulseX = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.0F, 1.35F, 1.0F);
            pulseX.setDuration(160L);
            ObjectAnimator pulseY = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.0F, 1.35F, 1.0F);
            pulseY.setDuration(160L);
            AnimatorSet pulseSet = new AnimatorSet();
            pulseSet.setInterpolator(new LinearInterpolator());
            pulseSet.playTogether(pulseX, pulseY);
            pulseSet.start();
        }
    }

    /**
     * Acts only on a wheel this fragment paused itself. Below API 19, pauseAnimation cancelled the
     * animator, so start() replays the spin from its first frame.
     */
    public final void resumeAnimation() {
        if (this.luckAnimator != null && this.animationPaused) {
            this.animationPaused = false;
            if (Build.VERSION.SDK_INT >= 19) {
                this.luckAnimator.resume();
            } else {
                this.luckAnimator.start();
            }
            this.spinInProgress = true;
        }
    }

    /**
     * Starts a spin only when no dialog, treasure video or play guide is showing and no spin is
     * running. The guide views are hidden first in every case, except after destruction.
     */
    public void trySpin() {
        if (this.destroyed) {
            return;
        }

        this.lottieFiggerGuide.setVisibility(View.GONE);
        if (this.guideAnimation != null && this.guideAnimation.isRunning()) {
            this.guideAnimation.stop();
        }
        this.ivGuide.setVisibility(View.GONE);

        if ((this.treasureVideoDialog != null) && this.treasureVideoDialog.isVisible()) {
            return;
        }

        if ((this.boxResultDialog != null) && this.boxResultDialog.isShowing()) {
            return;
        }

        if ((this.resultDialog != null) && this.resultDialog.isShowing()) {
            return;
        }

        if (PlayGuideStrategyBeanManager.getInstance().guideShowing) {
            return;
        }

        if (!this.spinInProgress) {
            // With a maximum of 20, a count of 19 still spins; at 20, 21 > 20, so a refresh event
            // with 14 is posted along with a limit toast. With no config loaded the check is
            // skipped.
            if ((this.turntableConfig != null) && ((this.turntableConfig.getCurrentCount() + 1) > this.turntableConfig.getTaskMaxCount())) {
                MakeMoneyListRrefreshEvent refreshEvent = new MakeMoneyListRrefreshEvent(14);
                EventBus.getDefault().post(refreshEvent);
                showToast("今天抽奖次数已用完，请明天再来~");
                return;
            }
            // Setting the flag before asking the presenter makes repeat clicks do nothing until
            // onDialogClose, a pause, a cancel or onLoadFailed clears it.
            this.spinInProgress = true;
            turntablePresenter.startSpin();
        }

    }

    /**
     * Runs after the chest Lottie ends: the chest view is removed, the reward dialog for
     * selectedIndex is opened, and the start view, made unclickable in openChest, accepts clicks
     * again.
     */
    public void applyChestReward() {
        this.rlContainer.removeView(this.chestView);
        switch (this.selectedIndex) {
            case 0:
                this.viewBg.setVisibility(View.GONE);
                this.ivRewardType.setVisibility(View.VISIBLE);
                showAddCoinsVideo(this.turntableConfig.getRewards().get(0).getReward(), false);
                this.rewardClicked = false;
                EventTracker.track("playChestClick", new String[]{"playMode", "wheel", "playStage",
                        String.valueOf(firstThreshold), "rewardAmount", String.valueOf(firstReward)});
                break;
            case 1:
                this.viewBg.setVisibility(View.GONE);
                this.ivRewardType.setVisibility(View.VISIBLE);
                showAddCoinsVideo(this.turntableConfig.getRewards().get(1).getReward(), false);
                EventTracker.track("playChestClick", new String[]{"playMode", "wheel", "playStage",
                        String.valueOf(secondThreshold), "rewardAmount", String.valueOf(secondReward)});
                break;
            case 2:
                this.viewBg.setVisibility(View.GONE);
                this.ivRewardType.setVisibility(View.VISIBLE);
                showAddCoinsVideo(this.turntableConfig.getRewards().get(2).getReward(), false);
                EventTracker.track("playChestClick", new String[]{"playMode", "wheel", "playStage",
                        String.valueOf(thirdThreshold), "rewardAmount", String.valueOf(thirdReward)});
                break;
            case 3:
                this.viewBg.setVisibility(View.GONE);
                this.ivRewardType.setVisibility(View.VISIBLE);
                this.showAddCoinsVideo(this.turntableConfig.getRewards().get(3).getReward(), false);
                break;
        }
        this.rlStart.setClickable(true);
    }

    /**
     * The box result dialog uses type 131 and typeId 126, with no pending gift.
     */
    @Override
    public void onCoinUpdated(int coin, int bonus) {
        turntablePresenter.updateCoin(coin);
        showBoxResultDialog(bonus, 131, false, 1, false, 0, 0, 126);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
        turntablePresenter.loadConfig();
    }


    @Override
    public void onAppTaskResponse(AppTaskResponse data) {
    }

    @Override
    public void onTaskStateChanged(boolean isPlaying, boolean fromManual) {
    }

    /**
     * Replays only one interrupted step per event, in this order: a paused wheel resumes, else the
     * parked guide or next spin, else the parked reward dialog for lastResponse, else the parked
     * chest reward.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void dismissRetainDialog(RetainDismissEvent event) {
        retainShowing = false;
        if (luckAnimator != null && animationPaused) {
            animationPaused = false;
            if (Build.VERSION.SDK_INT >= 19) {
                luckAnimator.resume();
            } else {
                luckAnimator.start();
            }
            spinInProgress = true;
        } else if (pendingGuide) {
            pendingGuide = false;
            scheduleGuideShow();
        } else if (pendingRewardDialog) {
            pendingRewardDialog = false;
            showSpinReward(lastResponse);
        } else if (pendingChestOpen) {
            pendingChestOpen = false;
            applyChestReward();
        }

    }

    // After action code 10 the paused spin resumes; otherwise the next spin starts after a delay
    public final void scheduleGuideShow() {
        // The else branch waits 500 ms on an Rx timer and then 500 ms more on the UI thread, about
        // one second before trySpin.
        if (this.loopCount == 10) {
            resumeAnimation();
        } else {
            Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            ThreadPool.runUITask(new Runnable() {
                                @Override
                                public void run() {
                                    trySpin();

                                }
                            }, 500L);
                        }
                    });
        }
    }


    /**
     * Without a config the screen is left through goBack. The count picks a tier: with thresholds
     * 5, 10 and 20, a count of 7 takes entry 1. A count at or past the third threshold leaves the
     * previous values in place.
     */
    public void showRewardAd() {
        if (turntableConfig == null) {
            goBack();
            return;
        }
        if (turntableConfig.getCurrentCount() >= 0 && turntableConfig.getCurrentCount() < firstThreshold) {
            rewardCount = turntableConfig.getRewards().get(0).getCount();
            rewardValue = turntableConfig.getRewards().get(0).getReward();
        } else if (turntableConfig.getCurrentCount() >= firstThreshold && turntableConfig.getCurrentCount() < secondThreshold) {
            rewardCount = turntableConfig.getRewards().get(1).getCount();
            rewardValue = turntableConfig.getRewards().get(1).getReward();
        } else if (turntableConfig.getCurrentCount() >= secondThreshold && turntableConfig.getCurrentCount() < thirdThreshold) {
            rewardCount = turntableConfig.getRewards().get(2).getCount();
            rewardValue = turntableConfig.getRewards().get(2).getReward();
        }
        PlayRewardManager.getInstance().showRetainReward(this.getActivity(), "play_wheel", rewardCount, currentCount, rewardValue);
    }

    /**
     * A stored index other than -1 is used as is. Otherwise, with thresholds 5, 10 and 20, counts
     * 0 to 4 give -1, 5 to 9 give 0, 10 to 19 give 1, and 20 or more give 3; without a config the
     * value stays -1.
     */
    public final void updateRewardStage() {
        rewardStage = AppPreferences.getPreShowTreasureIndex();
        if (rewardStage == -1) {
            if (turntableConfig != null) {
                int count = turntableConfig.getCurrentCount();
                if (count < firstThreshold) {
                    rewardStage = -1;
                } else if (count >= firstThreshold && count < secondThreshold) {
                    rewardStage = 0;
                } else if (count >= secondThreshold && count < thirdThreshold) {
                    rewardStage = 1;
                } else {
                    rewardStage = 3;
                }
            }
        }
    }

    /**
     * One handler for three views: a retain reward, opening the selected chest, or starting a spin
     * after tracking the entrance.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iq) {
            showRewardAd();
        } else if (id == R.id.ln) {
            // The reward icon is disabled so a second click cannot start another chest flight;
            // rewardClicked also stops the auto-spin queued in onDialogClose.
            rewardClicked = true;
            ivRewardType.setEnabled(false);
            openChest(selectedIndex);
        } else if (id == R.id.t1) {
            if (entranceType == 0) {
                EventTracker.track("playClick", new String[]{"playMode", "wheel", "playEntrance", "taskList"});
            } else if (entranceType == 1) {
                EventTracker.track("playClick", new String[]{"playMode", "wheel", "playEntrance", "pieces"});
            }
            trySpin();
        }
    }

    /**
     * Builds a floating box and a Lottie chest for chest 0, 1 or 2. Once laid out, the box moves
     * from the reward icon to the start view, growing from 0.23 to full size while the dim
     * background fades in over 400 ms. ChestOpenListener then swaps in the chest, and the chest's
     * end runs applyChestReward.
     */
    public final void openChest(int index) {
        // A box left from an earlier open is removed first, so at most one floating box sits in
        // the container.
        if (floatBox != null) {
            rlContainer.removeView(floatBox);
        }
        startLocation = new int[2];
        ivStart.getLocationOnScreen(startLocation);
        endLocation = new int[2];
        floatBox = new ImageView(getActivity());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
        floatBox.setLayoutParams(lp);
        ivRewardType.getLocationOnScreen(endLocation);
        halfHeight = ivRewardType.getHeight() / 2;
        halfWidth = ivRewardType.getWidth() / 2;
        chestView = new LottieAnimationView(getActivity());
        rlStart.setClickable(false);
        // Any other index leaves the box without an image and the chest without an animation file.
        switch (index) {
            case 0:
                floatBox.setImageResource(R.drawable.th);
                chestView.setImageAssetsFolder("first_treasure_lottie");
                chestView.setAnimation("first.json");
                EventTracker.track("floatingBoxClick", new String[]{"playMode", "wheel", "playStage",
                        String.valueOf(firstThreshold), "rewardAmount", String.valueOf(firstReward)});
                break;
            case 1:
                floatBox.setImageResource(R.drawable.ti);
                chestView.setImageAssetsFolder("second_treasure_lottie");
                chestView.setAnimation("second.json");
                EventTracker.track("floatingBoxClick", new String[]{"playMode", "wheel", "playStage",
                        String.valueOf(secondThreshold), "rewardAmount", String.valueOf(secondReward)});
                break;
            case 2:
                floatBox.setImageResource(R.drawable.tj);
                chestView.setImageAssetsFolder("third_trasure_lottie");
                chestView.setAnimation("third.json");
                EventTracker.track("floatingBoxClick", new String[]{"playMode", "wheel", "playStage",
                        String.valueOf(thirdThreshold), "rewardAmount", String.valueOf(thirdReward)});
                break;
        }
        final AnimatorSet boxAnimatorSet = new AnimatorSet();
        final int halfStartHeight = ivStart.getHeight() / 2;
        final int halfStartWidth = ivStart.getWidth() / 2;
        rlContainer.addView(floatBox);
        floatBox.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewBg.setVisibility(View.VISIBLE);
                // Removing the listener first makes this layout pass run once per box.
                floatBox.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int halfBoxWidth = floatBox.getWidth() / 2;
                int halfBoxHeight = floatBox.getHeight() / 2;
                // Positions move from top-left corners to box-centred corners: a start view 120
                // wide at x 300 and a box 60 wide give 300 - 30 + 60 = 330, which centres the box
                // at 360.
                startLocation[0] = startLocation[0] - halfBoxWidth + halfStartWidth;
                startLocation[1] = startLocation[1] - halfBoxHeight + halfStartHeight;
                endLocation[0] = endLocation[0] - halfBoxWidth + halfWidth;
                endLocation[1] = endLocation[1] - halfBoxHeight + halfHeight;
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("ScaleX", 0.23F, 1.0F);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("ScaleY", 0.23F, 1.0F);
                PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX",
                        endLocation[0], startLocation[0]);
                PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY",
                        endLocation[1] + offsetY, startLocation[1] + offsetY);
                ObjectAnimator moveAnimator = ObjectAnimator.ofPropertyValuesHolder(floatBox, translationX, translationY);
                ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(floatBox, scaleX, scaleY);
                PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("Alpha", 0.0F, 1.0F);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(viewBg, alpha);
                scaleAnimator.setDuration(400L);
                moveAnimator.setDuration(400L);
                alphaAnimator.setDuration(400L);
                boxAnimatorSet.playTogether(moveAnimator, scaleAnimator, alphaAnimator);
                boxAnimatorSet.play(moveAnimator);
                boxAnimatorSet.start();
                // The wheel is paused while the box flies; it stays paused until a dialog close or
                // retain dismissal resumes it.
                pauseAnimation();
            }
        });
        // The start view's half sizes go to ChestOpenListener, which runs when the box animation
        // ends.
        boxAnimatorSet.addListener(new ChestOpenListener(this, halfStartWidth, halfStartHeight));
        chestView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // During a retain dialog the reward step is parked in pendingChestOpen for
                // dismissRetainDialog.
                if (retainShowing) {
                    pendingChestOpen = true;
                    return;
                }
                pendingChestOpen = false;
                applyChestReward();
            }
        });
    }

    /**
     * Builds a type 109 dialog; the retry flag is read back when onDialogClose receives 109.
     */
    public void showRetryGiftDialog(boolean retry) {
        pendingRetryDialog = retry;
        TaskBuilder builder = new TaskBuilder(getActivity(), 109);
        builder.setTexts("gift", "playWheel");
        builder.setListener(this);
        giftDialog = builder.build();
        giftDialog.show();
    }

    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public void onSpinResult(int index, final TurntableGameResponse response) {
        lastResponse = response;
        if (response == null) {
            return;
        }
        // 360 / 8 = 45 degrees per index plus 1800 (five full turns); index 3 ends at 1935 degrees.
        // The wheel ends at 45·index degrees whatever its starting angle.
        float rotateDegrees = 360 / segmentCount * index + 1800.0F;
        float currentRotation = ivLuckTurntable.getRotation() % 360.0F;
        animationPaused = false;
        luckAnimator = ObjectAnimator.ofFloat(ivLuckTurntable, "rotation", currentRotation, rotateDegrees);
        luckAnimator.setDuration(3000L);
        luckAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onAnimationEnd(Animator animation) {
                // The reward step runs from the end callback, which Android also calls after a
                // cancel.
                showSpinReward(response);
            }
        });
        luckAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        luckAnimator.start();
        // spinCount is compared with maxSpinCount in onDialogClose to decide when the bottom ad
        // reloads.
        spinCount++;
    }

    /**
     * Progress, config count, remaining-count text and lastCoinCount update at once. The reward UI
     * waits 500 ms in spinRunnable, which rechecks destruction and the retain dialog before
     * acting.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final void showSpinReward(final TurntableGameResponse response) {
        if (response == null) {
            return;
        }
        // pauseAnimation below API 19 and cancelSpin both cancel the animator, which still fires
        // onAnimationEnd; this flag keeps that early end from showing a reward.
        if (animationPaused) {
            return;
        }
        spinRunnable = () -> {
            if (destroyed) {
                return;
            }
            CoinLayoutParams coinLayoutParam = response.getCoinLayoutParam();
            // Parked here, the reward is replayed by dismissRetainDialog from lastResponse, the
            // same object this runnable captured.
            if (retainShowing) {
                pendingRewardDialog = true;
                return;
            }
            pendingRewardDialog = false;
            String entrance = entranceType == 1 ? "pieces" : "taskList";
            int rewardType = response.getRewardType();
            if (rewardType == 1) {
                long currentTimeMillis = System.currentTimeMillis();
                RewardCallback callback = new RewardCallback(this, 1, currentTimeMillis, response);
                giftAdLoader.showAd(getActivity(), callback);
                EventTracker.track("playResult", new String[]{"playMode", "wheel", "rewardType", "gift", "playEntrance", entrance});
            } else if (rewardType == 2) {
                showCoinResult(response.getObtainCoin(), coinLayoutParam.isDisplayIncentiveVideo(),
                        coinLayoutParam.getMultiple(), response.isDisplayVideo(), coinLayoutParam.getActiveCoin(),
                        coinLayoutParam.getActiveCoinPage(), response.isWatchAd());
                EventTracker.track("playResult", new String[]{"playMode", "wheel", "rewardType", "coin", "winIconnumber",
                        String.valueOf(response.getObtainCoin()), "playEntrance", entrance});
            } else if (rewardType == 3) {
                // Math.random() * 3 lies in [0, 3), so the stage is 1, 2 or 3; showMessageDialog
                // passes it to setTitleResId.
                int stage = (int) (Math.random() * 3.0) + 1;
                showMessageDialog(response.getObtainCoin(), 126, 126, stage, false, "");
            }
        };
        ThreadPool.runUITask(spinRunnable, 500L);
        updateStage(response.getTaskCurrentCount());
        if (turntableConfig != null) {
            turntableConfig.setCurrentCount(response.getTaskCurrentCount());
        }
        mTurntableProgressView.setProgress(response.getTaskCurrentCount());
        if (tvCount != null) {
            // With a maximum of 20 and a count of 7, the label reads 剩余13次.
            tvCount.setText("剩余" + (response.getTaskMaxCount() - response.getTaskCurrentCount()) + "次");
            currentCount = response.getTaskCurrentCount();
        }
        lastCoinCount = turntablePresenter.getCoin();
    }

    /**
     * After a chest coin claim, the balance is updated, a type 122 box dialog shows the gain, and
     * the returned config replaces the stored one and is re-applied.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onChestCoinResult(int index, TurntableToCoinResponse response) {
        turntablePresenter.updateCoin(response.getCurrentCoin());
        showBoxResultDialog(response.getObtainCoin(), 122, false, 1, false, 0, 0, 1);
        turntableConfig = response.getTurntableCfg();
        handleSpinResult(turntableConfig);
        response.getObtainCoin();
    }

    /**
     * The response's watch-ad flag becomes the retry flag for the next 102 close. showVideo goes
     * in as pendingGift, so the close after this dialog can open the gift dialog instead.
     */
    public void showCoinResult(int coinAmount, boolean incentiveVideo, int multiple, boolean showVideo,
                               int activeCoin, int activeCoinPage, boolean watchAd) {
        pendingRetryDialog = watchAd;
        showCoinResultDialog(false, coinAmount, incentiveVideo, multiple, showVideo, activeCoin, activeCoinPage,
                R.string.gh, -1, -1, 102, -1, -1);
    }

    /**
     * The first call builds the box dialog with this fragment as listener. Later calls push a
     * fresh builder's settings into the same AdTask through applyTo and show it again. pendingGift
     * is stored for onDialogClose.
     */
    public void showBoxResultDialog(int coinAmount, int dialogType, boolean incentiveVideo, int multiple, boolean pendingGift, int activeCoin, int activeCoinPage, int typeId) {
        this.pendingGiftDialog = pendingGift;
        if (this.boxResultDialog == null) {
            TaskBuilder builder = new TaskBuilder(this.getActivity(), dialogType);
            builder.setTypeId(typeId);
            builder.setCoinAmount(coinAmount);
            builder.setPercent(incentiveVideo);
            builder.setCount(multiple);
            builder.setTitleResId(R.string.hy);
            builder.setPriority(activeCoin);
            builder.setOrder(activeCoinPage);
            builder.setTexts("coinResultBottom", "playWheelBox");
            builder.setListener(this);
            this.boxResultDialog = builder.build();
            this.boxResultDialog.show();
        } else {
            TaskBuilder builder = new TaskBuilder(this.getActivity(), dialogType);
            builder.setTypeId(typeId);
            builder.setCoinAmount(coinAmount);
            builder.setPercent(incentiveVideo);
            builder.setCount(multiple);
            builder.setTitleResId(R.string.hy);
            builder.setPriority(activeCoin);
            builder.setOrder(activeCoinPage);
            builder.setTexts("coinResultBottom", "playWheelBox");
            AdTask dialog = this.boxResultDialog;
            builder.applyTo(dialog);
            dialog.show();
        }
    }
    /**
     * Built once and then refreshed through applyTo, like the box dialog. stage is passed as the
     * title resource id, and the wheel is paused before the dialog shows.
     */
    public void showMessageDialog(int coinAmount, int dialogType, int typeId, int stage, boolean repeatable, String subtitle) {
        if (this.messageDialog == null) {
            TaskBuilder builder = new TaskBuilder(this.getActivity(), dialogType);
            builder.setCoinAmount(coinAmount);
            builder.setTypeId(typeId);
            builder.setRepeatable(repeatable);
            builder.setCoinAmount(coinAmount);
            builder.setSubtitle(subtitle);
            builder.setTitleResId(stage);
            builder.setListener(this);
            builder.setTexts("coinResultBottom", "playWheel");
            this.messageDialog = builder.build();
        } else {
            TaskBuilder builder = new TaskBuilder(this.getActivity(), dialogType);
            builder.setCoinAmount(coinAmount);
            builder.setTypeId(typeId);
            builder.setRepeatable(repeatable);
            builder.setCoinAmount(coinAmount);
            builder.setSubtitle(subtitle);
            builder.setTitleResId(stage);
            builder.setListener(this);
            builder.setTexts("coinResultBottom", "playWheel");
            AdTask dialog = this.messageDialog;
            builder.applyTo(dialog);
        }
        pauseAnimation();
        this.messageDialog.show();
    }
    /**
     * Returns early while the treasure video dialog is visible. Otherwise it marks the coin video
     * as pending and shows a type 132 message dialog whose stage is selectedIndex + 1, with the
     * threshold count as subtitle.
     */
    public void showAddCoinsVideo(int coinAmount, boolean isVideoAd) {
        Logger.d("addCoins", String.valueOf(coinAmount));
        if (this.treasureVideoDialog != null && this.treasureVideoDialog.isVisible()) {
            return;
        }

        EventTracker.track("boxcoinVideoShow", new String[]{"playMode", "wheel", "playStage",
                String.valueOf(this.turntableConfig.getRewards().get(selectedIndex).getCount()),
                "rewardAmount", String.valueOf(coinAmount)});
        this.coinVideoPending = true;
        showMessageDialog(coinAmount, 132, 1, selectedIndex + 1, true,
                String.valueOf(this.turntableConfig.getRewards().get(selectedIndex).getCount()));
    }
    /**
     * Always type 102, the code onDialogClose checks first. fromBox picks the box or wheel text
     * label, and pendingGift is stored for the close handler.
     */
    public void showCoinResultDialog(boolean fromBox, int coinAmount, boolean incentiveVideo, int multiple,
                                     boolean pendingGift, int activeCoin, int activeCoinPage, int titleResId, int altResId,
                                     int extraId, int typeId, int slotIndex, int pieces) {
        this.pendingGiftDialog = pendingGift;
        if (this.resultDialog == null) {
            TaskBuilder builder = new TaskBuilder(this.getActivity(), 102);
            builder.setCoinAmount(coinAmount);
            builder.setTypeId(typeId);
            builder.setPercent(incentiveVideo);
            builder.setCount(multiple);
            builder.setAltResId(altResId);
            builder.setTitleResId(titleResId);
            builder.setListener(this);
            builder.setSlotIndex(slotIndex);
            builder.setPriority(activeCoin);
            builder.setOrder(activeCoinPage);
            builder.setExtraId(extraId);
            builder.setPieces(pieces);
            builder.setTexts("coinResultBottom", fromBox ? "playWheelBox" : "playWheel");
            this.resultDialog = builder.build();
            this.resultDialog.show();
        } else {
            TaskBuilder builder = new TaskBuilder(this.getActivity(), 102);
            builder.setCoinAmount(coinAmount);
            builder.setTypeId(typeId);
            builder.setPercent(incentiveVideo);
            builder.setCount(multiple);
            builder.setAltResId(altResId);
            builder.setTitleResId(titleResId);
            builder.setPriority(activeCoin);
            builder.setOrder(activeCoinPage);
            builder.setSlotIndex(slotIndex);
            builder.setExtraId(extraId);
            builder.setPieces(pieces);
            builder.setTexts("coinResultBottom", fromBox ? "playWheelBox" : "playWheel");
            AdTask dialog = this.resultDialog;
            builder.applyTo(dialog);
            dialog.show();
        }
    }

    @Override
    public void onCoinSynced(int coin, int bonus) {
        turntablePresenter.updateCoin(coin);
    }

    /**
     * The shown number is always taken from the presenter's coin; onDialogClose reads it back as
     * text to measure gains.
     */
    public void refreshCoinNumber() {
        int coin = turntablePresenter.getCoin();
        AnimationDrawableUtils.setNumber(tvMyCoinNumber, coin);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playRecommend2(PlayRecommendEvent event) {
        goBack();
    }

    /**
     * rewardId 1 claims the selected chest and sets bonusPending, so the following code-1 close
     * flies coins; it also clears coinVideoPending, cancelling the delayed wheel resume. rewardId
     * 126 reports the video to the presenter, and any other id asks for a coin double.
     */
    @Override
    public void onAdStateChanged(int bonus, int rewardId, int dimension, boolean factor) {
        if (rewardId == 1) {
            claimReward(selectedIndex);
            bonusPending = true;
            coinVideoPending = false;
        } else if (rewardId == 126) {
            turntablePresenter.onVideoRewarded();
        } else {
            videoDoublePresenter.requestCoinDouble(bonus, "观看视频翻倍", dimension);
            if (dimension > 0) {
                rewardVideoHelper.setDoubleEnabled(factor);
            }
        }
    }
    public final void layoutBottomAd() {
        // On a 360 dp wide screen this passes 320 and 312.
        int width = ScreenUtils.getScreenWidthDp() - 40;
        bottomAdHelper.loadAd(getActivity(), width, width - 8);
    }

    /**
     * Only dialogs that are still showing are resumed; the message dialog is not touched here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.resume();
        }

        if (boxResultDialog != null && boxResultDialog.isShowing()) {
            boxResultDialog.resume();
        }

        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.resume();
        }

    }
    @Override
    public ViewGroup getAdContainerView() {
        return adContainerView;
    }
    /**
     * The entrance animation is set to its last frame and then stopped. Each guide animator is
     * cancelled, cleared of listeners and dropped, the guide layout returns to its start state,
     * and every tracked drawable is recycled.
     */
    public final void releaseAnimators() {
        if (this.ivViewEntrance != null && this.ivViewEntrance.isAnimating()) {
            this.ivViewEntrance.loop(false);
            this.ivViewEntrance.setProgress(1.0F);
            this.ivViewEntrance.cancelAnimation();
        }
        if (guideTranslateAnimator != null) {
            guideTranslateAnimator.cancel();
            guideTranslateAnimator.removeAllListeners();
            guideTranslateAnimator = null;
        }

        if (guideScaleAnimator != null) {
            guideScaleAnimator.cancel();
            guideScaleAnimator.removeAllListeners();
            guideScaleAnimator = null;
        }
        if (guideAlphaAnimator != null) {
            guideAlphaAnimator.cancel();
            guideAlphaAnimator.removeAllListeners();
            guideAlphaAnimator = null;
        }
        if (guideRotateAnimator != null) {
            guideRotateAnimator.cancel();
            guideRotateAnimator.removeAllListeners();
            guideRotateAnimator = null;
        }
        if (ivPlayGuide != null) {
            ivPlayGuide.setTransitionListener(null);
            ivPlayGuide.transitionToStart();
        }
        if (animDrawables != null && animDrawables.size() != 0) {
            for (AnimationDrawable drawable : animDrawables) {
                AnimationDrawableUtils.recycle(drawable);
            }
        }
    }
    /**
     * Pauses the wheel and dismisses every open dialog; retainShowing makes later steps park in
     * pending flags until dismissRetainDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRetainDialog(EventPauseTurntable event) {
        this.retainShowing = true;
        this.pauseAnimation();


        Dialog resultDialog = this.resultDialog;
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }

        Dialog boxResultDialog = this.boxResultDialog;
        if (boxResultDialog != null && boxResultDialog.isShowing()) {
            boxResultDialog.dismiss();
        }

        Dialog giftDialog = this.giftDialog;
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }

        Dialog messageDialog = this.messageDialog;
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }

    }
    /**
     * Acts only on a running animator. Below API 19 there is no pause, so the animator is
     * cancelled and resumeAnimation restarts it.
     */
    public final void pauseAnimation() {
        if (this.luckAnimator != null && this.luckAnimator.isRunning()) {
            this.animationPaused = true;
            if (Build.VERSION.SDK_INT >= 19) {
                this.luckAnimator.pause();
            } else {
                this.luckAnimator.cancel();
            }

            this.spinInProgress = false;
        }

    }

    /**
     * Marks the stop as deliberate, so the end callback that cancel triggers shows no reward.
     */
    @Override
    public void cancelSpin() {
        if (this.luckAnimator != null && this.luckAnimator.isRunning()) {
            this.animationPaused = true;
            this.luckAnimator.cancel();
            this.spinInProgress = false;
        }
    }

    /**
     * 0x67 equals 103, one of the codes onDialogClose handles.
     */
    public void showGiftDialog() {
        TaskBuilder builder = new TaskBuilder(getActivity(), 0x67);
        builder.setTexts("gift", "playWheel");
        builder.setListener(this);
        giftDialog = builder.build();
        giftDialog.show();
    }
    @Override
    public void onDestroy() {
        // The delayed reward task is removed before anything else, and destroyed stops any task or
        // trySpin call that still runs.
        ThreadPool.removeUITaskCallbacks(spinRunnable);
        super.onDestroy();
        this.destroyed = true;
        if (this.resultDialog != null) {
            this.resultDialog.release();
        }
        if (this.boxResultDialog != null) {
            this.boxResultDialog.release();
        }
        if (this.giftDialog != null) {
            this.giftDialog.release();
        }

        // Listeners are removed before cancel, so the cancel cannot trigger showSpinReward on a
        // destroyed screen.
        if (this.luckAnimator != null) {
            this.luckAnimator.removeAllListeners();
            this.luckAnimator.cancel();
        }

        if (guideAnimation != null) {
            guideAnimation.stop();
        }
        if (this.resourceManager != null) {
            resourceManager.release();
        }

        EventBus.getDefault().post(new TurntableStopEvent());
        releaseAnimators();
        // Update and end listeners are removed before cancelling, so cancelled coins do not try to
        // remove views or run animateMyCoin.
        if (flyAnimators != null && flyAnimators.size() != 0) {
            for (ValueAnimator anim : flyAnimators) {
                anim.removeAllUpdateListeners();
                anim.removeAllListeners();
                anim.cancel();
            }
        }

        if (mTurntableProgressView != null) {
            mTurntableProgressView.release();
        }
    }

    /**
     * Stores the config and redraws the progress view and the remaining-count text. Thresholds and
     * rewards are copied only when the config holds exactly three rewards; otherwise the earlier
     * values stay. The reward stage is worked out only on the first call.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void handleSpinResult(TurntableGameCfgResponse config) {
        this.turntableConfig = config;
        currentCount = this.turntableConfig.getCurrentCount();
        List<TurntableGameCfgResponse.RewardsBean> rewards = config.getRewards();
        if (rewards != null && rewards.size() == 3) {
            firstThreshold = rewards.get(0).getCount();
            secondThreshold = rewards.get(1).getCount();
            thirdThreshold = rewards.get(2).getCount();
            firstReward = rewards.get(0).getReward();
            secondReward = rewards.get(1).getReward();
            thirdReward = rewards.get(2).getReward();
            config.getCurrentCount();
            mTurntableProgressView.setup(config, this);
            mTurntableProgressView.setProgress(config.getCurrentCount());
        }
        updateStage(config.getCurrentCount());
        tvCount.setText("剩余" + (this.turntableConfig.getTaskMaxCount() - this.turntableConfig.getCurrentCount()) + "次");
        if (needsStageUpdate) {
            updateRewardStage();
            needsStageUpdate = false;
        }
    }

    /**
     * Nothing happens without a config; otherwise the presenter gets the index and the id of the
     * reward at that index.
     */
    public final void claimReward(int index) {
        if (turntableConfig == null) {
            return;
        }
        turntablePresenter.claimChestReward(index, turntableConfig.getRewards().get(index).getId());
    }

    /**
     * Sets the chest index that later clicks and reward claims use.
     */
    public void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    public void updateStage(int count) {
    }

    @Override
    public void initView(View view) {
    }

    /**
     * A failed load clears the spin flag so the next trySpin can ask the presenter again.
     */
    @Override
    public void onLoadFailed() {
        spinInProgress = false;
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdLoad(String s) {
    }
}
