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

/**
 * The task and sign-in requests of TaskSignPresenter and the home tab, on the server that
 * StatsManager points at.
 */
public class TaskApi {

    public final TaskService service() {
        return StatsManager.getService(TaskService.class);
    }

    public Observable<BaseResponse<List<TaskResponse>>> queryTask(QueryTaskRequest request) {
        return service().queryTask(request);
    }

    public Observable<BaseResponse<AppTaskResponse>> watchVideo(WatchVideoRequest request) {
        return service().watchVideo(request);
    }

    public Observable<BaseResponse<AppTaskResponse>> installAppTask(InstallAppTaskRequest request) {
        return service().installAppTask(request);
    }

    public Observable<BaseResponse<AppTaskResponse>> externalTaskReward(UrlTaskRequest request) {
        return service().externalTaskReward(request);
    }

    public Observable<BaseResponse<GetBubbleResponse>> finishedTargetStep(GetStepTaskRewardRequest request) {
        return service().finishedTargetStep(request);
    }

    public Observable<BaseResponse<UserSignResponse>> querySignDetail(UserSignRequest request) {
        return service().querySignDetail(request);
    }

    public Observable<BaseResponse<UserSignResponse>> sign(UserSignRequest request) {
        return service().sign(request);
    }

    public Observable<BaseResponse<UserSignResponse>> doubleRewardSign(UserSignRequest request) {
        return service().doubleRewardSign(request);
    }

    public Observable<BaseResponse<WiFiAddResponse>> wifiAdd(WiFiAddRequest request) {
        return service().wifiAdd(request);
    }
}
