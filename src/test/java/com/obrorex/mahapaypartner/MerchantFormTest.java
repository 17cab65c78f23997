/*
 * Robolectric tests of merchant onboarding against the seeded server: registration, field checks,
 * the MCC and KYC pickers, editing, and completing a merchant with a QR scan, a KYC type and
 * photos. Agent 3 is signed in before each test. Helpers fill the five text fields, tap submit and
 * read the snackbar, filter and pick in the latest dialog's list, and drive the QR scanner and
 * photo prompts by answering their activity requests. Saved results are checked by reading the
 * merchant's fields straight from the server's store through merchant().
 */
package com.obrorex.mahapaypartner;

import static com.obrorex.mahapaypartner.Backend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MerchantFormTest {

    @Before
    public void agent() {
        signedIn("3");
    }

    /**
     * The business name goes into full_name_reg and the owner's name into email_reg, matching the
     * order of the validation messages in registrationChecksTheFieldsInOrder.
     */
    static void fill(Activity form, String business, String name, String mobile, String account, String ifsc) {
        ((EditText) form.findViewById(R.id.full_name_reg)).setText(business);
        ((EditText) form.findViewById(R.id.email_reg)).setText(name);
        ((EditText) form.findViewById(R.id.mobile_reg)).setText(mobile);
        ((EditText) form.findViewById(R.id.m_account_no)).setText(account);
        ((EditText) form.findViewById(R.id.bank_ifsc)).setText(ifsc);
    }

    /**
     * snackbar waits for the message to appear and then to go away, so each call leaves no
     * snackbar behind for the next submit.
     */
    static String submit(Activity form) {
        form.findViewById(R.id.btn_submit).performClick();
        return snackbar(form);
    }

    /** Opens the MCC or KYC picker, filters it and returns its list. */
    static RecyclerView picker(String search) {
        // Uses whichever dialog opened last, so the caller must already have tapped the MCC or KYC
        // field.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.rvState);
        ((EditText) dialog.findViewById(R.id.etSearchState)).setText(search);
        // Idling 200 ms after typing the search lets the filter and the list layout settle before
        // rows are read.
        idleFor(200);
        return list;
    }

    static void pick(RecyclerView list) {
        // Only the first visible row is tapped, so callers filter the list down to the wanted
        // entry first.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.layItem).performClick();
    }

    static Map<String, String> merchant(String mcId) {
        return server().merchant(mcId);
    }

    @Test
    public void registerMerchant() {
        Robolectric.setupActivity(LoginActivity.class);
        Dashboard dashboard = open(Dashboard.class, started(Dashboard.class));
        shown(dashboard);
        // lay_new on the home screen opens the same MerchantRegistration screen as page_2.
        dashboard.findViewById(R.id.lay_new).performClick();
        MerchantRegistration form = open(MerchantRegistration.class, started(MerchantRegistration.class));
        View screen = form.findViewById(android.R.id.content);
        // The category field reads Grocery Stores once the MCC list has loaded, so the test waits
        // for it before opening the picker.
        waitFor(() -> text(screen, R.id.spinner_reg).equals("Grocery Stores"));

        screen.findViewById(R.id.spinner_reg).performClick();
        RecyclerView mccs = picker("");
        // An empty filter shows all five seeded categories, and PHARM still finds Pharmacies, so
        // the filter ignores case.
        assertEquals(5, rows(mccs));
        mccs = picker("PHARM");
        waitForRows(mccs, 1);
        pick(mccs);
        assertEquals("Pharmacies", text(screen, R.id.spinner_reg));

        fill(form, "Nashik Medicals", "Rekha Sonawane", "9011223344", "5566778899", "SBIN0009999");
        // A successful submit reports a partial registration and moves on to MerchantDetails with
        // page "registration", the owner's name and the new merchant id.
        assertEquals("Registration partially completed.", submit(form));
        Intent details = started(MerchantDetails.class);
        String mcId = details.getStringExtra("merchant_id");
        assertEquals("registration", details.getStringExtra("page"));
        assertEquals("Rekha Sonawane", details.getStringExtra("merchant_name"));
        Map<String, String> saved = merchant(mcId);
        // The record carries the signed-in agent's id, MCC id 3 for the picked Pharmacies and
        // verification status 1.
        assertEquals("3", saved.get("McAgentID"));
        assertEquals("3", saved.get("McMccId"));
        assertEquals("Nashik Medicals", saved.get("McBusinessName"));
        assertEquals("1", saved.get("McVerificationStatus"));
    }

    @Test
    public void registrationChecksTheFieldsInOrder() {
        // Each row breaks one field, left to right, with every earlier field valid, so the
        // messages show which check runs first; a 9-digit mobile, an 8-digit account and a
        // 9-character IFSC are each rejected as invalid.
        String[][] cases = {
                {"", "Name", "9011223344", "5566778899", "SBIN0009999", "Please enter the business name"},
                {"Shop", "", "9011223344", "5566778899", "SBIN0009999", "Please enter the merchant name"},
                {"Shop", "Name", "", "5566778899", "SBIN0009999", "Please enter the mobile number"},
                {"Shop", "Name", "901122334", "5566778899", "SBIN0009999", "Please enter valid mobile number"},
                {"Shop", "Name", "9011223344", "", "SBIN0009999", "Please enter the account number"},
                {"Shop", "Name", "9011223344", "55667788", "SBIN0009999", "Please enter valid account number"},
                {"Shop", "Name", "9011223344", "5566778899", "", "Please enter the IFSC code"},
                {"Shop", "Name", "9011223344", "5566778899", "SBIN00099", "Please enter valid IFSC code"},
        };
        for (String[] c : cases) {
            MerchantRegistration form = Robolectric.setupActivity(MerchantRegistration.class);
            fill(form, c[0], c[1], c[2], c[3], c[4]);
            assertEquals(c[5], submit(form));
        }
        // No failed case may reach MerchantDetails; one second is allowed for a stray start to
        // show up.
        assertNull(started(MerchantDetails.class, 1000));

        MerchantRegistration form = Robolectric.setupActivity(MerchantRegistration.class);
        fill(form, "Shop", "Name", "9011223344", "5566778899", "SBIN0009999");
        // With every field valid but the server unreachable, the form falls back to the generic
        // failure snackbar.
        offline(() -> assertEquals("Something went wrong, Please try again.", submit(form)));
    }

    @Test
    public void mccPickerShowsEmptyStateWhenNothingMatches() {
        MerchantRegistration form = Robolectric.setupActivity(MerchantRegistration.class);
        waitFor(() -> text(form.findViewById(android.R.id.content), R.id.spinner_reg).equals("Grocery Stores"));
        form.findViewById(R.id.spinner_reg).performClick();
        // When nothing matches, the picker replaces the list with its error layout instead of
        // showing an empty list.
        RecyclerView mccs = picker("zzz");
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> dialog.findViewById(R.id.layError).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mccs.getVisibility());
    }

    @Test
    public void editMerchant() {
        // signedIn is called again so the stored agent id is 2 before any screen opens.
        signedIn("2");
        MerchantProfile profile = open(MerchantProfile.class, new Intent(app(), MerchantProfile.class).putExtra("mcId", "1"));
        waitFor(() -> text(profile.findViewById(android.R.id.content), R.id.tv_name).equals("Ganesh More"));
        // img_edit on the profile starts MerchantEdit, which loads the merchant's current values
        // into the registration fields.
        profile.findViewById(R.id.img_edit).performClick();
        MerchantEdit form = open(MerchantEdit.class, started(MerchantEdit.class));
        View screen = form.findViewById(android.R.id.content);
        waitFor(() -> text(screen, R.id.full_name_reg).equals("Sai Kirana"));
        assertEquals("9000000001", text(screen, R.id.mobile_reg));
        assertEquals("Grocery Stores", text(screen, R.id.spinner_reg));

        ((EditText) form.findViewById(R.id.email_reg)).setText("");
        // A cleared required field stops the update with the same message the registration form
        // gives.
        assertEquals("Please enter the merchant name", submit(form));

        // The first tap loads the MCC list, the next opens the picker.
        form.findViewById(R.id.spinner_reg).performClick();
        // modelMCCs is read straight from the activity to know when the first tap's category list
        // has arrived.
        waitFor(() -> !form.modelMCCs.isEmpty());
        form.findViewById(R.id.spinner_reg).performClick();
        RecyclerView mccs = picker("rest");
        waitForRows(mccs, 1);
        pick(mccs);
        assertEquals("Restaurants", text(screen, R.id.spinner_reg));

        // A 12-digit account passes the account check, as the 10-digit one does in the other
        // tests.
        fill(form, "Sai Kirana Stores", "Ganesh More", "9000000001", "123456789012", "SBIN0001234");
        assertEquals("Merchant Updated Successfully.", submit(form));
        Intent details = started(MerchantDetails.class);
        assertEquals("edit", details.getStringExtra("page"));
        assertEquals("1", details.getStringExtra("merchant_id"));
        // The update stores the new business name and MCC id 2, picked as Restaurants.
        assertEquals("Sai Kirana Stores", merchant("1").get("McBusinessName"));
        assertEquals("2", merchant("1").get("McMccId"));

        // Categories loaded but none picked: the merchant keeps its own.
        MerchantEdit other = open(MerchantEdit.class, new Intent(app(), MerchantEdit.class).putExtra("mcId", "3"));
        waitFor(() -> text(other.findViewById(android.R.id.content), R.id.spinner_reg).equals("Pharmacies"));
        other.findViewById(R.id.spinner_reg).performClick();
        waitFor(() -> !other.modelMCCs.isEmpty());
        assertEquals("Merchant Updated Successfully.", submit(other));
        assertEquals("3", merchant("3").get("McMccId"));
    }

    @Test
    public void merchantScreensTellOfServerErrors() {
        Intent intent = new Intent(app(), MerchantProfile.class).putExtra("mcId", "1");
        outage(500, () -> {
            // With every call failing, the profile shows the generic snackbar, and the edit form
            // must stay empty for a full second.
            assertEquals("Something went wrong, Please try again.", snackbar(open(MerchantProfile.class, intent)));
            MerchantEdit form = open(MerchantEdit.class, new Intent(intent).setClass(app(), MerchantEdit.class));
            assertFalse(within(1000, () -> !text(form.findViewById(android.R.id.content), R.id.full_name_reg).isEmpty()));
        });
    }

    /**
     * Registers a merchant with valid fields and returns the MerchantDetails intent, which carries
     * the new merchant id.
     */
    static Intent registered(String business) {
        MerchantRegistration form = Robolectric.setupActivity(MerchantRegistration.class);
        waitFor(() -> text(form.findViewById(android.R.id.content), R.id.spinner_reg).equals("Grocery Stores"));
        fill(form, business, "Owner", "9011223344", "5566778899", "SBIN0009999");
        form.findViewById(R.id.btn_submit).performClick();
        return started(MerchantDetails.class);
    }

    static void scan(MerchantDetails details, String qrRefId) {
        // Builds a UPI payment URI whose pa parameter the app reads as the QR reference, as the
        // Ref ID checks in completeMerchant show.
        scanText(details, "upi://pay?ver=01&mode=01&tn=Pay&pa=" + qrRefId + "&pn=Shop&mc=5411&tr=1&tid=2&mid=3");
    }

    static void scanText(MerchantDetails details, String text) {
        details.findViewById(R.id.img_scan).performClick();
        // The scanner screen itself never runs; the intent started for a result is answered with
        // the text under the scanner library's result key.
        Intent scanner = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals("com.blikoon.qrcodescanner.QrCodeActivity", scanner.getComponent().getClassName());
        shadowOf(details).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("com.blikoon.qrcodescanner.got_qr_scan_relult", text));
    }

    /** Takes or picks a photo and returns the text of the prompt with that title. */
    static String photo(MerchantDetails details, int image, int source, Intent result, String title) {
        // Taps the photo slot, chooses camera or gallery in the source dialog, answers that
        // request, then waits for a prompt with the given tv1 title before reading its tv2
        // message.
        details.findViewById(image).performClick();
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        Intent request = shadowOf(details).getNextStartedActivityForResult().intent;
        shadowOf(details).receiveResult(request, Activity.RESULT_OK, result);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv1) != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv1).equals(title));
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv2);
    }

    @Test
    public void completeMerchant() throws IOException {
        // Camera and storage permissions are granted up front so the photo prompts start their
        // pickers at once.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = registered("Godavari Sweets");
        String mcId = intent.getStringExtra("merchant_id");
        MerchantDetails details = open(MerchantDetails.class, intent);
        View screen = details.findViewById(android.R.id.content);
        assertEquals("Please scan qr code.", submit(details));

        scan(details, "QR2003");
        // QR2003 is already linked to another merchant in the seed, so the scan is refused with
        // that merchant's code.
        assertEquals("QR code already assigned to MC0002", snackbar(details));
        // A code of fewer fields, in another order.
        scanText(details, "upi://pay?pn=Shop&pa=QR3002");
        waitFor(() -> text(screen, R.id.txt_scan).equals("Ref ID : QR3002"));
        // A scan while the server is unreachable must show the generic error and also close the
        // loading dialog.
        offline(() -> {
            scan(details, "QR3001");
            assertEquals("Something went wrong, Please try again.", snackbar(details));
            assertFalse(details.alertLoading.isShowing());
        });
        scan(details, "QR3001");
        waitFor(() -> text(screen, R.id.txt_scan).equals("Ref ID : QR3001"));

        // Aadhaar Card is the preselected KYC type; "card" matches three types and "pan" only one.
        assertEquals("Aadhaar Card", text(screen, R.id.txt_kyc));
        screen.findViewById(R.id.lay_kyc).performClick();
        RecyclerView kycs = picker("card");
        waitForRows(kycs, 3);
        kycs = picker("pan");
        waitForRows(kycs, 1);
        pick(kycs);
        assertEquals("PAN Card", text(screen, R.id.txt_kyc));

        Bitmap taken = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        taken.eraseColor(Color.BLUE);
        // A camera result carries the bitmap in its data extra; a 40 by 30 blue bitmap is enough
        // for an upload.
        assertEquals("New shop image has been successfully added",
                photo(details, R.id.img_shop_photo, R.id.rbt_camera, new Intent().putExtra("data", taken), "Success"));
        // The preview is the upload (the photo resized to 800 pixels wide), fetched back from the media server.
        ImageView preview = details.findViewById(R.id.img_shop_photo1);
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable);
        assertEquals(800, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
        // A failed upload brings up a prompt titled Failed, with its own message.
        outage(500, () -> assertEquals("Something went wrong, Please try again  3.",
                photo(details, R.id.img_merchant_photo, R.id.rbt_camera, new Intent().putExtra("data", taken), "Failed")));
        // The gallery path gets a PNG written to a temp file and returned as a file Uri in the
        // result's data.
        File picked = File.createTempFile("kyc", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            taken.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals("New KYC image has been successfully added",
                photo(details, R.id.img_kyc_photo, R.id.rbt_gallery, new Intent().setData(Uri.fromFile(picked)), "Success"));

        // The final submit opens MerchantProfile for the same merchant, and the store then holds
        // the QR reference, KYC id 2 for PAN Card, photo paths under /uploads/ and the completed
        // flag.
        details.findViewById(R.id.btn_submit).performClick();
        assertEquals(mcId, started(MerchantProfile.class).getStringExtra("mcId"));
        Map<String, String> saved = merchant(mcId);
        assertEquals("QR3001", saved.get("McQrRefID"));
        assertEquals("2", saved.get("KycId"));
        assertTrue(saved.get("ShopPhoto").startsWith("/uploads/"));
        assertTrue(saved.get("KycPhoto").startsWith("/uploads/"));
        assertEquals("1", saved.get("IsRegistionCompleted"));
    }

    @Test
    public void cameraOpensOnceItsPermissionIsGranted() {
        MerchantDetails details = open(MerchantDetails.class, registered("Kapila Traders"));
        details.findViewById(R.id.img_merchant_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rbt_camera).performClick();
        // Without granted permissions, choosing the camera asks for them first instead of opening
        // it.
        ShadowActivity.PermissionsRequest request = shadowOf(details).getLastRequestedPermission();
        // The system's permission screen, then the camera once it grants them.
        assertEquals(request.requestCode, shadowOf(details).getNextStartedActivityForResult().requestCode);
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        // Three results, one per requested permission, each 0, the value of
        // PackageManager.PERMISSION_GRANTED.
        details.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, 0});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(details).getNextStartedActivityForResult().intent.getAction());
        // A request broken off gives no results.
        details.onRequestPermissionsResult(1, new String[0], new int[0]);
    }
}
