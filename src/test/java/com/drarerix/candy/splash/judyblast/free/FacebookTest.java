/*
 * Checks LongAdSDK's Facebook calls. Tests set the current AccessToken and Profile themselves to
 * play a finished sign-in. They then read what LongAdSDK reports and what it sent the game under
 * the Unity log tag. Each test starts signed out, with the activity launched and the SDK
 * initialised.
 */
package com.drarerix.candy.splash.judyblast.free;

import static com.drarerix.candy.splash.judyblast.free.LaunchTest.launch;
import static com.drarerix.candy.splash.judyblast.free.LaunchTest.logged;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.Profile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest
{
    private LongMainActivity activity;

    @Before
    public void signedOut()
    {
        // The current token and profile are static and the FacebookUtils instance is shared, so
        // they are cleared here or an earlier test's sign-in would carry over.
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        FacebookUtils.getInstance().facebookId = "";
        FacebookUtils.getInstance().facebookName = "";
        // The activity comes first because InitSDK does nothing while LongAdSDK has no activity,
        // as callsBeforeTheActivityDoNothing in GameCallsTest shows.
        activity = launch().get();
        LongAdSDK.InitSDK();
    }

    /** What the sign-in service does when a sign-in finishes. */
    private static void signIn(long expiresInMillis)
    {
        // Expiry is counted from now, so a negative argument gives a token that has already
        // expired. Setting the profile also notifies each ProfileTracker.
        AccessToken.setCurrentAccessToken(new AccessToken("token-1", new Date(System.currentTimeMillis() + expiresInMillis)));
        Profile.setCurrentProfile(new Profile("42", "Ann"));
    }

    @Test
    public void signInStateNeedsAnUnexpiredToken()
    {
        assertEquals(0, LongAdSDK.HasLoginFacebook());
        signIn(3600000);
        assertEquals(1, LongAdSDK.HasLoginFacebook());
        assertEquals("42|Ann", LongAdSDK.GetSelfFacebookInfo());

        // A token that expired a second ago counts as signed out, even though a profile is still
        // set.
        signIn(-1000);
        assertEquals(0, LongAdSDK.HasLoginFacebook());
    }

    @Test
    public void signInAndOutNews()
    {
        LongAdSDK.FacebookLogin();
        assertTrue(logged("Facebook").contains("logInWithReadPermissions [public_profile]"));

        signIn(3600000);
        assertTrue(logged("Unity").contains("GameInterface.UserLogInSuccess()"));

        // logOut clears the profile, which notifies the trackers too, yet the game must get no new
        // message.
        int messages = logged("Unity").size();
        LongAdSDK.FacebookLogOut();
        assertEquals(messages, logged("Unity").size());
        assertEquals(0, LongAdSDK.HasLoginFacebook());
    }

    @Test
    public void activityResultsReachTheCallbackManager()
    {
        // There is no assertion: the test passes if forwarding a result does not throw, and the
        // CallbackManager here claims no result.
        activity.onActivityResult(64206, 0, new Intent());
    }

    @Test
    public void feedbackMailCarriesTheEncodedUserId()
    {
        LongAdSDK.onSendMail();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Select email application.", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // 9105066 is the value GameCallsTest expects from GetAppVersionCode, so the subject
        // carries the app version code.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("9105066"));
        assertFalse(mail.hasExtra(Intent.EXTRA_TEXT));

        // Once signed in with profile id 42, the mail gets a body: three CRLF line breaks, then
        // the id's encoded form after "User ID:".
        signIn(3600000);
        LongAdSDK.HasLoginFacebook();
        LongAdSDK.onSendMail();
        mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("\r\n\r\n\r\nUser ID:NDI=", mail.getStringExtra(Intent.EXTRA_TEXT));

        // With no activity, onSendMail starts nothing and does not throw.
        LongAdSDK._activity = null;
        LongAdSDK.onSendMail();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
