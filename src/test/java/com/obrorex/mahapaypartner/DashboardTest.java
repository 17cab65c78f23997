/*
 * Robolectric tests of the dashboard and the screens it opens, run against the seeded server from
 * Backend. Each test signs in agent 2, launches LoginActivity, waits for the Dashboard it starts
 * and opens that Dashboard from the same intent. Helpers read views inside R.id.container or in
 * the drawer header. Tests click views, run the main looper until server replies arrive, and use
 * outage and offline to check how the screens react to HTTP 500 or to an unreachable server.
 */
package com.obrorex.mahapaypartner;

import static com.obrorex.mahapaypartner.Backend.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.obrorex.mahapaypartner.Helper.SharedHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    Dashboard dashboard;

    @Before
    public void launch() {
        // The stored agent id and login flag are the state a verified OTP leaves, so LoginActivity
        // is expected to go straight on to Dashboard; started waits up to 10 seconds for that
        // intent.
        signedIn("2");
        Robolectric.setupActivity(LoginActivity.class);
        dashboard = open(Dashboard.class, started(Dashboard.class));
    }

    View screen() {
        return dashboard.findViewById(R.id.container);
    }

    /**
     * The drawer's profile and language rows live in the header view at index 0 of the
     * NavigationView, not in its menu.
     */
    View drawer() {
        return ((NavigationView) dashboard.findViewById(R.id.navigation_view)).getHeaderView(0);
    }

    @Test
    public void homeShowsAgentAndCounts() {
        assertTrue(shown(dashboard) instanceof HomeFragment);
        // The agent's name serves as the sign that the home data has arrived; the counts and
        // drawer fields are then read without waiting, so they must be filled by the same point.
        waitFor(() -> text(screen(), R.id.profileName_tv).equals("Sunita Patil"));
        assertEquals("8", text(screen(), R.id.merchant_count_id));
        assertEquals("3", text(screen(), R.id.active_count_id));
        assertEquals("4", text(screen(), R.id.pending_count_id));
        assertEquals("Sunita Patil", text(drawer(), R.id.tvNavName));
        assertEquals("9123456780", text(drawer(), R.id.tvNavMob));
        assertEquals("Senior Field Executive", text(drawer(), R.id.tvNavStaff));
    }

    @Test
    public void bottomPagesAndBack() {
        View navigation = dashboard.findViewById(R.id.bottom_navigation);
        // Clicking a bottom item's view fires Dashboard's item-selected listener, which replaces
        // the fragment in R.id.container; shown idles 100 ms so the commit runs before the check.
        navigation.findViewById(R.id.page_3).performClick();
        assertTrue(shown(dashboard) instanceof MerchantsFragment);
        navigation.findViewById(R.id.page_4).performClick();
        assertTrue(shown(dashboard) instanceof ProfileFragment);
        // page_2 starts MerchantRegistration instead of swapping a fragment, so the test only
        // waits for that intent.
        navigation.findViewById(R.id.page_2).performClick();
        started(MerchantRegistration.class);
        navigation.findViewById(R.id.page_1).performClick();
        assertTrue(shown(dashboard) instanceof HomeFragment);

        // A screen opened over home stores exit "1": back returns home, a second back leaves.
        screen().findViewById(R.id.lay_score_card).performClick();
        // Opening the score card over home also hides the bottom bar, which the first back must
        // show again.
        assertTrue(shown(dashboard) instanceof ScoreCartFragment);
        assertEquals(View.GONE, navigation.getVisibility());
        dashboard.onBackPressed();
        assertTrue(shown(dashboard) instanceof HomeFragment);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        assertEquals("0", SharedHelper.getKey(dashboard, "exit"));
        // With exit back at 0, this back calls finishAffinity, which leaves the activity
        // finishing.
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void scoreCardOfTheYearPicked() {
        screen().findViewById(R.id.lay_score_card).performClick();
        shown(dashboard);
        Spinner years = screen().findViewById(R.id.spinner);
        RecyclerView rows = screen().findViewById(R.id.rvList);
        // The score card shows its error layout for the year it starts on, and the test waits for
        // that before picking another year.
        waitFor(() -> screen().findViewById(R.id.layError).getVisibility() == View.VISIBLE);
        // Picking position 6, whose row reads 2026, makes the fragment fetch that year; six rows
        // are expected, ordered by month, so position 2 is March and position 5 is June.
        years.setSelection(6, false);
        waitForRows(rows, 6);
        assertEquals("2026", ((TextView) years.getSelectedView().findViewById(R.id.text_view)).getText().toString());
        View march = rows.getLayoutManager().findViewByPosition(2);
        assertEquals("March", text(march, R.id.txt_month));
        assertEquals("2", text(march, R.id.txt_pending));
        View june = rows.getLayoutManager().findViewByPosition(5);
        assertEquals("1", text(june, R.id.txt_active));
        assertEquals("1", text(june, R.id.txt_rejected));
        // While every call gets HTTP 500, picking another year must bring the error layout back.
        outage(500, () -> {
            years.setSelection(5, false);
            waitFor(() -> screen().findViewById(R.id.layError).getVisibility() == View.VISIBLE);
        });
    }

    @Test
    public void agentProfile() {
        drawer().findViewById(R.id.layNavProfile).performClick();
        // The drawer's profile row starts StaffDetails, built here from that intent, which loads
        // the agent's record from the server.
        StaffDetails staff = open(StaffDetails.class, started(StaffDetails.class));
        View details = staff.findViewById(android.R.id.content);
        waitFor(() -> text(details, R.id.tv_name).equals("Sunita Patil"));
        assertEquals("Senior Field Executive", text(details, R.id.tv_position));
        assertEquals("9123456780", text(details, R.id.mob_tv));
        assertEquals("AGT1002", text(details, R.id.emp_id));
        assertEquals("4 FC Road, Pune", text(details, R.id.tv_address));

        // page_4 shows ProfileFragment, which fetches the same agent record into its own set of
        // views.
        dashboard.findViewById(R.id.bottom_navigation).findViewById(R.id.page_4).performClick();
        shown(dashboard);
        waitFor(() -> text(screen(), R.id.name_tv).equals("Sunita Patil"));
        assertEquals("Senior Field Executive", text(screen(), R.id.desig_id));
        assertEquals("9123456780", text(screen(), R.id.mobNo_tv));
        assertEquals("AGT1002", text(screen(), R.id.emp_tv));
        assertEquals("4 FC Road, Pune", text(screen(), R.id.address_tv));
    }

    @Test
    public void homeLeftBeforeItsReplies() {
        Dashboard other;
        // The stand-in answers nothing while the test holds it.
        synchronized (server()) {
            // This second dashboard opens and moves to the profile page while its home and profile
            // requests are still waiting on the server.
            other = open(Dashboard.class, new Intent(app(), Dashboard.class));
            other.findViewById(R.id.bottom_navigation).findViewById(R.id.page_4).performClick();
            shown(other);
        }
        // Once the lock is released, the home replies arrive after HomeFragment has been replaced;
        // the test passes only if the app survives them and the profile still fills in.
        waitFor(() -> text(other.findViewById(R.id.container), R.id.name_tv).equals("Sunita Patil"));
    }

    /** Waits for a toast after the count of toasts shown so far, and returns its text. */
    static String toastAfter(int shown) {
        // Comparing counts, not just the latest text, keeps a toast from an earlier step from
        // satisfying the check.
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void profileScreensTellOfFailures() {
        View navigation = dashboard.findViewById(R.id.bottom_navigation);
        // Under HTTP 500, StaffDetails and ProfileFragment must each report the failure with an
        // Error toast.
        outage(500, () -> {
            int shown = ShadowToast.shownToastCount();
            drawer().findViewById(R.id.layNavProfile).performClick();
            open(StaffDetails.class, started(StaffDetails.class));
            assertEquals("Error", toastAfter(shown));
            shown = ShadowToast.shownToastCount();
            navigation.findViewById(R.id.page_4).performClick();
            shown(dashboard);
            assertEquals("Error", toastAfter(shown));
        });
        // The profile's request fails after the agent has left it.
        offline(() -> {
            int shown = ShadowToast.shownToastCount();
            // Each executePendingTransactions applies the swap at once, so ProfileFragment is
            // created, sends its request and is replaced by home before the offline failure
            // returns; the Error toast must still appear.
            navigation.findViewById(R.id.page_1).performClick();
            dashboard.getSupportFragmentManager().executePendingTransactions();
            navigation.findViewById(R.id.page_4).performClick();
            dashboard.getSupportFragmentManager().executePendingTransactions();
            navigation.findViewById(R.id.page_1).performClick();
            dashboard.getSupportFragmentManager().executePendingTransactions();
            assertEquals("Error", toastAfter(shown));
        });
    }

    @Test
    public void faqShowsAndHidesAnswers() {
        drawer().findViewById(R.id.layNavFAQ).performClick();
        FaqActivity faq = open(FaqActivity.class, started(FaqActivity.class));
        faq.findViewById(R.id.faq3).performClick();
        // Each question toggles its answer, so a first tap on faq3 hides des3 and a second tap
        // shows it again.
        assertEquals(View.GONE, faq.findViewById(R.id.des3).getVisibility());
        faq.findViewById(R.id.faq3).performClick();
        assertEquals(View.VISIBLE, faq.findViewById(R.id.des3).getVisibility());
        // Each question shows or hides its own answer, whatever was tapped before.
        faq.findViewById(R.id.faq1).performClick();
        faq.findViewById(R.id.faq3).performClick();
        assertEquals(View.GONE, faq.findViewById(R.id.des3).getVisibility());
        faq.findViewById(R.id.faq1).performClick();
        assertEquals(View.VISIBLE, faq.findViewById(R.id.des1).getVisibility());

        ((NavigationView) dashboard.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.faq_frg, 0);
        // The drawer menu's faq_frg item, run through performIdentifierAction as a tap would be,
        // must also start FaqActivity.
        started(FaqActivity.class);
    }

    @Test
    public void appInfoShowsVersion() {
        drawer().findViewById(R.id.layNavAppInfo).performClick();
        AppInfoActivity info = open(AppInfoActivity.class, started(AppInfoActivity.class));
        // 1.0 is the versionName the test build's package reports.
        assertEquals("1.0", text(info.findViewById(android.R.id.content), R.id.tvVersion));
    }

    @Test
    public void languageRowsAndSwitch() {
        drawer().findViewById(R.id.lay_nav_hi).performClick();
        // The tapped language row turns dark, rgb(44, 62, 80), the other row light grey, rgb(244,
        // 244, 244), and the tapped row's label turns white.
        assertEquals(Color.rgb(44, 62, 80), ((ColorDrawable) drawer().findViewById(R.id.lay_nav_hi).getBackground()).getColor());
        assertEquals(Color.rgb(244, 244, 244), ((ColorDrawable) drawer().findViewById(R.id.lay_nav_en).getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) drawer().findViewById(R.id.txt_hi)).getCurrentTextColor());
        drawer().findViewById(R.id.lay_nav_en).performClick();
        // Picking English swaps the colours, so the Hindi label now takes the dark colour on its
        // light row.
        assertEquals(Color.rgb(44, 62, 80), ((ColorDrawable) drawer().findViewById(R.id.lay_nav_en).getBackground()).getColor());
        assertEquals(Color.rgb(44, 62, 80), ((TextView) drawer().findViewById(R.id.txt_hi)).getCurrentTextColor());

        // The toggle starts checked, and two clicks bring it back to checked, whose text is
        // Malayalam.
        ToggleButton toggle = Robolectric.setupActivity(SwitchMenuDrawer.class).findViewById(R.id.switch_id);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        toggle.performClick();
        assertEquals("Malayalam", toggle.getText().toString());
    }
}
