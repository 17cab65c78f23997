/*
 * Maps the MCC category reply, a flag, a message and rows that each give an id, a name and a code.
 */
package com.obrorex.mahapaypartner.Data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataMCC {
    @SerializedName("IsSuccess")
    public Boolean IsSuccess;
    @SerializedName("Message")
    public String Message;
    public List<ResponseResult> ResponseResult;

    public static class ResponseResult {
        @SerializedName("MccId")
        public String MccId;
        @SerializedName("MccName")
        public String MccName;
        @SerializedName("MccCode")
        public String MccCode;
    }
}
