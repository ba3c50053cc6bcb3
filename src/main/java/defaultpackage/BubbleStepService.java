package defaultpackage;

import com.evvemex.base.framework.BaseResponse;
import io.reactivex.Observable;
import com.dormelin.go2.bean.request.GetBubbleCoinRequest;
import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.request.StepBubbleRequest;
import com.dormelin.go2.bean.response.GetBubbleResponse;
import com.dormelin.go2.bean.response.GetStepNum;
import com.dormelin.go2.bean.response.LastGetRewardStep;
import com.dormelin.go2.bean.response.StepInfoResponse;

/**
 * 步数泡泡接口
 */
public interface BubbleStepService {


    /**
     * 获取奖励规则
     */
    Observable<BaseResponse<StepInfoResponse>> getStepInfo(GetNewRewardRequest request);

    /**
     * 获取步数
     */
    Observable<BaseResponse<GetStepNum>> getStepNum(GetNewRewardRequest request);

    /**
     * 获取上次步数领取奖励
     */
    Observable<BaseResponse<LastGetRewardStep>> getLastGetRewardStep(StepBubbleRequest request);

    /**
     * 领取奖励
     */
    Observable<BaseResponse<GetBubbleResponse>> stepBubble(StepBubbleRequest request);

    /**
     * 获取领取奖励的具体参数
     */
    Observable<BaseResponse<GetBubbleResponse>> getBubbleCoin(GetBubbleCoinRequest request);

    /**
     * 设置用户ID
     */
    void setUserId(String userId);

    /**
     * 获取用户ID
     */
    String getUserId();
}
