/*
 * Runs the fragment-collection lottery screen: a list of tasks that earn lottery chances, a
 * LotteryView that animates each draw, and dialogs or reward videos that pay out the result.
 * initData asks the presenter for the fragment totals, the task config and the prize list, and
 * onFindDataLoaded, onConfigLoaded and onPrizesLoaded are the view callbacks that take in those
 * three kinds of data. Pressing start either plays a video that adds a chance or sends a
 * LuckRequest. onLuckResult stores the response, spends one chance, picks a slot and starts the
 * animation; the LotteryView winning callback then reads that stored response to choose the
 * payout. The chance count lives in the presenter and is handed to mLotteryView after every
 * change, while configList is the same list object the adapter displays.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zentetec.common.utils.thread.ThreadPool;
import com.dormelin.go2.bean.enumlation.CoinRecordFromWhere;
import com.dormelin.go2.bean.request.FindFragmentRequest;
import com.dormelin.go2.bean.request.LuckRequest;
import com.dormelin.go2.bean.response.ConfigResponse;
import com.dormelin.go2.bean.response.FindFragmentResponse;
import com.dormelin.go2.bean.response.LuckResponse;
import com.dormelin.go2.widget.LotteryView;

import defaultpackage.LotteryPrize;
import defaultpackage.AdTask;
import defaultpackage.RecyclerItemClickHelper;
import defaultpackage.AppPreferences;
import defaultpackage.UserManager;
import defaultpackage.TaskBuilder;
import defaultpackage.EventTracker;
import defaultpackage.ImmersionBarHelper;
import defaultpackage.DebrisTimesAdapter;
import defaultpackage.BasePresenter;
import defaultpackage.AdCallback;
import defaultpackage.AdContainerCallback;
import defaultpackage.RewardVideoController;
import defaultpackage.DebrisCollectionView;
import defaultpackage.CoinRecordManager;
import defaultpackage.ConfigManager;
import defaultpackage.RequestError;
import defaultpackage.DebrisCollectionPresenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 碎片收集
 */
public class DebrisCollectionFragment extends BaseMvpFragment implements DebrisCollectionView, AdTask.Listener, AdContainerCallback {
    /**
     * Set by onLuckResult before each animation starts and read by the winning callback when it
     * ends, so that callback needs a draw to have gone through onLuckResult first.
     */
    public LuckResponse luckResponse;//抽奖结果

    public TextView mTvProgress;
    public LotteryView mLotteryView;
    public RecyclerView mRecyclerTimes;
    public ProgressBar mProgressBar;
    public NestedScrollView mNestedScrollVew;
    public ImageView mIvCenterTop;

    public AdTask piecesDialog;//金币奖励弹窗

    public AdTask resultDialog;//碎片抽奖弹窗
    public AdTask freeDialog;//免费抽弹窗
    public AdTask giftDialog;

    public RewardVideoController piecesGiftTask;//碎片礼券领取
    public RewardVideoController privilegeVideoTask;//特权卡视频
    public RewardVideoController luckyDrawTask;//看视频拿抽奖次数

    public String endDate;
    /**
     * size is the fragment amount of the latest draw and totalSize the running total; both are
     * parsed from response strings, and an empty string is read as 0.0.
     */
    public double size, totalSize;
    /**
     * Stays false until the first onPageShow has run, so only later returns to the page refresh
     * the task list.
     */
    public boolean resumed;

    /**
     * Shared with DebrisTimesAdapter by reference: the code here changes this list and then calls
     * notifyDataSetChanged instead of giving the adapter a new list.
     */
    public List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> configList = new ArrayList<>();//抽奖配置

    public DebrisCollectionPresenter presenter;
    public DebrisTimesAdapter adapter;//碎片抽奖次数适配器

    public static DebrisCollectionFragment newInstance() {
        DebrisCollectionFragment fragment = new DebrisCollectionFragment();
        return fragment;
    }


