/*
 * Lets a partner edit one existing merchant and send the changes to the server. On start the
 * activity reads the merchant id from the launching intent and asks the server for that merchant.
 * The response fills the form and keeps the photo, KYC and QR values in fields for later. Tapping
 * the category field first downloads the category list into a shared list; once that list has
 * entries, the tap opens a searchable dialog whose choice sets the category id. Submitting checks
 * the inputs in order, posts them with the stored agent id, and on success opens the merchant
 * details screen after a delay, passing the values kept from the first load.
 */
package com.obrorex.mahapaypartner;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.obrorex.mahapaypartner.Data.DataMerchantEdit;
import com.obrorex.mahapaypartner.Data.DataRegistration;
import com.obrorex.mahapaypartner.Helper.SharedHelper;
import com.obrorex.mahapaypartner.model.ModelMCC;
import com.obrorex.mahapaypartner.model.ModelMerchantEdit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantEdit extends AppCompatActivity {

    /**
     * Delay in milliseconds between the success snackbar and opening the details screen, so 2000
     * keeps the green message in view for two seconds first.
     */
    private static int SPLASH_SCREEN_TIME_OUT = 2000;

    MaterialToolbar toolbar;
    /**
     * spinner_reg is a TextView used as the category picker: it shows the chosen category name and
     * opens the dialog when tapped.
     */
    TextView spinner_reg,btn_submit;
    LinearLayout lay_main;
    EditText full_name_reg, email_reg, mobile_reg, m_account_no, bank_ifsc;
    /**
     * Copies of the five inputs taken on each submit tap and handed to registration, whose
     * parameters reuse these names and hide these fields inside it.
     */
    String full_name_reg_string, email_reg_string, mobile_reg_string, m_account_no_string, bank_ifsc_string;
    /**
     * Set from the first merchant record in viewMerchant and read again only when the details
     * screen opens after a successful update; they stay null if the load never succeeded.
     */
    String KycId, KycName, KycPhoto, ShopPhoto, MerchantsPhoto, McId, McQrRefID;
    /**
     * mcc_id is the category sent on submit, and viewMerchant, getMCC and the dialog choice each
     * write it. mcId comes from the intent extra and is both the key for the load and the McId
     * sent in the update. agentId is read again from SharedHelper on every submit.
     */
    String mcc_id, mcc_code, mcc_name, agentId, mcId;
    Call<DataMCC> callMCC;
    Call<DataRegistration> callRegistration;
    Call<DataMerchantEdit> callMerchantEdit;
    /**
     * Category list shared by getMCC, which appends to it, and the dialog adapter, which reads it;
     * whether it is empty decides if a tap fetches the list or opens the dialog.
     */
    final List<ModelMCC> modelMCCs = new ArrayList<>();
    ImageView img_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_edit);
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
            public void onClick(View view) {
                finish();
            }
        });

        // A missing extras bundle leaves mcId null, and that null is still passed to the load and
        // later placed in the update body.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            mcId= null;
        } else {
            mcId= extras.getString("mcId");
        }

        // The load is asynchronous, so the form stays empty until its response fills the fields.
        viewMerchant(mcId);

        spinner_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The first tap only fetches the list and opens nothing; a second tap after the
                // response arrives is needed to see the dialog. Any exception here is swallowed.
                try{
                    if(!modelMCCs.isEmpty()){
                        mccDialog();
                    }else{
                        getMCC();
                    }
                }catch(Exception e){}
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // The input named email_reg holds the merchant name, and it is sent under the
                    // McName key.
                    full_name_reg_string = full_name_reg.getText().toString();
                    email_reg_string = email_reg.getText().toString();
                    mobile_reg_string = mobile_reg.getText().toString();
                    m_account_no_string = m_account_no.getText().toString();
                    bank_ifsc_string = bank_ifsc.getText().toString();

                    // Checks run in order and stop at the first failure, so only one message is
                    // shown per tap.
                    if (full_name_reg_string.isEmpty()) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Please enter the business name", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantEdit.this, R.color.white));
                        snackbar.getView().setBackgroundResource(R.color.red);
                        snackbar.show();
                    }else if (email_reg_string.isEmpty()) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Please enter the merchant name", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantEdit.this, R.color.white));
                        snackbar.getView().setBackgroundResource(R.color.red);
                        snackbar.show();
                    } else if (mobile_reg_string.isEmpty()) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Please enter the mobile number", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantEdit.this, R.color.white));
                        snackbar.getView().setBackgroundResource(R.color.red);
                        snackbar.show();
                    } else if (mobile_reg_string.length() < 10) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Please enter valid mobile number", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantEdit.this, R.color.white));
                        snackbar.getView().setBackgroundResource(R.color.red);
                        snackbar.show();
                    }  else if (m_account_no_string.isEmpty()) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Please enter the account number", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantEdit.this, R.color.white));
                        snackbar.getView().setBackgroundResource(R.color.red);
                        snackbar.show();
                    } else if (m_account_no_string.length() < 9) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Please enter valid account number", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantEdit.this, R.color.white));
                        snackbar.getView().setBackgroundResource(R.color.red);
                        snackbar.show();
                    } else if (bank_ifsc_string.isEmpty()) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Please enter the ifsc code", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantEdit.this, R.color.white));
                        snackbar.getView().setBackgroundResource(R.color.red);
                        snackbar.show();
                    } else if (bank_ifsc_string.length() < 11) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Please enter valid ifsc code", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantEdit.this, R.color.white));
                        snackbar.getView().setBackgroundResource(R.color.red);
                        snackbar.show();
                    }else{
                        // Reached only when every check above passed. The category is not checked
                        // here, so whatever mcc_id holds, including null, goes into the body.
                        registration(full_name_reg_string, email_reg_string, mobile_reg_string,
                                m_account_no_string, bank_ifsc_string);
                    }
                }catch(Exception e){}
            }
        });

    }

    /**
     * Fetches all merchant categories and appends them to modelMCCs. A failure does nothing, which
     * leaves the list empty, so the next tap fetches again.
     */
    private void getMCC() {
        callMCC = ApiClient.getClient().create(ApiInterface.class).createMCC();
        callMCC.enqueue(new Callback<DataMCC>() {
            @Override
            public void onResponse(Call<DataMCC> call, Response<DataMCC> response) {
                DataMCC dataMCC = response.body();
                // A null body, as from an HTTP error status, counts as not successful and adds
                // nothing to the list.
                if (dataMCC != null ? dataMCC.IsSuccess : false) {
                    for (DataMCC.ResponseResult result : dataMCC.ResponseResult) {
                        ModelMCC modelMCC = new ModelMCC();
                        modelMCC.setMccId(result.MccId);
                        modelMCC.setMccName(result.MccName);
                        modelMCC.setMccCode(result.MccCode);

                        modelMCCs.add(modelMCC);
                    }
                    if(!modelMCCs.isEmpty() && mcc_id == null){
                        // The first code stands in only when viewMerchant loaded none for this
                        // merchant; a code it loaded stays until the user picks another.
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
     * Builds a new dialog on each call over the shared category list. Typing in the search box
     * filters through the adapter, and picking an entry stores its id and name and closes the
     * dialog.
     */
    private void mccDialog() {
        try{
            final Dialog alertDialog = new Dialog(this);
            // The dialog has no title and a transparent window background, so only the content_mcc
            // layout shows.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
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
            rvState.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The click listener receives an id, a name and a code, and only the id and name are
            // kept.
            final AdapterMCC adapterMCC = new AdapterMCC(this, rvState,layError,ivErrorImage,tvErrorBody,tvErrorTitle,modelMCCs, new AdapterMCC.MCCClickListener() {
                @Override
                public void onClick(String Id, String Name, String Code) {

                    try{
                        // The field text shows the chosen name, while the id is the value
                        // registration sends.
                        mcc_id  = Id;
                        mcc_name  = Name;

                        spinner_reg.setText(mcc_name);

                        alertDialog.dismiss();
                    }catch (Exception ignored){

                    }
                }
            });
            rvState.setAdapter(adapterMCC);
            adapterMCC.notifyDataSetChanged();

            etSearchState.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    try{
                        String a= String.valueOf(s);
                        // Each keystroke refilters with the whole current text, so clearing the
                        // box passes an empty string to the filter.
                        adapterMCC.getFilter().filter(a);
                    }catch(Exception e){}
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            etSearchState.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView arg0, int actionId, KeyEvent arg2) {

                    // The search key only hides the keyboard, since filtering already ran on each
                    // keystroke; returning true marks the action as handled.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etSearchState.getWindowToken(), 0);
                        return true;
                    }
                    return false;
                }
            });
            alertDialog.show();
        }catch (Exception e){

        }

    }

    /**
     * Posts the edited fields as a string map keyed by the server's field names, then reports the
     * outcome with a snackbar.
     */
    private void registration(String full_name_reg_string, String email_reg_string, String mobile_reg_string,
                              String m_account_no_string, String bank_ifsc_string) {

        // Read at submit time, so a value stored after this screen opened is still the one used.
        agentId = SharedHelper.getKey(MerchantEdit.this, "agentId");

        // The bare braces only group the puts. Every value goes into the map, null ids included.
        Map<String, String> body = new HashMap<>();
        {
            body.put("McId", mcId);
            body.put("McBusinessName", full_name_reg_string);
            body.put("McName", email_reg_string);
            body.put("McMobile", mobile_reg_string);
            body.put("McMccId", mcc_id);
            body.put("McAccNo", m_account_no_string);
            body.put("McIfsc", bank_ifsc_string);
            body.put("McAgentID", agentId);
        }

        callRegistration = ApiClient.getClient().create(ApiInterface.class).createEditRegistration(body);
        callRegistration.enqueue(new Callback<DataRegistration>() {
            @Override
            public void onResponse(Call<DataRegistration> call, Response<DataRegistration> response) {
                DataRegistration dataRegistration = response.body();
                // Success needs a non-null body with IsSuccess set. A non-null failure body shows
                // the server's Message in red, and a null body shows nothing.
                if (dataRegistration != null ? dataRegistration.IsSuccess : false) {


                    Snackbar snackbar = Snackbar.make(lay_main, "Merchant Updated Successfully.", Snackbar.LENGTH_LONG);
                    snackbar.setTextColor(ContextCompat.getColor(MerchantEdit.this, R.color.white));
                    snackbar.getView().setBackgroundResource(R.color.greens);
                    snackbar.show();


                    // Open the merchant details page after a short delay
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            // merchant_id comes from the loaded record's McId rather than the
                            // intent's mcId, and merchant_name from the submitted form. The photo,
                            // QR and KYC extras are the ones kept from viewMerchant, and they are
                            // null if that load never succeeded. This screen is not finished, so
                            // it stays below the details screen.
                            Intent mainIntent = new Intent(MerchantEdit.this, MerchantDetails.class);
                            mainIntent.putExtra("merchant_id", McId);
                            mainIntent.putExtra("merchant_name", email_reg_string);
                            mainIntent.putExtra("merchant_qr", McQrRefID);
                            mainIntent.putExtra("page", "edit");
                            mainIntent.putExtra("ShopPhoto", ShopPhoto);
                            mainIntent.putExtra("MerchantsPhoto", MerchantsPhoto);
                            mainIntent.putExtra("KycPhoto", KycPhoto);
                            mainIntent.putExtra("KycId", KycId);
                            mainIntent.putExtra("KycName", KycName);
                            startActivity(mainIntent);
                        }
                    }, SPLASH_SCREEN_TIME_OUT);
                } else if (dataRegistration != null) {

                    Snackbar snackbar = Snackbar.make(lay_main, dataRegistration.Message, Snackbar.LENGTH_LONG);
                    snackbar.setTextColor(ContextCompat.getColor(MerchantEdit.this, R.color.white));
                    snackbar.getView().setBackgroundResource(R.color.red);
                    snackbar.show();
                }

            }

            // Network or parsing failures end here, and the user must resubmit by hand.
            @Override
            public void onFailure(Call<DataRegistration> call, Throwable t) {
                Snackbar snackbar = Snackbar.make(lay_main, "Something went wrong, Please try again.", Snackbar.LENGTH_LONG);
                snackbar.setTextColor(ContextCompat.getColor(MerchantEdit.this, R.color.white));
                snackbar.getView().setBackgroundResource(R.color.red);
                snackbar.show();
            }
        });
    }

    /**
     * Loads one merchant by id and copies its values into the form and the fields. Here only a
     * Message of exactly "Success" counts as success, unlike the IsSuccess flag tested by the
     * other calls.
     */
    private void viewMerchant(String mcId) {

        callMerchantEdit = ApiClient.getClient().create(ApiInterface.class).viewMerchant(mcId);
        callMerchantEdit.enqueue(new Callback<DataMerchantEdit>() {
            @Override
            public void onResponse(Call<DataMerchantEdit> call, Response<DataMerchantEdit> response) {

                DataMerchantEdit data = response.body();
                // An HTTP error status has no body, and is a failure.
                if (data == null) {
                    // Routing through onFailure means a missing body is only logged, and no
                    // message is shown.
                    onFailure(call, new IllegalStateException("Empty response body"));
                    return;
                }

                if (data.Message.equals("Success")) {
                    List<ModelMerchantEdit> modelMerchants = new ArrayList<>();

                    // Each result is added, then index 0 is read again. With two results the
                    // second pass rewrites the form with the first record, so the first record
                    // always wins, and an empty result list leaves the form blank.
                    for (DataMerchantEdit.ResponseResult result : data.ResponseResult) {
                        ModelMerchantEdit modelMerchant = new ModelMerchantEdit();
                        modelMerchant.setMcId(result.McId);
                        modelMerchant.setMcVerificationStatus(result.McVerificationStatus);
                        modelMerchant.setMcVerificationStatusName(result.McVerificationStatusName);
                        modelMerchant.setMcUnqId(result.McUnqId);
                        modelMerchant.setMcName(result.McName);
                        modelMerchant.setMcBusinessName(result.McBusinessName);
                        modelMerchant.setMcAgentID(result.McAgentID);
                        modelMerchant.setMcQrRefID(result.McQrRefID);
                        modelMerchant.setMcMobile(result.McMobile);
                        modelMerchant.setMcAccNo(result.McAccNo);
                        modelMerchant.setMcIfsc(result.McIfsc);
                        modelMerchant.setMcMccId(result.McMccId);
                        modelMerchant.setMcMccName(result.McMccName);
                        modelMerchant.setShopPhoto(result.ShopPhoto);
                        modelMerchant.setMerchantsPhoto(result.MerchantsPhoto);
                        modelMerchant.setKycPhoto(result.KycPhoto);
                        modelMerchant.setKycId(result.KycId);
                        modelMerchant.setKycName(result.KycName);

                        modelMerchants.add(modelMerchant);

                        McId = modelMerchants.get(0).getMcId();
                        String McName = modelMerchants.get(0).getMcName();
                        String McBusinessName = modelMerchants.get(0).getMcBusinessName();
                        McQrRefID = modelMerchants.get(0).getMcQrRefID();
                        String McMobile = modelMerchants.get(0).getMcMobile();
                        String McAccNo = modelMerchants.get(0).getMcAccNo();
                        String McIfsc = modelMerchants.get(0).getMcIfsc();
                        String McMccId = modelMerchants.get(0).getMcMccId();
                        String McMccName = modelMerchants.get(0).getMcMccName();
                        ShopPhoto = modelMerchants.get(0).getShopPhoto();
                        MerchantsPhoto = modelMerchants.get(0).getMerchantsPhoto();
                        KycPhoto = modelMerchants.get(0).getKycPhoto();
                        KycId = modelMerchants.get(0).getKycId();
                        KycName = modelMerchants.get(0).getKycName();

                        full_name_reg.setText(McBusinessName);
                        email_reg.setText(McName);
                        mobile_reg.setText(McMobile);
                        m_account_no.setText(McAccNo);
                        bank_ifsc.setText(McIfsc);
                        spinner_reg.setText(McMccName);

                        // Setting mcc_id here stops getMCC from replacing it with the first list
                        // entry. If this response arrives after that default was set, it
                        // overwrites the default.
                        mcc_id = McMccId;
                    }
                } else {
                    // Any other Message from the server is shown to the user in red as it stands.
                    Snackbar snackbar = Snackbar.make(lay_main,data.Message, Snackbar.LENGTH_LONG);
                    snackbar.setTextColor(ContextCompat.getColor(MerchantEdit.this, R.color.white));
                    snackbar.getView().setBackgroundResource(R.color.red);
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<DataMerchantEdit> call, Throwable t) {
                // Only logged: the form stays empty, and a later submit sends what the user typed
                // along with the intent's mcId.
                Log.e("error ", String.valueOf(t));
            }
        });
    }

    /**
     * Back just closes this screen, like the back icon does.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
