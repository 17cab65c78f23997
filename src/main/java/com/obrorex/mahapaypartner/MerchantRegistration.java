/*
 * Collects a new merchant's details, checks them, and sends them to the server. The merchant
 * category (MCC) list is fetched in onCreate into modelMCCs and its first entry is preselected.
 * Tapping spinner_reg opens a searchable dialog to pick another entry, or fetches the list again
 * if it is still empty. Submit checks the fields in a fixed order and then calls registration,
 * which posts them with the chosen mcc_id and the stored agentId. On success the form is cleared
 * and MerchantDetails opens after a delay. Both back paths set "exit" to "0" and start Dashboard.
 */
package com.obrorex.mahapaypartner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.obrorex.mahapaypartner.Adapters.AdapterMCC;
import com.obrorex.mahapaypartner.Api.ApiClient;
import com.obrorex.mahapaypartner.Api.ApiInterface;
import com.obrorex.mahapaypartner.Data.DataMCC;
import com.obrorex.mahapaypartner.Data.DataRegistration;
import com.obrorex.mahapaypartner.Helper.SharedHelper;
import com.obrorex.mahapaypartner.model.ModelMCC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantRegistration extends AppCompatActivity {

    MaterialToolbar toolbar;
    /**
     * spinner_reg is a TextView that acts as the MCC picker: it shows the chosen name and opens
     * the dialog when tapped.
     */
    TextView spinner_reg, btn_submit;
    LinearLayout lay_main;
    ImageView img_back;
    EditText full_name_reg, email_reg, mobile_reg, m_account_no, bank_ifsc;

    String full_name_reg_string, email_reg_string, mobile_reg_string, m_account_no_string, bank_ifsc_string;
    /**
     * mcc_id, mcc_name and mcc_code are set from the first MCC entry on load, or from a dialog
     * pick. Only mcc_id is sent on registration.
     */
    String mcc_id;
    String mcc_name;
    String mcc_code;
    Call<DataMCC> callMCC;
    Call<DataRegistration> callRegistration;
    String agentId;
    /**
     * Delay in milliseconds between a successful registration and opening MerchantDetails.
     */
    private static int SPLASH_SCREEN_TIME_OUT = 2000;

    /**
     * Shared list of MCC entries. getMCC appends to it without clearing it first, and mccDialog
     * and AdapterMCC read from it.
     */
    final List<ModelMCC> modelMCCs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_registration);

        toolbar = findViewById(R.id.topAppBar);
        spinner_reg = findViewById(R.id.spinner_reg);
        btn_submit = findViewById(R.id.btn_submit);
        lay_main = findViewById(R.id.lay_main);

        full_name_reg = findViewById(R.id.full_name_reg);
        email_reg = findViewById(R.id.email_reg);
        mobile_reg = findViewById(R.id.mobile_reg);
        m_account_no = findViewById(R.id.m_account_no);
        bank_ifsc = findViewById(R.id.bank_ifsc);

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "exit" is stored as "0" before Dashboard starts. This activity does not finish
                // here.
                SharedHelper.putKey(MerchantRegistration.this, "exit", "0");
                Intent intent = new Intent(MerchantRegistration.this, Dashboard.class);
                startActivity(intent);
            }
        });

        // The list is fetched at creation so it is usually ready before the first tap on the
        // picker.
        getMCC();

        spinner_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With an empty list the tap starts a new fetch instead of opening the dialog.
                    // When that fetch returns entries, the first one is preselected but the dialog
                    // does not open.
                    if (!modelMCCs.isEmpty()) {
                        mccDialog();
                    } else {
                        getMCC();
                    }
                } catch (Exception ignored) {
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception in this handler is swallowed, so the tap just does nothing.
                try {
                    full_name_reg_string = full_name_reg.getText().toString();
                    email_reg_string = email_reg.getText().toString();
                    mobile_reg_string = mobile_reg.getText().toString();
                    m_account_no_string = m_account_no.getText().toString();
                    bank_ifsc_string = bank_ifsc.getText().toString();

                    // The checks run in order and the first failing one shows its message, so
                    // nothing is sent. Only lengths are checked: mobile needs at least 10
                    // characters, account number 9 and IFSC 11. For example, a mobile of "98765"
                    // has length 5 and gets "Please enter valid mobile number".
                    if (full_name_reg_string.isEmpty()) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Please enter the business name", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantRegistration.this, R.color.white));
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundResource(R.color.red);
                        snackbar.show();
                    } else if (email_reg_string.isEmpty()) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Please enter the merchant name", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantRegistration.this, R.color.white));
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundResource(R.color.red);
                        snackbar.show();
                    } else if (mobile_reg_string.isEmpty()) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Please enter the mobile number", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantRegistration.this, R.color.white));
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundResource(R.color.red);
                        snackbar.show();
                    } else if (mobile_reg_string.length() <10) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Please enter valid mobile number", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantRegistration.this, R.color.white));
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundResource(R.color.red);
                        snackbar.show();
                    } else if (m_account_no_string.isEmpty()) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Please enter the account number", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantRegistration.this, R.color.white));
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundResource(R.color.red);
                        snackbar.show();
                    } else if (m_account_no_string.length() < 9) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Please enter valid account number", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantRegistration.this, R.color.white));
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundResource(R.color.red);
                        snackbar.show();
                    } else if (bank_ifsc_string.isEmpty()) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Please enter the IFSC code", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantRegistration.this, R.color.white));
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundResource(R.color.red);
                        snackbar.show();
                    } else if (bank_ifsc_string.length() < 11) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Please enter valid IFSC code", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantRegistration.this, R.color.white));
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundResource(R.color.red);
                        snackbar.show();
                    } else {
                        // mcc_id is not checked here. It holds the preselected or picked entry,
                        // and stays null until an MCC list has loaded.
                        registration(full_name_reg_string, email_reg_string, mobile_reg_string, m_account_no_string, bank_ifsc_string);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Fetches the MCC list. A null body or IsSuccess of false leaves the list and the selection
     * unchanged, and a failed request is ignored with no message.
     */
    private void getMCC() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        callMCC = apiService.createMCC();
        callMCC.enqueue(new Callback<DataMCC>() {
            @Override
            public void onResponse(Call<DataMCC> call, Response<DataMCC> response) {
                DataMCC model = response.body();
                if (model != null ? model.IsSuccess : false) {
                    for (DataMCC.ResponseResult datum : model.ResponseResult) {
                        ModelMCC modelMCC = new ModelMCC();
                        modelMCC.setMccId(datum.MccId);
                        modelMCC.setMccName(datum.MccName);
                        modelMCC.setMccCode(datum.MccCode);
                        modelMCCs.add(modelMCC);
                    }
                    // If the list is still empty after a successful reply, the dialog opens and
                    // shows its empty state.
                    if (modelMCCs.isEmpty()) {
                        mccDialog();
                    } else {
                            // Preselect the first MCC entry
                            mcc_id = modelMCCs.get(0).getMccId();
                            mcc_name = modelMCCs.get(0).getMccName();
                            mcc_code = modelMCCs.get(0).getMccCode();
                            spinner_reg.setText(mcc_name);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataMCC> call, Throwable t) {
            }
        });
    }

    /**
     * Builds a new dialog on every call, listing modelMCCs with a search box. Any exception while
     * building it is swallowed and no dialog appears.
     */
    private void mccDialog() {
        try {
            final Dialog alertDialog = new Dialog(this);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (alertDialog.getWindow() != null) {
                // A transparent window background, so only the content_mcc layout's own background
                // shows.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            alertDialog.setContentView(R.layout.content_mcc);
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);

            final EditText etSearchState = alertDialog.findViewById(R.id.etSearchState);
            etSearchState.setHint(R.string.searchmcc);

            final LinearLayout layError = alertDialog.findViewById(R.id.layError);
            final ImageView ivErrorImage = alertDialog.findViewById(R.id.ivErrorImage);
            final TextView tvErrorTitle = alertDialog.findViewById(R.id.tvErrorTitle);
            final TextView tvErrorBody = alertDialog.findViewById(R.id.tvErrorBody);
            final RecyclerView rvState = alertDialog.findViewById(R.id.rvState);
            rvState.setHasFixedSize(true);
            rvState.setNestedScrollingEnabled(false);
            rvState.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

            // An empty list shows the error panel instead of the RecyclerView.
            if (modelMCCs.isEmpty()) {
                rvState.setVisibility(View.GONE);
                layError.setVisibility(View.VISIBLE);
                ivErrorImage.setImageResource(R.drawable.empty);
                tvErrorTitle.setText(R.string.nolist);
                tvErrorBody.setVisibility(View.VISIBLE);
            } else {
                rvState.setVisibility(View.VISIBLE);
                layError.setVisibility(View.GONE);
                // The error image and title are set even when the list has entries. The same views
                // are passed to AdapterMCC together with the list.
                ivErrorImage.setImageResource(R.drawable.empty);
                tvErrorTitle.setText(R.string.nolist);
                tvErrorBody.setVisibility(View.GONE);

                final AdapterMCC adapterMcc = new AdapterMCC(this, rvState, layError, ivErrorImage, tvErrorBody, tvErrorTitle, modelMCCs, new AdapterMCC.MCCClickListener() {
                    @Override
                    public void onClick(String mccId, String mccName, String mccCode) {
                        try {
                            mcc_id = mccId;
                            mcc_name = mccName;
                            spinner_reg.setText(mcc_name);
                            alertDialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                });

                rvState.setAdapter(adapterMcc);
                adapterMcc.notifyDataSetChanged();

                etSearchState.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        try {
                            // Each keystroke filters the adapter with the box's whole current
                            // text.
                            String search = String.valueOf(s);
                            adapterMcc.getFilter().filter(search);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }

            etSearchState.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // The search key hides the keyboard and returns true to consume the action.
                    // Other actions return false so they get their default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                        InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(etSearchState.getWindowToken(), 0);

                        handled = true;
                    }
                    return handled;
                }
            });
            alertDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the form as a string map. full_name_reg_string goes out as McBusinessName and
     * email_reg_string as McName. agentId is read again from SharedHelper on every call.
     */
    private void registration(String full_name_reg_string,String email_reg_string,String mobile_reg_string,String m_account_number,String bank_ifsc_code) {
        agentId = SharedHelper.getKey(this, "agentId");
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("McBusinessName", full_name_reg_string);
        requestBody.put("McName", email_reg_string);
        requestBody.put("McMobile", mobile_reg_string);
        requestBody.put("McMccId", mcc_id);
        requestBody.put("McAccNo", m_account_number);
        requestBody.put("McIfsc", bank_ifsc_code);
        requestBody.put("McAgentID", agentId);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        callRegistration = apiService.createRegistration(requestBody);
        callRegistration.enqueue(new Callback<DataRegistration>() {
            @Override
            public void onResponse(Call<DataRegistration> call, Response<DataRegistration> response) {
                DataRegistration model = response.body();
                // Success needs a body with IsSuccess true. ResponseResult is then taken as the
                // new merchant's id.
                if (model != null ? model.IsSuccess : false) {
                    String finalMerchant_id = model.ResponseResult;
                    Snackbar snackbar = Snackbar.make(lay_main, "Registration partially completed.", Snackbar.LENGTH_LONG);
                    snackbar.setTextColor(ContextCompat.getColor(MerchantRegistration.this, R.color.white));
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundResource(R.color.greens);
                    snackbar.show();
                    // Clearing the fields does not affect the delayed task, because it uses the
                    // email_reg_string parameter captured at submit.
                    full_name_reg.setText("");
                    email_reg.setText("");
                    mobile_reg.setText("");
                    m_account_no.setText("");
                    bank_ifsc.setText("");
                    // Open the details screen after a short delay so the message is visible
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(MerchantRegistration.this, MerchantDetails.class);
                            intent.putExtra("merchant_id", finalMerchant_id);
                            intent.putExtra("merchant_name", email_reg_string);
                            // The photo, KYC and QR extras start empty, and "page" marks the
                            // "registration" entry path for MerchantDetails.
                            intent.putExtra("merchant_qr", "");
                            intent.putExtra("page", "registration");
                            intent.putExtra("ShopPhoto", "");
                            intent.putExtra("MerchantsPhoto", "");
                            intent.putExtra("KycPhoto", "");
                            intent.putExtra("KycId", "");
                            intent.putExtra("KycName","");
                            startActivity(intent);
                        }
                    }, SPLASH_SCREEN_TIME_OUT);
                } else if (model != null) {
                    Snackbar snackbar = Snackbar.make(lay_main, model.Message, Snackbar.LENGTH_LONG);
                    snackbar.setTextColor(ContextCompat.getColor(MerchantRegistration.this, R.color.white));
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundResource(R.color.red);
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<DataRegistration> call, Throwable t) {
                // A request that fails to complete gets a fixed message in the red style.
                Snackbar snackbar = Snackbar.make(lay_main, "Something went wrong, Please try again.", Snackbar.LENGTH_LONG);
                snackbar.setTextColor(ContextCompat.getColor(MerchantRegistration.this, R.color.white));
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundResource(R.color.red);
                snackbar.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same as img_back: sets "exit" to "0" and starts Dashboard without finishing this
        // activity.
        SharedHelper.putKey(this, "exit", "0");
        Intent intent = new Intent(this, Dashboard.class);
        startActivity(intent);
    }
}
