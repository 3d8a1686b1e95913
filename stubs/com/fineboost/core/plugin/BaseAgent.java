package com.fineboost.core.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the ad agent (not rebuilt here): no ads and no server. Its online settings are the
 * ones stored in SharedPreferences "online_params", where the agent keeps what its server sent.
 */
public class BaseAgent
{
    private static final String TAG = "BaseAgent";
    /** The countries of the EU and the EEA. */
    private static final List<String> EU_COUNTRIES = Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO");

    public static void autoShowPolicy(boolean autoShow)
    {
        Log.d(TAG, "autoShowPolicy " + autoShow);
    }

    /** The settings are at hand at once, so the callback runs straight away. */
    public static void onCreate(Activity activity, InfoUpdateCallback callback)
    {
        Log.d(TAG, "onCreate");
        callback.onCall();
    }

    public static void onResume(Activity activity)
    {
        Log.d(TAG, "onResume");
    }

    public static String getGeo()
    {
        return Locale.getDefault().getCountry();
    }

    public static int isEu()
    {
        return EU_COUNTRIES.contains(getGeo()) ? 1 : 0;
    }

    public static String getOnlineParameters(String key)
    {
        return BaseApplication.s_application.getSharedPreferences("online_params", Context.MODE_PRIVATE)
                .getString(key, "");
    }
}
