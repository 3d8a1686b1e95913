/*
 * Checks the game-facing calls of LongAdSDK and how LongMainActivity passes life-cycle events to
 * the engine view. Each test launches through LaunchTest.launch and calls LongAdSDK as the game
 * would. It then compares the entries under the Adjust, BaseAgent, Facebook and Unity log tags, or
 * the intents the activity started. Robolectric resets the log between tests, so each list holds
 * only that test's entries.
 */
package com.drarerix.candy.splash.judyblast.free;

import static com.drarerix.candy.splash.judyblast.free.LaunchTest.launch;
import static com.drarerix.candy.splash.judyblast.free.LaunchTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GameCallsTest
{
    /**
     * JUnit makes a new instance for each test, so this field holds the locale from before the
     * test. The default locale is JVM-wide and would otherwise leak into later tests.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale()
    {
        Locale.setDefault(locale);
    }

    @Test
    public void initSdkStartsAdjustTheAgentAndFacebook()
    {
        ActivityController<LongMainActivity> controller = launch();
        LongAdSDK.InitSDK();
        // InitSDK starts Adjust in the production environment, then calls the agent in exactly
        // this order: onResume, autoShowPolicy false, onCreate.
        assertEquals(Arrays.asList("onCreate YOUR_ADJUST_APP_TOKEN production"), logged("Adjust"));
        assertEquals(Arrays.asList("onResume", "autoShowPolicy false", "onCreate"), logged("BaseAgent"));
        assertTrue(logged("Facebook").contains("sdkInitialize " + BuildConfig.APPLICATION_ID));

        controller.pause().resume();
        // Index 0 is InitSDK's onCreate entry; the pause and resume after it show that the
        // activity's own life cycle reaches Adjust.
        assertEquals(Arrays.asList("onPause", "onResume"), logged("Adjust").subList(1, 3));
    }

    @Test
    public void analyticsReachAdjust()
    {
        launch();
        LongAdSDK.SetAdjustEvent("ev1abc");
        LongAdSDK.SetRevenueForAd(0.25, "AppLovin", "unit-9", "home");
        // SetRevenueForAd fixes the source and the USD currency; the network, unit and placement
        // pass through in the order given.
        assertEquals(Arrays.asList("trackEvent ev1abc", "trackAdRevenue applovin_max_sdk 0.25 USD AppLovin unit-9 home"),
                logged("Adjust"));
    }

    @Test
    public void abTestGroupIsStoredForTheNextStart()
    {
        launch();
        assertEquals(PlayerPrefab.mConfigType, LongAdSDK.GetAbTestConfigType());
        LongAdSDK.SetAbTestConfigType(6);
        assertEquals(6, LongAdSDK.GetAbTestConfigType());

        Application app = RuntimeEnvironment.getApplication();
        // Rerunning the application start reads the stored group back instead of choosing a new
        // one, so 6 survives a restart.
        app.onCreate();
        assertEquals(6, PlayerPrefab.mConfigType);
        assertEquals(6, app.getSharedPreferences("setting", Activity.MODE_PRIVATE).getInt("AbTest_0_1_Setting", 0));
        new LongAdSDK();
        // A new LongAdSDK writes the group as three zero-padded digits, so 6 gives "006".
        assertEquals("006", LongAdSDK.ls_gameMode);
    }

    @Test
    public void agentFactsFollowTheLocaleAndStoredSettings()
    {
        launch();
        Locale.setDefault(Locale.GERMANY);
        // The privacy flag follows the agent's EU check on the default locale's country: DE is in
        // its list and gives 1, US is not and gives 0.
        assertEquals(1, LongAdSDK.HasShowPrivacyWindow());
        assertEquals("DE", LongAdSDK.getCountry());
        Locale.setDefault(Locale.US);
        assertEquals(0, LongAdSDK.HasShowPrivacyWindow());
        assertEquals("US", LongAdSDK.getCountry());

        // commit writes at once, so the read below sees the value. A key that was never stored
        // gives an empty string, not null.
        RuntimeEnvironment.getApplication().getSharedPreferences("online_params", Activity.MODE_PRIVATE)
                .edit().putString("reward_coins", "50").commit();
        assertEquals("50", LongAdSDK.GetOnlineParam("reward_coins"));
        assertEquals("", LongAdSDK.GetOnlineParam("no_such_key"));
    }

    @Test
    public void deviceAndAppFacts() throws Exception
    {
        LongMainActivity activity = launch().get();
        assertEquals(BuildConfig.APPLICATION_ID, LongAdSDK.GetPackageName());
        assertEquals(9105066, LongAdSDK.GetAppVersionCode());
        assertSame(activity, LongAdSDK.GetActivity());

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // The id is the MD5 of ANDROID_ID followed by Build.SERIAL, as 32 lowercase hex digits.
        // %032x keeps leading zeros, and BigInteger(1, ...) keeps the digest positive.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(("a1b2c3" + Build.SERIAL).getBytes());
        String id = LongAdSDK.getUniqueId();
        assertEquals(String.format("%032x", new BigInteger(1, md5)), id);
        // A new ANDROID_ID gives a new id, so getUniqueId does not keep its first result.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "d4e5f6");
        assertNotEquals(id, LongAdSDK.getUniqueId());

        // 320 by 470 is Robolectric's default screen size.
        assertEquals(320, LongAdSDK.getScreenWidth(activity));
        assertEquals(470, LongAdSDK.getScreenHeight(activity));
    }

    @Test
    public void adNetworkNames()
    {
        String[][] names = {
                {"com.google.ads.mediation.facebook.FacebookMediationAdapter", "facebook"},
                {"com.google.ads.mediation.tapjoy.TapjoyMediationAdapter", "tapjoy"},
                {"com.google.ads.mediation.adcolony.AdColonyMediationAdapter", "adcolony"},
                {"com.google.ads.mediation.unity.UnityMediationAdapter", "unityads"},
                {"com.google.ads.mediation.applovin.AppLovinMediationAdapter", "applovin"},
                {"com.google.android.gms.ads.MobileAds", "admob"},
                {"com.google.ads.mediation.ironsource.IronSourceMediationAdapter", "ironsrc"},
                {"com.example.OtherAdapter", ""}};
        // Known mediation adapter classes map to short network names; any other class name gives
        // an empty string.
        for (String[] name : names)
        {
            assertEquals(name[1], LongAdSDK.getAdmobNetName(name[0]));
        }
    }

    @Test
    public void rateOpensTheStorePage()
    {
        LongMainActivity activity = launch().get();
        LongAdSDK.on_Rate();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID), intent.getData());

        // With checkActivities on, startActivity throws when no activity resolves the intent, and
        // no activity handles market links here. The test expects on_Rate to return without
        // throwing and to start nothing.
        shadowOf(activity.getApplication()).checkActivities(true);
        LongAdSDK.on_Rate();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void engineFollowsTheActivity()
    {
        ActivityController<LongMainActivity> controller = launch();
        LongMainActivity activity = controller.get();
        // launch has already logged the start-up messages; clearing the log keeps only what the
        // steps below produce.
        ShadowLog.clear();
        controller.pause().resume();
        assertEquals(Arrays.asList("onResume"), logged("BaseAgent"));
        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
        activity.onWindowFocusChanged(true);
        controller.newIntent(new Intent(Intent.ACTION_VIEW));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(activity).setInMultiWindowMode(true);
        controller.pause().stop().start();
        controller.destroy();
        // The first resume brings the splash-ad message. Three memory calls give two lowMemory
        // entries, so one trim level is not forwarded. Key down, key up and the touch each give
        // injectEvent. In multi-window mode, pause, stop and start without a resume still give
        // pause then resume, with no splash-ad message.
        List<String> expected = Arrays.asList("pause", "resume", "GameInterface.ShowSplashAd(switchin)",
                "lowMemory", "lowMemory", "configurationChanged", "windowFocusChanged", "newIntent",
                "injectEvent", "injectEvent", "injectEvent", "pause", "resume", "destroy");
        assertEquals(expected, logged("Unity"));

        activity.onUnityPlayerUnloaded();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void callsBeforeTheActivityDoNothing()
    {
        launch();
        int group = PlayerPrefab.mConfigType;
        // launch set _activity; clearing it shows that each call below does nothing and that the
        // getter falls back to 0.
        LongAdSDK._activity = null;
        LongAdSDK.InitSDK();
        LongAdSDK.SetAbTestConfigType(5);
        assertEquals(0, LongAdSDK.GetAbTestConfigType());
        assertEquals(group, PlayerPrefab.mConfigType);
        assertTrue(logged("Adjust").isEmpty());
    }
}
