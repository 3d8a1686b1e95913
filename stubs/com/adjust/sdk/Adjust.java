package com.adjust.sdk;

import android.util.Log;

/**
 * Stand-in for the Adjust attribution SDK (not rebuilt here): each call logs, under tag "Adjust",
 * the values it carries instead of sending them.
 */
public final class Adjust
{
    private static final String TAG = "Adjust";

    public static void onCreate(AdjustConfig config)
    {
        Log.d(TAG, "onCreate " + config.appToken + " " + config.environment);
    }

    public static void trackEvent(AdjustEvent event)
    {
        Log.d(TAG, "trackEvent " + event.eventToken);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue)
    {
        Log.d(TAG, "trackAdRevenue " + adRevenue.source + " " + adRevenue.revenue + " " + adRevenue.currency
                + " " + adRevenue.network + " " + adRevenue.unit + " " + adRevenue.placement);
    }

    public static void onResume()
    {
        Log.d(TAG, "onResume");
    }

    public static void onPause()
    {
        Log.d(TAG, "onPause");
    }
}
