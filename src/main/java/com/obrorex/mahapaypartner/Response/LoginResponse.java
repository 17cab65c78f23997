/*
 * Gson mapping of the same IsSuccess, Message and ResponseResult envelope. Here ResponseResult is
 * read as a plain string, not an object.
 */
package com.obrorex.mahapaypartner.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("IsSuccess")
    @Expose
    private Boolean isSuccess;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * If the reply holds a JSON object under this key instead of a string, Gson throws while
     * parsing.
     */
    @SerializedName("ResponseResult")
    @Expose
    private String responseResult;

    public LoginResponse() {
    }

    public LoginResponse(Boolean isSuccess, String message, String responseResult) {
        super();
        this.isSuccess = isSuccess;
        this.message = message;
        this.responseResult = responseResult;
    }

    /**
     * Returns null, not false, when the reply lacked IsSuccess.
     */
    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponseResult() {
        return responseResult;
    }

    public void setResponseResult(String responseResult) {
        this.responseResult = responseResult;
    }
}
