/*
 * Builds the home screen of the partner app: a dashboard with merchant counts and tiles, plus a
 * side drawer with profile details and navigation rows. onCreateView inflates the layout, fills
 * the drawer from cached SharedHelper values, wires every tile and drawer row, then requests the
 * dashboard profile for the stored agentId. When that request succeeds, it overwrites the drawer
 * texts and counters and writes the fresh values back through SharedHelper. Tiles and header rows
 * mostly pass a status_id value to SharedHelper and then swap in a list fragment. Menu items in
 * the NavigationView instead start activities, passing status_id as an intent extra.
 */
package com.obrorex.mahapaypartner;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.obrorex.mahapaypartner.Api.ApiClient;
import com.obrorex.mahapaypartner.Api.ApiInterface;
import com.obrorex.mahapaypartner.Helper.SharedHelper;
import com.obrorex.mahapaypartner.Response.DashBoardProfileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * The fragment is registered as the NavigationView's item listener in onCreateView. Only clicks on
 * menu items reach onNavigationItemSelected. The clickable rows in the drawer header are wired
 * separately with their own listeners.
 */
public class HomeFragment extends Fragment implements NavigationView.OnNavigationItemSelectedListener {



    /**
     * Dashboard labels. profileName_tv and the three counters are filled only by a successful
     * dashboard response. Until then they keep whatever text the layout gives them.
     */
    TextView profileName_tv,merchant_count,active_count,pending_count;
    /**
     * Clickable tiles on the home body. Each one either opens an activity or replaces this
     * fragment through loadFragment.
     */
    LinearLayout lay_merchant,lay_new,lay_merchant_verified,lay_bank_verified,lay_active,lay_score_card,lay_rejected;
    DrawerLayout navDrawer;
    ImageView img_sidemenu;

    /**
     * Read from SharedHelper under "agentId" and sent as the only argument of the dashboard
     * request.
     */
    String agentId;
    ApiInterface apiInterface;
    /**
     * Kept as a field so onDestroyView can cancel the same call that onCreateView enqueued.
     * onCreateView must run first, or the field is still null.
     */
    Call<DashBoardProfileResponse> callDashboard;
    NavigationView navigationView;
    /**
     * Start out as the cached SharedHelper values. They are replaced by the server's agent name,
     * mobile and category name when the dashboard call succeeds.
     */
    String name,number,position;
    TextView drawerName,drawerNumber,drawerDesignation;
    /**
     * Rows inside the NavigationView header, not menu items. They are looked up from headerView,
     * not from the fragment's root view.
     */
    LinearLayout layNavProfile,layNavNewMerchant,layNavLatestMerchant,layNavMerchantVerified,layNavBankVerified,layNavActive,layNavRejected,layNavScoreCard,
    layNavLanguage,lay_nav_en,lay_nav_hi,layNavFAQ,layNavAppInfo,layNavSignOut;
    AlertDialog alert;
    TextView txt_en,txt_hi;
    TextView yes_btn,no_btn;

