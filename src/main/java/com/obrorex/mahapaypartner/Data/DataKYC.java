/*
 * Maps the reply that lists KYC types, each row an id and a name.
 */
package com.obrorex.mahapaypartner.Data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataKYC {

    @SerializedName("IsSuccess")
    public Boolean IsSuccess;
    @SerializedName("Message")
    public String Message;
    /**
     * Gson matches this list by the field's own name, so the Java name must stay ResponseResult.
     */
    public List<ResponseResult> ResponseResult;

    public static class ResponseResult {
        @SerializedName("KycId")
        public String KycId;
        @SerializedName("KycName")
        public String KycName;
    }
}
