package defaultpackage;

import com.dormelin.go2.bean.request.IdiomGameRequest;
import com.dormelin.go2.bean.request.IdiomToCoinRequest;
import com.dormelin.go2.bean.request.QueryIdiomDetailRequest;
import com.dormelin.go2.bean.response.IdiomGetResponse;
import com.dormelin.go2.bean.response.IdiomTaskDetail;
import com.dormelin.go2.bean.response.IdiomToCoinResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The quiz calls of the backend.
 */
public interface IdiomApi {

    @POST("idiom/queryIdiomDetail")
    Observable<BaseResponse<IdiomTaskDetail>> queryIdiomDetail(@Body QueryIdiomDetailRequest req);

    @POST("idiom/idiomGame")
    Observable<BaseResponse<IdiomGetResponse>> idiomGame(@Body IdiomGameRequest req);

    @POST("idiom/idiomToCoin")
    Observable<BaseResponse<IdiomToCoinResponse>> idiomToCoin(@Body IdiomToCoinRequest req);
}
