package com.drarerix.candy.splash.judyblast.free;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

/**
 * Singleton bridge between Unity and the Facebook SDK. onCreate must run before onInit, and onInit
 * before any login call, because both use m_Activity and callbackManager.
 */
public class FacebookUtils
{
    public ProfileTracker profileTracker;
    public String facebookId = "";
    public String facebookName = "";
    private static FacebookUtils m_Instance = new FacebookUtils();
    private static Activity m_Activity;
    private CallbackManager callbackManager;

    public static FacebookUtils getInstance()
    {
        return m_Instance;
    }

    public static void onCreate(Activity activity)
    {
        m_Activity = activity;
    }

    public void onInit()
    {
        FacebookSdk.sdkInitialize(m_Activity);
        callbackManager = CallbackManager.Factory.create();

        // Fires on any profile change, including logout. In that case the current profile is null,
        // so onFacebookLogin sends nothing.
        profileTracker = new ProfileTracker()
        {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile)
            {
                onFacebookLogin();
            }
        };
    }

    public boolean hasLogin()
    {
        Profile profile = Profile.getCurrentProfile();
        AccessToken accesstoken = AccessToken.getCurrentAccessToken();
        // A login counts only with an unexpired token and a profile. Both operands are plain
        // booleans, so the non-short-circuit & never dereferences null.
        boolean islogin = (accesstoken != null && !accesstoken.isExpired()) & (profile != null);
        if (islogin)
        {
            accesstoken.getToken();
            // Caches id and name as a side effect, which GetSelfFacebookInfo and onSendMail read
            // later.
            facebookId = profile.getId();
            facebookName = profile.getName();
            return true;
        }
        return false;
    }

    public void facebookLogin()
    {
        LoginManager.getInstance().logInWithReadPermissions(m_Activity, Arrays.asList("public_profile"));
    }

    private void onFacebookLogin()
    {
        Profile profile = Profile.getCurrentProfile();
        AccessToken accesstoken = AccessToken.getCurrentAccessToken();
        // Unlike hasLogin, expiry is not checked here, so any token plus a profile counts.
        boolean islogin = (accesstoken != null) & (profile != null);
        if (islogin)
        {
            accesstoken.getToken();
            facebookId = profile.getId();
            facebookName = profile.getName();
            // The object and method names must match the Unity scene. The payload is always empty.
            UnityPlayer.UnitySendMessage("GameInterface", "UserLogInSuccess", "");
        }
    }

    public void facebookLogOut()
    {
        LoginManager.getInstance().logOut();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // callbackManager stays null until onInit runs, so calling this earlier throws
        // NullPointerException.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
