/*
 * Shows the stored agent's profile details. onCreate binds five labels, reads agentId through
 * SharedHelper and requests viewProfile with it. A response reporting success fills name,
 * category, mobile, unique id and address, and any failure shows an "Error" toast. The back icon
 * and system back both record "exit" as "0" and start Dashboard.
 */
package com.obrorex.mahapaypartner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.obrorex.mahapaypartner.Api.ApiClient;
import com.obrorex.mahapaypartner.Api.ApiInterface;
import com.obrorex.mahapaypartner.Helper.SharedHelper;
import com.obrorex.mahapaypartner.Response.ProfileViewResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffDetails extends AppCompatActivity {

    TextView tv_name, position_tv, mobileNo,empId, emp_address;
    ApiInterface apiInterface;
    String agentId;
    MaterialToolbar toolbar;
    ImageView img_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_details);
        tv_name = findViewById(R.id.tv_name);
        position_tv = findViewById(R.id.tv_position);
        mobileNo = findViewById(R.id.mob_tv);
        empId = findViewById(R.id.emp_id);
        emp_address = findViewById(R.id.tv_address);
        // Read before the request below, which sends it as its only argument.
        agentId = SharedHelper.getKey(getApplicationContext(), "agentId");

        toolbar = findViewById(R.id.topAppBar);

        img_back=findViewById(R.id.img_back);
        // Does the same as onBackPressed: it records "exit" as "0" and starts Dashboard on top of
        // this activity.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedHelper.putKey(StaffDetails.this, "exit", "0");
                Intent intent = new Intent(StaffDetails.this, Dashboard.class);
                startActivity(intent);
            }
        });
        // A service is created from the shared client here and used for the one profile request.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.viewProfile(agentId).enqueue(new Callback<ProfileViewResponse>() {
            @Override
            public void onResponse(Call<ProfileViewResponse> call, Response<ProfileViewResponse> response) {
                // Labels are filled only when the response reports success. Otherwise they keep
                // their layout text. An HTTP error status has no body and is a failure.
                if (response.body() == null) {
                    onFailure(call, new IllegalStateException("Empty response body"));
                    return;
                }
                if (response.body().getIsSuccess()) {
                    ProfileViewResponse response1 = response.body();
                    // All five labels come from the same getProfileResponseResult() object of the
                    // body.
                    tv_name.setText(response1.getProfileResponseResult().getAgentName());
                    position_tv.setText(response1.getProfileResponseResult().getCategoryName());
                    mobileNo.setText(response1.getProfileResponseResult().getAgentMob());
                    empId.setText(response1.getProfileResponseResult().getAgentUniqueId());
                    emp_address.setText(response1.getProfileResponseResult().getAgentAddress());
                }
            }

            @Override
            public void onFailure(Call<ProfileViewResponse> call, Throwable t) {
                // Shown for transport failures and for responses without a body, which onResponse
                // passes here.
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * super is not called, so system back does not close this screen by itself. It opens Dashboard
     * instead, like the back icon.
     */
    @Override
    public void onBackPressed() {
        SharedHelper.putKey(StaffDetails.this, "exit", "0");
        Intent intent = new Intent(StaffDetails.this, Dashboard.class);
        startActivity(intent);
    }
}
