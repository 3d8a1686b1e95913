package com.facebook.login;

import android.app.Activity;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.Profile;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's login manager (the sign-in service is not rebuilt here). There
 * is no sign-in service to ask, so a login request is only logged; logOut clears the current token
 * and profile as the SDK does.
 */
public class LoginManager
{
    private static final LoginManager s_instance = new LoginManager();

    public static LoginManager getInstance()
    {
        return s_instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions)
    {
        Log.d("Facebook", "logInWithReadPermissions " + permissions);
    }

    public void logOut()
    {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
