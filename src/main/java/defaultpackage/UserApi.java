package defaultpackage;

import com.dormelin.go2.bean.request.ActiveUserRequest;
import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.request.QueryConfigRequest;
import com.dormelin.go2.bean.request.QueryConfigRequestV2;
import com.dormelin.go2.bean.response.CoinRecordResponse;
import com.dormelin.go2.bean.response.ConfigResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Device activation, the user's coin summary and the remote config.
 */
public interface UserApi {

    @POST("user/getNewReward")
    Observable<BaseResponse<CoinRecordResponse>> getNewReward(@Body GetNewRewardRequest req);

    @POST("active/activeUser")
    Observable<BaseResponse<Object>> activeUser(@Body ActiveUserRequest req);

    @POST("active/secondDayStay")
    Observable<BaseResponse<String>> secondDayStay(@Body ActiveUserRequest req);

    @POST("config/query")
    Observable<BaseResponse<ConfigResponse>> queryConfig(@Body QueryConfigRequest req);

    @POST("config/queryV2")
    Observable<BaseResponse<ConfigResponse>> queryConfigV2(@Body QueryConfigRequestV2 req);
}
