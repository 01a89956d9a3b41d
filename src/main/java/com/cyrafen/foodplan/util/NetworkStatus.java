/*
 * Reports whether the device's active network is connected, using the ConnectivityManager of the
 * application instance.
 */
package com.cyrafen.foodplan.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyrafen.foodplan.FoodplanAppDelegate;

public final class NetworkStatus {

    private NetworkStatus() {
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) FoodplanAppDelegate.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, so that case returns
        // false before isConnected is reached.
        return info != null && info.isConnected();
    }
}
