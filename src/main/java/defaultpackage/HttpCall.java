package defaultpackage;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * 本地封装的http请求
 */
public interface HttpCall<T> extends Cloneable {
    /**
     * 执行http请求，并且将返回的响应体解析为指定类型的数据
     */
    Response<T> execute() throws IOException;

    /**
     * 异步执行http请求
     *
     * @param responseCallback 请求响应的回调
     */
    void enqueue(Callback<T> responseCallback);

    /**
     * 取消请求
     */
    void cancel();

    /**
     * 本次请求是否已经取消
     *
     * @return true 请求已取消，否则反之
     */
    boolean isCanceled();

    /**
     * Narrows Object.clone to a public method returning HttpCall<T>, so callers get a typed copy
     * without a cast.
     */
    HttpCall<T> clone();
}
