package defaultpackage;

import com.dormelin.go2.bean.request.BoundPhoneRequest;
import com.dormelin.go2.bean.request.SendMessageRequest;
import com.dormelin.go2.bean.request.UpdateNameRequest;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The profile's calls: binding a phone by SMS code and changing the name.
 */
public interface ProfileApi {

    @POST("user/sendMessage")
    Observable<BaseResponse<String>> sendMessage(@Body SendMessageRequest req);

    @POST("user/boundPhone")
    Observable<BaseResponse<String>> boundPhone(@Body BoundPhoneRequest req);

    @POST("user/updateName")
    Observable<BaseResponse<String>> updateName(@Body UpdateNameRequest req);
}
