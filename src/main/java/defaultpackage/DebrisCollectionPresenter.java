package defaultpackage;

import android.content.Context;

import com.dormelin.go2.bean.request.FindFragmentRequest;
import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.request.LuckRequest;
import com.dormelin.go2.bean.response.ConfigResponse;
import com.dormelin.go2.bean.response.FindFragmentResponse;
import com.dormelin.go2.bean.response.LuckResponse;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The fragment lottery: the user's pieces, the prizes and the draws come from the server (which
 * decides and pays each draw); the draw chances are kept here (AppPreferences "debris_times") and
 * granted by the page's tasks. A draw without a chance left is not sent.
 */
public class DebrisCollectionPresenter extends BasePresenter<DebrisCollectionView> {

    /** Videos a day that give one chance each (task 1001). */
    public static final int WATCH_TIMES_A_DAY = 5;
    /** Turntable plays a day that give a chance each (task 1002). */
    public static final int EACH_TURNTABLE_A_DAY = 3;
    /** Turntable plays in a day for the big task 1003. */
    public static final int ALL_TURNTABLE_TARGET = 10;
    /** Idiom games in a day for task 1004. */
    public static final int IDIOM_TARGET = 5;

    private final Consumer<Throwable> onError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            if (getView() != null) {
                getView().onRequestError(RequestError.from(throwable));
            }
        }
    };

    public DebrisCollectionPresenter(Context context) {
        super(context);
    }

    public void requestFragment(FindFragmentRequest request) {
        addDisposable(StatsManager.getService().findFragment(request)
                .compose(IoScheduler2.<FindFragmentResponse>get())
                .compose(MainScheduler.getInstance().<FindFragmentResponse>get())
                .subscribe(response -> {
                    if (getView() != null) {
                        getView().onFindDataLoaded(response);
                    }
                }, onError));
    }

    public void requestConfig() {
        if (getView() != null && ConfigManager.getInstance().getConfig() != null) {
            ConfigResponse.DebrisCfgBean cfg = ConfigManager.getInstance().getDebrisConfig();
            if (cfg != null && cfg.getCfgList() != null) {
                refreshTasks(cfg.getCfgList());
            }
            getView().onConfigLoaded(cfg);
        }
    }

    public void requestPrizes(final boolean lotteryAtOnce) {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setUserUuid(UserManager.getInstance().getUser().getUserUuid());
        request.setAppname("com.gold.wifi");
        addDisposable(StatsManager.getService().debrisPrizes(request)
                .compose(IoScheduler2.<List<LotteryPrize>>get())
                .compose(MainScheduler.getInstance().<List<LotteryPrize>>get())
                .subscribe(prizes -> {
                    if (getView() != null) {
                        getView().onPrizesLoaded(prizes, lotteryAtOnce);
                    }
                }, onError));
    }

    public void requestLuck(LuckRequest request) {
        if (getLotteryTime() <= 0) {
            ToastUtils.show("抽奖次数不足，做任务获取更多的抽奖机会吧");
            if (getView() != null) {
                getView().onLuckResult(null);
            }
            return;
        }
        addDisposable(StatsManager.getService().luck(request)
                .compose(IoScheduler2.<LuckResponse>get())
                .compose(MainScheduler.getInstance().<LuckResponse>get())
                .subscribe(response -> {
                    if (getView() != null) {
                        getView().onLuckResult(response);
                    }
                }, throwable -> {
                    onError.accept(throwable);
                    if (getView() != null) {
                        getView().onLuckResult(null);
                    }
                }));
    }

    public int getLotteryTime() {
        return AppPreferences.getDebrisTimes();
    }

    /** Adds (or, negative, spends) draw chances; never below 0. */
    public void addLotteryTime(int times) {
        AppPreferences.setDebrisTimes(Math.max(0, getLotteryTime() + times));
    }

    /** Status of each task row: 0 a chance to take, 1 go and do the task, 2 done for today. */
    public void refreshTasks(List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> tasks) {
        for (ConfigResponse.DebrisCfgBean.DebrisConfigBean task : tasks) {
            switch (task.getItem_id()) {
                case 1001:
                    task.setStatus(AppPreferences.getDebrisWatchTimesToday() < WATCH_TIMES_A_DAY ? 0 : 2);
                    break;
                case 1002:
                    if (AppPreferences.getEachTurntableTimesToday() >= EACH_TURNTABLE_A_DAY) {
                        task.setStatus(2);
                    } else {
                        task.setStatus(AppPreferences.getDebrisAddTurntableTimesToday() > 0 ? 0 : 1);
                    }
                    break;
                case 1003:
                    if (AppPreferences.getAllTurntableTimesToday() > 0) {
                        task.setStatus(2);
                    } else {
                        task.setStatus(AppPreferences.getDebrisTurntableTimesToday() >= ALL_TURNTABLE_TARGET ? 0 : 1);
                    }
                    break;
                case 1004:
                    if (AppPreferences.getAllIdiomTimesToday() > 0) {
                        task.setStatus(2);
                    } else {
                        task.setStatus(AppPreferences.getDebrisAddIdiomTimesToday() >= IDIOM_TARGET ? 0 : 1);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
