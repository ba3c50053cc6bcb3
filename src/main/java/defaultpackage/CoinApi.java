package defaultpackage;

import com.dormelin.go2.bean.request.DoubleCoinRequest;
import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.response.DoubleCoinResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Reward calls: doubling the last reward by video, the new user's red envelope, the daily video cash. */
public interface CoinApi {

    @POST("coin/doubleCoin")
    Observable<BaseResponse<DoubleCoinResponse>> doubleCoin(@Body DoubleCoinRequest req);

    @POST("coin/newUserReward")
    Observable<BaseResponse<DoubleCoinResponse>> newUserReward(@Body GetNewRewardRequest req);

    @POST("cash/videoInfo")
    Observable<BaseResponse<CashVideoManager.Info>> cashVideoInfo(@Body GetNewRewardRequest req);

    @POST("cash/videoWatched")
    Observable<BaseResponse<CashVideoManager.Info>> cashVideoWatched(@Body GetNewRewardRequest req);

    @POST("cash/videoWithdraw")
    Observable<BaseResponse<CashVideoManager.Info>> cashVideoWithdraw(@Body GetNewRewardRequest req);
}
