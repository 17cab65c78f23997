/*
 * Maps the monthly score card reply, one row per month with the counts of activated, pending and
 * rejected merchants.
 */
package com.obrorex.mahapaypartner.Data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataScoreCard {
    @SerializedName("IsSuccess")
    public Boolean IsSuccess;
    @SerializedName("Message")
    public String Message;
    public List<ResponseResult> ResponseResult;

    public static class ResponseResult {
        /**
         * The counts arrive as strings, so any sum or chart must parse them first, and an empty or
         * missing value will fail to parse.
         */
        @SerializedName("Activate")
        public String Activate;
        @SerializedName("Pending")
        public String Pending;
        @SerializedName("Rejected")
        public String Rejected;
        @SerializedName("MMonth")
        public String MMonth;
    }
}
