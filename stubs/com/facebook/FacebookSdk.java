package com.facebook;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Facebook SDK's entry point (the sign-in service is not rebuilt here).
 */
public final class FacebookSdk
{
    public static void sdkInitialize(Context context)
    {
        Log.d("Facebook", "sdkInitialize " + context.getPackageName());
    }
}
