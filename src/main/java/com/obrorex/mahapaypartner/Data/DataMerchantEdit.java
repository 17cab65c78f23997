/*
 * Maps the reply for one merchant's details, used for editing. Its rows carry the merchant's
 * names, mobile, bank fields, QR reference, verification status, MCC and KYC choices, and photo
 * fields, all as strings.
 */
package com.obrorex.mahapaypartner.Data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataMerchantEdit {
    @SerializedName("IsSuccess")
    public Boolean IsSuccess;
    @SerializedName("Message")
    public String Message;
    /**
     * Gson binds this list by the field name ResponseResult, and the reply wraps the merchant in a
     * list, so callers must read one element and first check that the list is not null or empty.
     */
    public List<ResponseResult> ResponseResult;

    public static class ResponseResult {
        @SerializedName("McId")
        public String McId;
        @SerializedName("McUnqId")
        public String McUnqId;
        @SerializedName("McAgentID")
        public String McAgentID;
        /**
         * The status is given both as an id and, in McVerificationStatusName below, as text.
         */
        @SerializedName("McVerificationStatus")
        public String McVerificationStatus;
        @SerializedName("McName")
        public String McName;
        @SerializedName("McBusinessName")
        public String McBusinessName;
        @SerializedName("McQrRefID")
        public String McQrRefID;
        @SerializedName("McMobile")
        public String McMobile;
        /**
         * This id is a String, as MccId is in DataMCC and KycId is in DataKYC, so matching it
         * against those lists compares strings.
         */
        @SerializedName("McMccId")
        public String McMccId;
        @SerializedName("McIfsc")
        public String McIfsc;
        @SerializedName("McAccNo")
        public String McAccNo;
        @SerializedName("McVerificationStatusName")
        public String McVerificationStatusName;
        @SerializedName("KycId")
        public String KycId;
        @SerializedName("KycName")
        public String KycName;
        @SerializedName("McMccName")
        public String McMccName;
        /**
         * The three photo fields are plain strings, and this class does not decode or load them.
         */
        @SerializedName("KycPhoto")
        public String KycPhoto;
        @SerializedName("ShopPhoto")
        public String ShopPhoto;
        @SerializedName("MerchantsPhoto")
        public String MerchantsPhoto;
    }
}
