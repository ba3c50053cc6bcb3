package com.evvemex.base.framework;

/**
 * The backend's reply envelope: {"code":"200","message":"...","data":...}. A code other than
 * {@link #SUCCESS} is an error that the client turns into an ApiException.
 */
public class BaseResponse<T> {

    public static final String SUCCESS = "200";

    private String code;
    private String message;
    private T data;

    public BaseResponse() {
    }

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
