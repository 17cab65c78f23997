/*
 * Gson mapping for a reply envelope made of an "IsSuccess" flag, a "Message" text and a
 * "ResponseResult" object, which is read into DashBoardProfileResult. The @Expose annotations
 * matter only if the Gson instance is built to require them.
 */
package com.obrorex.mahapaypartner.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obrorex.mahapaypartner.Data.DashBoardProfileResult;

public class DashBoardProfileResponse {

    /**
     * Boxed Boolean, so it stays null when the key is absent; check for null before unboxing.
     */
    @SerializedName("IsSuccess")
    @Expose
    private Boolean isSuccess;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("ResponseResult")
    @Expose
    private  DashBoardProfileResult dashBoardProfileResult;


    /**
     * Gson uses this no-arg constructor, when present, and then sets the fields by reflection.
     */
    public DashBoardProfileResponse() {
    }

    public DashBoardProfileResponse(Boolean isSuccess, String message, DashBoardProfileResult dashBoardProfileResult) {
        super();
        this.isSuccess = isSuccess;
        this.message = message;
        this.dashBoardProfileResult = dashBoardProfileResult;
    }

    /**
     * The accessors are named getSuccess and setSuccess rather than after the field.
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

    public DashBoardProfileResult getDashBoardProfileResult() {
        return dashBoardProfileResult;
    }

    public void setDashBoardProfileResult(DashBoardProfileResult dashBoardProfileResult) {
        this.dashBoardProfileResult = dashBoardProfileResult;
    }
}
