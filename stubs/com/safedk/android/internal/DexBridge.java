package com.safedk.android.internal;

import android.app.Application;

/**
 * Stand-in for the SafeDK ad monitor's start hook (not rebuilt here): with no ads to watch, it has
 * nothing to do.
 */
public class DexBridge
{
    public static void appClassOnCreateBefore(Application application)
    {
    }
}
