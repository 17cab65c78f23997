/*
 * Shows a paged list of merchant records for one of five status codes, fetched from the server for
 * the current agent. onCreate reads the starting code from the intent's status_id, styles the tab
 * bar to match and requests the first page. Each tab click restyles the bar, resets the paging
 * window and requests again. getActiveData sends the request using the shared start, end and
 * loading fields, fills arrayActiveLists, and switches the screen between the shimmer placeholder,
 * the list and an error panel. The scroll listener moves the window forward by 10 for further
 * pages, and the response and failure handlers decide whether paging may continue.
 */
package com.obrorex.mahapaypartner;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.obrorex.mahapaypartner.Adapters.AdapterActiveList;
import com.obrorex.mahapaypartner.Api.ApiClient;
import com.obrorex.mahapaypartner.Api.ApiInterface;
import com.obrorex.mahapaypartner.Data.DataActiveList;
import com.obrorex.mahapaypartner.Helper.CheckNetwork;
import com.obrorex.mahapaypartner.Helper.SharedHelper;
import com.obrorex.mahapaypartner.model.ModelActiveList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that holds the tab bar, the list and the paging state shared by the tab handlers, the
 * scroll listener and the network callbacks.
 */
public class ListActivity extends AppCompatActivity {

    /**
     * One LinearLayout per tab. The selected tab gets button_shape5 and every other tab gets
     * button_shape4.
     */
    LinearLayout lay_active, lay_new, lay_merchant, lay_bank, lay_rejected;
    /**
     * Tab labels. White text marks the selected tab and black text marks the others.
     */
    TextView txt_active, txt_new, txt_merchant, txt_bank, txt_rejected;
    /**
     * Tab icons. The selected tab shows its white drawable and the others show their blue
     * drawables.
     */
    ImageView img_active, img_new, img_merchant, img_bank, img_rejected;
    /**
     * Every state change in this class makes exactly one of rvList, layShimmer and layError
     * visible. layError shows the no-internet or empty-list message.
     */
    LinearLayout layError, layShimmer;
    RecyclerView rvList;
    ShimmerFrameLayout shimmer;
    ImageView ivErrorImage;
    TextView tvErrorTitle, tvErrorBody;
    /**
     * Status code sent to the server. The titles set below pair "1" with New Merchants, "2" with
     * Merchant Verified, "3" with Bank Verified, "4" with Active Merchants and "5" with Rejected
     * Merchants.
     */
    String status_id;

    /**
     * Row window for the current request. A new tab starts at 0 and 10, and each further page
     * moves both values up by 10. A short later page can also lower end to the number of rows
     * held.
     */
    int start = 0;
    int end = 10;
    /**
     * True only while another page may be requested. The scroll listener checks it and clears it
     * before each request, and the response or failure handler sets it again.
     */
    boolean loading = false;

    /**
     * Request in flight, kept so that a newer request can cancel it before starting.
     */
    Call<DataActiveList> callActive;

    MaterialToolbar toolbar;

    /**
     * Rows for the current tab. The first-page response hands this list to a new adapter, and
     * later pages append to the same list.
     */
    List<ModelActiveList> arrayActiveLists = new ArrayList<>();

