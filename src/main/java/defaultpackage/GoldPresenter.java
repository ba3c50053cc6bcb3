package defaultpackage;

import android.content.Context;

import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.response.GetMoneyListBean;

/**
 * The user's coins on the mine page: the local balance, and the total earned as the server's
 * coin summary (user/getNewReward) reports it.
 */
public class GoldPresenter extends BasePresenter<Object> {

    public GoldPresenter(Context context) {
        super(context);
    }

    public int getGold() {
        return UserManager.getInstance().getCoin();
    }

    /** The server's new-reward reply: keeps the total earned and hands the withdraw amounts to a MoneyView. */
    public void getNewReward(GetNewRewardRequest request) {
        addDisposable(StatsManager.getService(WalletApi.class).getMoneyList(request)
                .compose(IoScheduler2.<GetMoneyListBean>get())
                .compose(MainScheduler.getInstance().<GetMoneyListBean>get())
                .subscribe(new ResultConsumer<GetMoneyListBean>() {
                    @Override
                    public void accept(GetMoneyListBean response) {
                        GoldCoinManager.getInstance().setAccumulatedGoldCoin(response.getAccumulatedGoldcoinNumber());
                        if (getView() instanceof MoneyView) {
                            ((MoneyView) getView()).onMoneyListLoaded(response);
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }));
    }
}
