/*
 * Shows one agent's merchants for a chosen status tab as a vertically paged list. onCreate takes
 * the starting tab id from the intent extras, paints the five tab buttons and the toolbar title to
 * match, and loads the first page. Tapping a tab repaints the buttons and, when the network check
 * passes, reloads from the start with that tab's id. getActiveData sends the tab id, the agent id
 * and the start/end window through Retrofit and fills arrayActiveLists, and the adapter made for
 * the first page keeps showing that list as later pages are appended. The scroll listener,
 * getActiveData and its callbacks all share start, end, loading, status_id and callActive, so
 * every first-page request resets the window to 0 and 10 beforehand.
 */
package com.obrorex.mahapaypartner;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Screen with a tab row of five statuses above one list, plus a shimmer placeholder and an error
 * panel; at any time one of these three is shown and the other two are hidden.
 */
public class LogActivity extends AppCompatActivity {

    /**
     * This holds the status tab id "1" to "5" (New, Merchant Verified, Bank Verified, Active,
     * Rejected), and it is sent to the server as the status.
     */
    String status_id;

    MaterialToolbar toolbar;

    RecyclerView rvList;
    /**
     * Request most recently sent by getActiveData. It is kept so the next call can cancel it, and
     * its callbacks can tell a cancelled request from a real failure.
     */
    Call<DataActiveList> callActive;
    /**
     * layShimmer is shown while a first page loads and layError when there is no network, no rows
     * or a failed first page. The list, shimmer and error views are switched together each time.
     */
    LinearLayout layShimmer, layError;
    ShimmerFrameLayout shimmer;
    ImageView ivErrorImage;
    TextView tvErrorTitle, tvErrorBody;

    /**
     * Rows of the current tab. A first-page request replaces this with a fresh list that the new
     * adapter then holds, and later pages only append to it, so that adapter sees every row.
     */
    List<ModelActiveList> arrayActiveLists = new ArrayList<>();

    /**
     * Page window sent to the server. It starts at 0 and 10 and moves by 10 for each page;
     * getActiveData treats start 0 as a first page.
     */
    int start = 0, end = 10;
    /**
     * True only while the scroll listener may ask for another page. It is cleared before each
     * request so a second scroll event cannot send the same page again, and a response or failure
     * sets it again.
     */
    boolean loading = false;

    /**
     * The five tab buttons, each made of a layout, a label and an icon. The selected tab gets
     * button_shape5, white text and a white icon; the other four get button_shape4, black text and
     * blue icons.
     */
    LinearLayout lay_active, lay_new, lay_merchant, lay_bank, lay_rejected;
    TextView txt_active, txt_new, txt_merchant, txt_bank, txt_rejected;
    ImageView img_active, img_new, img_merchant, img_bank, img_rejected;


