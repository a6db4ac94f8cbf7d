// Stand-in for FastFrame (com.fast.library, not served): network state of the device.
package com.fast.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fast.library.FastFrame;

public final class NetUtils {
    private NetUtils() {
    }

    /** Whether a network is connected; needs FastFrame.init first. */
    @SuppressWarnings("deprecation")
    public static boolean isNetConnected() {
        Context context = FastFrame.getApplicationContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
