package defaultpackage;

import com.dormelin.go2.bean.request.QueryScrapingCardCfgRequest;
import com.dormelin.go2.bean.request.ScrapCardRequest;
import com.dormelin.go2.bean.response.QueryScrapingCardCfgResponse;
import com.dormelin.go2.bean.response.ScrapCardResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

/**
 * The scratch cards' server data.
 */
public class CardRepository {

    public Observable<BaseResponse<QueryScrapingCardCfgResponse>> queryScrapingCardCfg(QueryScrapingCardCfgRequest request) {
        return StatsManager.getService(CardApi.class).queryScrapingCardCfg(request);
    }

    public Observable<BaseResponse<ScrapCardResponse>> scratchCard(ScrapCardRequest request) {
        return StatsManager.getService(CardApi.class).scratchCard(request);
    }
}
