package com.fineboost.core.plugin;

import android.app.Application;

/**
 * Stand-in for the ad agent's application hook (the ad agent is not rebuilt here): it keeps the
 * application for BaseAgent.
 */
public class BaseApplication
{
    static Application s_application;

    public static void init(Application application)
    {
        s_application = application;
    }
}
