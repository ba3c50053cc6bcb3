/*
 * Implements AccountApi by forwarding each login or logout request unchanged to the service
 * returned by StatsManager.getService() and returning its Observable. Covers WeChat, user and
 * device login plus logout; each result is wrapped in BaseResponse, carrying UserInfo for logins
 * and a String for logout.
 */
package defaultpackage;

import com.evvemex.base.framework.BaseResponse;
import io.reactivex.Observable;
import com.dormelin.go2.bean.request.LoginDeviceRequest;
import com.dormelin.go2.bean.request.LoginUserRequest;
import com.dormelin.go2.bean.request.LogoutRequest;
import com.dormelin.go2.bean.request.WxLoginRequest;
import com.dormelin.go2.bean.response.UserInfo;

public class LoginApi implements AccountApi {
    public Observable<BaseResponse<UserInfo>> loginByWechat(WxLoginRequest req) {
        return StatsManager.getService().loginByWechat(req);
    }

    public Observable<BaseResponse<UserInfo>> loginByUser(LoginUserRequest req) {
        return StatsManager.getService().loginByUser(req);
    }

    public Observable<BaseResponse<UserInfo>> loginByDevice(LoginDeviceRequest req) {
        return StatsManager.getService().loginByDevice(req);
    }

    public Observable<BaseResponse<String>> logout(LogoutRequest req) {
        return StatsManager.getService().logout(req);
    }
}
