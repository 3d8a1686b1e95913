/*
 * Holds the launch and logged helpers that the other tests share, and checks start-up. The
 * application picks and stores an AB group. The launcher activity then registers with LongAdSDK,
 * shows the engine view and asks the game for a splash ad.
 */
package com.drarerix.candy.splash.judyblast.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
    /** Starts the manifest's launcher activity as Android would, through create, start and resume. */
    static ActivityController<LongMainActivity> launch()
    {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so this fails if another activity is marked
        // as the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LongMainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, in that order.
        return Robolectric.buildActivity(LongMainActivity.class, launcher).setup();
    }

    /** What a stand-in logged under its tag, e.g. the game's messages under "Unity". */
    static List<String> logged(String tag)
    {
        // Only the message texts are kept, in log order; tags and levels are dropped.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void launcherStartsTheAppThenTheEngine()
    {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MultiDexApplication);
        int group = PlayerPrefab.mConfigType;
        // Robolectric has already created the application, whose start chose group 1 or 2 and
        // stored it under AbTest_0_1_Setting.
        assertTrue(group == 1 || group == 2);
        assertEquals(group, app.getSharedPreferences("setting", Activity.MODE_PRIVATE).getInt("AbTest_0_1_Setting", 0));

        LongMainActivity activity = launch().get();
        assertSame(activity, LongAdSDK._activity);
        assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(logged("Unity").contains("GameInterface.ShowSplashAd(switchin)"));

        // A second start reads the stored group back, so the group does not change.
        app.onCreate();
        assertEquals(group, PlayerPrefab.mConfigType);
    }
}
