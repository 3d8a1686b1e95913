package com.facebook;

/**
 * Stand-in for the Facebook SDK's user profile (the sign-in service is not rebuilt here). The
 * service would set the current profile after a sign-in; here only tests and logOut call
 * setCurrentProfile, which tells every live ProfileTracker of a change.
 */
public final class Profile
{
    private static Profile s_current;
    private final String id;
    private final String name;

    public Profile(String id, String name)
    {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile()
    {
        return s_current;
    }

    public static void setCurrentProfile(Profile profile)
    {
        Profile oldProfile = s_current;
        if (oldProfile == profile)
        {
            return;
        }
        s_current = profile;
        ProfileTracker.notifyChanged(oldProfile, profile);
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }
}
