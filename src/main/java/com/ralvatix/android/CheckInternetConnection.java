/*
 * Reports whether the device has an active network that is connected.
 */
package com.ralvatix.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class CheckInternetConnection {
    public boolean netCheck(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // Null means no active network at all, so both that and a not-yet-connected network give
        // false.
        return network != null && network.isConnected();
    }
}
