package defaultpackage;

import com.dormelin.go2.bean.request.FindFragmentRequest;
import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.request.LuckRequest;
import com.dormelin.go2.bean.request.PacketRainRequest;
import com.dormelin.go2.bean.response.FindFragmentResponse;
import com.dormelin.go2.bean.response.LuckResponse;
import com.dormelin.go2.bean.response.PacketRainResponse;
import com.evvemex.base.framework.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Red-packet rain and the fragment lottery. */
public interface LotteryApi {

    @POST("packetRain")
    Observable<BaseResponse<PacketRainResponse>> packetRain(@Body PacketRainRequest req);

    @POST("debris/findFragment")
    Observable<BaseResponse<FindFragmentResponse>> findFragment(@Body FindFragmentRequest req);

    @POST("debris/prizes")
    Observable<BaseResponse<List<LotteryPrize>>> debrisPrizes(@Body GetNewRewardRequest req);

    @POST("debris/luck")
    Observable<BaseResponse<LuckResponse>> luck(@Body LuckRequest req);
}
