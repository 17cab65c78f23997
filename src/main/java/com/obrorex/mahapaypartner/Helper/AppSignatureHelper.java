/*
 * Computes the app-hash strings that the SMS Retriever API looks for in a verification SMS, so
 * that such a message is routed to this app. getAppSignatures asks the package manager for the
 * package's signing certificates and passes each one through hash. A failed package lookup or a
 * missing digest algorithm is logged and ends the loop. The list is then returned with whatever
 * codes were built so far, which can be none.
 */
package com.obrorex.mahapaypartner.Helper;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's SMS Retriever hash strings: for each signing certificate of the package, the first 11
 * characters of the Base64 of the first 9 bytes of SHA-256 over "package certificate".
 */
public class AppSignatureHelper extends ContextWrapper {

    public AppSignatureHelper(Context context) {
        super(context);
    }

    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appCodes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            Signature[] signatures = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null) {
                for (Signature signature : signatures) {
                    appCodes.add(hash(packageName, signature.toCharsString()));
                }
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            Log.e("AppSignatureHelper", String.valueOf(e));
        }
        return appCodes;
    }

    private static String hash(String packageName, String signature) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        messageDigest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
        // Only the first 9 bytes of the 32-byte digest are kept; 9 bytes encode to exactly 12
        // Base64 characters with no padding, and the substring then cuts them to 11.
        byte[] hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, 9);
        return Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
    }
}
