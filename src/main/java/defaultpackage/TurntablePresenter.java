package defaultpackage;

import android.content.Context;

import com.dormelin.go2.bean.request.TurntableGameRequest;
import com.dormelin.go2.bean.response.TurntableGameCfgResponse;
import com.dormelin.go2.bean.response.TurntableGameResponse;
import com.dormelin.go2.bean.response.TurntableToCoinResponse;
import com.evvemex.base.http.Exception.ApiException;

import io.reactivex.functions.Consumer;

/**
 * The lucky wheel: loads the day's config, asks the server to spin (it picks and pays the slot),
 * pays a video slot once its video was watched, and opens the chest tiers.
 */
public class TurntablePresenter extends BasePresenter<TurntableView> {

    public final TurntableApi api = StatsManager.getService(TurntableApi.class);

    public TurntablePresenter(Context context) {
        super(context);
    }

    public int getCoin() {
        return UserManager.getInstance().getCoin();
    }

    public void updateCoin(int coin) {
        UserManager.getInstance().setCoin(coin);
    }

    public void loadConfig() {
        addDisposable(api.queryTurntableGameCfg(request(null))
                .compose(IoScheduler2.<TurntableGameCfgResponse>get())
                .compose(MainScheduler.getInstance().<TurntableGameCfgResponse>get())
                .subscribe(new Consumer<TurntableGameCfgResponse>() {
                    @Override
                    public void accept(TurntableGameCfgResponse config) {
                        if (getView() != null) {
                            getView().handleSpinResult(config);
                        }
                    }
                }, new ErrorConsumer()));
    }

    public void startSpin() {
        addDisposable(api.turntableGame(request(null))
                .compose(IoScheduler2.<TurntableGameResponse>get())
                .compose(MainScheduler.getInstance().<TurntableGameResponse>get())
                .subscribe(new Consumer<TurntableGameResponse>() {
                    @Override
                    public void accept(TurntableGameResponse response) {
                        if (response.getObtainCoin() > 0 && response.getRewardType() != 3) {
                            CoinRecordManager.getInstance(context).addRecord("幸运转盘", response.getObtainCoin());
                        }
                        // The wheel's spins count for the fragment lottery's tasks.
                        AppPreferences.setDebrisTurntableTimes(response.getTaskCurrentCount());
                        AppPreferences.incrementDebrisAddTurntableTimes();
                        if (getView() != null) {
                            getView().onCoinSynced(response.getCurrentCoin(), response.getObtainCoin());
                            getView().onSpinResult(response.getIndex(), response);
                        }
                    }
                }, new ErrorConsumer()));
    }

    /** The video of a rewardType 3 slot was watched: the server pays its coins. */
    public void onVideoRewarded() {
        addDisposable(api.videoReward(request(null))
                .compose(IoScheduler2.<TurntableToCoinResponse>get())
                .compose(MainScheduler.getInstance().<TurntableToCoinResponse>get())
                .subscribe(new Consumer<TurntableToCoinResponse>() {
                    @Override
                    public void accept(TurntableToCoinResponse response) {
                        CoinRecordManager.getInstance(context).addRecord("幸运转盘", response.getObtainCoin());
                        if (getView() != null) {
                            getView().onCoinUpdated(response.getCurrentCoin(), response.getObtainCoin());
                        }
                    }
                }, new ErrorConsumer()));
    }

    /** Opens chest tier {@code index} (server id {@code id}). */
    public void claimChestReward(final int index, int id) {
        addDisposable(api.turntableToCoin(request(id))
                .compose(IoScheduler2.<TurntableToCoinResponse>get())
                .compose(MainScheduler.getInstance().<TurntableToCoinResponse>get())
                .subscribe(new Consumer<TurntableToCoinResponse>() {
                    @Override
                    public void accept(TurntableToCoinResponse response) {
                        CoinRecordManager.getInstance(context).addRecord("幸运转盘宝箱", response.getObtainCoin());
                        if (getView() != null) {
                            getView().onChestCoinResult(index, response);
                        }
                    }
                }, new ErrorConsumer()));
    }

    private TurntableGameRequest request(Integer id) {
        return new TurntableGameRequest("com.gold.wifi", UserManager.getInstance().getUserInfo().getUserUuid(), id);
    }

    /** Shows the server's message and tells the view. */
    private class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) {
            ApiException e = ApiCallAdapterFactory.toApiException(throwable);
            ToastUtils.show(e.getDisplayMessage());
            if (getView() != null) {
                getView().onLoadFailed();
            }
        }
    }
}
