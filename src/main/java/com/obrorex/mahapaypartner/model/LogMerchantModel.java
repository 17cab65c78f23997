package com.obrorex.mahapaypartner.model;

/**
 * One row of the merchant log shown by RecycleViewLog.
 */
public class LogMerchantModel {
    public String date;
    public String time;
    public String customerName;
    public String MerchantName;
}
