/*
 * Shows the agent's merchant list with a search box, fetching it ten rows at a time from the
 * viewList endpoint and adding a page when the list is scrolled down near its end. The first load,
 * each typed character and the search button all reset paging to start 0 and end 10 and call
 * getActiveData. getActiveData cancels any request still running, so only the newest reply fills
 * the list. The fields start, end, loading, searchText and arrayActiveLists are shared between the
 * listeners and the Retrofit callbacks. A shimmer placeholder shows while a first page loads, and
 * an error panel replaces the list when there is no network or no rows.
 */
package com.obrorex.mahapaypartner;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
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

public class MerchantsFragment extends Fragment {

    ImageView img_back, ivErrorImage, img_search;
    TextView tvErrorTitle, tvErrorBody, txt_search;
    RecyclerView rvList;

    LinearLayout layError, layShimmer;
    /**
     * Starts empty and is replaced with the box's text on each keystroke or search tap; every
     * request sends it as the search filter.
     */
    String searchText = "";
    /**
     * Paging window sent to the server. The first page asks for 0 to 10, and each scroll-triggered
     * page moves both ends by 10, so the third page asks for 20 to 30.
     */
    int start=0, end=10;
    /**
     * True only when another page may be fetched. It is set after a reply whose total row count
     * reaches end, and cleared before each request.
     */
    boolean loading = false;

    /**
     * Latest request, kept so the next getActiveData can cancel it.
     */
    Call<DataActiveList> callActive;
    ShimmerFrameLayout shimmer;
    AdapterActiveList adapterOrders;
    String status_id;
    BottomNavigationView bottomNavigationView;