    /**
     * Wires up the views, styles the starting tab and loads its first page, then installs the five
     * tab handlers and the paging scroll listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // Without extras, status_id is empty and matches no tab.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            status_id = "";
        } else {
            status_id = extras.getString("status_id");
        }

        toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        // The navigation icon closes the screen, just as the back button does in onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lay_active = findViewById(R.id.lay_active);
        lay_new = findViewById(R.id.lay_new);
        lay_merchant = findViewById(R.id.lay_merchant);
        lay_bank = findViewById(R.id.lay_bank);
        lay_rejected = findViewById(R.id.lay_rejected);

        txt_active = findViewById(R.id.txt_active);
        txt_new = findViewById(R.id.txt_new);
        txt_merchant = findViewById(R.id.txt_merchant);
        txt_bank = findViewById(R.id.txt_bank);
        txt_rejected = findViewById(R.id.txt_rejected);

        img_active = findViewById(R.id.img_active);
        img_new = findViewById(R.id.img_new);
        img_merchant = findViewById(R.id.img_merchant);
        img_bank = findViewById(R.id.img_bank);
        img_rejected = findViewById(R.id.img_rejected);

        layShimmer = findViewById(R.id.layShimmer);
        layError = findViewById(R.id.layError);

        rvList = findViewById(R.id.rvList);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        // Vertical, top-to-bottom list. The scroll listener casts the layout manager back to
        // LinearLayoutManager to find the last visible row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ListActivity.this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);

        shimmer = findViewById(R.id.shimmer);
        ivErrorImage = findViewById(R.id.ivErrorImage);
        tvErrorTitle = findViewById(R.id.tvErrorTitle);
        tvErrorBody = findViewById(R.id.tvErrorBody);

        // The styling for each code is repeated in the matching click handler below, so any change
        // to one tab's look must be made in both places.
        if (status_id.equals("1")) {
            toolbar.setTitle("New Merchants");
            lay_new.setBackgroundResource(R.drawable.button_shape5);
            lay_merchant.setBackgroundResource(R.drawable.button_shape4);
            lay_bank.setBackgroundResource(R.drawable.button_shape4);
            lay_active.setBackgroundResource(R.drawable.button_shape4);
            lay_rejected.setBackgroundResource(R.drawable.button_shape4);
            txt_new.setTextColor(Color.parseColor("#FFFFFF"));
            txt_merchant.setTextColor(Color.parseColor("#000000"));
            txt_bank.setTextColor(Color.parseColor("#000000"));
            txt_active.setTextColor(Color.parseColor("#000000"));
            txt_rejected.setTextColor(Color.parseColor("#000000"));
            img_new.setBackgroundResource(R.drawable.new_white);
            img_merchant.setBackgroundResource(R.drawable.merchan_verufued_blue);
            img_bank.setBackgroundResource(R.drawable.bank_verified_blue);
            img_active.setBackgroundResource(R.drawable.active_blue);
            img_rejected.setBackgroundResource(R.drawable.rejected_blue);
        } else if (status_id.equals("2")) {
            toolbar.setTitle("Merchant Verified");
            lay_new.setBackgroundResource(R.drawable.button_shape4);
            lay_merchant.setBackgroundResource(R.drawable.button_shape5);
            lay_bank.setBackgroundResource(R.drawable.button_shape4);
            lay_active.setBackgroundResource(R.drawable.button_shape4);
            lay_rejected.setBackgroundResource(R.drawable.button_shape4);
            txt_new.setTextColor(Color.parseColor("#000000"));
            txt_merchant.setTextColor(Color.parseColor("#FFFFFF"));
            txt_bank.setTextColor(Color.parseColor("#000000"));
            txt_active.setTextColor(Color.parseColor("#000000"));
            txt_rejected.setTextColor(Color.parseColor("#000000"));
            img_new.setBackgroundResource(R.drawable.new_blue);
            img_merchant.setBackgroundResource(R.drawable.merchant_verufued_white);
            img_bank.setBackgroundResource(R.drawable.bank_verified_blue);
            img_active.setBackgroundResource(R.drawable.active_blue);
            img_rejected.setBackgroundResource(R.drawable.rejected_blue);
        } else if (status_id.equals("3")) {
            toolbar.setTitle("Bank Verified");
            lay_new.setBackgroundResource(R.drawable.button_shape4);
            lay_merchant.setBackgroundResource(R.drawable.button_shape4);
            lay_bank.setBackgroundResource(R.drawable.button_shape5);
            lay_active.setBackgroundResource(R.drawable.button_shape4);
            lay_rejected.setBackgroundResource(R.drawable.button_shape4);
            txt_new.setTextColor(Color.parseColor("#000000"));
            txt_merchant.setTextColor(Color.parseColor("#000000"));
            txt_bank.setTextColor(Color.parseColor("#FFFFFF"));
            txt_active.setTextColor(Color.parseColor("#000000"));
            txt_rejected.setTextColor(Color.parseColor("#000000"));
            img_new.setBackgroundResource(R.drawable.new_blue);
            img_merchant.setBackgroundResource(R.drawable.merchan_verufued_blue);
            img_bank.setBackgroundResource(R.drawable.bank_verified_white);
            img_active.setBackgroundResource(R.drawable.active_blue);
            img_rejected.setBackgroundResource(R.drawable.rejected_blue);
        } else if (status_id.equals("4")) {
            toolbar.setTitle("Active Merchants");
            lay_new.setBackgroundResource(R.drawable.button_shape4);
            lay_merchant.setBackgroundResource(R.drawable.button_shape4);
            lay_bank.setBackgroundResource(R.drawable.button_shape4);
            lay_active.setBackgroundResource(R.drawable.button_shape5);
            lay_rejected.setBackgroundResource(R.drawable.button_shape4);
            txt_new.setTextColor(Color.parseColor("#000000"));
            txt_merchant.setTextColor(Color.parseColor("#000000"));
            txt_bank.setTextColor(Color.parseColor("#000000"));
            txt_active.setTextColor(Color.parseColor("#FFFFFF"));
            txt_rejected.setTextColor(Color.parseColor("#000000"));
            img_new.setBackgroundResource(R.drawable.new_blue);
            img_merchant.setBackgroundResource(R.drawable.merchan_verufued_blue);
            img_bank.setBackgroundResource(R.drawable.bank_verified_blue);
            img_active.setBackgroundResource(R.drawable.active_white);
            img_rejected.setBackgroundResource(R.drawable.rejected_blue);
        } else if (status_id.equals("5")) {
            toolbar.setTitle("Rejected Merchants");
            lay_new.setBackgroundResource(R.drawable.button_shape4);
            lay_merchant.setBackgroundResource(R.drawable.button_shape4);
            lay_bank.setBackgroundResource(R.drawable.button_shape4);
            lay_active.setBackgroundResource(R.drawable.button_shape4);
            lay_rejected.setBackgroundResource(R.drawable.button_shape5);
            txt_new.setTextColor(Color.parseColor("#000000"));
            txt_merchant.setTextColor(Color.parseColor("#000000"));
            txt_bank.setTextColor(Color.parseColor("#000000"));
            txt_active.setTextColor(Color.parseColor("#000000"));
            txt_rejected.setTextColor(Color.parseColor("#FFFFFF"));
            img_new.setBackgroundResource(R.drawable.new_blue);
            img_merchant.setBackgroundResource(R.drawable.merchan_verufued_blue);
            img_bank.setBackgroundResource(R.drawable.bank_verified_blue);
            img_active.setBackgroundResource(R.drawable.active_blue);
            img_rejected.setBackgroundResource(R.drawable.rejected_white);
        }

        // With a network, the shimmer shows and the window resets before the first request.
        // Without one, the no-internet panel shows, nothing is requested and no retry happens
        // until a tab is clicked.
        if (CheckNetwork.isAvailable(ListActivity.this)) {
            rvList.setVisibility(View.GONE);
            layShimmer.setVisibility(View.VISIBLE);
            layError.setVisibility(View.GONE);
            tvErrorBody.setVisibility(View.GONE);
            shimmer.startShimmer();

            // start must be 0 here, because that is what makes getActiveData clear the list and
            // show the shimmer.
            start = 0;
            end = 10;
            loading = false;
            getActiveData(status_id);
        } else {
            rvList.setVisibility(View.GONE);
            layShimmer.setVisibility(View.GONE);
            layError.setVisibility(View.VISIBLE);
            ivErrorImage.setImageResource(R.drawable.no_internet);
            tvErrorTitle.setText(R.string.networkissue);
            tvErrorBody.setVisibility(View.VISIBLE);
            shimmer.stopShimmer();
        }

        // Each tab handler restyles the bar before checking the network, so the highlight moves
        // even when offline.
        lay_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lay_new.setBackgroundResource(R.drawable.button_shape4);
                lay_merchant.setBackgroundResource(R.drawable.button_shape4);
                lay_bank.setBackgroundResource(R.drawable.button_shape4);
                lay_active.setBackgroundResource(R.drawable.button_shape5);
                lay_rejected.setBackgroundResource(R.drawable.button_shape4);
                txt_new.setTextColor(Color.parseColor("#000000"));
                txt_merchant.setTextColor(Color.parseColor("#000000"));
                txt_bank.setTextColor(Color.parseColor("#000000"));
                txt_active.setTextColor(Color.parseColor("#FFFFFF"));
                txt_rejected.setTextColor(Color.parseColor("#000000"));
                img_new.setBackgroundResource(R.drawable.new_blue);
                img_merchant.setBackgroundResource(R.drawable.merchan_verufued_blue);
                img_bank.setBackgroundResource(R.drawable.bank_verified_blue);
                img_active.setBackgroundResource(R.drawable.active_white);
                img_rejected.setBackgroundResource(R.drawable.rejected_blue);

                if (CheckNetwork.isAvailable(ListActivity.this)) {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.VISIBLE);
                    layError.setVisibility(View.GONE);
                    tvErrorBody.setVisibility(View.GONE);
                    shimmer.startShimmer();
                    toolbar.setTitle("Active Merchant");
                    // status_id is stored as well as passed, so that later pages requested by the
                    // scroll listener use this tab's code.
                    status_id = "4";
                    // Resetting start to 0 makes getActiveData drop the previous tab's rows, and
                    // the new request cancels any reply still pending for that tab.
                    start = 0;
                    end = 10;
                    loading = false;
                    getActiveData(status_id);
                } else {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.GONE);
                    layError.setVisibility(View.VISIBLE);
                    ivErrorImage.setImageResource(R.drawable.no_internet);
                    tvErrorTitle.setText(R.string.networkissue);
                    tvErrorBody.setVisibility(View.VISIBLE);
                    shimmer.stopShimmer();
                    toolbar.setTitle("Active Merchant");
                }
            }
        });

        // Same steps as the tab above, for code "1".
        lay_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lay_new.setBackgroundResource(R.drawable.button_shape5);
                lay_merchant.setBackgroundResource(R.drawable.button_shape4);
                lay_bank.setBackgroundResource(R.drawable.button_shape4);
                lay_active.setBackgroundResource(R.drawable.button_shape4);
                lay_rejected.setBackgroundResource(R.drawable.button_shape4);
                txt_new.setTextColor(Color.parseColor("#FFFFFF"));
                txt_merchant.setTextColor(Color.parseColor("#000000"));
                txt_bank.setTextColor(Color.parseColor("#000000"));
                txt_active.setTextColor(Color.parseColor("#000000"));
                txt_rejected.setTextColor(Color.parseColor("#000000"));
                img_new.setBackgroundResource(R.drawable.new_white);
                img_merchant.setBackgroundResource(R.drawable.merchan_verufued_blue);
                img_bank.setBackgroundResource(R.drawable.bank_verified_blue);
                img_active.setBackgroundResource(R.drawable.active_blue);
                img_rejected.setBackgroundResource(R.drawable.rejected_blue);

                if (CheckNetwork.isAvailable(ListActivity.this)) {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.VISIBLE);
                    layError.setVisibility(View.GONE);
                    tvErrorBody.setVisibility(View.GONE);
                    shimmer.startShimmer();
                    toolbar.setTitle("New Merchants");
                    status_id = "1";
                    start = 0;
                    end = 10;
                    loading = false;
                    getActiveData(status_id);
                } else {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.GONE);
                    layError.setVisibility(View.VISIBLE);
                    ivErrorImage.setImageResource(R.drawable.no_internet);
                    tvErrorTitle.setText(R.string.networkissue);
                    tvErrorBody.setVisibility(View.VISIBLE);
                    shimmer.stopShimmer();
                    toolbar.setTitle("New Merchants");
                }
            }
        });

        // Same steps as the tab above, for code "2".
        lay_merchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lay_new.setBackgroundResource(R.drawable.button_shape4);
                lay_merchant.setBackgroundResource(R.drawable.button_shape5);
                lay_bank.setBackgroundResource(R.drawable.button_shape4);
                lay_active.setBackgroundResource(R.drawable.button_shape4);
                lay_rejected.setBackgroundResource(R.drawable.button_shape4);
                txt_new.setTextColor(Color.parseColor("#000000"));
                txt_merchant.setTextColor(Color.parseColor("#FFFFFF"));
                txt_bank.setTextColor(Color.parseColor("#000000"));
                txt_active.setTextColor(Color.parseColor("#000000"));
                txt_rejected.setTextColor(Color.parseColor("#000000"));
                img_new.setBackgroundResource(R.drawable.new_blue);
                img_merchant.setBackgroundResource(R.drawable.merchant_verufued_white);
                img_bank.setBackgroundResource(R.drawable.bank_verified_blue);
                img_active.setBackgroundResource(R.drawable.active_blue);
                img_rejected.setBackgroundResource(R.drawable.rejected_blue);

                if (CheckNetwork.isAvailable(ListActivity.this)) {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.VISIBLE);
                    layError.setVisibility(View.GONE);
                    tvErrorBody.setVisibility(View.GONE);
                    shimmer.startShimmer();
                    toolbar.setTitle("Merchant Verified");
                    status_id = "2";
                    start = 0;
                    end = 10;
                    loading = false;
                    getActiveData(status_id);
                } else {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.GONE);
                    layError.setVisibility(View.VISIBLE);
                    ivErrorImage.setImageResource(R.drawable.no_internet);
                    tvErrorTitle.setText(R.string.networkissue);
                    tvErrorBody.setVisibility(View.VISIBLE);
                    shimmer.stopShimmer();
                    toolbar.setTitle("Merchant Verified");
                }
            }
        });

        // Same steps as the tab above, for code "3".
        lay_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lay_new.setBackgroundResource(R.drawable.button_shape4);
                lay_merchant.setBackgroundResource(R.drawable.button_shape4);
                lay_bank.setBackgroundResource(R.drawable.button_shape5);
                lay_active.setBackgroundResource(R.drawable.button_shape4);
                lay_rejected.setBackgroundResource(R.drawable.button_shape4);
                txt_new.setTextColor(Color.parseColor("#000000"));
                txt_merchant.setTextColor(Color.parseColor("#000000"));
                txt_bank.setTextColor(Color.parseColor("#FFFFFF"));
                txt_active.setTextColor(Color.parseColor("#000000"));
                txt_rejected.setTextColor(Color.parseColor("#000000"));
                img_new.setBackgroundResource(R.drawable.new_blue);
                img_merchant.setBackgroundResource(R.drawable.merchan_verufued_blue);
                img_bank.setBackgroundResource(R.drawable.bank_verified_white);
                img_active.setBackgroundResource(R.drawable.active_blue);
                img_rejected.setBackgroundResource(R.drawable.rejected_blue);

                if (CheckNetwork.isAvailable(ListActivity.this)) {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.VISIBLE);
                    layError.setVisibility(View.GONE);
                    tvErrorBody.setVisibility(View.GONE);
                    shimmer.startShimmer();
                    toolbar.setTitle("Bank Verified");
                    status_id = "3";
                    start = 0;
                    end = 10;
                    loading = false;
                    getActiveData(status_id);
                } else {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.GONE);
                    layError.setVisibility(View.VISIBLE);
                    ivErrorImage.setImageResource(R.drawable.no_internet);
                    tvErrorTitle.setText(R.string.networkissue);
                    tvErrorBody.setVisibility(View.VISIBLE);
                    shimmer.stopShimmer();
                    toolbar.setTitle("Bank Verified");
                }
            }
        });

        // For code "5". This handler sets the title before the network check, so the title changes
        // in both branches.
        lay_rejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                toolbar.setTitle("Rejected Merchants");
                lay_new.setBackgroundResource(R.drawable.button_shape4);
                lay_merchant.setBackgroundResource(R.drawable.button_shape4);
                lay_bank.setBackgroundResource(R.drawable.button_shape4);
                lay_active.setBackgroundResource(R.drawable.button_shape4);
                lay_rejected.setBackgroundResource(R.drawable.button_shape5);
                txt_new.setTextColor(Color.parseColor("#000000"));
                txt_merchant.setTextColor(Color.parseColor("#000000"));
                txt_bank.setTextColor(Color.parseColor("#000000"));
                txt_active.setTextColor(Color.parseColor("#000000"));
                txt_rejected.setTextColor(Color.parseColor("#FFFFFF"));
                img_new.setBackgroundResource(R.drawable.new_blue);
                img_merchant.setBackgroundResource(R.drawable.merchan_verufued_blue);
                img_bank.setBackgroundResource(R.drawable.bank_verified_blue);
                img_active.setBackgroundResource(R.drawable.active_blue);
                img_rejected.setBackgroundResource(R.drawable.rejected_white);

                if (CheckNetwork.isAvailable(ListActivity.this)) {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.VISIBLE);
                    layError.setVisibility(View.GONE);
                    tvErrorBody.setVisibility(View.GONE);
                    shimmer.startShimmer();
                    status_id = "5";
                    start = 0;
                    end = 10;
                    loading = false;
                    getActiveData(status_id);
                } else {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.GONE);
                    layError.setVisibility(View.VISIBLE);
                    ivErrorImage.setImageResource(R.drawable.no_internet);
                    tvErrorTitle.setText(R.string.networkissue);
                    tvErrorBody.setVisibility(View.VISIBLE);
                    shimmer.stopShimmer();
                }
            }
        });


        // Loads the next page once the last visible item is within 10 of the end
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls, where dy is positive, can trigger another page.
                if (dy > 0) {
                    try {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (linearLayoutManager != null) {
                            int total_p = linearLayoutManager.getItemCount();
                            boolean end_p = false;
                            int pos_p = linearLayoutManager.findLastVisibleItemPosition();
                            // Example: with 20 rows held and row 10 the last visible one, 10 + 10
                            // >= 20, so the end counts as near. With row 9 last visible, 19 < 20
                            // and nothing is requested.
                            if ((pos_p + 10) >= total_p) {
                                end_p = true;
                            }
                            // total_p > 0 skips an empty list. loading is false while a request is
                            // in flight or after a short page ended paging.
                            if ((total_p > 0) && end_p && loading) {
                                // When offline, the window stays put and loading stays true, so a
                                // later scroll tries again.
                                if (CheckNetwork.isAvailable(ListActivity.this)) {
                                    // Example: the window 0 to 10 becomes 10 to 20.
                                    start += 10;
                                    end += 10;
                                    // The gate closes before the call and reopens in onResponse,
                                    // or in onFailure, which steps the window back.
                                    loading = false;
                                    getActiveData(status_id);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });

    }


    /**
     * Requests one page for the given status using the current start and end. When start is 0 it
     * begins a new list behind the shimmer. Otherwise the reply's rows are appended to
     * arrayActiveLists.
     */
    private void getActiveData(String status) {

        if (start == 0) {
            // clear() empties the list the current adapter holds, and then a fresh list replaces
            // it. rvList stays hidden until the first-page reply sets a new adapter on the fresh
            // list.
            arrayActiveLists.clear();
            arrayActiveLists = new ArrayList<>();
            rvList.setVisibility(View.GONE);
            layShimmer.setVisibility(View.VISIBLE);
            layError.setVisibility(View.GONE);
            tvErrorBody.setVisibility(View.GONE);
            shimmer.startShimmer();
        }

        // The agent id is read through SharedHelper under the key "agentId". It is sent with the
        // request and also handed to the adapter.
        String agentId = SharedHelper.getKey(ListActivity.this, "agentId");

        // A new service instance is created from ApiClient's client on every call.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The window is passed exactly as held in start and end. The scroll listener is the only
        // place that advances it. A request still on its way is given up, so its rows cannot mix
        // into this one's.
        if (callActive != null) {
            // The cancelled call still reaches onFailure, which sees isCanceled and returns
            // without touching the views or the window.
            callActive.cancel();
        }
        callActive = apiService.viewList(status, agentId, start, end, "");
        // The callbacks read start, end and loading as they stand when the reply arrives, not as
        // they were when the request was sent.
        callActive.enqueue(new Callback<DataActiveList>() {
            @Override
            public void onResponse(Call<DataActiveList> call, Response<DataActiveList> response) {

                // Retrofit gives a null body for an unsuccessful HTTP reply. That case is sent
                // down the same path as a network failure, including the window step-back on later
                // pages.
                DataActiveList dataActiveList = response.body();
                if (dataActiveList == null) {
                    onFailure(call, new IllegalStateException("Empty response body"));
                    return;
                }
                // Logs the server's Message for every reply that has a body.
                Log.e("dataActiveList", dataActiveList.Message);
                // Any Message other than exactly "Success", or no rows, is treated as "no rows" and
                // shows the empty state on the first page.
                if (dataActiveList.Message.equals("Success") && !dataActiveList.ResponseResult.isEmpty()) {

                    // Copies each server row into a ModelActiveList, the type the adapter takes.
                    for (DataActiveList.ResponseResult list : dataActiveList.ResponseResult) {
                        ModelActiveList modelActiveList = new ModelActiveList();
                        modelActiveList.setMcId(list.McId);
                        modelActiveList.setMcBusinessName(list.McBusinessName);
                        modelActiveList.setMcName(list.McName);
                        modelActiveList.setMcDate(list.McDate);
                        modelActiveList.setMcTime(list.McTime);
                        modelActiveList.setMcVStatus(list.McVStatus);
                        modelActiveList.setMcUnqId(list.McUnqId);
                        modelActiveList.setIsRegistionCompleted(list.IsRegistionCompleted);
                        arrayActiveLists.add(modelActiveList);
                    }
                } else if (start == 0) {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.GONE);
                    layError.setVisibility(View.VISIBLE);
                    ivErrorImage.setImageResource(R.drawable.empty);
                    tvErrorTitle.setText(R.string.nolist);
                    tvErrorBody.setVisibility(View.VISIBLE);
                    shimmer.stopShimmer();
                }
                // This runs after a non-"Success" reply on a later page too, which keeps the rows
                // already held on show.
                if (!arrayActiveLists.isEmpty()) {

                    Log.e("arrayActiveLists_size1111", String.valueOf(arrayActiveLists.size()));
                    Log.e("start", String.valueOf(start));
                    Log.e("end", String.valueOf(end));

                    if (start == 0) {

                        // The first page allows paging only if it holds at least 9 rows. For
                        // example, 10 rows set loading true and 8 rows set it false.
                        if(arrayActiveLists.size()<9){
                            loading = false;
                        }else{
                            loading = true;
                        }
                        rvList.setVisibility(View.VISIBLE);
                        layShimmer.setVisibility(View.GONE);
                        layError.setVisibility(View.GONE);
                        // A new adapter is built for every first page, so a tab switch never
                        // reuses the previous tab's adapter.
                        AdapterActiveList adapterActiveList = new AdapterActiveList(ListActivity.this, arrayActiveLists, agentId);
                        rvList.setAdapter(adapterActiveList);
                        adapterActiveList.notifyDataSetChanged();
                    } else {

                        // loading is set here first and is cleared just below if the accumulated
                        // rows fall short of end.
                        loading = true;
                        // Paging continues only while the accumulated list reaches end.
                        // Example: start 10, end 20, and 17 rows after appending, so end becomes
                        // 17 and loading stays false.
                        if(arrayActiveLists.size() < end){
                            // Once end equals the row count and loading is false, the scroll
                            // listener stops asking for pages on this tab.
                            end = arrayActiveLists.size();
                            loading = false;
                        }

                        Log.e("arrayActiveLists_size1", String.valueOf(arrayActiveLists.size()));
                        Log.e("arrayActiveLists_listtt",String.valueOf(arrayActiveLists));
                        Log.e("end", String.valueOf(end));
                        rvList.setVisibility(View.VISIBLE);
                        layShimmer.setVisibility(View.GONE);
                        layError.setVisibility(View.GONE);
                        // The first page's adapter holds this list, so it shows the appended rows
                        // where the user has scrolled to.
                        rvList.getAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<DataActiveList> call, Throwable t) {
                // A call given up for a newer one shows nothing. A later page that fails keeps the
                // rows shown, and the next scroll asks for it again.
                if (call.isCanceled()) {
                    // A cancelled call has been replaced by a newer request that owns the views
                    // and the window.
                    return;
                }
                // Example: a failed page with window 10 to 20 steps back to 0 to 10 with loading
                // true. The next downward scroll near the end then requests 10 to 20 again.
                if (start != 0) {
                    start -= 10;
                    end -= 10;
                    loading = true;
                    return;
                }
                // A first-page failure shows the same empty-list panel as a reply with no rows,
                // not the no-internet panel.
                rvList.setVisibility(View.GONE);
                layShimmer.setVisibility(View.GONE);
                layError.setVisibility(View.VISIBLE);
                ivErrorImage.setImageResource(R.drawable.empty);
                tvErrorTitle.setText(R.string.nolist);
                tvErrorBody.setVisibility(View.VISIBLE);
                shimmer.stopShimmer();
            }
        });
    }


    /**
     * Back closes the activity directly, the same way as the toolbar's navigation icon.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
