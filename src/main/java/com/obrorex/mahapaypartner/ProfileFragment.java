/*
 * Shows the signed-in agent's profile. Each time the view is created, it reads the agentId saved
 * at OTP verification, calls viewProfile once, and copies the name, category, mobile number,
 * unique id and address into five TextViews.
 */
package com.obrorex.mahapaypartner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.obrorex.mahapaypartner.Api.ApiClient;
import com.obrorex.mahapaypartner.Api.ApiInterface;
import com.obrorex.mahapaypartner.Helper.SharedHelper;
import com.obrorex.mahapaypartner.Response.ProfileViewResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {

    MaterialToolbar materialToolbar;
    TextView name_tv, designation, mobile_no, employee_id, address;
    ApiInterface apiInterface;
    String agentId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Key written by OTPActivity after a verified OTP, and also read by MerchantsFragment for
        // its list requests.
        agentId = SharedHelper.getKey(getActivity(), "agentId");

        materialToolbar = view.findViewById(R.id.topAppBar);

        name_tv = view.findViewById(R.id.name_tv);
        // The designation field shows the profile's category name, and employee_id shows the
        // agent's unique id.
        designation = view.findViewById(R.id.desig_id);
        mobile_no = view.findViewById(R.id.mobNo_tv);
        employee_id = view.findViewById(R.id.emp_tv);
        address = view.findViewById(R.id.address_tv);

        Call<ProfileViewResponse> call = apiInterface.viewProfile(agentId);
        call.enqueue(new Callback<ProfileViewResponse>() {
            @Override
            public void onResponse(Call<ProfileViewResponse> call, Response<ProfileViewResponse> response) {
                // Fields are filled only when IsSuccess is true. Otherwise they keep their layout
                // defaults. An HTTP error status has no body and is a failure.
                if (response.body() == null) {
                    onFailure(call, new IllegalStateException("Empty response body"));
                    return;
                }
                if(response.body().getIsSuccess()){
                    // Each setter reads the nested result object from the body again, and each
                    // field keeps whatever text the server sent.
                    name_tv.setText(response.body().getProfileResponseResult().getAgentName());
                    designation.setText(response.body().getProfileResponseResult().getCategoryName());
                    mobile_no.setText(response.body().getProfileResponseResult().getAgentMob());
                    employee_id.setText(response.body().getProfileResponseResult().getAgentUniqueId());
                    address.setText(response.body().getProfileResponseResult().getAgentAddress());
                }
            }

            @Override
            public void onFailure(Call<ProfileViewResponse> call, Throwable t) {
                // Transport failures and HTTP errors show this toast, also once the agent has left
                // the screen. Non-success replies show nothing.
                Toast.makeText(inflater.getContext(), "Error", Toast.LENGTH_LONG).show();
            }
        });
        return view;
    }

}
