package defaultpackage;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.dormelin.go2.bean.GetMoneyTimeBean;
import com.dormelin.go2.bean.event.UpdateLeastMoneyEvent;
import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.request.WithdrawRequest;
import com.dormelin.go2.bean.response.GetMoneyListBean;
import com.evvemex.base.http.Exception.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 * The withdraw page's model: the withdraw amounts (user/getNewReward), the coin balance, and the
 * coin-path withdrawal that the server records (wallet/withdraw).
 */
public class RewardModel extends BasePresenter<GetMoneyView> {

    /** Amounts up to this many fen are paid at once; larger ones go through processing. */
    public static final int INSTANT_AMOUNT = 30;
    public static final String CODE_TOO_FEW_COINS = "4001";

    public RewardModel(Context context) {
        super(context);
    }

    public int getCoinBalance() {
        return UserManager.getInstance().getCoin();
    }

    /** Loads the withdraw amounts; offline, the amounts the page was opened with are shown. */
    public void requestReward(GetNewRewardRequest request) {
        addDisposable(StatsManager.getService(WalletApi.class).getMoneyList(request)
                .compose(IoScheduler2.<GetMoneyListBean>get())
                .compose(MainScheduler.getInstance().<GetMoneyListBean>get())
                .subscribe(new ResultConsumer<GetMoneyListBean>() {
                    @Override
                    public void accept(GetMoneyListBean bean) {
                        UserManager.getInstance().setCoin(bean.getGoldcoinNumber());
                        if (getView() != null) {
                            getView().setRewardList(bean.getList());
                            getView().onCoinChanged(bean.getGoldcoinNumber());
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        GetMoneyView view = getView();
                        if (view == null) {
                            return;
                        }
                        if (view.getBean() != null) {
                            view.setRewardList(view.getBean().getList());
                        }
                        view.showToast(ApiCallAdapterFactory.toApiException(throwable).getDisplayMessage());
                    }
                }));
    }

    /**
     * Withdraws the amount (fen) after the page's ad: the server takes the coins and records it.
     * The view then shows the success dialog or, for larger amounts, the processing page.
     */
    public void showWithdrawDialog(FragmentManager fragmentManager, final int amount) {
        WithdrawRequest request = new WithdrawRequest(
                UserManager.getInstance().getUserInfo().getUserUuid(), amount);
        addDisposable(StatsManager.getService(WalletApi.class).withdraw(request)
                .compose(IoScheduler2.<GetMoneyTimeBean>get())
                .compose(MainScheduler.getInstance().<GetMoneyTimeBean>get())
                .subscribe(new ResultConsumer<GetMoneyTimeBean>() {
                    @Override
                    public void accept(GetMoneyTimeBean bean) {
                        AppPreferences.setLastGetMoneyTime(System.currentTimeMillis());
                        UserManager.getInstance().setCoin(bean.getGoldcoinNumber());
                        EventBus.getDefault().post(new UpdateLeastMoneyEvent());
                        GetMoneyView view = getView();
                        if (view == null) {
                            return;
                        }
                        view.onCoinChanged(bean.getGoldcoinNumber());
                        if (bean.isOnce()) {
                            view.removeRewardItem(amount);
                        }
                        if (amount <= INSTANT_AMOUNT) {
                            view.showWithdrawSuccess();
                        } else {
                            view.showProcessing(bean);
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        GetMoneyView view = getView();
                        if (view == null) {
                            return;
                        }
                        ApiException error = ApiCallAdapterFactory.toApiException(throwable);
                        if (CODE_TOO_FEW_COINS.equals(error.getCode())) {
                            view.showErrorDialog();
                        } else {
                            view.showToast(error.getDisplayMessage());
                        }
                    }
                }));
    }
}
