package com.unity3d.player;

/**
 * Stand-in for the Unity engine's life-cycle events interface (the engine is not rebuilt here).
 */
public interface IUnityPlayerLifecycleEvents
{
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
