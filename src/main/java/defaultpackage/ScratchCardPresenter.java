package defaultpackage;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.http.Exception.ApiException;
import com.zentetec.common.utils.thread.ThreadPool;
import com.dormelin.go2.bean.request.QueryScrapingCardCfgRequest;
import com.dormelin.go2.bean.response.CardListBean;
import com.dormelin.go2.bean.response.QueryScrapingCardCfgResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import io.reactivex.functions.Consumer;

/**
 * 刮刮卡
 */
public class ScratchCardPresenter extends BasePresenter<ScratchCardView> implements ScratchCardContract {

    // 刷新时间点
    public int[] refreshHours = {10, 12, 14, 16, 18, 20, 22, 24};
    // 刮卡次数阈值，默认为3
    public int scratchNumThreshold = 3;
    // 刮刮卡列表
    public List<CardListBean> cardList;

    /**
     * Coin totals come from userManager, which loadCards also updates, so getCoinTotal reflects
     * the last response.
     */
    public CardRepository cardRepository = new CardRepository();
    public UserManager userManager = UserManager.getInstance();

    public SimpleDateFormat timeFormat;
    public SimpleDateFormat countdownFormat;
    public CountDownTimer timer;

    public ScratchCardPresenter(Context context) {
        super(context);
    }

