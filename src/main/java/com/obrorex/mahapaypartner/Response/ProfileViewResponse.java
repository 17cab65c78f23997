/*
 * Gson mapping of the IsSuccess, Message and ResponseResult envelope. ResponseResult is read into
 * a ProfileResponseResult object, and each field is reached through its getter and setter.
 */
package com.obrorex.mahapaypartner.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obrorex.mahapaypartner.Data.ProfileResponseResult;

public class ProfileViewResponse {

    @SerializedName("IsSuccess")
    @Expose
    private Boolean isSuccess;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Stays null if the reply has no ResponseResult or it is JSON null, so callers must check it
     * before reading its fields.
     */
    @SerializedName("ResponseResult")
    @Expose
    private ProfileResponseResult profileResponseResult;

    public ProfileViewResponse() {


    }

    /**
     * There is no explicit super() call here, which changes nothing because Object's constructor
     * runs implicitly.
     */
    public ProfileViewResponse(Boolean isSuccess, String message, ProfileResponseResult profileResponseResult) {
        this.isSuccess = isSuccess;
        this.message = message;
        this.profileResponseResult = profileResponseResult;
    }

    /**
     * Boxed Boolean: it is null when the key is missing, and unboxing it then throws.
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

    public ProfileResponseResult getProfileResponseResult() {
        return profileResponseResult;
    }

    public void setProfileResponseResult(ProfileResponseResult profileResponseResult) {
        this.profileResponseResult = profileResponseResult;
    }
}
