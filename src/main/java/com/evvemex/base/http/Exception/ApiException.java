package com.evvemex.base.http.Exception;

/**
 * A failed request as the callers see it: the server's error code and message, or one of the
 * client's own codes from ApiExceptionEnum (bad JSON, no network, HTTP error).
 */
public class ApiException extends RuntimeException {

    private final String code;
    private final String displayMessage;

    public ApiException(String code, String displayMessage) {
        this(code, displayMessage, null);
    }

    public ApiException(String code, String displayMessage, Throwable cause) {
        super(code + ": " + displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public ApiException(ApiExceptionEnum error, Throwable cause) {
        this(error.code, error.message, cause);
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
