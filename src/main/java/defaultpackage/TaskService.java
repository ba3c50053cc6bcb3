package defaultpackage;

import com.dormelin.go2.bean.request.GetStepTaskRewardRequest;
import com.dormelin.go2.bean.request.InstallAppTaskRequest;
import com.dormelin.go2.bean.request.QueryTaskRequest;
import com.dormelin.go2.bean.request.UrlTaskRequest;
import com.dormelin.go2.bean.request.UserSignRequest;
import com.dormelin.go2.bean.request.WatchVideoRequest;
import com.dormelin.go2.bean.request.WiFiAddRequest;
import com.dormelin.go2.bean.response.AppTaskResponse;
import com.dormelin.go2.bean.response.GetBubbleResponse;
import com.dormelin.go2.bean.response.TaskResponse;
import com.dormelin.go2.bean.response.UserSignResponse;
import com.dormelin.go2.bean.response.WiFiAddResponse;
import com.evvemex.base.framework.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The task, sign-in and Wi-Fi red packet endpoints of the app's server (see TaskApi).
 */
public interface TaskService {

    @POST("task/queryTask")
    Observable<BaseResponse<List<TaskResponse>>> queryTask(@Body QueryTaskRequest request);

    @POST("task/watchVideo")
    Observable<BaseResponse<AppTaskResponse>> watchVideo(@Body WatchVideoRequest request);

    @POST("task/installAppTask")
    Observable<BaseResponse<AppTaskResponse>> installAppTask(@Body InstallAppTaskRequest request);

    @POST("task/externalTaskReward")
    Observable<BaseResponse<AppTaskResponse>> externalTaskReward(@Body UrlTaskRequest request);

    @POST("task/finishedTargetStep")
    Observable<BaseResponse<GetBubbleResponse>> finishedTargetStep(@Body GetStepTaskRewardRequest request);

    @POST("sign/querySignDetail")
    Observable<BaseResponse<UserSignResponse>> querySignDetail(@Body UserSignRequest request);

    @POST("sign/sign")
    Observable<BaseResponse<UserSignResponse>> sign(@Body UserSignRequest request);

    @POST("sign/doubleRewardSign")
    Observable<BaseResponse<UserSignResponse>> doubleRewardSign(@Body UserSignRequest request);

    @POST("wifi/wifiAdd")
    Observable<BaseResponse<WiFiAddResponse>> wifiAdd(@Body WiFiAddRequest request);
}