    /**
     * Does nothing when no countdown has been started.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public int getCoinTotal() {
        return userManager.getCoin();
    }

    public int getScratchNumThreshold() {
        return scratchNumThreshold;
    }

    // 读取刮刮卡数据
    public void loadCards() {
        // Fetches the card config, updates the threshold and coin total, shows unused cards and
        // restarts the refresh countdown.
        QueryScrapingCardCfgRequest request = new QueryScrapingCardCfgRequest();
        request.setAppname("com.gold.wifi");
        request.setUserUuid(userManager.getUser().getUserUuid());
        addDisposable(cardRepository.queryScrapingCardCfg(request).compose(IoScheduler2.get())  // 线程调度
                .compose(MainScheduler.getInstance().get())
                .subscribe(new Consumer<QueryScrapingCardCfgResponse>() {
                    @Override
                    public void accept(QueryScrapingCardCfgResponse queryScrapingCardCfgResponse) throws Exception {

                        if (queryScrapingCardCfgResponse != null) {
                            // Threshold and coins are updated before the view check, so they
                            // change even when no view is attached.
                            scratchNumThreshold = queryScrapingCardCfgResponse.getScratchNumThreshold();
                            //设置金币数
                            int coinTotal = queryScrapingCardCfgResponse.getCurrentCoin();
                            userManager.setCoin(coinTotal);

                            cardList = queryScrapingCardCfgResponse.getCardList();
                            ScratchCardView view = getView();
                            if (view == null) {
                                return;
                            }

                            // 显示未使用的卡片及剩余数量
                            int remainingCount = 0;
                            int totalCount = 0;
                            // With a null or empty list, both counts stay 0, and refreshHours and
                            // the countdown are left as they were.
                            if (cardList != null && !cardList.isEmpty()) {
                                //过滤已使用的
                                List<CardListBean> arrayList = new ArrayList<>();
                                totalCount = cardList.size();
                                // The count starts at the total and drops once per used card. For
                                // example, 5 cards with 2 used shows 3 of 5, and only the 3 unused
                                // cards go to showCards.
                                remainingCount = totalCount;
                                for (CardListBean cardListBean : cardList) {
                                    if (cardListBean.isAlreadyUsed()) {
                                        remainingCount--;
                                    } else {
                                        arrayList.add(cardListBean);
                                    }
                                }
                                view.showCards(arrayList);
                                // Refresh hours come only from the first card. Each
                                // comma-separated entry must be a bare integer or parseInt throws.
                                // Entries should be ascending, since scheduling takes the first
                                // hour after now.
                                String[] refreshTimeArray = cardList.get(0).getRefreshTime().split(",");
                                refreshHours = new int[refreshTimeArray.length];
                                for (int i = 0; i < refreshTimeArray.length; i++) {
                                    refreshHours[i] = Integer.parseInt(refreshTimeArray[i]);
                                }
                                scheduleRefresh();
                            }


                            view.showCardCount(remainingCount, totalCount);

                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            //上报异常事件
                            ApiException e = (ApiException) throwable;
                            // 1001 is reported as a JSON error; every other code goes to the
                            // generic exception event.
                            if ("1001".equals(e.getCode())) {
                                // json格式异常
                                EventTracker.onEvent("apiAnalysisError", new String[]{
                                        "apiName",
                                        "queryScrapingCardCfgByVCode7",
                                        "reason",
                                        "json_error"});
                            } else {
                                String reasonText;
                                // 1002 with no local network gets a fixed reason. Otherwise the
                                // display message is used, or "unknown" when it is empty.
                                if ("1002".equals(e.getCode()) && !NetworkChangeReceiver.isConnected) {
                                    reasonText = "本地网络不可用";
                                } else {
                                    reasonText = !TextUtils.isEmpty(e.getDisplayMessage()) ? e.getDisplayMessage() : "unknown";
                                }
                                // 事件上报
                                EventTracker.onEvent("apiException", new String[]{
                                        "code", ((ApiException) throwable).getCode(),
                                        "apiName", "queryScrapingCardCfgByVCode7",
                                        "reason", reasonText
                                });
                            }
                        }
                    }
                }));
    }

    //设定下次刷新时间点
    public void scheduleRefresh() {

        // Counts down to the next refresh hour and reloads cards when the countdown ends.
        if (refreshHours == null) {
            return;
        }

        // Cancel first so only one countdown runs at a time.
        if (timer != null) {
            timer.cancel();
        }

        long millisInFuture = 0;

        if (timeFormat == null) {
            timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        }

        try {
            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            // Picks the first hour strictly later than the current hour. If the current hour is at
            // or past the last entry, millisInFuture stays 0 and no timer starts.
            for (int i = 0; i < refreshHours.length; i++) {
                if (currentHour < refreshHours[i]) {
                    // Both times are parsed on the same base day, so the difference is the time
                    // left today: 13:20:05 to 14:00:00 gives 2,395,000 ms. The default lenient
                    // parser rolls 24:00:00 to the next midnight, so hour 24 still gives a
                    // positive gap.
                    Date now = timeFormat.parse(timeFormat.format(new Date()));
                    String targetStr = refreshHours[i] + ":00:00";
                    Date target = timeFormat.parse(targetStr);
                    millisInFuture = target.getTime() - now.getTime();
                    break;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (millisInFuture > 0) {
            // The extra second makes the countdown end just after the hour boundary rather than
            // before it.
            int totalTime = 1000;
            timer = new CountDownTimer(millisInFuture + totalTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {


                    ScratchCardView view = getView();
                    if (view != null) {
                        if (countdownFormat == null) {
                            // GMT+0 makes the remaining millis format as a plain duration, so
                            // 2,395,000 becomes 00:39:55; a local zone would add its offset.
                            countdownFormat = new SimpleDateFormat("HH:mm:ss");
                            countdownFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                        }
                        String dateFormat = countdownFormat.format(millisUntilFinished);// 剩余时间
                        view.showCountdown(dateFormat);
                    }

                }

                @Override
                public void onFinish() {

                    // Reloads one second after the countdown ends; loadCards then schedules the
                    // next countdown.
                    ThreadPool.runUITask(new Runnable() {
                        @Override
                        public void run() {
                            loadCards();
                        }
                    }, 1000);

                }
            };

            timer.start();
        }

    }


    // 刮刮卡已被使用
    public void markCardUsed(int cardId) {
        // Only the local list changes, and only the first card with this id; view counts are not
        // refreshed here.
        if (cardList != null) {
            for (CardListBean card : cardList) {
                if (card.getId() == cardId) {
                    card.setAlreadyUsed(true);
                    break;
                }
            }
        }
    }


}
