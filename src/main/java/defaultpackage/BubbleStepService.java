package defaultpackage;

import com.evvemex.base.framework.BaseResponse;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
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
    @POST("step/getStepInfo")
    Observable<BaseResponse<StepInfoResponse>> getStepInfo(@Body GetNewRewardRequest request);

    /**
     * 获取步数
     */
    @POST("step/getStepNum")
    Observable<BaseResponse<GetStepNum>> getStepNum(@Body GetNewRewardRequest request);

    /**
     * 获取上次步数领取奖励
     */
    @POST("step/getLastGetRewardStep")
    Observable<BaseResponse<LastGetRewardStep>> getLastGetRewardStep(@Body StepBubbleRequest request);

    /**
     * 领取奖励
     */
    @POST("step/stepBubble")
    Observable<BaseResponse<GetBubbleResponse>> stepBubble(@Body StepBubbleRequest request);

    /**
     * 获取领取奖励的具体参数
     */
    @POST("step/getBubbleCoin")
    Observable<BaseResponse<GetBubbleResponse>> getBubbleCoin(@Body GetBubbleCoinRequest request);

    /**
     * 设置用户ID
     */
    void setUserId(String userId);

    /**
     * 获取用户ID
     */
    String getUserId();
}
