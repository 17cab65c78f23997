package com.obrorex.mahapaypartner;

import static com.obrorex.mahapaypartner.Backend.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.obrorex.mahapaypartner.model.LogMerchantModel;
import com.obrorex.mahapaypartner.model.RecycleViewLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MerchantListTest {

    static Dashboard dashboard(String agentId) {
        signedIn(agentId);
        Robolectric.setupActivity(LoginActivity.class);
        Dashboard dashboard = open(Dashboard.class, started(Dashboard.class));
        shown(dashboard);
        return dashboard;
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(100);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Scrolls down to the end of the list, which asks for the next page while one may come. */
    static void scrollDown(RecyclerView list) {
        list.scrollBy(0, 100000);
        idleFor(100);
    }

    @Test
    public void homeTilesListByStatusWithTabsAndPaging() {
        Dashboard dashboard = dashboard("1");
        dashboard.findViewById(R.id.lay_active).performClick();
        assertTrue(shown(dashboard) instanceof MerchantsListFragment);
        View screen = dashboard.findViewById(R.id.container);
        RecyclerView list = screen.findViewById(R.id.rvList);
        assertEquals("Active Merchants", text(screen, R.id.txt_title));
        waitForRows(list, 10);
        assertEquals("Active", text(row(list, 0), R.id.tvActive));
        scrollDown(list);
        waitForRows(list, 20);
        scrollDown(list);
        waitForRows(list, 25);
        // A short page ends the paging: no further page is asked for.
        scrollDown(list);
        idleFor(1000);
        assertEquals(25, rows(list));

        // A tab tapped while another tab's page is on its way shows its own rows alone.
        screen.findViewById(R.id.lay_new).performClick();
        screen.findViewById(R.id.lay_rejected).performClick();
        waitForRows(list, 4);
        assertEquals("Rejected Merchants", text(screen, R.id.txt_title));
        assertEquals("Rejected", text(row(list, 0), R.id.tvRejected));

        // Drawer rows open the same list.
        dashboard.onBackPressed();
        shown(dashboard);
        ((NavigationView) dashboard.findViewById(R.id.navigation_view)).getHeaderView(0).findViewById(R.id.layNavMerchantVerified).performClick();
        assertTrue(shown(dashboard) instanceof MerchantsListFragment);
        waitForRows(dashboard.findViewById(R.id.rvList), 3);
    }

    @Test
    public void failedLaterPageKeepsTheRowsAndPagingGoesOn() {
        Dashboard dashboard = dashboard("1");
        dashboard.findViewById(R.id.lay_active).performClick();
        View screen = shown(dashboard).getView();
        RecyclerView list = screen.findViewById(R.id.rvList);
        waitForRows(list, 10);
        offline(() -> {
            scrollDown(list);
            assertFalse(within(1000, () -> screen.findViewById(R.id.layError).getVisibility() == View.VISIBLE));
        });
        assertEquals(View.VISIBLE, list.getVisibility());
        row(list, 0);
        scrollDown(list);
        waitForRows(list, 20);
    }

    @Test
    public void statusScreensFromTheDrawerMenu() {
        Dashboard dashboard = dashboard("1");
        ((NavigationView) dashboard.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.active_merchanat, 0);
        Intent intent = started(LogActivity.class);
        LogActivity log = open(LogActivity.class, intent);
        assertEquals("Active Merchants", ((MaterialToolbar) log.findViewById(R.id.topAppBar)).getTitle().toString());
        RecyclerView list = log.findViewById(R.id.rvList);
        waitForRows(list, 10);
        scrollDown(list);
        waitForRows(list, 20);
        // The next page comes in below the rows read: the list stays where it was scrolled to.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        scrollDown(list);
        waitForRows(list, 25);
        log.findViewById(R.id.lay_new).performClick();
        log.findViewById(R.id.lay_rejected).performClick();
        waitForRows(list, 4);

        ListActivity other = open(ListActivity.class, new Intent(intent).setClass(dashboard, ListActivity.class).putExtra("status_id", "1"));
        assertEquals("New Merchants", ((MaterialToolbar) other.findViewById(R.id.topAppBar)).getTitle().toString());
        RecyclerView newOnes = other.findViewById(R.id.rvList);
        waitForRows(newOnes, 10);
        assertEquals("New", text(row(newOnes, 0), R.id.tvNew));
        scrollDown(newOnes);
        waitForRows(newOnes, 12);
        other.findViewById(R.id.lay_active).performClick();
        other.findViewById(R.id.lay_rejected).performClick();
        waitForRows(newOnes, 4);

        // Opened with no status, it shows no tab's rows.
        ListActivity none = open(ListActivity.class, new Intent(app(), ListActivity.class));
        waitFor(() -> none.findViewById(R.id.layError).getVisibility() == View.VISIBLE);
    }

    @Test
    public void allMerchantsWithSearch() {
        Dashboard dashboard = dashboard("2");
        dashboard.findViewById(R.id.lay_merchant).performClick();
        assertTrue(shown(dashboard) instanceof MerchantsFragment);
        View screen = dashboard.findViewById(R.id.container);
        RecyclerView list = screen.findViewById(R.id.rvList);
        waitForRows(list, 8);
        // Typed quickly: only the reply to the whole text is shown.
        ((EditText) screen.findViewById(R.id.txt_search)).setText("anna");
        ((EditText) screen.findViewById(R.id.txt_search)).setText("annapurna");
        waitForRows(list, 1);
        assertFalse(within(1000, () -> rows(list) != 1));
        assertEquals("Hotel Annapurna", text(row(list, 0), R.id.tvmerName));
        assertEquals("# MC0002", text(row(list, 0), R.id.tvcustid));
        ((EditText) screen.findViewById(R.id.txt_search)).setText("no such shop");
        waitFor(() -> screen.findViewById(R.id.layError).getVisibility() == View.VISIBLE);
        outage(500, () -> {
            ((EditText) screen.findViewById(R.id.txt_search)).setText("sai");
            waitFor(() -> screen.findViewById(R.id.layError).getVisibility() == View.VISIBLE);
        });
    }

    @Test
    public void allMerchantsPageByTen() {
        Dashboard dashboard = dashboard("1");
        dashboard.findViewById(R.id.bottom_navigation).findViewById(R.id.page_3).performClick();
        RecyclerView list = shown(dashboard).getView().findViewById(R.id.rvList);
        waitForRows(list, 10);
        scrollDown(list);
        waitForRows(list, 20);

        // MC0010 to MC0019: one whole page, and the page after it holds nothing.
        ((EditText) shown(dashboard).getView().findViewById(R.id.txt_search)).setText("MC001");
        waitFor(() -> list.getVisibility() == View.VISIBLE && rows(list) == 10);
        scrollDown(list);
        assertFalse(within(1000, () -> list.getVisibility() != View.VISIBLE));
        assertEquals(10, rows(list));
    }

    @Test
    public void rowOpensMerchantProfile() {
        Dashboard dashboard = dashboard("2");
        dashboard.findViewById(R.id.lay_merchant).performClick();
        shown(dashboard);
        RecyclerView list = dashboard.findViewById(R.id.rvList);
        waitForRows(list, 8);
        // Newest first: MC0002 is the seventh of agent 2's eight merchants.
        row(list, 6).findViewById(R.id.lay_main).performClick();
        MerchantProfile profile = open(MerchantProfile.class, started(MerchantProfile.class));
        View screen = profile.findViewById(android.R.id.content);
        waitFor(() -> text(screen, R.id.tv_name).equals("Meena Joshi"));
        assertEquals("Ref ID : MC0002", text(screen, R.id.tv_ref_id));
        assertEquals("Hotel Annapurna", text(screen, R.id.txt_business_name));
        assertEquals("9000000002", text(screen, R.id.txt_mob));
        assertEquals("Restaurants", text(screen, R.id.txt_mcc));
        assertEquals("223456789012", text(screen, R.id.txt_acc_number));
        assertEquals("MAHB0000123", text(screen, R.id.txt_ifc_code));
        assertEquals("New", text(screen, R.id.txt_status));
        assertEquals("QR2003", text(screen, R.id.txt_qr_code));
    }

    @Test
    public void unknownMerchantShowsServerMessage() {
        signedIn("2");
        MerchantProfile profile = open(MerchantProfile.class, new Intent(app(), MerchantProfile.class).putExtra("mcId", "999"));
        assertEquals("Merchant not found", snackbar(profile));
    }

    @Test
    public void logRowsShowTheirFields() {
        LogMerchantModel entry = new LogMerchantModel();
        entry.date = "17-12-2026";
        entry.time = "10:15 AM";
        entry.customerName = "Ganesh More";
        entry.MerchantName = "Sai Kirana";
        ArrayList<LogMerchantModel> entries = new ArrayList<>();
        entries.add(entry);
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new LinearLayoutManager(app()));
        RecycleViewLog adapter = new RecycleViewLog(entries, app());
        RecycleViewLog.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals(1, adapter.getItemCount());
        assertEquals("17-12-2026", text(holder.itemView, R.id.dateLog));
        assertEquals("10:15 AM", text(holder.itemView, R.id.timeLog));
        assertEquals("Ganesh More", text(holder.itemView, R.id.cus_nameLog));
        assertEquals("Sai Kirana", text(holder.itemView, R.id.merch_nameLog));
    }
}
