package defaultpackage;

import com.dormelin.go2.bean.event.Http801Event;
import com.evvemex.base.framework.BaseResponse;
import com.evvemex.base.http.Exception.ApiException;
import com.evvemex.base.http.Exception.ApiExceptionEnum;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Adapts service methods declared {@code Observable<BaseResponse<T>>}: the request runs through
 * RxJava 2's adapter, and the Observable then emits the payload T itself (a reply without data
 * completes without an item) or fails with an ApiException.
 */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory rxFactory = RxJava2CallAdapterFactory.create();

    public static ApiCallAdapterFactory create() {
        return new ApiCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(body) != BaseResponse.class) {
            return null;
        }
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Observable<BaseResponse<Object>>> delegate =
                (CallAdapter<Object, Observable<BaseResponse<Object>>>) rxFactory.get(returnType, annotations, retrofit);
        return new CallAdapter<Object, Observable<Object>>() {
            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @Override
            public Observable<Object> adapt(Call<Object> call) {
                return delegate.adapt(call).flatMap(UNWRAP).onErrorResumeNext(TO_API_EXCEPTION);
            }
        };
    }

    static final Function<BaseResponse<Object>, ObservableSource<Object>> UNWRAP =
            new Function<BaseResponse<Object>, ObservableSource<Object>>() {
                @Override
                public ObservableSource<Object> apply(BaseResponse<Object> response) {
                    if (response == null) {
                        return Observable.error(new ApiException(ApiExceptionEnum.PARSE_ERROR, null));
                    }
                    if (!response.isSuccess()) {
                        return Observable.error(new ApiException(response.getCode(), response.getMessage()));
                    }
                    return response.getData() == null ? Observable.empty() : Observable.just(response.getData());
                }
            };

    static final Function<Throwable, ObservableSource<Object>> TO_API_EXCEPTION =
            new Function<Throwable, ObservableSource<Object>>() {
                @Override
                public ObservableSource<Object> apply(Throwable throwable) {
                    ApiException e = toApiException(throwable);
                    if (ApiExceptionEnum.SESSION_INVALID.code.equals(e.getCode())) {
                        EventBus.getDefault().post(new Http801Event());
                    }
                    return Observable.error(e);
                }
            };

    public static ApiException toApiException(Throwable t) {
        if (t instanceof ApiException) {
            return (ApiException) t;
        }
        if (t instanceof HttpException) {
            int status = ((HttpException) t).code();
            if (String.valueOf(status).equals(ApiExceptionEnum.SESSION_INVALID.code)) {
                return new ApiException(ApiExceptionEnum.SESSION_INVALID, t);
            }
            return new ApiException(ApiExceptionEnum.HTTP_ERROR, t);
        }
        if (t instanceof JsonParseException || t instanceof MalformedJsonException) {
            return new ApiException(ApiExceptionEnum.PARSE_ERROR, t);
        }
        if (t instanceof IOException) {
            return new ApiException(ApiExceptionEnum.NETWORK_ERROR, t);
        }
        return new ApiException(ApiExceptionEnum.UNKNOWN, t);
    }
}
