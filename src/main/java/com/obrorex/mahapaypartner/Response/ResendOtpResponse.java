/*
 * Gson mapping of the IsSuccess, Message and ResponseResult envelope. ResponseResult is kept as a
 * raw string under a field named resendResponseResult.
 */
package com.obrorex.mahapaypartner.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendOtpResponse {
    @SerializedName("IsSuccess")
    @Expose
    private Boolean isSuccess;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Gson binds this field by the annotation key, so renaming the field does not affect parsing.
     */
    @SerializedName("ResponseResult")
    @Expose
    private String resendResponseResult;

    public ResendOtpResponse(){

    }

    public ResendOtpResponse(Boolean isSuccess, String message, String resendResponseResult) {
        this.isSuccess = isSuccess;
        this.message = message;
        this.resendResponseResult = resendResponseResult;
    }

    /**
     * Returns the boxed flag as parsed, which is null if IsSuccess was absent.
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

    public String getResendResponseResult() {
        return resendResponseResult;
    }

    public void setResendResponseResult(String resendResponseResult) {
        this.resendResponseResult = resendResponseResult;
    }
}
