package com.evvemex.base.http.Exception;

/**
 * Error codes that the client reports in ApiException besides the server's own codes.
 */
public enum ApiExceptionEnum {
    UNKNOWN("1000", "未知错误"),
    PARSE_ERROR("1001", "数据解析错误"),
    NETWORK_ERROR("1002", "网络连接失败，请检查网络"),
    HTTP_ERROR("1003", "服务器开小差了，请稍后再试"),
    INVALID_REQUEST("400", "无效的请求"),
    SESSION_INVALID("801", "登录已失效，请重新登录");

    public final String code;
    public final String message;

    ApiExceptionEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
