package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's view (the engine is not rebuilt here). Each call the activity
 * forwards, and each message sent to the game's scripts, is logged under tag "Unity".
 */
public class UnityPlayer extends FrameLayout
{
    private static final String TAG = "Unity";

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents)
    {
        super(context);
    }

    public static void UnitySendMessage(String object, String method, String message)
    {
        Log.d(TAG, object + "." + method + "(" + message + ")");
    }

    public void newIntent(Intent intent)
    {
        Log.d(TAG, "newIntent");
    }

    public void destroy()
    {
        Log.d(TAG, "destroy");
    }

    public void pause()
    {
        Log.d(TAG, "pause");
    }

    public void resume()
    {
        Log.d(TAG, "resume");
    }

    public void lowMemory()
    {
        Log.d(TAG, "lowMemory");
    }

    public void configurationChanged(Configuration newConfig)
    {
        Log.d(TAG, "configurationChanged");
    }

    public void windowFocusChanged(boolean hasFocus)
    {
        Log.d(TAG, "windowFocusChanged");
    }

    /** The engine's view takes every event. */
    public boolean injectEvent(InputEvent event)
    {
        Log.d(TAG, "injectEvent");
        return true;
    }
}
