/*
 * Runs one scratch-card round for the CardListBean passed in its arguments. initView builds a
 * shuffled grid of icons whose winning icons match the card's result. When the mask view reports
 * the scratch as complete, it reveals every cell and posts a ScrapCardTask to the UI thread 250 ms
 * later. The coin result appears in an AdTask of type 100, and an optional follow-up appears in
 * one of type 101. onDialogClose routes between them and ends in reportPlayResult, which leaves
 * the page and posts a ScrapCardDoneEvent. initView uses presenters created in addPresenters, so
 * those must exist first.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.zentetec.common.utils.thread.ThreadPool;
import com.dormelin.go2.bean.response.CardListBean;
import com.dormelin.go2.widget.MaskCardView;

import defaultpackage.AdEventReporter;
import defaultpackage.AdPresenter;
import defaultpackage.AdPresenterView;
import defaultpackage.AdTask;
import defaultpackage.AnimationDrawableUtils;
import defaultpackage.AppPreferences;
import defaultpackage.BasePresenter;
import defaultpackage.BoxRewardPresenter;
import defaultpackage.CardIconUtils;
import defaultpackage.CoinBoxModule;
import defaultpackage.CoinConverter;
import defaultpackage.CoinPresenter;
import defaultpackage.CoinResultView;
import defaultpackage.EventTracker;
import defaultpackage.PrefsManager;
import defaultpackage.ScrapCardAdapter;
import defaultpackage.ScrapCardDoneEvent;
import defaultpackage.ScrapCardItem;
import defaultpackage.ScrapCardTask;
import defaultpackage.ScreenUtils;
import defaultpackage.StatusBarUtils;
import defaultpackage.TaskBuilder;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ScrapCardFragment extends BaseMvpFragment implements
        CoinResultView, AdPresenterView, AdTask.Listener {
    // Views are bound by ScrapCardFragment_ViewBinding
    public ViewGroup mParentView;
    public TextView mTvTotalCoin;
    public TextView mTvTotalMoney;

    public GridView mRvScrapCard;

    public MaskCardView mMaskCardView;
    public TextView mTvCardWinText;
    public ImageView mIvWin;
    public TextView mTvReward;
    public TextView mTvRewardNum;
    public ViewGroup adContainerView;

    /**
     * The presenters are assigned in addPresenters, where each is also added to the providers
     * list; they are null before that.
     */
    public CoinPresenter coinManager;
    public AdPresenter bottomAd;
    public CoinBoxModule rewardManager;
    /**
     * Built on the first showCoinResult, updated through applyTo on later calls, and released in
     * onDestroy.
     */
    public AdTask resultDialog;
    public AdTask giftDialog;
    /**
     * Holds the card name, win-icon count and today's play number, attached to the result dialog
     * as extras.
     */
    public Map<String, String> statsParams;
    public BoxRewardPresenter videoDoubleHelper;

    public CardListBean cardBean;
    /**
     * Icon type of the winning symbol for this round, picked once in initView.
     */
    public int cardStyle;
    public ScrapCardAdapter cardAdapter;
    /**
     * Copied from the refresh flag of the last coin result. When true, closing the result dialog
     * shows the gift dialog once instead of ending the round.
     */
    public boolean retryPending;

    public static ScrapCardFragment newInstance(CardListBean bean) {
        Bundle args = new Bundle();

        args.putSerializable("ex_card_bean", bean);
        ScrapCardFragment fragment = new ScrapCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static accessors used by ScrapCardTask.
     */
    public static CoinPresenter getCoinManager(ScrapCardFragment fragment) {
        return fragment.coinManager;
    }

    public static CardListBean getCardBean(ScrapCardFragment fragment) {
        return fragment.cardBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dm;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View root) {
        // Without a card, the page closes at once and nothing else is set up.
        cardBean = (CardListBean) getArguments().getSerializable("ex_card_bean");
        if (cardBean == null) {
            onBackClick();
            return;
        }
        statsParams = new HashMap<>();
        statsParams.put("cardname", cardBean.getTitle());
        statsParams.put("winIconnumber", String.valueOf(cardBean.getWinningCardCount()));
        // Plus one counts the round now shown; for example, two earlier plays today give "3".
        statsParams.put("playcount", String.valueOf(AppPreferences.getTodayPlayCardCount() + 1));

        if (StatusBarUtils.isTranslucent(getActivity())) {
            mParentView.setPadding(0, ScreenUtils.dp2px(20F), 0, 0);
        }
        int w = ScreenUtils.getScreenWidth() - 20;
        bottomAd.loadAd(getActivity(), w,
                w - 8);
        mMaskCardView.setOnCompleteListener(() -> {

            EventTracker.trackParams("playClick", new String[]{"playMode", "cards",
                    "playEntrance", "taskList"});
            if (cardAdapter != null) {
                cardAdapter.revealAll();
            }
            ThreadPool.runUITask(new ScrapCardTask(ScrapCardFragment.this), 250);
        });

        cardStyle = CardIconUtils.nextWinType();
        // Reads coinManager, so it relies on addPresenters having run.
        refreshTotalCoin();
        mTvCardWinText.setText(getString(R.string.bu, cardBean.getWinningCardCount()));
        mIvWin.setImageResource(CardIconUtils.getIconRes(cardStyle));

        // Reward type 1 picks one label resource and any other value picks the other; the amount
        // text is the sub page title in both cases.
        if (cardBean.getRewardType() == 1) {
            mTvReward.setText(R.string.i2);
            mTvRewardNum.setText(cardBean.getSubPageTitle());
        } else {
            mTvReward.setText(R.string.i1);
            mTvRewardNum.setText(cardBean.getSubPageTitle());
        }
        List<ScrapCardItem> listData = new ArrayList<>();
        // A winning card gets exactly getWinningCardCount winning icons; for example, a count of 3
        // gives three cells of cardStyle.
        if (cardBean.isWinning()) { //当前是中奖卡片
            for (int i = 0; i < cardBean.getWinningCardCount(); i++) {
                listData.add(new ScrapCardItem(cardStyle));
            }
        } else {//当前是不中奖卡片
            //至少一张中奖卡
            listData.add(new ScrapCardItem(cardStyle));
            //随机补充若干张中奖图标, 总数少于中奖所需数量
            Random random = new Random();
            // A losing card gets one fixed winning icon plus a coin flip for each of count minus 2
            // more cells. With count 3 that gives one or two winning icons, and with count 4 one
            // to three, so when the count is 2 or more the total stays below it.
            for (int i = 0; i < cardBean.getWinningCardCount() - 2; i++) {
                boolean isWin = random.nextInt(2) == 1;
                if (isWin) {
                    listData.add(new ScrapCardItem(cardStyle));
                }
            }
        }
        //填充到有效卡片
        while (listData.size() < Math.min(6, cardBean.getScratchCardCount())) {
            //生成一个随机类型, 列表中没有该类型时才加入
            int cardType = CardIconUtils.nextType();
            // A filler draw is kept only if its type is not already in the list, so fillers are
            // distinct and never equal cardStyle. The loop stops at the smaller of 6 and the
            // scratch count; for example, a count of 9 with three winners adds three fillers, and
            // no fillers are added when the winners already reach that size.
            boolean contain = false;
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).getType() == cardType) {
                    contain = true;
                    break;
                }

            }
            if (!contain) {
                listData.add(new ScrapCardItem(cardType));
            }
        }
        // Shuffling puts the winning icons in random cells.
        Collections.shuffle(listData);

        cardAdapter = new ScrapCardAdapter(getContext(), listData, cardStyle);

        mRvScrapCard.setAdapter(cardAdapter);
        EventTracker.trackParams("cardPageShow", new String[]{"cardname", cardBean.getTitle(),
                "winIconnumber", String.valueOf(cardBean.getWinningCardCount())});
        EventTracker.trackParams("playShow", new String[]{"playMode", "cards",
                "playEntrance", "taskList"});
        AdEventReporter.getInstance().report("page", "page", "page_scratch_card_play");
    }

    @Override
    public void initListener(View root) {

    }

    @Override
    public int[] getAdMargins() {
        return new int[]{
                85, 0, 30, 0, 4
        };
    }

    @Override
    public void addPresenters(List<BasePresenter> providers) {
        providers.add(coinManager = new CoinPresenter(getActivity()));
        providers.add(videoDoubleHelper = new BoxRewardPresenter(getActivity()));
        providers.add(rewardManager = new CoinBoxModule(getContext()));
        providers.add(bottomAd = new AdPresenter(getActivity(), 120, 4L, "cardbottomad",
                "scratchCards", "cards", "pageBottom", "playCard"));
    }

    @Override
    public void onAdStateChanged(boolean result, boolean done) {

    }

    @Override
    public void onAdReady() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public int getAdLayoutId() {
        return R.layout.an;
    }

    @Override
    public ViewGroup getAdContainerView() {
        return adContainerView;
    }

    @Override
    public void showCoinResult(int amount, boolean multiple, int rewardType, boolean refresh, int adPosition, int refreshWeight) {
        // Remembered for onDialogClose, where true means the gift dialog follows this result.
        this.retryPending = refresh;
        // The first result builds the dialog with this fragment as listener and the stats extras
        // attached. Later results only set the amount, flags, title and order, and apply them to
        // the same task.
        if (resultDialog == null) {
            TaskBuilder builder = new TaskBuilder(getActivity(), 100);
            builder.setCoinAmount(amount);
            builder.setPercent(multiple);
            builder.setCount(rewardType);
            builder.setListener(this);
            // The title depends on the card's win flag, not on the amount.
            builder.setTitleResId(cardBean.isWinning() ? R.string.gs : R.string.gn);
            builder.setPriority(adPosition);
            builder.setOrder(refreshWeight);
            builder.setTexts("coinResultBottom", "playCard");
            builder.setExtras(statsParams);
            resultDialog = builder.build();
            resultDialog.show();

        } else {
            TaskBuilder builder = new TaskBuilder(getActivity(), 100);
            builder.setCoinAmount(amount);
            builder.setPercent(multiple);
            builder.setCount(rewardType);
            builder.setTitleResId(cardBean.isWinning() ? R.string.gs : R.string.gn);
            builder.setPriority(adPosition);
            builder.setOrder(refreshWeight);
            builder.setTexts("coinResultBottom", "playCard");
            builder.applyTo(resultDialog);
            resultDialog.show();
        }
    }

    public void showGiftDialog() {

        // Built once with this fragment as listener; later calls reapply the texts to the same
        // task.
        if (giftDialog == null) {
            TaskBuilder builder = new TaskBuilder(getActivity(), 101);
            builder.setTexts("gift", "playCard");
            builder.setListener(this);
            giftDialog = builder.build();
        } else {
            TaskBuilder builder = new TaskBuilder(getActivity(), 101);
            builder.setTexts("gift", "playCard");
            builder.applyTo(giftDialog);
            giftDialog.show();
        }
        giftDialog.show();
    }

    @Override
    public boolean onDialogClose(int buttonType) {
        // Type 100 is the result dialog and 101 the gift dialog, matching the TaskBuilder types.
        // With retryPending true, closing 100 shows 101, and closing 101 then dismisses any open
        // result dialog and reports. With retryPending false, closing 100 reports at once.
        if (buttonType == 100) {
            if (retryPending) {
                retryPending = false;
                showGiftDialog();
            } else {
                reportPlayResult();
            }

        } else if (buttonType == 101) {
            if (resultDialog != null && resultDialog.isShowing()) {
                resultDialog.dismiss();
            }
            reportPlayResult();
        }
        // Tracked on every close of either dialog while the card is a winner, and the bottom ad is
        // refreshed each time.
        if (cardBean.isWinning()) {
            EventTracker.trackParams("cardWIn", new String[]{"cardname", cardBean.getTitle(),
                    "winIconnumber", String.valueOf(cardBean.getWinningCardCount())});
        }
        bottomAd.refreshAd();
        return false;
    }

    public final void reportPlayResult() {
        // Leaving the page and posting the done event wait 200 ms on the UI thread, so the
        // tracking below runs first.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                goBack();
                EventBus.getDefault().post(new ScrapCardDoneEvent(cardBean.getId()));
            }
        }, 200);
        if (cardBean.isWinning()) {
            // Stores the time of the latest win, so losing rounds later that day skip the notwin
            // event.
            PrefsManager.getInstance().putLong("sp_last_win_time", System.currentTimeMillis());
            EventTracker.trackValue("playcardsifWin", "winner");
        } else {
            // The default of 0 is never today, so with no stored win a loss is tracked.
            if (!DateUtils.isToday(PrefsManager.getInstance()
                    .getLong("sp_last_win_time", 0L))) {
                EventTracker.trackValue("playcardsifWin", "notwin");
            }

        }
        EventTracker.trackParams("playResult", new String[]{"playMode", "cards", "rewardType", "coin",
                "rewardAmount", String.valueOf(cardBean.getRewardNum()),
                "cardname", cardBean.getTitle(), "winIconnumber",
                String.valueOf(cardBean.getWinningCardCount()), "playEntrance", "taskList"});
    }

    public void onBackClick() {
        goBack();
    }

    public void refreshTotalCoin() {
        // Bound views are null after unbind, so this does nothing once they are cleared.
        if (mTvTotalCoin != null) {
            int coin = coinManager.getTotalCoin();
            AnimationDrawableUtils.animateCount(mTvTotalCoin, coin);
            mTvTotalMoney.setText(getString(R.string.bj, String.valueOf(CoinConverter.toMoney(coin))));
        }
    }

    @Override
    public void onAdStateChanged(int rewardAmount, int type, int multiplier, boolean doubleRewardEnabled) {
        videoDoubleHelper.requestCoinDouble(rewardAmount, "观看视频翻倍", multiplier);
        // The double request above is sent in every case, but the double flag is only updated for
        // a positive multiplier.
        if (multiplier > 0) {
            rewardManager.setDoubleEnabled(doubleRewardEnabled);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialog tasks are released only if they were ever built.
        if (resultDialog != null) {
            resultDialog.release();
        }
        if (giftDialog != null) {
            giftDialog.release();
        }
    }


    public void onGuideClick() {
        CardRulesFragment.show(getFragmentManager());
        EventTracker.trackParams("cardinShow", new String[]{"cardname", cardBean.getTitle(),
                "winIconnumber", String.valueOf(cardBean.getWinningCardCount())});
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only dialogs that are still showing are resumed.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.resume();
        }
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.resume();
        }
    }
}
