/*
 * Stores, reads and wipes string values in the app-private preferences file named "Cache". Each
 * method reopens that file from the given Context and leaves it in the static fields, so those
 * fields hold whatever the last call opened.
 */
package com.obrorex.mahapaypartner.Helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedHelper {
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;

    public static void putKey(Context context, String key, String value) {
        sharedPreferences = context.getSharedPreferences("Cache", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply() writes to disk asynchronously, but getKey sees the new value at once.
        editor.apply();
    }

    public static String getKey(Context context, String key) {
        sharedPreferences = context.getSharedPreferences("Cache", Context.MODE_PRIVATE);
        // A key that was never stored yields an empty string.
        return sharedPreferences.getString(key, "");
    }

    public static void clearSharedPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("Cache", Context.MODE_PRIVATE);
        // Removes every key in the file, not just one.
        sharedPreferences.edit().clear().apply();
    }
}
