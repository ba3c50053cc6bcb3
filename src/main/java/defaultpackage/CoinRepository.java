package defaultpackage;

import com.dormelin.go2.bean.request.DoubleCoinRequest;
import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.response.DoubleCoinResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

/** The server's reward calls (see {@link CoinApi}). */
public class CoinRepository {

    public Observable<BaseResponse<DoubleCoinResponse>> doubleCoin(DoubleCoinRequest request) {
        return StatsManager.getService().doubleCoin(request);
    }

    public Observable<BaseResponse<DoubleCoinResponse>> newUserReward(GetNewRewardRequest request) {
        return StatsManager.getService().newUserReward(request);
    }
}
