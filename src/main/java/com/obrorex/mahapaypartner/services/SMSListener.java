/*
 * Receives the SMS Retriever result broadcast; on a SUCCESS status it scans the message for four
 * digits in a row and passes the match to the OTPListener set through setOnOtpListeners. Any other
 * action, missing extras, a status other than SUCCESS, a message without four digits or a missing
 * listener ends without a callback.
 */
package com.obrorex.mahapaypartner.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and hands the 4-digit OTP of a retrieved SMS to the
 * listener. A time-out hands nothing on.
 */
public class SMSListener extends BroadcastReceiver {

    private OTPListener otpListener;

    public void setOnOtpListeners(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, "");
            // Any four consecutive digits match, so inside a longer digit run only its first four
            // are taken.
            Matcher otp = Pattern.compile("\\d{4}").matcher(message);
            if (otpListener != null && otp.find()) {
                otpListener.onOTPReceived(otp.group());
            }
        }
    }

    public interface OTPListener {
        void onOTPReceived(String otp);
    }
}
