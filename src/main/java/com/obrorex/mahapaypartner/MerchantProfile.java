/*
 * Loads one merchant's details from the server and shows them in read-only text views. onCreate
 * binds the views, reads the "mcId" extra, wires the back and edit buttons and then calls
 * viewMerchant, which sends the request and fills the views from its callback. A reply whose
 * Message is "Success" fills the screen, any other reply shows that message in a red snackbar, and
 * a failed request or empty body shows a generic error. The edit button passes the same "mcId" on
 * to MerchantEdit.
 */
package com.obrorex.mahapaypartner;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.obrorex.mahapaypartner.Api.ApiClient;
import com.obrorex.mahapaypartner.Api.ApiInterface;
import com.obrorex.mahapaypartner.Data.DataMerchantEdit;
import com.obrorex.mahapaypartner.model.ModelMerchantEdit;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantProfile extends AppCompatActivity {

    MaterialToolbar toolbar;
    LinearLayout lay_main;
    ImageView img_back, img_edit;
    TextView tv_name,tv_ref_id;
    TextView txt_mob,txt_business_name,txt_mcc,txt_acc_number,txt_ifc_code,txt_status,txt_qr_code;
    /**
     * The request last sent by viewMerchant.
     */
    Call<DataMerchantEdit> callMerchantEdit;
    /**
     * mcId is the id received through the intent and sent with the request, while McId and
     * McQrRefID are filled from the first result of the reply.
     */
    String mcId,McId,McQrRefID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_profile);

        toolbar = findViewById(R.id.topAppBar);
        lay_main = findViewById(R.id.lay_main);
        tv_name = findViewById(R.id.tv_name);
        tv_ref_id = findViewById(R.id.tv_ref_id);
        img_edit = findViewById(R.id.img_edit);
        txt_mob = findViewById(R.id.txt_mob);
        txt_business_name = findViewById(R.id.txt_business_name);
        txt_mcc = findViewById(R.id.txt_mcc);
        txt_acc_number = findViewById(R.id.txt_acc_number);
        txt_ifc_code = findViewById(R.id.txt_ifc_code);
        txt_status = findViewById(R.id.txt_status);
        txt_qr_code = findViewById(R.id.txt_qr_code);

        // With no extras at all, mcId stays null and is still used for the request and for the
        // edit screen.
        Bundle extras = getIntent().getExtras();
        if(extras == null) {
            mcId= null;
        } else {
            mcId= extras.getString("mcId");
        }

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The edit screen gets the same "mcId" key this screen was opened with.
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MerchantProfile.this, MerchantEdit.class);
                intent.putExtra("mcId", mcId);
                startActivity(intent);
            }
        });

        // The merchant is loaded only here in onCreate, so the text views change only when this
        // activity is created again.
        viewMerchant(mcId);
    }

    private void viewMerchant(String mcId) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        callMerchantEdit = apiService.viewMerchant(mcId);
        callMerchantEdit.enqueue(new Callback<DataMerchantEdit>() {
            @Override
            public void onResponse(Call<DataMerchantEdit> call, Response<DataMerchantEdit> response) {
                DataMerchantEdit model = response.body();
                // An HTTP error status has no body, and is a failure.
                if (model == null) {
                    onFailure(call, new IllegalStateException("Empty response body"));
                    return;
                }
                String Message = model.Message;
                // Only the exact text "Success" fills the screen; any other Message goes to the
                // snackbar branch.
                if (Message.equals("Success")) {
                    List<ModelMerchantEdit> modelMerchantEdits = new ArrayList<>();
                    // Each result is copied into a ModelMerchantEdit, but the views are always
                    // read from index 0. With two results, the second pass reads the first entry
                    // again, so the screen keeps showing the first merchant.
                    for (DataMerchantEdit.ResponseResult datum : model.ResponseResult) {
                        ModelMerchantEdit modelMerchantEdit = new ModelMerchantEdit();
                        modelMerchantEdit.setMcId(datum.McId);
                        modelMerchantEdit.setMcVerificationStatus(datum.McVerificationStatus);
                        modelMerchantEdit.setMcVerificationStatusName(datum.McVerificationStatusName);
                        modelMerchantEdit.setMcUnqId(datum.McUnqId);
                        modelMerchantEdit.setMcName(datum.McName);
                        modelMerchantEdit.setMcBusinessName(datum.McBusinessName);
                        modelMerchantEdit.setMcAgentID(datum.McAgentID);
                        modelMerchantEdit.setMcQrRefID(datum.McQrRefID);
                        modelMerchantEdit.setMcMobile(datum.McMobile);
                        modelMerchantEdit.setMcAccNo(datum.McAccNo);
                        modelMerchantEdit.setMcIfsc(datum.McIfsc);
                        modelMerchantEdit.setMcMccId(datum.McMccId);
                        modelMerchantEdit.setMcMccName(datum.McMccName);
                        modelMerchantEdits.add(modelMerchantEdit);
                        // McId and McQrRefID stay in fields after the callback, while the other
                        // values live only for this pass.
                        McId = modelMerchantEdits.get(0).getMcId();
                        String mcVerificationStatusName = modelMerchantEdits.get(0).getMcVerificationStatusName();
                        String mcUnqId = modelMerchantEdits.get(0).getMcUnqId();
                        String mcName = modelMerchantEdits.get(0).getMcName();
                        String mcBusinessName = modelMerchantEdits.get(0).getMcBusinessName();
                        McQrRefID = modelMerchantEdits.get(0).getMcQrRefID();
                        String mcMobile = modelMerchantEdits.get(0).getMcMobile();
                        String mcAccNo = modelMerchantEdits.get(0).getMcAccNo();
                        String mcIfsc = modelMerchantEdits.get(0).getMcIfsc();
                        String mcMccName = modelMerchantEdits.get(0).getMcMccName();

                        txt_business_name.setText(mcBusinessName);
                        tv_name.setText(mcName);
                        // A mcUnqId of "A1" shows as "Ref ID : A1".
                        tv_ref_id.setText("Ref ID : "+mcUnqId);
                        txt_mob.setText(mcMobile);
                        txt_mcc.setText(mcMccName);
                        txt_acc_number.setText(mcAccNo);
                        txt_ifc_code.setText(mcIfsc);
                        txt_status.setText(mcVerificationStatusName);
                        txt_qr_code.setText(McQrRefID);
                    }
                } else {
                    // The server's own Message text is shown, in white on red.
                    Snackbar snackbar = Snackbar.make(lay_main, model.Message, Snackbar.LENGTH_LONG);
                    snackbar.setTextColor(ContextCompat.getColor(MerchantProfile.this, R.color.white));
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundResource(R.color.red);
                    snackbar.show();
                }
            }
            @Override
            public void onFailure(Call<DataMerchantEdit> call, Throwable t) {
                // A failed request is logged and told in a red snackbar. The views keep their
                // defaults.
                Log.e("error ", String.valueOf(t));
                Snackbar snackbar = Snackbar.make(lay_main, "Something went wrong, Please try again.", Snackbar.LENGTH_LONG);
                snackbar.setTextColor(ContextCompat.getColor(MerchantProfile.this, R.color.white));
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundResource(R.color.red);
                snackbar.show();
            }
        });
    }

    /**
     * The system back button does the same as img_back: it only closes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
