/*
 * Maps the reply shared by the save, edit and QR update calls: a success flag, a message and one
 * string result.
 */
package com.obrorex.mahapaypartner.Data;

import com.google.gson.annotations.SerializedName;

public class DataRegistration {
    @SerializedName("IsSuccess")
        public Boolean IsSuccess;
    @SerializedName("Message")
        public String Message;
    @SerializedName("ResponseResult")
        public String ResponseResult;
}
