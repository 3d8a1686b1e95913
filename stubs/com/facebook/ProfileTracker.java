package com.facebook;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's profile tracker (the sign-in service is not rebuilt here). It
 * tracks from its construction on.
 */
public abstract class ProfileTracker
{
    private static final List<ProfileTracker> s_trackers = new ArrayList<>();

    public ProfileTracker()
    {
        s_trackers.add(this);
    }

    static void notifyChanged(Profile oldProfile, Profile newProfile)
    {
        for (ProfileTracker tracker : s_trackers)
        {
            tracker.onCurrentProfileChanged(oldProfile, newProfile);
        }
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile newProfile);
}
