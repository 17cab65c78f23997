/*
 * Gson mapping of the IsSuccess, Message and ResponseResult envelope. ResponseResult is read into
 * an OtpResult object.
 */
package com.obrorex.mahapaypartner.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obrorex.mahapaypartner.Data.OtpResult;

public class VerifyOtpResponse {

    @SerializedName("IsSuccess")
    @Expose
    private Boolean isSuccess;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Null when the reply carries no ResponseResult, so check it before use.
     */
    @SerializedName("ResponseResult")
    @Expose
    private OtpResult otpResult;

    public VerifyOtpResponse() {
    }

    public VerifyOtpResponse(Boolean isSuccess, String message, OtpResult otpResult) {
        super();
        this.isSuccess = isSuccess;
        this.message = message;
        this.otpResult = otpResult;
    }

    /**
     * Returns the boxed flag unchanged; a missing IsSuccess gives null rather than false.
     */
    public Boolean getSuccess() {
        return isSuccess;
    }

    public void setSuccess(Boolean success) {
        isSuccess = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public OtpResult getOtpResult() {
        return otpResult;
    }

    public void setOtpResult(OtpResult otpResult) {
        this.otpResult = otpResult;
    }
}
