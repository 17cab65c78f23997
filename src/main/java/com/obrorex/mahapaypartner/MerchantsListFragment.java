/*
 * Shows one agent's merchants in a RecyclerView, filtered by one of five status tabs and fetched
 * ten rows at a time from the viewList call. onCreateView reads the starting status from shared
 * preferences, highlights the matching tab and starts the first fetch. Each tab click highlights
 * its own tab, resets the paging window and fetches again. A scroll listener asks for the next
 * window as the list nears its end. getActiveData owns the request and the row list, and the
 * status, window and loading fields it reads are shared with every listener, so callers set them
 * before calling it.
 */
package com.obrorex.mahapaypartner;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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
 * The tabs map status "1" to New Merchants, "2" to Merchant Verified, "3" to Bank Verified, "4" to
 * Active Merchants and "5" to Rejected Merchants, going by the titles each branch sets.
 */
public class MerchantsListFragment extends Fragment {
    LinearLayout lay_active,lay_new,lay_merchant,lay_bank,lay_rejected;
    BottomNavigationView bottomNavigationView;
    TextView txt_active,txt_new,txt_merchant,txt_bank,txt_rejected;
    ImageView img_back,img_active,img_new,img_merchant,img_bank,img_rejected;
    RecyclerView rvList;
    /**
     * Built again on every first-page reply around the current arrayActiveLists. Later pages only
     * call notifyDataSetChanged on it, so it must still wrap that same list instance.
     */
    AdapterActiveList adapterOrders;
    LinearLayout layShimmer,layError;
    ShimmerFrameLayout shimmer;
    ImageView ivErrorImage;
    TextView tvErrorTitle,tvErrorBody,txt_title;
    /**
     * Keeps the latest request so that the next getActiveData call can cancel it before it starts
     * a new one.
     */
    Call<DataActiveList> callActive;
    /**
     * The status sent with every page. A tab click overwrites it only when the network is up, and
     * the scroll listener reuses it for later pages.
     */
    String status_id;
    /**
     * The paging window sent to the server. start and end each move by 10 per page and go back to
     * 0 and 10 for a new status. For example, the first page is 0/10, the next 10/20, then 20/30.
     */
    int start = 0;
    int end = 10;
    /**
     * Gates the scroll listener: true only after a full page arrived and no further request is
     * pending. It is set false before each fetch, and false again after a page that comes up
     * short, which ends paging for that status.
     */
    boolean loading = false;
    /**
     * The rows shown so far for the current status. Later pages append to it, and a first page
     * replaces it with a fresh instance.
     */
    List<ModelActiveList> arrayActiveLists = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_merchants, container, false);
        // Created once per view, so every back press within this view reuses the same HomeFragment
        // instance.
        Fragment homeFragment = new HomeFragment();
        // The bottom bar belongs to the host activity, not this layout. It is hidden while this
        // screen is shown and is made visible again only by the back button.
        bottomNavigationView = getActivity().findViewById(R.id.bottom_navigation);
        bottomNavigationView.setVisibility(View.GONE);
        img_back = view. findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomNavigationView.setVisibility(View.VISIBLE);
                // Stores "0" under the shared "exit" key before returning home. This is the only
                // write to that key here.
                SharedHelper.putKey(getActivity(),"exit","0");
                // Swaps the home screen into the activity's container and pushes this transaction
                // onto the back stack.
                loadFragment(homeFragment);
            }
        });
        // The starting tab comes from shared preferences. Any value other than "1" to "5" fetches
        // with that value but leaves every tab in its layout default style, because no branch of
        // the if chain below matches.
        status_id = SharedHelper.getKey(getActivity(),"status_id");
        txt_title = view. findViewById(R.id.txt_title);
        lay_active = view.findViewById(R.id.lay_active);
        lay_new = view.findViewById(R.id.lay_new);
        lay_merchant = view.findViewById(R.id.lay_merchant);
        lay_bank = view.findViewById(R.id.lay_bank);
        lay_rejected = view.findViewById(R.id.lay_rejected);
        txt_active = view.findViewById(R.id.txt_active);
        txt_new = view.findViewById(R.id.txt_new);
        txt_merchant = view.findViewById(R.id.txt_merchant);
        txt_bank = view.findViewById(R.id.txt_bank);
        txt_rejected = view.findViewById(R.id.txt_rejected);
        img_active = view.findViewById(R.id.img_active);
        img_new = view.findViewById(R.id.img_new);
        img_merchant = view.findViewById(R.id.img_merchant);
        img_bank = view.findViewById(R.id.img_bank);
        img_rejected = view.findViewById(R.id.img_rejected);
        layShimmer = view.findViewById(R.id.layShimmer);
        layError = view.findViewById(R.id.layError);
        rvList = view.findViewById(R.id.rvList);
        // Fixed size tells the RecyclerView that adapter changes do not resize the view itself.
        // Nested scrolling is off, so only this list's own scroll events reach the paging
        // listener.
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        shimmer = view.findViewById(R.id.shimmer);
        ivErrorImage = view.findViewById(R.id.ivErrorImage);
        tvErrorTitle = view.findViewById(R.id.tvErrorTitle);
        tvErrorBody = view.findViewById(R.id.tvErrorBody);
        // When offline no request is sent, and the error panel with the no-internet image takes
        // the place of both the list and the shimmer.
        if (CheckNetwork.isAvailable(getActivity())) {
            rvList.setVisibility(View.GONE);
            layShimmer.setVisibility(View.VISIBLE);
            layError.setVisibility(View.GONE);
            tvErrorBody.setVisibility(View.GONE);
            shimmer.startShimmer();
            // Resets the window so getActiveData treats this fetch as a first page, clearing the
            // rows and later building the adapter.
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
        // Highlights the tab matching the stored status. The selected tab gets button_shape8,
        // white text and its light or white icon, and the other four get button_shape4, text of
        // rgb(44,62,80) and dark icons. This is the same pattern each tab's click listener
        // applies.
        if (status_id.equals("1")){
            txt_title.setText("New Merchants");
            lay_new.setBackgroundResource(R.drawable.button_shape8);
            lay_merchant.setBackgroundResource(R.drawable.button_shape4);
            lay_bank.setBackgroundResource(R.drawable.button_shape4);
            lay_active.setBackgroundResource(R.drawable.button_shape4);
            lay_rejected.setBackgroundResource(R.drawable.button_shape4);
            txt_new.setTextColor(Color.parseColor("#FFFFFF"));
            txt_merchant.setTextColor(Color.rgb(44,62,80));
            txt_bank.setTextColor(Color.rgb(44,62,80));
            txt_active.setTextColor(Color.rgb(44,62,80));
            txt_rejected.setTextColor(Color.rgb(44,62,80));
            img_new.setImageResource(R.drawable.latest_white);
            img_merchant.setImageResource(R.drawable.mrcnt_vrfd_dark);
            img_bank.setImageResource(R.drawable.bank_vrfd_dark);
            img_active.setImageResource(R.drawable.active_dark);
            img_rejected.setImageResource(R.drawable.rejected_dark);
        } else if (status_id.equals("2")){
            txt_title.setText("Merchant Verified");
            lay_new.setBackgroundResource(R.drawable.button_shape4);
            lay_merchant.setBackgroundResource(R.drawable.button_shape8);
            lay_bank.setBackgroundResource(R.drawable.button_shape4);
            lay_active.setBackgroundResource(R.drawable.button_shape4);
            lay_rejected.setBackgroundResource(R.drawable.button_shape4);
            txt_new.setTextColor(Color.rgb(44,62,80));
            txt_merchant.setTextColor(Color.parseColor("#FFFFFF"));
            txt_bank.setTextColor(Color.rgb(44,62,80));
            txt_active.setTextColor(Color.rgb(44,62,80));
            txt_rejected.setTextColor(Color.rgb(44,62,80));
            img_new.setImageResource(R.drawable.latest_dark);
            img_merchant.setImageResource(R.drawable.mrcnt_vrfd_light);
            img_bank.setImageResource(R.drawable.bank_vrfd_dark);
            img_active.setImageResource(R.drawable.active_dark);
            img_rejected.setImageResource(R.drawable.rejected_dark);
        } else if (status_id.equals("3")) {
            txt_title.setText("Bank Verified");
            lay_new.setBackgroundResource(R.drawable.button_shape4);
            lay_merchant.setBackgroundResource(R.drawable.button_shape4);
            lay_bank.setBackgroundResource(R.drawable.button_shape8);
            lay_active.setBackgroundResource(R.drawable.button_shape4);
            lay_rejected.setBackgroundResource(R.drawable.button_shape4);
            txt_new.setTextColor(Color.rgb(44, 62, 80));
            txt_merchant.setTextColor(Color.rgb(44, 62, 80));
            txt_bank.setTextColor(Color.parseColor("#FFFFFF"));
            txt_active.setTextColor(Color.rgb(44, 62, 80));
            txt_rejected.setTextColor(Color.rgb(44, 62, 80));
            img_new.setImageResource(R.drawable.latest_dark);
            img_merchant.setImageResource(R.drawable.mrcnt_vrfd_dark);
            img_bank.setImageResource(R.drawable.bank_vrfd_light);
            img_active.setImageResource(R.drawable.active_dark);
            img_rejected.setImageResource(R.drawable.rejected_dark);
        }else if (status_id.equals("4")){
            txt_title.setText("Active Merchants");
            lay_new.setBackgroundResource(R.drawable.button_shape4);
            lay_merchant.setBackgroundResource(R.drawable.button_shape4);
            lay_bank.setBackgroundResource(R.drawable.button_shape4);
            lay_active.setBackgroundResource(R.drawable.button_shape8);
            lay_rejected.setBackgroundResource(R.drawable.button_shape4);
            txt_new.setTextColor(Color.rgb(44, 62, 80));
            txt_merchant.setTextColor(Color.rgb(44, 62, 80));
            txt_bank.setTextColor(Color.rgb(44, 62, 80));
            txt_active.setTextColor(Color.parseColor("#FFFFFF"));
            txt_rejected.setTextColor(Color.rgb(44, 62, 80));
            img_new.setImageResource(R.drawable.latest_dark);
            img_merchant.setImageResource(R.drawable.mrcnt_vrfd_dark);
            img_bank.setImageResource(R.drawable.bank_vrfd_dark);
            img_active.setImageResource(R.drawable.active_light);
            img_rejected.setImageResource(R.drawable.rejected_dark);
        }else if (status_id.equals("5")){
            txt_title.setText("Rejected Merchants");
            lay_new.setBackgroundResource(R.drawable.button_shape4);
            lay_merchant.setBackgroundResource(R.drawable.button_shape4);
            lay_bank.setBackgroundResource(R.drawable.button_shape4);
            lay_active.setBackgroundResource(R.drawable.button_shape4);
            lay_rejected.setBackgroundResource(R.drawable.button_shape8);
            txt_new.setTextColor(Color.rgb(44, 62, 80));
            txt_merchant.setTextColor(Color.rgb(44, 62, 80));
            txt_bank.setTextColor(Color.rgb(44, 62, 80));
            txt_active.setTextColor(Color.rgb(44, 62, 80));
            txt_rejected.setTextColor(Color.parseColor("#FFFFFF"));
            img_new.setImageResource(R.drawable.latest_dark);
            img_merchant.setImageResource(R.drawable.mrcnt_vrfd_dark);
            img_bank.setImageResource(R.drawable.bank_vrfd_dark);
            img_active.setImageResource(R.drawable.active_dark);
            img_rejected.setImageResource(R.drawable.rejected_light);
        }
        // Each tab listener follows the same order: restyle all five tabs, then either fetch or
        // show the offline panel. When offline, status_id, start and end keep the previous tab's
        // values.
        lay_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_new.setBackgroundResource(R.drawable.button_shape4);
                lay_merchant.setBackgroundResource(R.drawable.button_shape4);
                lay_bank.setBackgroundResource(R.drawable.button_shape4);
                lay_active.setBackgroundResource(R.drawable.button_shape8);
                lay_rejected.setBackgroundResource(R.drawable.button_shape4);
                txt_new.setTextColor(Color.rgb(44, 62, 80));
                txt_merchant.setTextColor(Color.rgb(44, 62, 80));
                txt_bank.setTextColor(Color.rgb(44, 62, 80));
                txt_active.setTextColor(Color.parseColor("#FFFFFF"));
                txt_rejected.setTextColor(Color.rgb(44, 62, 80));
                img_new.setImageResource(R.drawable.latest_dark);
                img_merchant.setImageResource(R.drawable.mrcnt_vrfd_dark);
                img_bank.setImageResource(R.drawable.bank_vrfd_dark);
                img_active.setImageResource(R.drawable.active_light);
                img_rejected.setImageResource(R.drawable.rejected_dark);
                if (CheckNetwork.isAvailable(getActivity())) {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.VISIBLE);
                    layError.setVisibility(View.GONE);
                    tvErrorBody.setVisibility(View.GONE);
                    shimmer.startShimmer();
                    txt_title.setText("Active Merchants");
                    // status_id is updated before the fetch so that scroll paging afterwards asks
                    // for status "4" and not the tab shown before.
                    status_id = "4";
                    start = 0;
                    end = 10;
                    // loading goes false for the whole first-page request, so a scroll during it
                    // cannot start a second page.
                    loading = false;
                    // The status is passed as a literal here, while getActiveData still reads
                    // start and end from the fields set just above.
                    getActiveData("4");
                } else {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.GONE);
                    layError.setVisibility(View.VISIBLE);
                    ivErrorImage.setImageResource(R.drawable.no_internet);
                    tvErrorTitle.setText(R.string.networkissue);
                    tvErrorBody.setVisibility(View.VISIBLE);
                    shimmer.stopShimmer();
                    txt_title.setText("Active Merchants");
                }
            }
        });

        lay_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_new.setBackgroundResource(R.drawable.button_shape8);
                lay_merchant.setBackgroundResource(R.drawable.button_shape4);
                lay_bank.setBackgroundResource(R.drawable.button_shape4);
                lay_active.setBackgroundResource(R.drawable.button_shape4);
                lay_rejected.setBackgroundResource(R.drawable.button_shape4);
                txt_new.setTextColor(Color.parseColor("#FFFFFF"));
                txt_merchant.setTextColor(Color.rgb(44, 62, 80));
                txt_bank.setTextColor(Color.rgb(44, 62, 80));
                txt_active.setTextColor(Color.rgb(44, 62, 80));
                txt_rejected.setTextColor(Color.rgb(44, 62, 80));
                img_new.setImageResource(R.drawable.latest_white);
                img_merchant.setImageResource(R.drawable.mrcnt_vrfd_dark);
                img_bank.setImageResource(R.drawable.bank_vrfd_dark);
                img_active.setImageResource(R.drawable.active_dark);
                img_rejected.setImageResource(R.drawable.rejected_dark);
                if (CheckNetwork.isAvailable(getActivity())) {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.VISIBLE);
                    layError.setVisibility(View.GONE);
                    tvErrorBody.setVisibility(View.GONE);
                    shimmer.startShimmer();
                    txt_title.setText("New Merchants");
                    status_id = "1";
                    start = 0;
                    end = 10;
                    loading = false;
                    // Same sequence as the Active tab, with status "1" and the New Merchants
                    // title.
                    getActiveData("1");
                } else {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.GONE);
                    layError.setVisibility(View.VISIBLE);
                    ivErrorImage.setImageResource(R.drawable.no_internet);
                    tvErrorTitle.setText(R.string.networkissue);
                    tvErrorBody.setVisibility(View.VISIBLE);
                    shimmer.stopShimmer();
                    txt_title.setText("New Merchants");
                }
            }
        });

        lay_merchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_new.setBackgroundResource(R.drawable.button_shape4);
                lay_merchant.setBackgroundResource(R.drawable.button_shape8);
                lay_bank.setBackgroundResource(R.drawable.button_shape4);
                lay_active.setBackgroundResource(R.drawable.button_shape4);
                lay_rejected.setBackgroundResource(R.drawable.button_shape4);
                txt_new.setTextColor(Color.rgb(44, 62, 80));
                txt_merchant.setTextColor(Color.parseColor("#FFFFFF"));
                txt_bank.setTextColor(Color.rgb(44, 62, 80));
                txt_active.setTextColor(Color.rgb(44, 62, 80));
                txt_rejected.setTextColor(Color.rgb(44, 62, 80));
                img_new.setImageResource(R.drawable.latest_dark);
                img_merchant.setImageResource(R.drawable.mrcnt_vrfd_light);
                img_bank.setImageResource(R.drawable.bank_vrfd_dark);
                img_active.setImageResource(R.drawable.active_dark);
                img_rejected.setImageResource(R.drawable.rejected_dark);
                if (CheckNetwork.isAvailable(getActivity())) {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.VISIBLE);
                    layError.setVisibility(View.GONE);
                    tvErrorBody.setVisibility(View.GONE);
                    shimmer.startShimmer();
                    txt_title.setText("Merchant Verified");
                    status_id = "2";
                    start = 0;
                    end = 10;
                    loading = false;
                    // Same sequence, with status "2" and the Merchant Verified title.
                    getActiveData("2");
                } else {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.GONE);
                    layError.setVisibility(View.VISIBLE);
                    ivErrorImage.setImageResource(R.drawable.no_internet);
                    tvErrorTitle.setText(R.string.networkissue);
                    tvErrorBody.setVisibility(View.VISIBLE);
                    shimmer.stopShimmer();
                    txt_title.setText("Merchant Verified");
                }
            }
        });

        lay_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_new.setBackgroundResource(R.drawable.button_shape4);
                lay_merchant.setBackgroundResource(R.drawable.button_shape4);
                lay_bank.setBackgroundResource(R.drawable.button_shape8);
                lay_active.setBackgroundResource(R.drawable.button_shape4);
                lay_rejected.setBackgroundResource(R.drawable.button_shape4);
                txt_new.setTextColor(Color.rgb(44, 62, 80));
                txt_merchant.setTextColor(Color.rgb(44, 62, 80));
                txt_bank.setTextColor(Color.parseColor("#FFFFFF"));
                txt_active.setTextColor(Color.rgb(44, 62, 80));
                txt_rejected.setTextColor(Color.rgb(44, 62, 80));
                img_new.setImageResource(R.drawable.latest_dark);
                img_merchant.setImageResource(R.drawable.mrcnt_vrfd_dark);
                img_bank.setImageResource(R.drawable.bank_vrfd_light);
                img_active.setImageResource(R.drawable.active_dark);
                img_rejected.setImageResource(R.drawable.rejected_dark);
                if (CheckNetwork.isAvailable(getActivity())) {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.VISIBLE);
                    layError.setVisibility(View.GONE);
                    tvErrorBody.setVisibility(View.GONE);
                    shimmer.startShimmer();
                    txt_title.setText("Bank Verified");
                    status_id = "3";
                    start = 0;
                    end = 10;
                    loading = false;
                    // Same sequence, with status "3" and the Bank Verified title.
                    getActiveData("3");
                } else {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.GONE);
                    layError.setVisibility(View.VISIBLE);
                    ivErrorImage.setImageResource(R.drawable.no_internet);
                    tvErrorTitle.setText(R.string.networkissue);
                    tvErrorBody.setVisibility(View.VISIBLE);
                    shimmer.stopShimmer();
                    txt_title.setText("Bank Verified");
                }
            }
        });

        lay_rejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other tabs, this one sets its title once before the network check, so
                // it shows in both the online and the offline branch.
                txt_title.setText("Rejected Merchants");
                lay_new.setBackgroundResource(R.drawable.button_shape4);
                lay_merchant.setBackgroundResource(R.drawable.button_shape4);
                lay_bank.setBackgroundResource(R.drawable.button_shape4);
                lay_active.setBackgroundResource(R.drawable.button_shape4);
                lay_rejected.setBackgroundResource(R.drawable.button_shape8);
                txt_new.setTextColor(Color.rgb(44, 62, 80));
                txt_merchant.setTextColor(Color.rgb(44, 62, 80));
                txt_bank.setTextColor(Color.rgb(44, 62, 80));
                txt_active.setTextColor(Color.rgb(44, 62, 80));
                txt_rejected.setTextColor(Color.parseColor("#FFFFFF"));
                img_new.setImageResource(R.drawable.latest_dark);
                img_merchant.setImageResource(R.drawable.mrcnt_vrfd_dark);
                img_bank.setImageResource(R.drawable.bank_vrfd_dark);
                img_active.setImageResource(R.drawable.active_dark);
                img_rejected.setImageResource(R.drawable.rejected_light);
                if (CheckNetwork.isAvailable(getActivity())) {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.VISIBLE);
                    layError.setVisibility(View.GONE);
                    tvErrorBody.setVisibility(View.GONE);
                    shimmer.startShimmer();
                    // Makes later scroll pages ask for status "5".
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

        // Only onScrolled does any work. onScrollStateChanged just defers to the base class.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls, where dy is positive, can trigger a page. Any exception
                // inside, such as a failed cast of the layout manager, is swallowed, and that
                // scroll simply loads nothing.
                if (dy > 0) {
                    try {
                        LinearLayoutManager lLayout = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (lLayout != null) {
                            int totalListSize = lLayout.getItemCount();
                            // load the next page once the list is scrolled within 10 items of its end
                            boolean isLastItemVisible = (lLayout.findLastVisibleItemPosition() + 10) >= totalListSize;
                            // All three must hold: the list has rows, the end is near, and loading
                            // is true. For example, with 10 rows and the last visible item at
                            // position 2, 2 + 10 = 12 >= 10, so the next page is asked for at once
                            // if loading is true.
                            if (totalListSize > 0 && isLastItemVisible && loading) {
                                if (CheckNetwork.isAvailable(getActivity())) {
                                    // The window moves forward before the request is sent. For
                                    // example, 0/10 becomes 10/20. onFailure moves it back if that
                                    // page fails.
                                    start += 10;
                                    end += 10;
                                    // Turned off before the call so that further scroll events
                                    // wait for this page's reply.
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
        return view;
    }

    /**
     * Fetches one page for the given status using the current start and end fields. start == 0
     * marks a first page: the rows are reset and the shimmer shows. Any other start appends to the
     * rows already shown. The reply is handled asynchronously in the callback below, which on
     * Android Retrofit runs on the main thread, so it updates views directly.
     */
    private void getActiveData(String status_params) {
        if (start == 0) {
            arrayActiveLists.clear();
            // A fresh list is made after clearing, so the old adapter keeps only the emptied old
            // list until the reply builds a new adapter. The RecyclerView is hidden meanwhile, so
            // nothing stale is drawn.
            arrayActiveLists = new ArrayList<>();
            rvList.setVisibility(View.GONE);
            layShimmer.setVisibility(View.VISIBLE);
            layError.setVisibility(View.GONE);
            tvErrorBody.setVisibility(View.GONE);
            shimmer.startShimmer();
        }
        String agentId = SharedHelper.getKey(getActivity(), "agentId");
        // The status, agent id and paging window go straight to viewList. The agent id comes from
        // shared preferences on every call.
        // A request still on its way, such as another tab's, is given up, so its rows cannot mix
        // into this one's.
        if (callActive != null) {
            callActive.cancel();
        }
        // The last argument is always an empty string here. The call is stored in callActive
        // before it is enqueued, so the next fetch can cancel it.
        callActive = ApiClient.getClient().create(ApiInterface.class).viewList(status_params,agentId,start,end,"");
        callActive.enqueue(new Callback<DataActiveList>() {
            @Override
            public void onResponse(@NonNull Call<DataActiveList> call, @NonNull Response<DataActiveList> response) {
                // body() is null for a non-success HTTP status, which takes the empty-state path
                // below on a first page.
                DataActiveList dataActiveList = response.body();
                if (dataActiveList != null) {
                    Log.e("dataActiveList", String.valueOf(dataActiveList.Message));
                }
                // The constant is compared first, so a null Message counts as a failure rather
                // than throwing. A reply with no rows counts as one too. A failure shows the empty
                // state on the first page and keeps the rows on a later one.
                if (dataActiveList != null && "Success".equals(dataActiveList.Message) && !dataActiveList.ResponseResult.isEmpty()) {
                    // Each server row is copied field by field into a new ModelActiveList and
                    // appended, so a later page adds to the rows of earlier pages instead of
                    // replacing them.
                    ModelActiveList modelActiveList;
                    for (DataActiveList.ResponseResult dataFromServer : dataActiveList.ResponseResult) {
                        modelActiveList = new ModelActiveList();
                        modelActiveList.setMcId(dataFromServer.McId);
                        modelActiveList.setMcBusinessName(dataFromServer.McBusinessName);
                        modelActiveList.setMcName(dataFromServer.McName);
                        modelActiveList.setMcDate(dataFromServer.McDate);
                        modelActiveList.setMcTime(dataFromServer.McTime);
                        modelActiveList.setMcVStatus(dataFromServer.McVStatus);
                        modelActiveList.setMcUnqId(dataFromServer.McUnqId);
                        modelActiveList.setIsRegistionCompleted(dataFromServer.IsRegistionCompleted);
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
                // When no rows exist at all, the empty state set above stays on screen, and
                // loading stays false from before the call.
                if (!arrayActiveLists.isEmpty()) {
                    Log.e("arrayActiveLists_size1111", String.valueOf(arrayActiveLists.size()));
                    Log.e("start", String.valueOf(start));
                    Log.e("end", String.valueOf(end));
                    // First page: loading becomes true only when a full 10 rows came back. For
                    // example, 10 rows gives true and 7 rows gives false, so a short first list
                    // never pages.
                    if (start == 0) {
                        if (arrayActiveLists.size() < 10) {
                            loading = false;
                        } else {
                            loading = true;
                        }
                        if (arrayActiveLists.size() > 0) {
                            rvList.setVisibility(View.VISIBLE);
                            layShimmer.setVisibility(View.GONE);
                            layError.setVisibility(View.GONE);
                            // The adapter is built around the current list instance and gets
                            // agentId too. This is the only place adapterOrders is assigned, and
                            // it happens before loading can first become true, so later pages
                            // always find it set.
                            adapterOrders = new AdapterActiveList(getActivity(), arrayActiveLists, agentId);
                            rvList.setAdapter(adapterOrders);
                            adapterOrders.notifyDataSetChanged();
                        }
                    } else {
                        // Later page: loading stays true only if the total count reached end. For
                        // example, with end = 20, a total of 20 keeps paging on, while 17 means
                        // the server ran out and paging stops.
                        loading = true;
                        Log.e("arrayActiveLists_size1", String.valueOf(arrayActiveLists.size()));
                        Log.e("arrayActiveLists_listtt", String.valueOf(arrayActiveLists));
                        Log.e("end", String.valueOf(end));
                        if (arrayActiveLists.size() < end) {
                            loading = false;
                        } else {
                            loading = true;
                        }
                        if (arrayActiveLists.size() > 0) {
                            // No new adapter is needed, because the rows were appended to the list
                            // this adapter already holds.
                            adapterOrders.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DataActiveList> call, @NonNull Throwable t) {
                // A call given up for a newer one shows nothing. A later page that fails keeps the
                // rows shown, and the next scroll asks for it again.
                if (call.isCanceled()) {
                    return;
                }
                // Worked case: a failed page at 10/20 moves back to 0/10 with loading on, so the
                // next qualifying scroll asks for 10/20 again.
                if (start != 0) {
                    start -= 10;
                    end -= 10;
                    loading = true;
                    return;
                }
                // A failed first page shows the same empty-list panel and image as a reply with no
                // rows, not the no-internet one.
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
     * Replaces whatever fragment fills R.id.container in the parent fragment manager. commit() is
     * asynchronous, so the swap happens after the click handler returns.
     */
    private void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        // The entry has no name, so pressing Back pops this transaction and brings this list back.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
