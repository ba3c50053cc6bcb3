package defaultpackage;

import android.content.Context;

import com.dormelin.go2.bean.request.DoubleCoinRequest;
import com.dormelin.go2.bean.response.DoubleCoinResponse;
import com.evvemex.base.http.Exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

/**
 * Doubles a reward on the server once its video was watched (the coin dialogs' "watch video to
 * double"), then brings the app's balance and records up to date.
 */
public class BoxRewardPresenter extends BasePresenter<CoinDialogCallback> {
    public final CoinRepository repository = new CoinRepository();

    public BoxRewardPresenter(Context context) {
        super(context);
    }

    /**
     * Asks the server to multiply the user's last reward ({@code coin}) by {@code multiple}; a
     * multiple below 2 doubles it.
     */
    public void requestCoinDouble(int coin, final String reason, int multiple) {
        DoubleCoinRequest request = new DoubleCoinRequest();
        request.setMultiple(multiple < 2 ? 2 : multiple);
        request.setReason(reason);
        request.setAppname("com.gold.wifi");
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        addDisposable(repository.doubleCoin(request)
                .compose(IoScheduler2.<DoubleCoinResponse>get())
                .compose(MainScheduler.getInstance().<DoubleCoinResponse>get())
                .subscribe(new Consumer<DoubleCoinResponse>() {
                    @Override
                    public void accept(DoubleCoinResponse response) {
                        UserManager.getInstance().updateCoin(response.getCurrentCoin());
                        CoinRecordManager.getInstance(getContext()).addRecord(reason, response.getObtainCoin());
                        EventBus.getDefault().post(new CoinChangeEvent(response.getCurrentCoin(), true));
                        if (getView() != null) {
                            getView().onCoinDoubled(response.getObtainCoin(), response.getCurrentCoin());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof ApiException) {
                            ToastUtils.show(((ApiException) throwable).getDisplayMessage());
                        }
                    }
                }));
    }
}
