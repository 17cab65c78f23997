/*
 * Maps the QR code check reply, in which ResponseResult is one string and not a list.
 */
package com.obrorex.mahapaypartner.Data;

import com.google.gson.annotations.SerializedName;

public class DataCheckQR {

    @SerializedName("IsSuccess")
    public Boolean IsSuccess;
    @SerializedName("Message")
    public String Message;
    @SerializedName("ResponseResult")
    public String ResponseResult;
}
