/*
 * Maps one page of the merchant list reply, a success flag and message followed by a list of
 * merchant rows.
 */
package com.obrorex.mahapaypartner.Data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataActiveList {
    @SerializedName("IsSuccess")
    public Boolean IsSuccess;
    @SerializedName("Message")
    public String Message;
    public List<ResponseResult> ResponseResult;

    public static class ResponseResult {
        @SerializedName("McId")
        public String McId;
        @SerializedName("McUnqId")
        public String McUnqId;
        @SerializedName("McName")
        public String McName;
        @SerializedName("McBusinessName")
        public String McBusinessName;
        @SerializedName("McDate")
        public String McDate;
        @SerializedName("McTime")
        public String McTime;
        @SerializedName("McVStatus")
        public String McVStatus;
        /**
         * The status and completion flag arrive as strings, not booleans, so callers compare text.
         */
        @SerializedName("IsRegistionCompleted")
        public String IsRegistionCompleted;
    }
}
