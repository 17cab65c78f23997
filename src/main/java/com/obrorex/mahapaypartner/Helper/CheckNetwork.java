/*
 * Reports whether the device has a usable network connection. On Android 6.0 (API 23) and later it
 * checks the transports of the active network; on older versions it checks whether the active
 * NetworkInfo is connected. It is stateless and reads the connectivity system service on each
 * call.
 */
package com.obrorex.mahapaypartner.Helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class CheckNetwork {

    public static boolean isAvailable(Context mContext) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // When capabilities is null, the nested checks are skipped and the method ends at
                // the final return false.
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null) {
                    // Only cellular, Wi-Fi or Ethernet count as available; any other transport
                    // returns false.
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    } else
                        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            } else {
                try {
                    // Before API 23, a connected active network means true, and any exception
                    // thrown here is treated as offline.
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    return networkInfo != null && networkInfo.isConnected();
                } catch (Exception e) {
                    return false;
                }
            }
        }
        return false;
    }
}
