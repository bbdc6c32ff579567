/*
 * Holder for the details of a failed request: the response body, a message, a detail, a status
 * code with its message, and a tag, each with a getter and setter. fastjson derives the serialized
 * keys from the getter names, so renaming a getter changes the output.
 */
package com.quavifen.libnetwork;

/**
 * A failed request as handed to ApiCallBack.onFailure, serialized by fastjson through the getters.
 */
public class ServerError {
    private String errorBody;
    private String message;
    private String errorDetail;
    /**
     * Primitive int, so an unset code reads as 0 rather than null.
     */
    private int responseCode;
    private String responseMessage;
    /**
     * Free text set by callers; nothing in this class reads it.
     */
    private String tag;

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
