/* Stand-in for Fast Android Networking's error (not served by the registry). */
package com.androidnetworking.error;

import okhttp3.Response;

public class ANError extends Exception {
    private final Response response;
    private final String errorBody;
    private final String errorDetail;

    public ANError(Throwable cause) {
        super(cause);
        this.response = null;
        this.errorBody = null;
        this.errorDetail = "connectionError";
    }

    public ANError(Response response, String errorBody) {
        super(response.message());
        this.response = response;
        this.errorBody = errorBody;
        this.errorDetail = "responseFromServerError";
    }

    public int getErrorCode() {
        return response == null ? 0 : response.code();
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public Response getResponse() {
        return response;
    }
}