    /**
     * Rows gathered across all pages of the current search; emptied and replaced whenever a
     * request asks for start 0.
     */
    List<ModelActiveList> arrayActiveLists = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_merchants, container, false);

        // Marks page_3 in the host activity's bottom navigation, so the host's layout must contain
        // bottom_navigation.
        bottomNavigationView = getActivity().findViewById(R.id. bottom_navigation);
        bottomNavigationView.setSelectedItemId(R.id.page_3);


        img_back = view.findViewById(R.id.img_back);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedHelper.putKey(getActivity(), "exit", "0");
                Intent intent = new Intent(getActivity(), Dashboard.class);
                startActivity(intent);
            }
        });

        layShimmer = view.findViewById(R.id.layShimmer);
        layError = view.findViewById(R.id.layError);

        img_search = view.findViewById(R.id.img_search);
        txt_search = view.findViewById(R.id.txt_search);
        rvList = view.findViewById(R.id.rvList);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                getActivity(),
                LinearLayoutManager.VERTICAL,
                false
        );
        rvList.setLayoutManager(layoutManager);


        shimmer = view.findViewById(R.id.shimmer);
        ivErrorImage = view.findViewById(R.id.ivErrorImage);
        tvErrorTitle = view.findViewById(R.id.tvErrorTitle);
        tvErrorBody = view.findViewById(R.id.tvErrorBody);

        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText = txt_search.getText().toString();
                // The snackbar only warns. The request below still runs with the empty text.
                if (searchText.isEmpty()) {
                    Snackbar snackbar = Snackbar.make(layError, "Please enter any data.", Snackbar.LENGTH_LONG);
                    snackbar.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundResource(R.color.red);
                    snackbar.show();
                }
                // Resetting start to 0 makes getActiveData drop the old rows. Without a network,
                // the no-internet panel shows instead.
                if (CheckNetwork.isAvailable(getActivity())) {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.VISIBLE);
                    layError.setVisibility(View.GONE);
                    tvErrorBody.setVisibility(View.GONE);
                    shimmer.startShimmer();
                    start=0;
                    end=10;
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

        txt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a fresh first-page search, and getActiveData cancels the
                // previous keystroke's request.
                searchText = String.valueOf(s);
                if (CheckNetwork.isAvailable(getActivity())) {
                    rvList.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.VISIBLE);
                    layError.setVisibility(View.GONE);
                    tvErrorBody.setVisibility(View.GONE);
                    shimmer.startShimmer();
                    // The parameter named start shadows the field here, so the field is reached
                    // through MerchantsFragment.this.
                    MerchantsFragment.this.start=0;
                    end=10;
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

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // list
        if (CheckNetwork.isAvailable(getActivity())) {
            // First load when the screen opens, with the same network check as the search paths.
            rvList.setVisibility(View.GONE);
            layShimmer.setVisibility(View.VISIBLE);
            layError.setVisibility(View.GONE);
            tvErrorBody.setVisibility(View.GONE);
            shimmer.startShimmer();
            start=0;
            end=10;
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

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can fetch more. Any exception while reading the layout
                // manager is swallowed.
                if (dy > 0) { //check for scroll down
                    try {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            int totalItemCount = layoutManager.getItemCount();
                            int lastVisible = layoutManager.findLastVisibleItemPosition();
                            // Fetches ahead while ten or fewer rows remain below the last visible
                            // one. With 20 rows and row 10 last visible, 10 + 10 >= 20, so the
                            // next page is asked for.
                            boolean endHasBeenReached = lastVisible + 10 >= totalItemCount;
                            // loading is false after a short page and while a request runs, so
                            // repeated scroll events do not start one request each.
                            if (totalItemCount > 0 && endHasBeenReached && loading) {
                                if (CheckNetwork.isAvailable(getActivity())) {
                                    // Advances the window by one page and clears loading before
                                    // the call, so further scroll events wait for this reply.
                                    start = start + 10;
                                    end = end + 10;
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

    // active list
    private void getActiveData(String status_id) {
        // A first-page request drops every earlier row and shows the shimmer. Later pages keep the
        // rows and add to them.
        if (start == 0) {
            arrayActiveLists.clear();
            // The old list object is emptied and then replaced by a new one, which the adapter
            // built on the next first page receives.
            arrayActiveLists = new ArrayList<>();
            rvList.setVisibility(View.GONE);
            layShimmer.setVisibility(View.VISIBLE);
            layError.setVisibility(View.GONE);
            tvErrorBody.setVisibility(View.GONE);
            shimmer.startShimmer();
        }

        // Reads the agentId that OTPActivity saves through SharedHelper after a verified OTP.
        String agentId = SharedHelper.getKey(getActivity(), "agentId");
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // A request still on its way is given up, so its rows cannot mix into this one's.
        if (callActive != null) {
            callActive.cancel();
        }
        // Sends "0" as the first argument, then the agent, the window start and end, and the
        // current search text.
        callActive = apiService.viewList("0", agentId, start, end, searchText);
        callActive.enqueue(new Callback<DataActiveList>() {
            @Override
            public void onResponse(Call<DataActiveList> call, Response<DataActiveList> response) {
                DataActiveList dataActiveList = response.body();
                // An HTTP error status has no body, and shows the same state as a network error.
                if (dataActiveList == null) {
                    onFailure(call, new IllegalStateException("Empty response body"));
                    return;
                }
                Log.e("dataActiveList", dataActiveList.Message);
                // Rows are read only when Message is exactly "Success" and rows came. Anything
                // else shows the empty-list state on the first page and keeps the rows on a later one.
                if (dataActiveList.Message.equals("Success") && !dataActiveList.ResponseResult.isEmpty()) {
                    // Each server row is copied field by field into a ModelActiveList and
                    // appended.
                    for (DataActiveList.ResponseResult dataOrder : dataActiveList.ResponseResult) {
                        ModelActiveList modelOrder = new ModelActiveList();
                        modelOrder.setMcId(dataOrder.McId);
                        modelOrder.setMcBusinessName(dataOrder.McBusinessName);
                        modelOrder.setMcName(dataOrder.McName);
                        modelOrder.setMcDate(dataOrder.McDate);
                        modelOrder.setMcTime(dataOrder.McTime);
                        modelOrder.setMcVStatus(dataOrder.McVStatus);
                        modelOrder.setMcUnqId(dataOrder.McUnqId);
                        modelOrder.setIsRegistionCompleted(dataOrder.IsRegistionCompleted);
                        arrayActiveLists.add(modelOrder);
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

                // The list is shown or extended only when rows exist in total. A first page with
                // no rows keeps the empty panel set above.
                if (!arrayActiveLists.isEmpty()) {
                    Log.e("arrayActiveLists_size1111", String.valueOf(arrayActiveLists.size()));
                    Log.e("start", String.valueOf(start));
                    Log.e("end", String.valueOf(end));
                    if(start == 0) {

                        // A first page under ten rows means nothing follows, so scrolling stops
                        // fetching. Ten or more rows allow the next page.
                        if (arrayActiveLists.size() < 10) {
                            loading = false;
                        } else {
                            loading = true;
                        }
                        if (arrayActiveLists.size() > 0) {
                            rvList.setVisibility(View.VISIBLE);
                            layShimmer.setVisibility(View.GONE);
                            layError.setVisibility(View.GONE);
                            // A new adapter is built on every first page, on the list just filled.
                            adapterOrders = new AdapterActiveList(getActivity(), arrayActiveLists, agentId);
                            rvList.setAdapter(adapterOrders);
                            adapterOrders.notifyDataSetChanged();
                        }
                    }
                    else{
                        // Later pages were appended to the list object passed to this adapter on
                        // the first page, and the adapter is then told its data changed.
                        loading = true;
                        Log.e("arrayActiveLists_size1", String.valueOf(arrayActiveLists.size()));
                        Log.e("arrayActiveLists_listtt", String.valueOf(arrayActiveLists));
                        Log.e("end", String.valueOf(end));

                        // The list holds every page so far, so full pages give exactly end rows.
                        // After pages of 10, 10 and 4 rows, size 24 < end 30 clears loading and
                        // stops further fetches. A non-"Success" reply on a later page adds
                        // nothing and ends paging the same way.
                        if (arrayActiveLists.size() < end) {
                            loading = false;
                        } else {
                            loading = true;
                        }

                        if (arrayActiveLists.size() > 0) {
                            adapterOrders.notifyDataSetChanged();
                        }
                    }

                }
            }

            // Reached on transport failure and on an HTTP error status. It shows the same empty
            // state as a non-"Success" reply.
            @Override
            public void onFailure(Call<DataActiveList> call, Throwable t) {
                // A call given up for a newer one shows nothing. A later page that fails keeps the
                // rows shown, and the next scroll asks for it again.
                if (call.isCanceled()) {
                    return;
                }
                // Rolls the window back one page. From start 20, end 30 it returns to 10, 20, so
                // the next scroll's advance asks for 20 to 30 again.
                if (start != 0) {
                    start -= 10;
                    end -= 10;
                    loading = true;
                    return;
                }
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
     * Puts the given fragment into R.id.container in place of the current one and records the
     * change on the back stack.
     */
    private void loadFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
