package com.safedk.android.utils;

import android.util.Log;

/**
 * Stand-in for the SafeDK ad monitor's logger (not rebuilt here).
 */
public class Logger
{
    public static void d(String message)
    {
        Log.d("SafeDK", message);
    }
}
