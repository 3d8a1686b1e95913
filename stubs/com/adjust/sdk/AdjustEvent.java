package com.adjust.sdk;

/**
 * Stand-in for the Adjust SDK's event (not rebuilt here).
 */
public class AdjustEvent
{
    final String eventToken;

    public AdjustEvent(String eventToken)
    {
        this.eventToken = eventToken;
    }
}
