package defaultpackage;

import com.dormelin.go2.bean.response.ConfigResponse;
import com.dormelin.go2.bean.response.FindFragmentResponse;
import com.dormelin.go2.bean.response.LuckResponse;

import java.util.List;

/** What DebrisCollectionPresenter hands to the fragment lottery page. */
public interface DebrisCollectionView {

    void onPrizesLoaded(List<LotteryPrize> prizes, boolean lotteryAtOnce);

    void onFindDataLoaded(FindFragmentResponse response);

    void onLuckResult(LuckResponse response);

    void onConfigLoaded(ConfigResponse.DebrisCfgBean debrisCfgBean);

    void onRequestError(RequestError error);
}
