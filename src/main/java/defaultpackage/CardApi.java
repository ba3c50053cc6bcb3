package defaultpackage;

import com.dormelin.go2.bean.request.QueryScrapingCardCfgRequest;
import com.dormelin.go2.bean.request.ScrapCardRequest;
import com.dormelin.go2.bean.response.QueryScrapingCardCfgResponse;
import com.dormelin.go2.bean.response.ScrapCardResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The scratch cards' calls of the backend.
 */
public interface CardApi {

    @POST("card/queryScrapingCardCfgByVCode7")
    Observable<BaseResponse<QueryScrapingCardCfgResponse>> queryScrapingCardCfg(@Body QueryScrapingCardCfgRequest req);

    @POST("card/scratchCard")
    Observable<BaseResponse<ScrapCardResponse>> scratchCard(@Body ScrapCardRequest req);
}
