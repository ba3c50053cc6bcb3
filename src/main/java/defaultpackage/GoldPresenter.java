package defaultpackage;

import android.content.Context;

import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.response.CoinRecordResponse;

/**
 * The user's coins on the mine page: the local balance, and the total earned as the server's
 * coin summary (user/getNewReward) reports it.
 */
public class GoldPresenter extends BasePresenter<Object> {

    public SessionStore sessionStore = new SessionStore();

    public GoldPresenter(Context context) {
        super(context);
    }

    public int getGold() {
        return UserManager.getInstance().getCoin();
    }

    public void getNewReward(GetNewRewardRequest request) {
        addDisposable(sessionStore.getNewReward(request)
                .compose(IoScheduler2.<CoinRecordResponse>get())
                .compose(MainScheduler.getInstance().<CoinRecordResponse>get())
                .subscribe(new ResultConsumer<CoinRecordResponse>() {
                    @Override
                    public void accept(CoinRecordResponse response) {
                        GoldCoinManager.getInstance().setAccumulatedGoldCoin(response.getAccumulatedGoldcoinNumber());
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }));
    }
}
