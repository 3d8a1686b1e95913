/*
 * Static helpers that read and write integers in the private SharedPreferences file "setting",
 * using the Application that MultiDexApplication stores in m_application. They also hold the A/B
 * config group.
 */
package com.drarerix.candy.splash.judyblast.free;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

public class PlayerPrefab {
    private static String m_TableName = "setting";
    public static Application m_application;
    public static int mConfigType=0;

    public static void SetConfigType(int nValue)
    {
        mConfigType = nValue;
        SetInt("AbTest_0_1_Setting",nValue);
    }

    public static void SetInt(String strKey, int nValue) {

        // Before m_application is set, writes are dropped without notice and reads return the
        // default.
        if(m_application==null)
        {
            return ;
        }

        SharedPreferences preferences = m_application.getSharedPreferences(
                m_TableName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(strKey, nValue);
        // commit writes synchronously, and its success result is ignored.
        editor.commit();
    }

    public static int GetInt(String strKey, int nDefaultValue) {
        if(m_application==null)
        {
            return nDefaultValue;
        }

        SharedPreferences preferences = m_application.getSharedPreferences(m_TableName, Activity.MODE_PRIVATE);

        return preferences.getInt(strKey, nDefaultValue);
    }

}
