package defaultpackage;

import com.evvemex.base.http.Exception.ApiException;

/**
 * A failed request as a screen's onRequestError gets it: the ApiException's code and message.
 */
public class RequestError {

    private final String code;
    private final String message;

    public RequestError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error of any throwable from the client (see ApiCallAdapterFactory.toApiException). */
    public static RequestError from(Throwable throwable) {
        ApiException e = ApiCallAdapterFactory.toApiException(throwable);
        return new RequestError(e.getCode(), e.getDisplayMessage());
    }

    public String getMessage() {
        return message;
    }
}
