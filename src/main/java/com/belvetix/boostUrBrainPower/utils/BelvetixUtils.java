/*
 * Static settings for ads and the store listing, plus two device checks: whether a network is
 * connected and whether the screen counts as a tablet.
 */
package com.belvetix.boostUrBrainPower.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class BelvetixUtils {

    public static String WEB_URL = "http://apps.adfeed.example/advt/json/advertiseAll?id=com.belvetix.boostUrBrainPower&device=p";
    public static final String PACKAGE_NAME = "com.belvetix.boostUrBrainPower";
    public static final String APP_URL = "https://play.google.com/store/apps/details?id=com.belvetix.boostUrBrainPower";

    public static String full_ad_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",banner_ad_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final boolean ADS_STATUS = true; // true= show ads , false = hide ads;

    public static boolean isNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Returns false when no network is active, because getActiveNetworkInfo returns null in
        // that case; otherwise the network must be both available and connected.
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
    }

    /**
     * This is an instance method, unlike isNetworkConnection, so callers need an object to call it
     * on.
     */
    public boolean isTablet(Context context) {
        // Large or xlarge screens count as tablets.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        // The mask keeps only the size bits of screenLayout, so other layout flags do not affect
        // the comparison, and normal or small screens return false.
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

}
