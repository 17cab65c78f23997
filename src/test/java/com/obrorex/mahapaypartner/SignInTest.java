package com.obrorex.mahapaypartner;

import static com.obrorex.mahapaypartner.Backend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.EditText;

import com.chaos.view.PinView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.navigation.NavigationView;
import com.obrorex.mahapaypartner.Helper.SharedHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    static final String MOBILE = "9876543210";

    @Before
    public void signedPackage() {
        server();
        // An installed app is signed; the SMS hash is made from its certificate.
        PackageInfo info = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        info.signatures = new Signature[]{new Signature("308201a2")};
    }

    static String otp() {
        Matcher m = Pattern.compile("<#> (\\d{4}) ").matcher(server().lastSms(MOBILE));
        assertTrue(m.find());
        return m.group(1);
    }

    static String login(String mobile) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.mobile_et)).setText(mobile);
        login.findViewById(R.id.login_button).performClick();
        return snackbar(login);
    }

    /** Signs in from the launcher up to the OTP screen. */
    static OTPActivity otpScreen() {
        assertEquals("OTP sent successfully", login(MOBILE));
        idleFor(1500);
        return open(OTPActivity.class, started(OTPActivity.class));
    }

    static boolean verify(OTPActivity screen, String otp) {
        ((PinView) screen.findViewById(R.id.pin_view)).setText(otp);
        screen.findViewById(R.id.button_otp).performClick();
        return started(Dashboard.class, 3000) != null;
    }

    @Test
    public void requestOtp() {
        assertEquals("Enter a mobile number", login(" "));
        assertEquals("Enter a valid mobile number", login("98765 43210"));
        assertEquals("User does not exist!", login("9000000000"));
        OTPActivity screen = otpScreen();
        assertEquals(MOBILE, text(screen.findViewById(android.R.id.content), R.id.txt_phone_no));
        // The SMS carries the app's hash, so the phone hands it to this app.
        assertTrue(server().lastSms(MOBILE).matches("<#> \\d{4} .* [A-Za-z0-9+/]{11}"));
    }

    @Test
    public void verifyOtp() {
        OTPActivity screen = otpScreen();
        String otp = otp();
        assertFalse(verify(screen, otp.equals("0000") ? "1111" : "0000"));
        assertEquals("", SharedHelper.getKey(app(), "agentId"));
        assertTrue(verify(screen, otp));
        assertEquals("1", SharedHelper.getKey(app(), "agentId"));
        assertTrue(app().getSharedPreferences("MyPref", 0).getBoolean("login", false));
    }

    @Test
    public void resendOtp() {
        OTPActivity screen = otpScreen();
        String old = otp();
        screen.findViewById(R.id.resend_txt).performClick();
        waitFor(() -> !otp().equals(old));
        assertFalse(verify(screen, old));
        assertTrue(verify(screen, otp()));
    }

    @Test
    public void serverErrorsOnTheOtpScreen() {
        OTPActivity screen = otpScreen();
        outage(500, () -> {
            screen.findViewById(R.id.resend_txt).performClick();
            assertEquals("Something went wrong, please try again.", snackbar(screen));
            ((PinView) screen.findViewById(R.id.pin_view)).setText("1234");
            screen.findViewById(R.id.button_otp).performClick();
            assertEquals("Enter a valid OTP", snackbar(screen));
        });
    }

    @Test
    public void readOtpFromSms() {
        OTPActivity screen = otpScreen();
        Bundle extras = new Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, server().lastSms(MOBILE));
        app().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        idleFor(100);
        assertEquals(otp(), text(screen.findViewById(android.R.id.content), R.id.pin_view));
    }

    @Test
    public void smsTimeoutFillsNothing() {
        OTPActivity screen = otpScreen();
        Bundle extras = new Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.TIMEOUT));
        app().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        idleFor(100);
        assertEquals("", text(screen.findViewById(android.R.id.content), R.id.pin_view));
    }

    @Test
    public void launcherOpensDashboardUntilSignOut() {
        assertTrue(verify(otpScreen(), otp()));
        LoginActivity launcher = Robolectric.setupActivity(LoginActivity.class);
        assertTrue(launcher.isFinishing());
        Dashboard dashboard = open(Dashboard.class, started(Dashboard.class));
        idleFor(100);

        // The menu item's dialog: "No" keeps the agent in.
        NavigationView navigation = dashboard.findViewById(R.id.navigation_view);
        navigation.getMenu().performIdentifierAction(R.id.signOut, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no_btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(app().getSharedPreferences("MyPref", 0).getBoolean("login", false));

        // The drawer row's dialog: "Yes" signs out.
        navigation.getHeaderView(0).findViewById(R.id.layNavSignOut).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        started(LoginActivity.class);
        assertTrue(app().getSharedPreferences("MyPref", 0).getAll().isEmpty());
        assertFalse(Robolectric.setupActivity(LoginActivity.class).isFinishing());
    }
}