    /**
     * Does all setup in one pass. It finds views, fills the drawer from the cache, builds three
     * fragment instances, attaches every listener, and enqueues the dashboard call. The view is
     * returned before the response arrives, so the counters fill in asynchronously.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        navDrawer = view.findViewById(R.id.homeDrawer);

        navigationView = view.findViewById(R.id.navigation_view);
        // Index 0 is the first header of the NavigationView. Every drawer row and drawer text
        // below is searched inside this header.
        View headerView = navigationView.getHeaderView(0);

        img_sidemenu = view.findViewById(R.id.img_sidemenu);
        img_sidemenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer from the start edge. Under a right-to-left layout that edge is
                // the right side.
                navDrawer.openDrawer(Gravity.START);
            }
        });

        drawerName = headerView.findViewById(R.id.tvNavName);
        drawerNumber = headerView.findViewById(R.id.tvNavMob);
        drawerDesignation = headerView.findViewById(R.id.tvNavStaff);
        layNavProfile = headerView.findViewById(R.id.layNavProfile);
        layNavNewMerchant = headerView.findViewById(R.id.layNavNewMerchant);
        layNavLatestMerchant = headerView.findViewById(R.id.layNavLatestMerchant);
        layNavMerchantVerified = headerView.findViewById(R.id.layNavMerchantVerified);
        layNavBankVerified = headerView.findViewById(R.id.layNavBankVerified);
        layNavActive = headerView.findViewById(R.id.layNavActive);
        layNavRejected = headerView.findViewById(R.id.layNavRejected);
        layNavScoreCard = headerView.findViewById(R.id.layNavScoreCard);
        layNavLanguage = headerView.findViewById(R.id.layNavLanguage);
        lay_nav_en = headerView.findViewById(R.id.lay_nav_en);
        lay_nav_hi = headerView.findViewById(R.id.lay_nav_hi);
        layNavFAQ = headerView.findViewById(R.id.layNavFAQ);
        layNavAppInfo = headerView.findViewById(R.id.layNavAppInfo);
        layNavSignOut = headerView.findViewById(R.id.layNavSignOut);
        txt_en = headerView.findViewById(R.id.txt_en);
        txt_hi = headerView.findViewById(R.id.txt_hi);

        // Cached profile values from an earlier session let the drawer show a name, number and
        // position before the network reply.
        name = SharedHelper.getKey(getActivity(), "name");
        number = SharedHelper.getKey(getActivity(), "number");
        position = SharedHelper.getKey(getActivity(), "position");

        // One instance of each fragment is created per onCreateView. The same
        // merchantsListFragment object is shared by every status tile and drawer row. What differs
        // between them is the status_id value written just before loadFragment.
        MerchantsFragment merchantsFragment = new MerchantsFragment();
        MerchantsListFragment merchantsListFragment = new MerchantsListFragment();
        ScoreCartFragment scoreCartFragment=new ScoreCartFragment();

        // Drawer texts are set from the cache first. The dashboard callback sets them again with
        // server data.
        drawerName.setText(name);
        drawerNumber.setText(number);
        drawerDesignation.setText(position);

        profileName_tv = view.findViewById(R.id.profileName_tv);
        merchant_count = view.findViewById(R.id.merchant_count_id);
        active_count = view.findViewById(R.id.active_count_id);
        pending_count = view.findViewById(R.id.pending_count_id);
        lay_merchant = view.findViewById(R.id.lay_merchant);
        lay_new = view.findViewById(R.id.lay_new);
        lay_merchant_verified = view.findViewById(R.id.lay_merchant_verified);
        lay_bank_verified = view.findViewById(R.id.lay_bank_verified);
        lay_active = view.findViewById(R.id.lay_active);
        lay_score_card = view.findViewById(R.id.lay_score_card);
        lay_rejected = view.findViewById(R.id.lay_rejected);

        // The merchants tile writes nothing to SharedHelper. It only swaps in merchantsFragment.
        lay_merchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFragment(merchantsFragment);
            }
        });

        lay_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent inte = new Intent(getActivity(), MerchantRegistration.class);
               startActivity(inte);
            }
        });

        // The status tiles share one pattern: write "exit" as "1", write a status_id, then load
        // the shared list fragment. The values map as 2 for merchant verified, 3 for bank
        // verified, 4 for active and 5 for rejected. The drawer adds 1 for latest merchants.
        lay_merchant_verified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedHelper.putKey(getActivity(),"exit","1");
                SharedHelper.putKey(getActivity(),"status_id","2");
                loadFragment(merchantsListFragment);
            }
        });

        lay_bank_verified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedHelper.putKey(getActivity(),"exit","1");
                SharedHelper.putKey(getActivity(),"status_id","3");
                loadFragment(merchantsListFragment);
            }
        });

        lay_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedHelper.putKey(getActivity(),"exit","1");
                SharedHelper.putKey(getActivity(),"status_id","4");
                loadFragment(merchantsListFragment);
            }
        });

        // The score card tile writes "exit" but no status_id, so any status_id stored earlier is
        // left unchanged.
        lay_score_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedHelper.putKey(getActivity(),"exit","1");
                loadFragment(scoreCartFragment);
            }
        });

        lay_rejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedHelper.putKey(getActivity(),"exit","1");
                SharedHelper.putKey(getActivity(),"status_id","5");
                loadFragment(merchantsListFragment);
            }
        });

        // Closes the drawer before starting StaffDetails, so the drawer is already shut when the
        // user comes back.
        layNavProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navDrawer.closeDrawer(Gravity.START);
                Intent intent = new Intent(getActivity(), StaffDetails.class);
                startActivity(intent);
            }
        });

        layNavNewMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent(getActivity(), MerchantRegistration.class);
                startActivity(inte);
            }
        });

        // The latest merchants row is the only place in this file that writes status_id "1" before
        // loading the list fragment.
        layNavLatestMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedHelper.putKey(getActivity(),"exit","1");
                SharedHelper.putKey(getActivity(),"status_id","1");
                loadFragment(merchantsListFragment);
            }
        });

        layNavMerchantVerified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedHelper.putKey(getActivity(),"exit","1");
                SharedHelper.putKey(getActivity(),"status_id","2");
                loadFragment(merchantsListFragment);
            }
        });

        layNavBankVerified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedHelper.putKey(getActivity(),"exit","1");
                SharedHelper.putKey(getActivity(),"status_id","3");
                loadFragment(merchantsListFragment);
            }
        });

        layNavActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedHelper.putKey(getActivity(),"exit","1");
                SharedHelper.putKey(getActivity(),"status_id","4");
                loadFragment(merchantsListFragment);
            }
        });

        layNavRejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedHelper.putKey(getActivity(),"exit","1");
                SharedHelper.putKey(getActivity(),"status_id","5");
                loadFragment(merchantsListFragment);
            }
        });

        layNavScoreCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        layNavLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Only recolours the two language buttons. English gets the dark background with white
        // text, and Hindi gets the light background with dark text. Nothing else is written or
        // applied here.
        lay_nav_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    lay_nav_en.setBackgroundColor(Color.rgb(44, 62, 80));
                lay_nav_hi.setBackgroundColor(Color.rgb(244, 244, 244));
                txt_en.setTextColor(Color.parseColor("#FFFFFF"));
                txt_hi.setTextColor(Color.rgb(44, 62, 80));
            }
        });

        // Mirror of the English handler: the dark and light colours swap between the two buttons.
        lay_nav_hi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_nav_en.setBackgroundColor(Color.rgb(244, 244, 244));
                lay_nav_hi.setBackgroundColor(Color.rgb(44, 62, 80));
                txt_en.setTextColor(Color.rgb(44, 62, 80));
                txt_hi.setTextColor(Color.parseColor("#FFFFFF"));

            }
        });

        layNavFAQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navDrawer.closeDrawer(Gravity.START);
                Intent inte = new Intent(getActivity(), FaqActivity.class);
                startActivity(inte);
            }
        });

        layNavAppInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navDrawer.closeDrawer(Gravity.START);
                Intent inte = new Intent(getActivity(), AppInfoActivity.class);
                startActivity(inte);
            }
        });

        // Sign out asks for confirmation in a custom dialog. The same dialog flow is repeated in
        // the signOut menu case of onNavigationItemSelected.
        layNavSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navDrawer.closeDrawer(Gravity.START);
                final Dialog dialog_msg = new Dialog(getActivity());
                dialog_msg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_msg.setContentView(R.layout.custom_alert_dialog);
                // With cancelable and cancel-on-outside-touch both false, the back key and outside
                // taps cannot close the dialog. Only the no and yes buttons dismiss it.
                dialog_msg.setCancelable(false);
                dialog_msg.setCanceledOnTouchOutside(false);
                // A transparent window background lets the shape of custom_alert_dialog show
                // instead of the default dialog frame.
                dialog_msg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog_msg.show();

                no_btn = dialog_msg.findViewById(R.id.no_btn);
                no_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_msg.dismiss();
                    }
                });
                yes_btn = dialog_msg.findViewById(R.id.yes_btn);
                yes_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every entry in the "MyPref" preferences file. The editor is
                        // obtained before LoginActivity starts, and clear plus commit run right
                        // after startActivity in the same click.
                        SharedPreferences preferences = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE );
                        SharedPreferences.Editor editor = preferences.edit();
                        Intent logout = new Intent(getActivity(), LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK starts LoginActivity in a fresh task
                        // and finishes the existing activities. Back from the login screen
                        // therefore cannot return to this home screen.
                        logout.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        dialog_msg.dismiss();
                        startActivity(logout);
                        editor.clear();
                        editor.commit();
                    }
                });
            }
        });

        // The client is created here on each onCreateView, right before the request that uses it.
        agentId = SharedHelper.getKey(getActivity(), "agentId");
        apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // Sets the listener that onNavigationItemSelected relies on. Without it, menu taps in the
        // drawer do nothing.
        navigationView.setNavigationItemSelectedListener(this);

        // enqueue runs the request in the background. Retrofit on Android delivers onResponse and
        // onFailure on the main thread, which is why the callback can update views directly.
        callDashboard = apiInterface.dashboardProfile(agentId);
        callDashboard.enqueue(new Callback<DashBoardProfileResponse>() {
            @Override
            public void onResponse(Call<DashBoardProfileResponse> call, Response<DashBoardProfileResponse> response) {
                // body() is null for non-success HTTP codes and empty replies, so nothing changes
                // unless a body exists and reports success.
                if (response.body() != null && response.body().getSuccess()) {
                    profileName_tv.setText(response.body().getDashBoardProfileResult().getAgentName());
                    name = response.body().getDashBoardProfileResult().getAgentName();
                    number = response.body().getDashBoardProfileResult().getAgentMob();
                    position = response.body().getDashBoardProfileResult().getCategoryName();
                    drawerName.setText(name);
                    drawerNumber.setText(number);
                    drawerDesignation.setText(position);
                    // Writes the fresh name, number and position back through SharedHelper. The
                    // next onCreateView then shows these values in the drawer before its own
                    // request returns.
                    SharedHelper.putKey(getActivity(), "number", number);
                    SharedHelper.putKey(getActivity(), "name", name);
                    SharedHelper.putKey(getActivity(), "position", position);
                    merchant_count.setText(String.valueOf(response.body().getDashBoardProfileResult().getTotalMerchant()));
                    active_count.setText(String.valueOf(response.body().getDashBoardProfileResult().getActiveCount()));
                    pending_count.setText(String.valueOf(response.body().getDashBoardProfileResult().getPendingCount()));
                    // The total merchant count is saved as a string under "count". For example, a
                    // total of 12 is stored as "12".
                    SharedHelper.putKey(getActivity(), "count",String.valueOf(response.body().getDashBoardProfileResult().getTotalMerchant()));
                }

            }

            @Override
            public void onFailure(Call<DashBoardProfileResponse> call, Throwable t) {

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // A reply that comes after the home view has gone has nowhere to go.
        callDashboard.cancel();
        super.onDestroyView();
    }

    /**
     * Runs after onCreateView has returned the view, so navDrawer is already set when the toolbar
     * listener uses it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MaterialToolbar toolbar = view.findViewById(R.id.topAppBar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's navigation button toggles the drawer. It opens the drawer when
                // closed and closes it when open, unlike img_sidemenu, which only opens it.
                if (!navDrawer.isDrawerOpen(Gravity.START)) {
                    navDrawer.openDrawer(Gravity.START);
                } else {
                    navDrawer.closeDrawer(Gravity.START);
                }
            }
        });

    }

    /**
     * Handles taps on NavigationView menu items. Status items start LogActivity with status_id as
     * an intent extra, whereas the header rows use SharedHelper and loadFragment. Most cases close
     * the drawer first.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case R.id.new_merchant_frg:
                navDrawer.closeDrawer(Gravity.START);
                Intent inte = new Intent(getActivity(), LogActivity.class);
                // The status_id values match the ones the header rows use: 1 new, 2 merchant
                // verified, 3 bank verified, 4 active, 5 rejected.
                inte.putExtra("status_id","1");
                startActivity(inte);
                break;
            case R.id.profile_frag:
                navDrawer.closeDrawer(Gravity.START);
                Intent in = new Intent(getActivity(), StaffDetails.class);
                startActivity(in);
                break;
            case R.id.merchant_verified:
                navDrawer.closeDrawer(Gravity.START);
                Intent in2 = new Intent(getActivity(), LogActivity.class);
                in2.putExtra("status_id","2");
                startActivity(in2);
                break;
            case R.id.bank_verified:
                navDrawer.closeDrawer(Gravity.START);
                Intent in3 = new Intent(getActivity(), LogActivity.class);
                in3.putExtra("status_id","3");
                startActivity(in3);
                break;
            case R.id.active_merchanat:
                navDrawer.closeDrawer(Gravity.START);
                Intent in4 = new Intent(getActivity(), LogActivity.class);
                in4.putExtra("status_id","4");
                startActivity(in4);
                break;
            case R.id.rejected_merchanat:
                navDrawer.closeDrawer(Gravity.START);
                Intent in5 = new Intent(getActivity(), LogActivity.class);
                in5.putExtra("status_id","5");
                startActivity(in5);
                break;
            // Same confirmation dialog and logout sequence as the header sign-out row. Changes to
            // one usually need the same change in the other.
            case R.id.signOut:
                navDrawer.closeDrawer(Gravity.START);
                final Dialog dialog_msg = new Dialog(getActivity());
                dialog_msg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_msg.setContentView(R.layout.custom_alert_dialog);
                dialog_msg.setCancelable(false);
                dialog_msg.setCanceledOnTouchOutside(false);
                dialog_msg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog_msg.show();

                no_btn = dialog_msg.findViewById(R.id.no_btn);
                no_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_msg.dismiss();
                    }
                });
                yes_btn = dialog_msg.findViewById(R.id.yes_btn);
                yes_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences preferences = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE );
                        SharedPreferences.Editor editor = preferences.edit();
                        Intent logout = new Intent(getActivity(), LoginActivity.class);
                        logout.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        dialog_msg.dismiss();
                        startActivity(logout);
                        editor.clear();
                        editor.commit();
                    }
                });

                break;
            case R.id.faq_frg:
                navDrawer.closeDrawer(Gravity.START);
                Intent intent = new Intent(getActivity(), FaqActivity.class);
                startActivity(intent);
                break;
            // score_card and appInfo only close the drawer and open nothing.
            case R.id.score_card:
                navDrawer.closeDrawer(Gravity.START);
                break;
            case R.id.appInfo:
                navDrawer.closeDrawer(Gravity.START);
                break;
        }
        // Returning false tells NavigationView not to mark the tapped item as selected, so no menu
        // item stays highlighted.
        return false;
    }
    /**
     * Swaps whatever sits in R.id.container for the given fragment. It uses the parent fragment
     * manager, so the fragment manager that holds this HomeFragment does the replace.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container,fragment);
        // Adding the transaction to the back stack lets the back key undo the replace and bring
        // HomeFragment back into the container.
        ft.addToBackStack(null);
        ft.commit();
    }
}