    @Override
    public void initListener(View view) {
        // Taps on a task row branch on the row's status: 1 opens the task screen, 0 claims the
        // extra chances, 2 only logs the click.
        RecyclerItemClickHelper.attach(mRecyclerTimes).setOnItemClickListener(new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position, long id) throws ParseException {
                // Guards against a position with no config entry; with 3 entries loaded, a tap at
                // position 3 returns here.
                if (position > configList.size() - 1) {
                    return;
                }

                ConfigResponse.DebrisCfgBean.DebrisConfigBean bean = configList.get(position);
                switch (bean.getStatus()) {
                    case 1://去做任务
                        // Item 1001 opens no screen; 1002 and 1003 both open TurntableFragment,
                        // and 1004 opens IdiomFragment with entrance source 3.
                        if (1001 != bean.getItem_id()) {
                            if (1002 == bean.getItem_id()) {
                                ((BaseMvpActivity) getActivity()).startFragment(DebrisCollectionFragment.this, TurntableFragment.newInstance());
                            } else if (1003 == bean.getItem_id()) {
                                ((BaseMvpActivity) getActivity()).startFragment(DebrisCollectionFragment.this, TurntableFragment.newInstance());
                            } else if (1004 == bean.getItem_id()) {
                                IdiomFragment fragment = IdiomFragment.newInstance();
                                fragment.setEntranceSource(3);
                                ((BaseMvpActivity) getActivity()).startFragment(DebrisCollectionFragment.this, fragment);
                            }
                        }

                        //跳转后隐藏抽奖视图
                        ThreadPool.runUITask(new Runnable() {
                            @Override
                            public void run() {
                                // The lottery view is hidden 300 ms after the tap for every
                                // status-1 row, 1001 included; onPageShow makes it visible again
                                // when the user comes back.
                                if (mLotteryView != null) {
                                    mLotteryView.setVisibility(View.INVISIBLE);
                                }
                            }
                        }, 300L);

                        // Each status branch logs MoreChancesButtonClick with its own buttonStatus
                        // value and the task name from the adapter.
                        EventTracker.track("MoreChancesButtonClick", new String[]{"buttonStatus", "goToPlay",
                                "exchangeTask", adapter.getTaskName(bean.getItem_id())});
                        break;
                    case 0://立即领取
                        // For 1001 the chance comes only from a finished reward video; for 1002 to
                        // 1004 the row's addGameTime is added at once and the matching preference
                        // counters are bumped before refreshTasks(configList) runs and the list is
                        // redrawn.
                        if (1001 == bean.getItem_id()) {
                            //抽奖
                            runLuckyDrawTask();
                        } else if (1002 == bean.getItem_id()) {
                            // The presenter holds the count; the lottery view is handed the new
                            // value explicitly after each change, so every addLotteryTime here is
                            // followed by updateLotteryTime.
                            presenter.addLotteryTime(bean.getAddGameTime());
                            AppPreferences.resetDebrisAddTurntableTimes();
                            AppPreferences.incrementEachTurntableTimes();
                            mLotteryView.updateLotteryTime(presenter.getLotteryTime());
                            presenter.refreshTasks(configList);
                            adapter.notifyDataSetChanged();
                        } else if (1003 == bean.getItem_id()) {
                            presenter.addLotteryTime(bean.getAddGameTime());
                            AppPreferences.incrementAllTurntableTimes();
                            mLotteryView.updateLotteryTime(presenter.getLotteryTime());
                            presenter.refreshTasks(configList);
                            adapter.notifyDataSetChanged();
                        } else if (1004 == bean.getItem_id()) {
                            presenter.addLotteryTime(bean.getAddGameTime());
                            AppPreferences.markIdiomTimesAdded();
                            AppPreferences.incrementAllIdiomTimes();
                            mLotteryView.updateLotteryTime(presenter.getLotteryTime());
                            presenter.refreshTasks(configList);
                            adapter.notifyDataSetChanged();
                        }

                        EventTracker.track("MoreChancesButtonClick", new String[]{"buttonStatus", "get",
                                "exchangeTask", adapter.getTaskName(bean.getItem_id())});
                        break;
                    case 2://明日再来
                        EventTracker.track("MoreChancesButtonClick", new String[]{"buttonStatus", "comeNextDay",
                                "exchangeTask", adapter.getTaskName(bean.getItem_id())});
                        break;
                }
            }
        });

        mLotteryView.setOnStartClickListener(new LotteryView.OnStartClickListener() {
            @Override
            public void onStartClick() {
                // The branches, by what each does: state 0 earns a chance by video, 1 draws, 2
                // means no task can add chances and scrolls down, 3 means today's tasks are used
                // up.
                switch (mLotteryView.getState()) {
                    case 0:
                        runLuckyDrawTask();
                        break;
                    case 1:
                        // The privilege rate is used as a percentage: at 100 the privilege card
                        // always shows; otherwise a roll of 0 to 99 below the rate sends the luck
                        // request straight away, and any other roll shows the card. With a rate of
                        // 30, a roll of 12 requests at once and a roll of 75 opens the card.
                        int accordingNum = ConfigManager.getInstance().getConfig().getPrivilegeRate();
                        int resultNum = 0;
                        if (accordingNum == 100) {//100% 直接出特权
                            showPrivilegeCard();
                        } else {
                            resultNum = new Random().nextInt(100);
                            if (resultNum < accordingNum) {
                                LuckRequest request = new LuckRequest(UserManager.getInstance().getUser().getUserUuid(), "com.gold.wifi", 0);
                                presenter.requestLuck(request);
                            } else {
                                showPrivilegeCard();
                            }
                        }
                        break;
                    case 2://无可执行任务
                        showToast("做任务获取更多的抽奖机会吧");
                        mLotteryView.setStartFlags(false);
                        // Posting defers the scroll to the UI message queue so it runs after
                        // pending layout; it scrolls to the scroll view's bottom coordinate.
                        mNestedScrollVew.post(new Runnable() {
                            @Override
                            public void run() {
                                mNestedScrollVew.scrollTo(0, mNestedScrollVew.getBottom());
                            }
                        });

                        break;
                    case 3:
                        showToast("今天任务次数已满，明日再来");
                        break;
                }
            }
        });

        // Fires when the draw animation ends, and the progress is redrawn here, so a fragment
        // total set in onLuckResult appears only after the animation. Types 10001 and 10004 play
        // the gift video, 10000 shows the fragment result and 10002 pays coins; any other type,
        // 10003 included, shows nothing more.
        mLotteryView.setOnTransferWinningListener(new LotteryView.OnTransferWinningListener() {
            @Override
            public void onTransferWinning(int state) {
                updateProgress();
                switch (luckResponse.getType()) {
                    case 10004:
                    case 10001://看个礼券视频
                        // The time between starting the ad and its reward callback decides the
                        // outcome: a callback after 120 ms shows the gift dialog, while one after
                        // 5 s calls onGiftDismissed.
                        final long startMillis = System.currentTimeMillis();
                        AdCallback callback = new AdCallback(1) {
                            @Override
                            public void run() {
                                long time = System.currentTimeMillis() - startMillis;
                                if (time < 300) {
                                    showGiftDialog();
                                } else {
                                    onGiftDismissed();
                                }
                            }
                        };
                        piecesGiftTask.showAd(getActivity(), callback);
                        break;
                    case 10000://恭喜获得碎片
                        showDebrisResultDialog(size, totalSize);
                        break;
                    case 10002://恭喜获得金币
                        int number = 0;
                        try {
                            // getSize is parsed as a whole number; an empty string or a decimal
                            // such as 0.5 throws, is caught and leaves number at 0, so the
                            // balance, the coin record and the dialog still go ahead with zero.
                            number = Integer.valueOf(luckResponse.getSize());
                        } catch (NumberFormatException e) {
                        }
                        // The local coin balance is raised and the record stored through
                        // CoinRecordManager before the dialog opens.
                        UserManager.getInstance().setCoin(UserManager.getInstance().getCoin() + number);
                        CoinRecordManager.getInstance(getActivity()).addRecord(CoinRecordFromWhere.FROM_DEBRIS.name, number);
                        showPiecesDialog(number, false, 1, false, 0, 0, 1);
                        break;
                }

            }
        });

    }


    @Override
    public void initImmersionBar() {
        ImmersionBarHelper bar = ImmersionBarHelper.with(this);
        bar.titleBar(R.id.vs);
        bar.init();
    }


    @Override
    public void initView(View view) {
        mRecyclerTimes.setLayoutManager(new LinearLayoutManager(getActivity()));
        // onConfigLoaded dereferences adapter, so this must have run before config arrives;
        // showFreeDialog is tried once each time the view is created.
        adapter = new DebrisTimesAdapter(configList, getActivity());
        mRecyclerTimes.setAdapter(adapter);
        showFreeDialog();
        EventTracker.track("playShow", new String[]{"playMode", "pieces", "playEntrance", "taskList"});
    }


    @Override
    public int getLayoutId() {
        return R.layout.cu;
    }

    @Override
    public void addPresenters(List<BasePresenter> list) {
        // Each controller is assigned to its field while being registered, so later code reaches
        // it as piecesGiftTask, privilegeVideoTask or luckyDrawTask; each gets its own numeric id
        // and event names.
        list.add(presenter = new DebrisCollectionPresenter(getActivity()));
        list.add(piecesGiftTask = new RewardVideoController(getActivity(), 134217728L, "piecesGift", "piecesGift", "collectPieces", "pieces"));
        list.add(privilegeVideoTask = new RewardVideoController(getActivity(), 536870912L, "privilegeVideoad", "privilegeVideoad", "collectPieces", "pieces"));
        list.add(luckyDrawTask = new RewardVideoController(getActivity(), 1073741824L, "getLuckyDraw", "getLuckyDraw", "collectPieces", "pieces"));
    }

    @Override
    public void initData() {
        // Requests the fragment totals for the current user, then the task config, then the prize
        // list.
        FindFragmentRequest request = new FindFragmentRequest(UserManager.getInstance().getUser().getUserUuid(), "com.gold.wifi");
        presenter.requestFragment(request);
        presenter.requestConfig();
        presenter.requestPrizes(true);
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        // The first show only sets resumed; on later shows the lottery view hidden by a task tap
        // is made visible again and task statuses are recomputed from counters bumped on other
        // screens.
        if (resumed && presenter != null && adapter != null) {
            mLotteryView.setVisibility(View.VISIBLE);//下一页展示的时候切换回来的
            presenter.refreshTasks(configList);
            adapter.notifyDataSetChanged();
        }

        resumed = true;
    }

    @Override
    public void onDestroyView() {
        // The lottery surface is torn down before super.onDestroyView; then every dialog task that
        // was built is released.
        if (null != mLotteryView) {
            mLotteryView.surfaceDestroyed(mLotteryView.getHolder());
        }

        super.onDestroyView();
        if (piecesDialog != null) {
            piecesDialog.release();
        }

        if (resultDialog != null) {
            resultDialog.release();
        }
        if (giftDialog != null) {
            giftDialog.release();
        }
        if (freeDialog != null) {
            freeDialog.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only dialogs that are currently showing are resumed, and freeDialog is not among them.
        if (piecesDialog != null && piecesDialog.isShowing()) {
            piecesDialog.resume();
        }

        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.resume();
        }
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.resume();
        }
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.y8:
                showToast("集齐10个碎片即可兑换手机");
                break;
            case R.id.lv:
                // endDate comes from onFindDataLoaded; until a response with a date arrives, the
                // rule dialog cannot open and a toast asks the user to retry.
                if (TextUtils.isEmpty(endDate)) {
                    showToast("初始化数据有误，请退出游戏重试");
                } else {
                    DebrisRuleDialogFragment fragment = DebrisRuleDialogFragment.newInstance(endDate);
                    FragmentManager fragmentManager = getFragmentManager();
                    fragment.show(fragmentManager, "DebrisRuleDialogFragment");
                    VdsAgent.showDialogFragment(fragment, fragmentManager, "DebrisRuleDialogFragment");
                }
                break;
        }
    }

    public final void onGiftDismissed() {
    }

    public final void showFreeDialog() {
        // Shown at most once per day as tracked by AppPreferences; the flag is set in
        // onDialogClose when the type-128 dialog closes, so closing it is what claims the free
        // chance. The first call builds the task, and later calls reapply a fresh builder to the
        // same instance.
        if (AppPreferences.hasObtainDebrisFreeToday()) {
            return;
        }

        if (null == freeDialog) {
            TaskBuilder builder = new TaskBuilder(getActivity(), 128);
            builder.setTypeId(128);
            builder.setTexts("coinResultBottom", "debris_free");
            builder.setListener(this);

            freeDialog = builder.build();
        } else {
            TaskBuilder builder = new TaskBuilder(getActivity(), 128);
            builder.applyTo(freeDialog);
        }
        freeDialog.show();
    }


    public void showPiecesDialog(int price, boolean priceFen, int multiply, boolean videoAdContinue, int videoType, int videoSource, int coinType) {
        // The first call builds the dialog with this fragment as listener; later calls reapply the
        // same settings through applyTo without setting the listener again, then show it.
        if (null == piecesDialog) {
            TaskBuilder builder = new TaskBuilder(getActivity(), 130);
            builder.setTypeId(coinType);
            builder.setCoinAmount(price);
            builder.setPercent(priceFen);
            builder.setCount(multiply);
            builder.setAltResId(R.string.go);
            builder.setExtraId(videoType);
            builder.setSlotIndex(videoSource);
            builder.setTexts("coinResultBottom", "collectPieces");
            builder.setListener(this);

            piecesDialog = builder.build();
            piecesDialog.show();
        } else {
            TaskBuilder builder = new TaskBuilder(getActivity(), 130);
            builder.setTypeId(coinType);
            builder.setCoinAmount(price);
            builder.setPercent(priceFen);
            builder.setCount(multiply);
            builder.setAltResId(R.string.go);
            builder.setExtraId(videoType);
            builder.setSlotIndex(videoSource);
            builder.setTexts("coinResultBottom", "collectPieces");
            builder.applyTo(piecesDialog);

            piecesDialog.show();
        }
    }

    @Override
    public boolean onDialogClose(int which) {
        // 128 is the free dialog type built in showFreeDialog: closing it marks today's free
        // chance as taken and adds one chance. 129 matches the gift dialog type. Every type
        // returns false.
        if (129 == which) {
            onGiftDismissed();
        }

        if (which == 128) {
            AppPreferences.markDebrisFreeObtained();
            presenter.addLotteryTime(1);
            mLotteryView.updateLotteryTime(presenter.getLotteryTime());
        }

        return false;
    }

    @Override
    public void onAdStateChanged(int which, int actionId, int coinAmount, boolean coinAmountInFen) {
        // actionId 127 runs the same steps as the lucky-draw video callback: reset the start
        // flags, add one chance, count the watch, update the shown count and refresh the task
        // list.
        if (actionId == 127) {
            mLotteryView.setStartFlags(false);
            presenter.addLotteryTime(1);
            AppPreferences.incrementDebrisWatchTimes();
            mLotteryView.updateLotteryTime(presenter.getLotteryTime());
            presenter.refreshTasks(configList);
            adapter.notifyDataSetChanged();
        }
    }

    public final void runLuckyDrawTask() {
        // The chance and the watch counter are granted only inside the AdCallback, that is, when
        // the controller runs it.
        AdCallback callback = new AdCallback(1) {
            @Override
            public void run() {
                mLotteryView.setStartFlags(false);
                presenter.addLotteryTime(1);
                AppPreferences.incrementDebrisWatchTimes();
                mLotteryView.updateLotteryTime(presenter.getLotteryTime());
                presenter.refreshTasks(configList);
                adapter.notifyDataSetChanged();
            }
        };
        luckyDrawTask.showAd(getActivity(), callback);
    }

    public void showGiftDialog() {
        // Each call releases any earlier gift dialog and builds a new one; no listener is set on
        // it.
        if (giftDialog != null) {
            giftDialog.release();
        }
        TaskBuilder builder = new TaskBuilder(getActivity(), 129);
        builder.setTypeId(129);
        builder.setTexts("gift", "collectPieces");
        giftDialog = builder.build();
        giftDialog.show();
    }


    public final void showPrivilegeCard() {
        final PrivilegeCardFragment privilegeCardFragment = PrivilegeCardFragment.newInstance();
        // Both paths send a LuckRequest for the same user: direct use sends flag 0, while video
        // use dismisses the card first and sends flag 1 only from the reward callback of
        // privilegeVideoTask.
        privilegeCardFragment.setListener(new PrivilegeCardFragment.OnPrivilegeCardListener() {
            @Override
            public void onDirectUse() {
                LuckRequest request = new LuckRequest(UserManager.getInstance().getUser().getUserUuid(), "com.gold.wifi", 0);
                presenter.requestLuck(request);
            }

            @Override
            public void onVideoUse() {
                privilegeCardFragment.dismissAllowingStateLoss();
                AdCallback callback = new AdCallback(1) {
                    @Override
                    public void run() {
                        LuckRequest request = new LuckRequest(UserManager.getInstance().getUser().getUserUuid(), "com.gold.wifi", 1);
                        presenter.requestLuck(request);
                    }
                };
                privilegeVideoTask.showAd(getActivity(), callback);
            }
        });
        FragmentManager fragmentManager = getFragmentManager();
        privilegeCardFragment.show(fragmentManager, "PrivilegeCardFragment");
        VdsAgent.showDialogFragment(privilegeCardFragment, fragmentManager, "PrivilegeCardFragment");
    }


    @Override
    public void onPrizesLoaded(List<LotteryPrize> prizes, boolean lotteryAtOnce) {
        // surfaceCreated is called directly after the prizes and count are set so the lottery view
        // draws with them.
        mLotteryView.setPrizes(prizes);
        mLotteryView.setLotteryTime(presenter.getLotteryTime());
        mLotteryView.surfaceCreated(mLotteryView.getHolder());
        mLotteryView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onFindDataLoaded(FindFragmentResponse response) {
        // A null response leaves endDate and totalSize as they were, but the progress is still
        // redrawn. A non-numeric total_size makes Double.parseDouble throw NumberFormatException.
        if (response != null) {
            endDate = response.getEndDate();
            if (TextUtils.isEmpty(response.getTotal_size())) {
                totalSize = 0.0;
            } else {
                totalSize = Double.parseDouble(response.getTotal_size());
            }

        }

        updateProgress();
    }


    public final void updateProgress() {
        //手机碎片
        mProgressBar.setProgress((int) (totalSize * 10));
        mTvProgress.setText(String.format("P40手机碎片*%s/10", totalSize));
    }


    @Override
    public void onLuckResult(LuckResponse response) {
        // Every non-null response spends one chance and sets a slot index before startLottery; a
        // null response only resets the start flags.
        if (response != null) {
            this.luckResponse = response;
            switch (response.getType()) {
                case 10000://恭喜获得碎片
                    //判断碎片类型
                    String size = response.getSize();
                    if (TextUtils.isEmpty(response.getTotal_size())) {
                        totalSize = 0.0;
                    } else {
                        totalSize = Double.parseDouble(response.getTotal_size());
                    }

                    if (TextUtils.isEmpty(size)) {
                        this.size = 0.0;
                    } else {
                        this.size = Double.parseDouble(size);
                    }
                    presenter.addLotteryTime(-1);
                    mLotteryView.setLotteryTime(presenter.getLotteryTime());
                    //处理碎片
                    if (this.size == 1.0) {
                        mLotteryView.setLottery(1);
                    } else if (this.size == 0.5) {
                        mLotteryView.setLottery(6);
                    } else if (this.size == 0.2) {
                        mLotteryView.setLottery(2);
                    } else {
                        mLotteryView.setLottery(7);
                    }
                    mLotteryView.startLottery();
                    break;
                // The other known types each have a fixed slot: 10001 to 3, 10003 to 0, 10002 to 5
                // and 10004 to 8.
                case 10001:
                    presenter.addLotteryTime(-1);
                    mLotteryView.setLotteryTime(presenter.getLotteryTime());
                    mLotteryView.setLottery(3);
                    mLotteryView.startLottery();
                    break;
                case 10003:
                    presenter.addLotteryTime(-1);
                    mLotteryView.setLotteryTime(presenter.getLotteryTime());
                    mLotteryView.setLottery(0);
                    mLotteryView.startLottery();
                    break;
                case 10002://恭喜获得金币
                    presenter.addLotteryTime(-1);
                    mLotteryView.setLotteryTime(presenter.getLotteryTime());
                    mLotteryView.setLottery(5);
                    mLotteryView.startLottery();
                    break;
                case 10004:
                    presenter.addLotteryTime(-1);
                    mLotteryView.setLotteryTime(presenter.getLotteryTime());
                    mLotteryView.setLottery(8);
                    mLotteryView.startLottery();
                    break;
                default:
                    presenter.addLotteryTime(-1);
                    mLotteryView.setLotteryTime(presenter.getLotteryTime());
                    mLotteryView.setLottery(7);
                    mLotteryView.startLottery();
                    break;

            }
        } else {
            mLotteryView.setStartFlags(false);
        }
    }


    @Override
    public void onRequestError(RequestError error) {
        super.onRequestError(error);
    }


    @Override
    public void onConfigLoaded(ConfigResponse.DebrisCfgBean debrisCfgBean) {
        // Entries are appended to configList, not swapped in, so a second call lists them twice;
        // the adapter is refreshed even when the received list is null or empty.
        if (debrisCfgBean != null) {
            List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> cfgList = debrisCfgBean.getCfgList();
            if (cfgList != null && cfgList.size() != 0) {
                configList.addAll(cfgList);
            }
            adapter.notifyDataSetChanged();
        }
    }


    public final void showDebrisResultDialog(double size, double totalSize) {

        // The winning callback passes in the size and totalSize fields set by onLuckResult. The
        // first call builds the dialog with this fragment as listener and the debris_result texts;
        // later calls update only the two ratios before showing it again.
        if (null == resultDialog) {
            TaskBuilder builder = new TaskBuilder(getActivity(), 127);
            builder.setRatioA(size);
            builder.setRatioB(totalSize);
            builder.setTexts("coinResultBottom", "debris_result");
            builder.setListener(this);
            resultDialog = builder.build();
        } else {
            TaskBuilder builder = new TaskBuilder(getActivity(), 127);
            builder.setRatioA(size);
            builder.setRatioB(totalSize);
            builder.applyTo(resultDialog);
        }
        resultDialog.show();
    }

    @Override
    public void onAdLoad(String adCode) {


    }
}
