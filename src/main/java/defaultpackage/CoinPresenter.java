package defaultpackage;

import android.content.Context;

import com.dormelin.go2.bean.request.ScrapCardRequest;
import com.dormelin.go2.bean.response.CoinLayoutParams;
import com.dormelin.go2.bean.response.ScrapCardResponse;
import com.evvemex.base.http.Exception.ApiException;

import io.reactivex.functions.Consumer;

/**
 * The scratch card page's coins: the balance, and the reward of a scratched card, which the
 * server pays once.
 */
public class CoinPresenter extends BasePresenter<CoinResultView> {

    public final CardRepository repository = new CardRepository();

    public CoinPresenter(Context context) {
        super(context);
    }

    public int getTotalCoin() {
        return UserManager.getInstance().getCoin();
    }

    /** Claims card {@code cardId}'s reward and shows it. */
    public void handleCard(int cardId) {
        ScrapCardRequest request = new ScrapCardRequest("com.gold.wifi",
                UserManager.getInstance().getUserInfo().getUserUuid(), cardId);
        addDisposable(repository.scratchCard(request)
                .compose(IoScheduler2.<ScrapCardResponse>get())
                .compose(MainScheduler.getInstance().<ScrapCardResponse>get())
                .subscribe(new Consumer<ScrapCardResponse>() {
                    @Override
                    public void accept(ScrapCardResponse response) {
                        UserManager.getInstance().setCoin(response.getCurrentCoin());
                        CoinRecordManager.getInstance(context).addRecord("刮刮卡", response.getObtainCoin());
                        AppPreferences.incrementPlayCardCount();
                        CoinLayoutParams layout = response.getCoinLayoutParam();
                        if (getView() != null) {
                            getView().showCoinResult(response.getObtainCoin(),
                                    layout != null && layout.isDisplayIncentiveVideo(),
                                    layout == null ? 0 : layout.getMultiple(), response.isDisplayVideo(),
                                    layout == null ? 0 : layout.getActiveCoin(),
                                    layout == null ? 0 : layout.getActiveCoinPage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ApiException e = ApiCallAdapterFactory.toApiException(throwable);
                        ToastUtils.show(e.getDisplayMessage());
                    }
                }));
    }
}
