package defaultpackage;

import com.dormelin.go2.bean.request.LoginDeviceRequest;
import com.dormelin.go2.bean.request.LoginUserRequest;
import com.dormelin.go2.bean.request.LogoutRequest;
import com.dormelin.go2.bean.request.WxLoginRequest;
import com.dormelin.go2.bean.response.UserInfo;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Login and logout calls of the backend.
 */
public interface AccountApi {

    @POST("user/loginByWechat")
    Observable<BaseResponse<UserInfo>> loginByWechat(@Body WxLoginRequest req);

    @POST("user/loginByUser")
    Observable<BaseResponse<UserInfo>> loginByUser(@Body LoginUserRequest req);

    @POST("user/loginByDevice")
    Observable<BaseResponse<UserInfo>> loginByDevice(@Body LoginDeviceRequest req);

    @POST("user/logout")
    Observable<BaseResponse<String>> logout(@Body LogoutRequest req);
}
