package defaultpackage;

import com.dormelin.go2.bean.GetMoneyTimeBean;
import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.request.WithdrawRequest;
import com.dormelin.go2.bean.response.GetCoinDataResponse;
import com.dormelin.go2.bean.response.GetMoneyListBean;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The wallet's calls: the new-reward reply read with its withdraw amounts, the wallet totals, and
 * a withdrawal.
 */
public interface WalletApi {
    @POST("user/getNewReward")
    Observable<BaseResponse<GetMoneyListBean>> getMoneyList(@Body GetNewRewardRequest request);

    @POST("wallet/getWalletData")
    Observable<BaseResponse<GetCoinDataResponse>> getWalletData(@Body GetNewRewardRequest request);

    @POST("wallet/withdraw")
    Observable<BaseResponse<GetMoneyTimeBean>> withdraw(@Body WithdrawRequest request);
}
