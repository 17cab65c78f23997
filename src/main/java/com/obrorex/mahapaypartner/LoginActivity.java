/*
 * Signs an agent in by mobile number. A saved login flag skips straight to the dashboard;
 * otherwise a button click checks the trimmed number, posts it with the app's signature to request
 * an OTP, and on success opens the OTP screen. The views and the API interface set up in onCreate
 * are used later by loginOtp and its callbacks, so onCreate must finish before any click. All
 * feedback is shown as coloured Snackbars on the main layout.
 */
package com.obrorex.mahapaypartner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.obrorex.mahapaypartner.Api.ApiClient;
import com.obrorex.mahapaypartner.Api.ApiInterface;
import com.obrorex.mahapaypartner.Helper.AppSignatureHelper;
import com.obrorex.mahapaypartner.Response.LoginResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    LinearLayout lay_main;
    EditText mobile_et;
    Button login_bt;
    /**
     * Delay in milliseconds between the success Snackbar and opening the OTP screen, so the
     * message stays visible for 1.5 s first.
     */
    private static int SPLASH_SCREEN_TIME_OUT = 1500;
    /**
     * Built once in onCreate and reused by every click.
     */
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An agent still signed in after a verified OTP goes straight to Dashboard.
        if (getSharedPreferences("MyPref", MODE_PRIVATE).getBoolean("login", false)) {
            startActivity(new Intent(this, Dashboard.class));
            // Finishing removes this screen from the back stack, so Back from Dashboard does not
            // land here, and the return skips inflating the layout.
            finish();
            return;
        }
        setContentView(R.layout.activity_login);

        mobile_et = findViewById(R.id.mobile_et);
        login_bt = findViewById(R.id.login_button);
        lay_main = findViewById(R.id.lay_main);

        apiInterface = ApiClient.getClient().create(ApiInterface.class);

        login_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginOtp();
            }
        });

    }

    /**
     * Runs on each click and only ever checks the length of the trimmed text. Ten characters of
     * any kind pass to the request.
     */
    private void loginOtp() {

        String mobile_str = mobile_et.getText().toString().trim();

        // Whitespace-only input trims to length zero and gets this message too.
        if (mobile_et.getText().toString().trim().length() == 0) {
            Snackbar snackbar = Snackbar
                    .make(lay_main, "Enter a mobile number", Snackbar.LENGTH_LONG);
            snackbar.setTextColor(ContextCompat.getColor(this, R.color.white));
            View sbView = snackbar.getView();
            sbView.setBackgroundResource(R.color.red);
            snackbar.show();
        } else if (mobile_et.getText().toString().trim().length() != 10) {
            Snackbar snackbar = Snackbar
                    .make(lay_main, "Enter a valid mobile number", Snackbar.LENGTH_LONG);
            snackbar.setTextColor(ContextCompat.getColor(this, R.color.white));
            View sbView = snackbar.getView();
            sbView.setBackgroundResource(R.color.red);
            snackbar.show();
        } else if (mobile_et.getText().toString().trim().length() == 10) {
            // The first signature the helper returns is sent, and a null first entry becomes an
            // empty string.
            AppSignatureHelper appSignatureHelper = new AppSignatureHelper(this);
            String signature;
            if(appSignatureHelper.getAppSignatures().get(0) != null)
            {
                signature =  appSignatureHelper.getAppSignatures().get(0);
            }else{
                signature = "";
            }
            // The number sent is the trimmed one, so the spaces around it never reach the server.
            Map<String, String> params = new HashMap<>();
            params.put("Mobile", mobile_str);
            params.put("app_signature", signature);

            Call<LoginResponse> call = apiInterface.loginWithMobile(params);
            // The request runs in the background, and Retrofit on Android delivers these callbacks
            // on the main thread, where the Snackbars can touch the views.
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                    // A success flag of false means the number is unknown. A null body, from any
                    // non-2xx response, is a failure of the server.
                    if (response.body() == null) {
                        // Routing to this callback's own onFailure gives an empty body the same
                        // retry message as a network error.
                        onFailure(call, new IllegalStateException("Empty response body"));
                        return;
                    }
                    if (response.body().getIsSuccess()) {
                        Snackbar snackbar = Snackbar
                                .make(lay_main, "OTP sent successfully", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.white));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundResource(R.color.greens);
                        snackbar.show();

                        // The Handler posts to the main thread's looper, and the OTP screen opens
                        // 1500 ms later. This screen is not finished, so it stays beneath
                        // OTPActivity.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                Intent intent = new Intent(LoginActivity.this, OTPActivity.class);
                                // The trimmed number the OTP was sent to, whatever the field
                                // holds by now.
                                intent.putExtra("mobile", mobile_str);
                                startActivity(intent);

                            }
                        }, SPLASH_SCREEN_TIME_OUT);

                    } else {
                        // Shown when the server answers with a success flag of false.
                        Snackbar snackbar = Snackbar
                                .make(lay_main, "User does not exist!", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.white));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundResource(R.color.red);
                        snackbar.show();
                    }

                }

                // Called by Retrofit when the call itself fails, and by onResponse when the body
                // is null.
                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {

                    // Network, conversion and server failures ask the agent to try again.
                    Snackbar snackbar = Snackbar
                            .make(lay_main, "Something went wrong, please try again.", Snackbar.LENGTH_LONG);
                    snackbar.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.white));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundResource(R.color.red);
                    snackbar.show();

                }
            });

        }
    }
}