    /**
     * Reads the tab id, finds the views, styles the tab row, loads the first page or shows the
     * offline panel, then wires the tab clicks and the paging scroll listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);

        // The tab id arrives as the string extra status_id, for example "3" for Bank Verified.
        Bundle extras = getIntent().getExtras();

        if (extras == null) {

            status_id = null;

        } else {

            status_id = extras.getString("status_id");

        }

        //toolbar
        toolbar = findViewById(R.id.topAppBar);
        // The toolbar becomes the action bar, and its title is set later from the tab id.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The navigation arrow ends the activity, as the back button does.
                finish();
            }
        });

        //button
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


        //shimmer
        layShimmer = findViewById(R.id.layShimmer);

        //error
        layError = findViewById(R.id.layError);

        //view
        rvList = findViewById(R.id.rvList);
        // Fixed size tells RecyclerView that adapter changes do not change the list's own size, so
        // notifyDataSetChanged does not re-measure it.
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        // The list scrolls vertically. The scroll listener below casts this manager back to
        // LinearLayoutManager to read positions.
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(horizontalLayoutManagaer);

        //shimmer
        shimmer = findViewById(R.id.shimmer);

        //error
        ivErrorImage = findViewById(R.id.ivErrorImage);
        tvErrorTitle = findViewById(R.id.tvErrorTitle);
        tvErrorBody = findViewById(R.id.tvErrorBody);


        // Paints the tab row for the incoming id. An id other than "1" to "5" matches no branch,
        // so the title and tab styles stay as the layout sets them, but the request below still
        // uses that id.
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

        // With a network, the first page is requested with the window reset. Without one, the
        // offline panel is shown and no request is made until a tab is tapped.
        if (CheckNetwork.isAvailable(LogActivity.this)) {

            rvList.setVisibility(View.GONE);
            layShimmer.setVisibility(View.VISIBLE);
            layError.setVisibility(View.GONE);
            tvErrorBody.setVisibility(View.GONE);
            shimmer.startShimmer();

            start = 0;
            end = 10;
            loading = false;

            // The request uses the id taken from the extras, so the first page matches the tab
            // painted above.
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

        // Selecting the Active tab repaints the row first, so the tab looks selected even when
        // offline.
        lay_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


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

                // Only here do the tab id and window change. When offline they keep their earlier
                // values, and only the error panel and title change.
                if (CheckNetwork.isAvailable(LogActivity.this)) {

                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.VISIBLE);
                    layError.setVisibility(View.GONE);
                    tvErrorBody.setVisibility(View.GONE);
                    shimmer.startShimmer();
                    toolbar.setTitle("Active Merchant");
                    // The scroll listener pages with status_id, so it must hold this tab's id
                    // before the request goes out.
                    status_id = "4";
                    start = 0;
                    end = 10;
                    loading = false;

                    // Start is already 0 here, so getActiveData clears the old tab's rows and
                    // cancels any request still out for it.
                    getActiveData("4");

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


        // Same steps as the Active tab, for id "1": repaint, then reset the window and reload if
        // online.
        lay_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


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


                if (CheckNetwork.isAvailable(LogActivity.this)) {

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

                    getActiveData("1");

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

        // Same steps as the Active tab, for id "2" (Merchant Verified).
        lay_merchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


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

                if (CheckNetwork.isAvailable(LogActivity.this)) {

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

                    getActiveData("2");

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

        // Same steps as the Active tab, for id "3" (Bank Verified).
        lay_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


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


                if (CheckNetwork.isAvailable(LogActivity.this)) {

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

                    getActiveData("3");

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

        // Same steps as the Active tab, for id "5", except that the title is set once before the
        // network check and so applies in both branches.
        lay_rejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


                if (CheckNetwork.isAvailable(LogActivity.this)) {

                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.VISIBLE);
                    layError.setVisibility(View.GONE);
                    tvErrorBody.setVisibility(View.GONE);
                    shimmer.startShimmer();
                    status_id = "5";
                    start = 0;
                    end = 10;
                    loading = false;
                    getActiveData("5");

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

        // Endless paging: a downward scroll near the end of the list asks for the next window of
        // the same tab.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward and sideways scrolls never trigger paging.
                if (dy > 0) { //check for scroll down

                    try {
                        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());

                        if (linearLayoutManager != null) {
                            // This is the adapter's total row count, not only the visible rows.
                            int visibleItemCount = linearLayoutManager.getItemCount();
                            int pastVisibleItems = linearLayoutManager.findLastVisibleItemPosition();
                            boolean lastItem;
                            // Triggers within 10 rows of the end. With 20 rows, last visible
                            // position 9 gives 19 >= 20, false; position 10 gives 20 >= 20, true.
                            lastItem = pastVisibleItems + 10 >= visibleItemCount;
                            // Needs rows, nearness to the end, and loading set by the last
                            // response; offline scrolls send nothing and leave the window as it
                            // is.
                            if (visibleItemCount > 0 && lastItem && loading) {
                                if (CheckNetwork.isAvailable(LogActivity.this)) {
                                    // Moves the window one page on, for example 0..10 to 10..20. A
                                    // later page that fails moves it back.
                                    start += 10;
                                    end += 10;
                                    // Cleared before the request so further scroll events wait for
                                    // this page's answer.
                                    loading = false;
                                    getActiveData(status_id);
                                }
                            }
                        }

                    } catch (Exception ignored) {

                    }
                }
            }
        });
    }


    /**
     * Sends one page request for the given tab id with the current start and end. The asynchronous
     * callbacks then either show the rows or the empty state or roll the window back. Callers set
     * start, end and loading first; start 0 means a fresh list.
     */
    private void getActiveData(String status) {
        // A first page drops the old rows and shows the shimmer again, so a tab switch never shows
        // the previous tab's list while loading.
        if (start == 0) {
            arrayActiveLists.clear();
            // A new list object is made after clearing, so the adapter built for this first page
            // holds a list that no earlier adapter holds.
            arrayActiveLists = new ArrayList<>();
            rvList.setVisibility(View.GONE);
            layShimmer.setVisibility(View.VISIBLE);
            layError.setVisibility(View.GONE);
            tvErrorBody.setVisibility(View.GONE);
            shimmer.startShimmer();
        }
        String agentId = SharedHelper.getKey(LogActivity.this, "agentId");
        // start and end go to the server as the page window, and status is the status tab id. The
        // agent id is read from SharedHelper on every call, not cached. A request still on its way
        // is given up, so its rows cannot mix into this one's.
        if (callActive != null) {
            callActive.cancel();
        }
        // viewList takes the tab id, the agent id, the window and an empty last argument; the
        // request is sent later by enqueue.
        callActive = ApiClient.getClient().create(ApiInterface.class).viewList(status, agentId, start, end, "");

        // Retrofit on Android runs these callbacks on the main thread, so they can touch the views
        // directly.
        callActive.enqueue(new Callback<DataActiveList>() {
            @Override
            public void onResponse(Call<DataActiveList> call, Response<DataActiveList> response) {

                // A null body is handed to onFailure, so it is handled like a failed request: the
                // window rolls back for a later page, or the empty state shows for a first page.
                DataActiveList dataActiveList = response.body();
                // unsuccessful HTTP responses have no body
                if (dataActiveList == null) {
                    onFailure(call, new IllegalStateException("Empty response body"));
                    return;
                }
                Log.e("dataActiveList", dataActiveList.Message);

                // Only the exact text "Success" with rows is treated as data. Anything else shows
                // the empty state on the first page and keeps the rows shown on a later one.
                if (dataActiveList.Message.equals("Success") && !dataActiveList.ResponseResult.isEmpty()) {

                    // Each server row is copied field by field into a ModelActiveList and appended
                    // after the rows already shown.
                    for (DataActiveList.ResponseResult details : dataActiveList.ResponseResult) {

                        ModelActiveList modelActiveList = new ModelActiveList();

                        modelActiveList.setMcId(details.McId);
                        modelActiveList.setMcBusinessName(details.McBusinessName);
                        modelActiveList.setMcName(details.McName);
                        modelActiveList.setMcDate(details.McDate);
                        modelActiveList.setMcTime(details.McTime);
                        modelActiveList.setMcVStatus(details.McVStatus);
                        modelActiveList.setMcUnqId(details.McUnqId);
                        modelActiveList.setIsRegistionCompleted(details.IsRegistionCompleted);

                        arrayActiveLists.add(modelActiveList);
                    }

                } else if (start == 0) {

                    // First page with no usable rows: the empty image and the nolist text replace
                    // the shimmer.
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.GONE);
                    layError.setVisibility(View.VISIBLE);
                    ivErrorImage.setImageResource(R.drawable.empty);
                    tvErrorTitle.setText(R.string.nolist);
                    tvErrorBody.setVisibility(View.VISIBLE);
                    shimmer.stopShimmer();

                }

                // Runs after both branches above. On a later page the list still holds earlier
                // rows, so this block runs even when the page added nothing.
                if (!arrayActiveLists.isEmpty()) {

                    Log.e("arrayActiveLists_size1111", String.valueOf(arrayActiveLists.size()));
                    Log.e("start", String.valueOf(start));
                    Log.e("end", String.valueOf(end));

                    if (start == 0) {

                        // A first page of fewer than 9 rows turns paging off. For example, 8 rows
                        // give loading false, while 9 or 10 rows let the next scroll ask for
                        // 10..20.
                        if (arrayActiveLists.size() < 9) {
                            loading = false;
                        } else {
                            loading = true;
                        }

                        rvList.setVisibility(View.VISIBLE);
                        layShimmer.setVisibility(View.GONE);
                        layError.setVisibility(View.GONE);

                        // The first page builds the adapter around the list later pages grow.
                        AdapterActiveList adapter = new AdapterActiveList(LogActivity.this, arrayActiveLists, agentId);
                        // The adapter also gets the agent id, read from SharedHelper for this
                        // request.
                        rvList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    } else {

                        // Paging stays on unless the list fell short of end. For example, start 10
                        // and end 20 with 20 rows keeps it on, and the next scroll asks for
                        // 20..30.
                        loading = true;

                        // Once the list holds fewer than end rows, paging stops and end is
                        // trimmed to the real size. For example, start 10 and end 20 with 18 rows
                        // leaves end at 18.
                        if (arrayActiveLists.size() < end) {
                            // A later page that brings no rows also stops paging here. For
                            // example, 10 rows with end 20 leaves end at 10 and loading false.
                            end = arrayActiveLists.size();
                            loading = false;
                        }

                        Log.e("arrayActiveLists_size1", String.valueOf(arrayActiveLists.size()));
                        Log.e("arrayActiveLists_listtt", String.valueOf(arrayActiveLists));
                        Log.e("end", String.valueOf(end));

                        // The list is already visible after the first page; these lines keep the
                        // three panels in the same state.
                        rvList.setVisibility(View.VISIBLE);
                        layShimmer.setVisibility(View.GONE);
                        layError.setVisibility(View.GONE);

                        // The first page's adapter holds this list, so it shows the appended rows
                        // where the user has scrolled to.
                        rvList.getAdapter().notifyDataSetChanged();

                    }

                }

            }

            // Handles network errors, cancelled calls and the null body passed on by onResponse.
            @Override
            public void onFailure(Call<DataActiveList> call, Throwable t) {
                // A call given up for a newer one shows nothing. A later page that fails keeps the
                // rows shown, and the next scroll asks for it again.
                if (call.isCanceled()) {
                    return;
                }
                // Rolls the window back one page and turns paging on again. For example, a failed
                // 10..20 leaves 0..10, and the next scroll asks for 10..20 again.
                if (start != 0) {
                    start -= 10;
                    end -= 10;
                    loading = true;
                    return;
                }

                // First page failure shows the same empty panel as a first page with no rows, not
                // the offline panel.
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
     * Back ends this activity straight away through finish.
     */
    @Override
    public void onBackPressed() {


        finish();
    }
}
