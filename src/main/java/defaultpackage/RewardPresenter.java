package defaultpackage;

import android.app.Activity;
import android.content.Context;

import com.dormelin.go2.bean.enumlation.CoinRecordFromWhere;
import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.response.DoubleCoinResponse;
import com.evvemex.base.http.Exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

/**
 * The new user's red envelope: once its video was watched, {@link #refresh()} claims the envelope's
 * coins on the server, brings the app's balance and records up to date and shows the envelope's
 * coin dialog (type 120), which offers doubling them by another video.
 */
public class RewardPresenter extends BasePresenter<Object> {
    public final CoinRepository repository = new CoinRepository();
    public AdTask rewardDialog;

    public RewardPresenter(Context context) {
        super(context);
    }

    public void refresh() {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setAppname("com.gold.wifi");
        addDisposable(repository.newUserReward(request)
                .compose(IoScheduler2.<DoubleCoinResponse>get())
                .compose(MainScheduler.getInstance().<DoubleCoinResponse>get())
                .subscribe(new Consumer<DoubleCoinResponse>() {
                    @Override
                    public void accept(DoubleCoinResponse response) {
                        UserManager.getInstance().updateCoin(response.getCurrentCoin());
                        CoinRecordManager.getInstance(getContext())
                                .addRecord(CoinRecordFromWhere.FROM_NEW_USER_EXCLUSIVE.name, response.getObtainCoin());
                        EventBus.getDefault().post(new CoinChangeEvent(response.getCurrentCoin(), true));
                        showRewardDialog(response.getObtainCoin());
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

    public final void showRewardDialog(int coin) {
        if (!(getContext() instanceof Activity) || ((Activity) getContext()).isFinishing()) {
            return;
        }
        TaskBuilder builder = new TaskBuilder((Activity) getContext(), 120);
        builder.setCoinAmount(coin);
        builder.setPercent(true);
        builder.setTexts("coinResultBottom", "newUserRedBag");
        rewardDialog = builder.build();
        rewardDialog.show();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (rewardDialog != null) {
            rewardDialog.release();
        }
    }
}
