package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's multi-window helper (the engine is not rebuilt here).
 */
public class MultiWindowSupport
{
    private static boolean s_savedMultiWindowMode = false;

    public static boolean getAllowResizableWindow(Activity activity)
    {
        return activity.isInMultiWindowMode();
    }

    public static void saveMultiWindowMode(Activity activity)
    {
        s_savedMultiWindowMode = activity.isInMultiWindowMode();
    }

    public static boolean isMultiWindowModeChangedToTrue(Activity activity)
    {
        return !s_savedMultiWindowMode && activity.isInMultiWindowMode();
    }
}
