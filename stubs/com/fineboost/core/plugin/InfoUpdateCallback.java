package com.fineboost.core.plugin;

/**
 * Stand-in for the ad agent's settings callback (the ad agent is not rebuilt here).
 */
public interface InfoUpdateCallback
{
    void onCall();
}
