package defaultpackage;

import com.dormelin.go2.bean.request.TurntableGameRequest;
import com.dormelin.go2.bean.response.TurntableGameCfgResponse;
import com.dormelin.go2.bean.response.TurntableGameResponse;
import com.dormelin.go2.bean.response.TurntableToCoinResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The lucky wheel's calls of the backend.
 */
public interface TurntableApi {

    @POST("turntable/queryTurntableGameCfg")
    Observable<BaseResponse<TurntableGameCfgResponse>> queryTurntableGameCfg(@Body TurntableGameRequest req);

    @POST("turntable/turntableGame")
    Observable<BaseResponse<TurntableGameResponse>> turntableGame(@Body TurntableGameRequest req);

    @POST("turntable/turntableToCoin")
    Observable<BaseResponse<TurntableToCoinResponse>> turntableToCoin(@Body TurntableGameRequest req);

    @POST("turntable/videoReward")
    Observable<BaseResponse<TurntableToCoinResponse>> videoReward(@Body TurntableGameRequest req);
}
