/*
 * Sets up the application process: installs multidex, runs BaseApplication.init, gives
 * PlayerPrefab its Application, and assigns each install to A/B group 1 or 2 once, storing the
 * choice so later launches reuse it.
 */
package com.drarerix.candy.splash.judyblast.free;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.fineboost.core.plugin.BaseApplication;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Random;

public class MultiDexApplication extends Application {

	public static void safedk_MultiDexApplication_onCreate_88f3fa12906c378896478e6ee36fa5c6(MultiDexApplication application)
	{
		application.super$onCreate();

		//for Base Application
		BaseApplication.init(application);
		PlayerPrefab.m_application = application;

		//默认值
		int nAbtestInit = PlayerPrefab.GetInt("AbTest_0_1_Setting",0);
		if(nAbtestInit==0)
		{
			Random rand = new Random();
			// nextInt(100) gives 0 to 99. Values 0 to 49 map to group 1 and 50 to 99 to group 2,
			// so each group has 50 of the 100 values.
			int nRandom = rand.nextInt(100);

			if(nRandom <= 49)
				nAbtestInit = 1;
			else
				nAbtestInit = 2;

			// Storing the group means the stored value is no longer 0 on later launches, so the
			// draw does not happen again.
			PlayerPrefab.SetInt("AbTest_0_1_Setting",nAbtestInit);
		}
		PlayerPrefab.mConfigType = nAbtestInit;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);

		MultiDex.install(this);
		// Installs multidex through both the AndroidX class and the older support-library class.
		android.support.multidex.MultiDex.install(this);
	}

	@Override
	public void onCreate()
	{
		Logger.d("SafeDK|SafeDK: App> Lcom/drarerix/candy/splash/judyblast/free/MultiDexApplication;->onCreate()V");
		DexBridge.appClassOnCreateBefore(this);
		safedk_MultiDexApplication_onCreate_88f3fa12906c378896478e6ee36fa5c6(this);
	}

	private void super$onCreate()
	{
		super.onCreate();
	}
}
