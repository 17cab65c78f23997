/*
 * Shows an agent's score card, a list of monthly pending, activated and rejected counts, for a
 * year picked from a spinner. onCreateView binds the views and the spinner and hides the
 * activity's bottom navigation. If a network is available it fetches the list through getLisData;
 * otherwise it shows a no-internet state. Each fetch cancels the request before it and shows a
 * shimmer. On response it fills arrayScoreCards and attaches a new AdapterScoreCard, or shows an
 * empty-list state. The back icon restores the bottom bar and swaps in a HomeFragment.
 */
package com.obrorex.mahapaypartner;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrorex.mahapaypartner.Adapters.AdapterScoreCard;
import com.obrorex.mahapaypartner.Adapters.YearAdapter;
import com.obrorex.mahapaypartner.Adapters.YearItem;
import com.obrorex.mahapaypartner.Api.ApiClient;
import com.obrorex.mahapaypartner.Api.ApiInterface;
import com.obrorex.mahapaypartner.Data.DataScoreCard;
import com.obrorex.mahapaypartner.Helper.CheckNetwork;
import com.obrorex.mahapaypartner.Helper.SharedHelper;
import com.obrorex.mahapaypartner.model.ModelScoreCard;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScoreCartFragment extends Fragment {
    Spinner spinner;
    RecyclerView rvList;

    ArrayList<YearItem> yearItems;
    YearAdapter adapter;
    /**
     * Year sent with each request. It starts as "0" and takes the chosen item's text whenever the
     * spinner reports a selection.
     */
    String year = "0";
    AdapterScoreCard adapterOrders;
    /**
     * Paging state read after each response: start chooses the first-page branch, end is the row
     * count below which loading turns false, and loading records whether a full page came back.
     */
    int start = 0;
    int end = 10;
    boolean loading = false;
    /**
     * Rows of the current response. getLisData swaps in a new list before each request, and a new
     * adapter receives it.
     */
    List<ModelScoreCard> arrayScoreCards = new ArrayList<>();
    LinearLayout layError;
    ImageView ivErrorImage;
    TextView tvErrorTitle, tvErrorBody;

    ShimmerFrameLayout shimmer;
    LinearLayout layShimmer;
    /**
     * The most recent score card request, kept so the next getLisData call can cancel it.
     */
    Call<DataScoreCard> callActive;


    BottomNavigationView bottomNavigationView;

    LinearLayout lay_titlee;
    ImageView img_back;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_score_card, container, false);
        // Created once per view, so every tap of the back icon loads this same HomeFragment
        // instance.
        HomeFragment homeFragment = new HomeFragment();
        bottomNavigationView = getActivity().findViewById(R.id.bottom_navigation);

        // Hidden while this screen shows, and shown again by the back icon's listener.
        bottomNavigationView.setVisibility(View.GONE);
        img_back = v.findViewById(R.id.img_back);
        // Tapping back shows the bottom bar, records "exit" as "0" through SharedHelper, and
        // replaces this fragment with the HomeFragment made above.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomNavigationView.setVisibility(View.VISIBLE);
                SharedHelper.putKey(getActivity(), "exit", "0");
                loadFragment(homeFragment);
            }
        });

        spinner = v.findViewById(R.id.spinner);
        layShimmer = v.findViewById(R.id.layShimmer);
        layError = v.findViewById(R.id.layError);
        lay_titlee = v.findViewById(R.id.lay_titlee);
        rvList = v.findViewById(R.id.rvList);

        // The list's own size does not change with its items, and with nested scrolling off,
        // scrolling is left to the enclosing layout.
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        shimmer = v.findViewById(R.id.shimmer);
        ivErrorImage = v.findViewById(R.id.ivErrorImage);
        tvErrorTitle = v.findViewById(R.id.tvErrorTitle);
        tvErrorBody = v.findViewById(R.id.tvErrorBody);
        //creating an array list
        initList();
        //creating an adapter for spinner
        adapter = new YearAdapter(getActivity(), yearItems);
        //attaching data adapter to spinner
        spinner.setAdapter(adapter);
        //code to perform something when a spinner item is selected
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Each selection sets year and starts a new fetch, which cancels any fetch still
            // running.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //storing the selected item
                YearItem item = (YearItem) parent.getItemAtPosition(position);

                year = item.getYear();
                getLisData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The network is checked only here. A fetch started by the spinner skips this check.
        if (CheckNetwork.isAvailable(getActivity())) {
            rvList.setVisibility(View.GONE);
            lay_titlee.setVisibility(View.GONE);
            layShimmer.setVisibility(View.VISIBLE);
            layError.setVisibility(View.GONE);
            tvErrorBody.setVisibility(View.GONE);
            shimmer.startShimmer();
            getLisData();
        } else {
            rvList.setVisibility(View.GONE);
            lay_titlee.setVisibility(View.GONE);
            layShimmer.setVisibility(View.GONE);
            layError.setVisibility(View.VISIBLE);
            ivErrorImage.setImageResource(R.drawable.no_internet);
            tvErrorTitle.setText(R.string.networkissue);
            tvErrorBody.setVisibility(View.VISIBLE);
            shimmer.stopShimmer();
        }
        return v;
    }

    /**
     * Seven fixed years, 2020 through 2026, in order, so the spinner's first position is "2020".
     */
    private void initList() {
        yearItems = new ArrayList<>();
        yearItems.add(new YearItem("2020"));
        yearItems.add(new YearItem("2021"));
        yearItems.add(new YearItem("2022"));
        yearItems.add(new YearItem("2023"));
        yearItems.add(new YearItem("2024"));
        yearItems.add(new YearItem("2025"));
        yearItems.add(new YearItem("2026"));
    }

    private void getLisData() {
        // The old list is emptied and then replaced, so each response starts from zero rows and
        // never adds to an earlier year's rows.
        arrayScoreCards.clear();
        arrayScoreCards = new ArrayList<>();

        // Every fetch first hides the list, title and error views and runs the shimmer until a
        // response or failure changes them.
        rvList.setVisibility(View.GONE);
        lay_titlee.setVisibility(View.GONE);
        layShimmer.setVisibility(View.VISIBLE);
        layError.setVisibility(View.GONE);
        tvErrorBody.setVisibility(View.GONE);
        shimmer.startShimmer();

        // agentId comes from SharedHelper and is sent with year. It is also passed on to the
        // adapter.
        String agentId = SharedHelper.getKey(getActivity(), "agentId");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // A request still on its way, such as another year's, is given up, so its rows cannot mix
        // into this one's.
        if (callActive != null) {
            callActive.cancel();
        }
        callActive = apiInterface.viewScoreCardList(agentId,year);
        callActive.enqueue(new Callback<DataScoreCard>() {
            @Override
            public void onResponse(Call<DataScoreCard> call, Response<DataScoreCard> response) {

                DataScoreCard scoreCard = response.body();
                // An HTTP error status has no body, and shows the same state as a network error.
                if (scoreCard == null) {
                    onFailure(call, new IllegalStateException("Empty response body"));
                    return;
                }

                // Only a Message of exactly "Success" with rows fills the list. Anything else shows
                // the empty-list state.
                if (scoreCard.Message.equals("Success") && !scoreCard.ResponseResult.isEmpty()) {

                    // Each result row copies its month and its pending, activated and rejected
                    // counts into a ModelScoreCard.
                    for (DataScoreCard.ResponseResult listData : scoreCard.ResponseResult) {
                        ModelScoreCard dataa = new ModelScoreCard();
                        dataa.setMMonth(listData.MMonth);
                        dataa.setPending(listData.Pending);
                        dataa.setActivate(listData.Activate);
                        dataa.setRejected(listData.Rejected);
                        arrayScoreCards.add(dataa);
                    }

                }  else {
                    rvList.setVisibility(View.GONE);
                    lay_titlee.setVisibility(View.GONE);
                    layShimmer.setVisibility(View.GONE);
                    layError.setVisibility(View.VISIBLE);
                    ivErrorImage.setImageResource(R.drawable.empty);
                    tvErrorTitle.setText(R.string.nolist);
                    tvErrorBody.setVisibility(View.VISIBLE);
                    shimmer.stopShimmer();
                }

                // The list has rows only after the success branch added some, so an empty-list
                // state shown above is left as it is.
                if (!arrayScoreCards.isEmpty()) {
                    Log.e("arrayActiveLists_size1111", String.valueOf(arrayScoreCards.size()));
                    Log.e("start", String.valueOf(start));
                    Log.e("end", String.valueOf(end));

                    // First page: fewer than 10 rows sets loading false, and 10 or more sets it
                    // true. For example, 7 rows gives false and 12 gives true. The list and title
                    // then replace the shimmer, and a new adapter is attached with agentId.
                    if (start == 0) {

                        if (arrayScoreCards.size() < 10) {
                            loading = false;
                        } else {
                            loading = true;
                        }
                        if (arrayScoreCards.size() > 0) {
                            rvList.setVisibility(View.VISIBLE);
                            lay_titlee.setVisibility(View.VISIBLE);
                            layShimmer.setVisibility(View.GONE);
                            layError.setVisibility(View.GONE);
                            adapterOrders = new AdapterScoreCard(getActivity(), arrayScoreCards,agentId);
                            rvList.setAdapter(adapterOrders);
                            adapterOrders.notifyDataSetChanged();
                        }
                    } else {
                        loading = true;

                        Log.e("arrayActiveLists_size1", String.valueOf(arrayScoreCards.size()));
                        Log.e("arrayActiveLists_listtt", String.valueOf(arrayScoreCards));
                        Log.e("end", String.valueOf(end));
                        // Fewer rows than end stop loading. With end at 10, 9 rows set loading
                        // false and 10 set it true.
                        if (arrayScoreCards.size() < end) {
                            loading = false;
                        } else {
                            loading = true;
                        }
                        if (arrayScoreCards.size() > 0) {
                            adapterOrders.notifyDataSetChanged();
                        }
                    }

                }
            }

            // A transport failure shows the same empty-list image and title as a non-success
            // message. A call given up for a newer one shows nothing.
            @Override
            public void onFailure(Call<DataScoreCard> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                rvList.setVisibility(View.GONE);
                lay_titlee.setVisibility(View.GONE);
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
     * Replaces the container's fragment and adds the change to the back stack, so system back
     * restores this fragment, whose view is then built again and hides the bottom bar.
     */
    private void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
