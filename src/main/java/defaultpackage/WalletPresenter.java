package defaultpackage;

import android.content.Context;

import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.response.GetCoinDataResponse;
import com.evvemex.base.http.Exception.ApiException;
import com.evvemex.base.http.Exception.ApiExceptionEnum;

/**
 * The coin detail page's wallet totals as the server keeps them (wallet/getWalletData).
 */
public class WalletPresenter extends BasePresenter<CoinSummaryView> {

    public WalletPresenter(Context context) {
        super(context);
    }

    public void requestWalletData(GetNewRewardRequest request) {
        addDisposable(StatsManager.getService(WalletApi.class).getWalletData(request)
                .compose(IoScheduler2.<GetCoinDataResponse>get())
                .compose(MainScheduler.getInstance().<GetCoinDataResponse>get())
                .subscribe(new ResultConsumer<GetCoinDataResponse>() {
                    @Override
                    public void accept(GetCoinDataResponse data) {
                        UserManager.getInstance().setCoin(data.getGoldcoinNumber());
                        if (getView() != null) {
                            getView().setSummary(data.getGoldcoinNumber(), data.getCashAmount(),
                                    data.getAccumulatedGoldcoinNumber());
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ApiException error = ApiCallAdapterFactory.toApiException(throwable);
                        if (getView() != null && ApiExceptionEnum.NETWORK_ERROR.code.equals(error.getCode())) {
                            getView().showLoading();
                        }
                    }
                }));
    }
}
