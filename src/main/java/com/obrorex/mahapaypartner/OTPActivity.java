/*
 * Runs the OTP step of sign-in. It shows the mobile number passed in the launch intent, takes a
 * code typed or auto-filled into the PinView, and posts it with the app's version name to
 * verifyOtp. On success it stores a login flag and the returned agentId, which MerchantsFragment
 * and ProfileFragment read through SharedHelper, and opens Dashboard. The resend link asks
 * resendOtp for a new code. setAutoRead listens through the SMS Retriever API so that an arriving
 * code fills the PinView, and the receiver stays registered from onCreate until onDestroy.
 */
package com.obrorex.mahapaypartner;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chaos.view.PinView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.obrorex.mahapaypartner.Api.ApiClient;
import com.obrorex.mahapaypartner.Api.ApiInterface;
import com.obrorex.mahapaypartner.Helper.SharedHelper;
import com.obrorex.mahapaypartner.Response.ResendOtpResponse;
import com.obrorex.mahapaypartner.Response.VerifyOtpResponse;
import com.obrorex.mahapaypartner.services.SMSListener;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPActivity extends AppCompatActivity {
    ApiInterface apiInterface;
    TextView mobile_txt;
    Button button_otp;
    PinView pinView;
    SharedPreferences sharedPreferences;
    TextView resendOtp;
    LinearLayout lay_resend;
    SMSListener smsListener;
    String agentId, token = "";
    /**
     * Package info read in onCreate; verifyOtp takes versionName from it.
     */
    PackageInfo info = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpactivity);

        //get package Manager instance
        PackageManager manager = this.getPackageManager();

        try {
            info = manager.getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //get version name
        String versionName = info.versionName;

        Log.e("nVersionName = ", versionName);

        button_otp = findViewById(R.id.button_otp);
        mobile_txt = findViewById(R.id.txt_phone_no);
        pinView = findViewById(R.id.pin_view);
        resendOtp = findViewById(R.id.resend_txt);
        lay_resend = findViewById(R.id.lay_resend);

        Intent intent = getIntent();
        // The caller passes the number as the mobile extra. verifyOtp later reads it back from
        // this TextView, not from the intent.
        String mobile = intent.getStringExtra("mobile");
        mobile_txt.setText(mobile);

        apiInterface = ApiClient.getClient().create(ApiInterface.class);

        resendOtp.setOnClickListener(v -> {
            // Clears the typed code before asking for a new one.
            pinView.setText("");
            OtpResend();
        });

        button_otp.setOnClickListener(v -> {
            verifyOtp();
        });
        setAutoRead();

    }


    /**
     * Asks the server to send a new code to the intent's mobile number. A reply with a body
     * changes nothing on screen, whatever IsSuccess says, so only transport failures, HTTP errors
     * and empty bodies are reported.
     */
    private void OtpResend() {
        Intent intent = getIntent();
        String mobile = intent.getStringExtra("mobile");
        Call<ResendOtpResponse> call = apiInterface.resendOtp(mobile);
        call.enqueue(new Callback<ResendOtpResponse>() {
            @Override
            public void onResponse(Call<ResendOtpResponse> call, Response<ResendOtpResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new IllegalStateException("Empty response body"));
                    return;
                }
                if (response.body().getIsSuccess()) {
                    ResendOtpResponse resendOtpResponse = response.body();
                }

            }

            @Override
            public void onFailure(Call<ResendOtpResponse> call, Throwable t) {
                // Called on transport failure and on an HTTP error status. A server-side rejection
                // arrives in onResponse instead.
                Snackbar snackbar = Snackbar.make(lay_resend, "Something went wrong, please try again.", Snackbar.LENGTH_LONG);
                snackbar.setTextColor(ContextCompat.getColor(OTPActivity.this, R.color.white));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundResource(R.color.red);
                snackbar.show();
            }
        });

    }


    private void verifyOtp() {
        // The request body is a flat map of the mobile number, the typed OTP, the token and the
        // installed versionName.
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("mobile", mobile_txt.getText().toString());
        jsonParams.put("otp", pinView.getText().toString());
        jsonParams.put("token", token);
        jsonParams.put("version", info.versionName);

        Call<VerifyOtpResponse> call = apiInterface.verifyOtp(jsonParams);
        call.enqueue(new Callback<VerifyOtpResponse>() {
            @Override
            public void onResponse(Call<VerifyOtpResponse> call, Response<VerifyOtpResponse> response) {
                // A reply with success false, or an HTTP error status with no body, shows the
                // same "Enter a valid OTP" message as a transport failure.
                if (response.body() != null && response.body().getSuccess()) {
                    // The login flag goes into the MyPref preferences, while agentId and exit go
                    // through SharedHelper.
                    sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("login", true);

                    agentId = response.body().getOtpResult().getAgentId();
                    SharedHelper.putKey(getApplicationContext(), "agentId", agentId);
                    SharedHelper.putKey(getApplicationContext(), "exit", "0");

                    Intent intent = new Intent(OTPActivity.this, Dashboard.class);
                    startActivity(intent);
                    // commit writes the login flag synchronously, after Dashboard has already been
                    // started.
                    editor.commit();
                } else {
                    onFailure(call, new IllegalStateException("OTP not verified"));
                }
            }

            @Override
            public void onFailure(Call<VerifyOtpResponse> call, Throwable t) {
                Snackbar snackbar = Snackbar.make(lay_resend, "Enter a valid OTP", Snackbar.LENGTH_LONG);
                snackbar.setTextColor(ContextCompat.getColor(OTPActivity.this, R.color.white));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundResource(R.color.red);
                snackbar.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The SMS receiver registered in setAutoRead goes with the screen.
        if (smsListener != null) {
            unregisterReceiver(smsListener);
        }
        super.onDestroy();
    }

    /**
     * Starts the SMS Retriever and registers SMSListener for SMS_RETRIEVED_ACTION. Any exception
     * during setup is only logged, and the code can still be typed by hand.
     */
    private void setAutoRead() {
        try {

            // The retriever's start result is ignored either way; the receiver below is registered
            // regardless.
            Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }
            });

            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                }
            });

            smsListener = new SMSListener();

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            registerReceiver(smsListener, intentFilter);

            smsListener.setOnOtpListeners(new SMSListener.OTPListener() {
                @Override
                public void onOTPReceived(String msg) {

                    try {
                        char[] txt = msg.toCharArray();
                        // Copies the first four characters of the text SMSListener hands over into
                        // the PinView. A shorter string throws, and the exception is only logged.
                        pinView.setText(txt, 0, 4);

                    } catch (Exception e) {
                        Log.e("ignored ", String.valueOf(e));
                    }
                }
            });

        } catch (Exception e) {
            Log.e("ignored_ignored ", String.valueOf(e));
        }
    }

}
