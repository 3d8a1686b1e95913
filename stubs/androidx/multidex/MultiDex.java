package androidx.multidex;

import android.content.Context;

/**
 * Stand-in for MultiDex (not served here): on API 21 and later the platform loads every dex file,
 * so there is nothing to install.
 */
public final class MultiDex
{
    public static void install(Context context)
    {
    }
}
