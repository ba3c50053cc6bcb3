package defaultpackage;

import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.response.CoinRecordResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

/**
 * The logged-in user's calls besides login: the coin summary (user/getNewReward).
 */
public class SessionStore {

    public Observable<BaseResponse<CoinRecordResponse>> getNewReward(GetNewRewardRequest request) {
        return StatsManager.getService().getNewReward(request);
    }
}
