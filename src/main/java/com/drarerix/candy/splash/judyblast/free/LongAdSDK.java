package com.drarerix.candy.splash.judyblast.free;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.fineboost.core.plugin.BaseAgent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LongAdSDK
{
    /**
     * Every entry point that checks this returns without effect, or returns 0 or "", until it is
     * set.
     */
    public static LongMainActivity _activity = null;
    static String ls_gameMode = "000";
    static String ls_table = "qx_game_level";
    static int m_nIsEu = -1;
    public static int CurrentLevel;

    /**
     * Resets the EU flag. The mode becomes "006" only for config type 6. Otherwise ls_gameMode
     * keeps its current value.
     */
    public LongAdSDK()
    {
        if (PlayerPrefab.mConfigType == 6)
        {
            ls_gameMode = "006";
        }

        m_nIsEu = -1;
    }

    public static void InitSDK()
    {
        if (_activity == null)
        {
            return;
        }
        _activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                _activity.InitSDK();
            }
        });
    }

    public static void LoadAds()
    {
        if (_activity == null)
        {
            return;
        }
    }

    public static void SetPolicyResult(final int nResult)
    {
        if (_activity == null)
        {
            return;
        }
    }

    public static void on_Exit()
    {
        if (_activity == null)
        {
            return;
        }
        _activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                _activity.finish();
                // Ends the whole process, not just the activity.
                System.exit(0);
            }
        });
    }

    public static void on_Rate()
    {
        if (_activity == null)
        {
            return;
        }
        _activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Uri uri = Uri.parse("market://details?id=" + _activity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try
                {
                    _activity.startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void followUsOnFacebook()
    {
    }

    private static String mVerifyPurchaseNotes = "";

    public static void BuyCoins(final int nCoins, final String strNote)
    {
        if (_activity == null)
        {
            return;
        }

        mVerifyPurchaseNotes = strNote;
        // Notes over 50 characters are dropped, so GetVerifyPurchaseNotes falls back to mode and
        // level. A null strNote throws here.
        if (strNote.length() > 50) //验证包的长度不能太长
        {
            mVerifyPurchaseNotes = "";
        }

        _activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                _activity.onBuyCoin(nCoins);
            }
        });
    }

    public static void SetLevel(int nLev)
    {
        if (_activity == null)
        {
            return;
        }
        CurrentLevel = nLev;
    }

    public static int HasLoginFacebook()
    {
        return FacebookUtils.getInstance().hasLogin() ? 1 : 0;
    }

    public static void FacebookLogin()
    {
        FacebookUtils.getInstance().facebookLogin();
    }

    public static void FacebookLogOut()
    {
        FacebookUtils.getInstance().facebookLogOut();
    }

    public static void SetUmengWin(int nLev, int nType)
    {
    }

    public static void SetAdjustEvent(final String strID)
    {
        if (_activity == null)
        {
            return;
        }

        _activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Any exception while building or tracking the event is logged and swallowed, so
                // the UI thread keeps running.
                try
                {
                    AdjustEvent adjustEvent = new AdjustEvent(strID);
                    Adjust.trackEvent(adjustEvent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void SetHomeShowInterstitial(int nValue)
    {
    }

    /**
     * Runs on the caller's thread with no _activity check. Revenue is always reported in USD from
     * source "applovin_max_sdk".
     */
    public static void SetRevenueForAd(double revenue, String networkName, String adUnitIdentifier, String placement)
    {
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");

        // set revenue and currency
        adjustAdRevenue.setRevenue(revenue, "USD");

        // optional fields
        adjustAdRevenue.setAdRevenueNetwork(networkName);
        adjustAdRevenue.setAdRevenueUnit(adUnitIdentifier);
        adjustAdRevenue.setAdRevenuePlacement(placement);

        // track ad revenue
        Adjust.trackAdRevenue(adjustAdRevenue);
    }

    public static void RunGameStart(int nLev, int nType, int nGoldCount)
    {
    }

    public static void onSendMail()
    {
        if (_activity == null)
        {
            return;
        }
        String uid_name = FacebookUtils.getInstance().facebookId;
        String ls_title = "Judy Blast (User Feedback " + LongAdSDK.GetAppVersionCode() + " )";
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, ls_title);
        // The body is added only when a Facebook id has been cached. Otherwise the mail carries
        // only the subject.
        if (uid_name.length() > 0)
        {
            uid_name = "\r\n\r\n\r\n" + "User ID:" + EncodeAndDecode.Encode(uid_name);
            i.putExtra(Intent.EXTRA_TEXT, uid_name);
        }
        _activity.startActivity(Intent.createChooser(i, "Select email application."));
    }

    public static int GetAbTestConfigType()
    {
        if (_activity == null)
        {
            return 0;
        }

        return PlayerPrefab.mConfigType;
    }

    public static void SetAbTestConfigType(int nValue)
    {
        if (_activity == null)
        {
            return;
        }
        PlayerPrefab.SetConfigType(nValue);
    }

    public static void SetAbTestGameMode(String strGameMode)
    {
        if (_activity == null)
        {
            return;
        }

        ls_gameMode = strGameMode;
    }

    public static String GetVerifyPurchaseNotes()
    {
        if (mVerifyPurchaseNotes.length() == 0) //如果手机没有回传验证码，那就用关卡模式来做
        {
            // Fallback example: mode "000" and level 12 give "000,12".
            return ls_gameMode + "," + CurrentLevel;
        }
        return mVerifyPurchaseNotes;
    }

    public static int HasShowPrivacyWindow()
    {
        // Re-queried on every call, so m_nIsEu always holds the latest answer.
        m_nIsEu = BaseAgent.isEu();
        return m_nIsEu;
    }

    public static String GetOnlineParam(String strKeyName)
    {
        return BaseAgent.getOnlineParameters(strKeyName);
    }

    public static Activity GetActivity()
    {
        return _activity;
    }

    public static String GetPackageName()
    {
        // No null guard: throws if _activity is not yet set. The same applies to GetAppVersionCode
        // and getUniqueId.
        return _activity.getPackageName();
    }

    public static int GetAppVersionCode()
    {
        PackageManager manager = _activity.getPackageManager();
        int code = 0;
        try
        {
            PackageInfo info = manager.getPackageInfo(_activity.getPackageName(), 0);
            code = info.versionCode;

        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // Returns 0 if the package lookup fails.
        return code;
    }

    public static String getUniqueId()
    {
        String ANDROID_ID = Settings.Secure.getString(_activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String serialno = Build.SERIAL;
        // The id is ANDROID_ID followed by Build.SERIAL, then MD5-hashed. If MD5 is unavailable,
        // the raw concatenation is returned instead.
        ANDROID_ID += serialno;
        try
        {
            return toMD5(ANDROID_ID);
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
            return ANDROID_ID;
        }
    }

    private static String toMD5(String text) throws NoSuchAlgorithmException
    {
        //获取摘要器 MessageDigest
        MessageDigest digest = MessageDigest.getInstance("MD5");
        //通过摘要器对字符串的二进制字节数组进行hash计算
        byte[] digestBytes = digest.digest(text.getBytes());

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digestBytes.length; i++)
        {
            //循环每个字符 将计算结果转化为正整数;
            int digestInt = digestBytes[i] & 0xff;
            //将10进制转化为较短的16进制
            String hexString = Integer.toHexString(digestInt);
            //转化结果如果是个位数会省略0,因此判断并补0
            if (hexString.length() < 2)
            {
                // Pads single digits, so 10 gives "0a" and the result is always 32 hex characters.
                sb.append(0);
            }
            //将循环结果添加到缓冲区
            sb.append(hexString);
        }
        //返回字符串
        return sb.toString();
    }


    public static int getScreenWidth(Activity context)
    {
        DisplayMetrics dm = new DisplayMetrics();
        // From API 17, real metrics include the area taken by system bars. Older devices report
        // only the app's usable area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            context.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        }
        else
        {
            context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity context)
    {
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            context.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        }
        else
        {
            context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        return dm.heightPixels;
    }

    public static String GetSelfFacebookInfo()
    {
        // Returns "" only when both fields are empty. Otherwise the format is "id|name", even if
        // one side is empty.
        if (FacebookUtils.getInstance().facebookId.length() == 0 &&
                FacebookUtils.getInstance().facebookName.length() == 0)
        {
            return "";
        }
        return FacebookUtils.getInstance().facebookId + "|" + FacebookUtils.getInstance().facebookName;
    }

    public static String getCountry()
    {
        return BaseAgent.getGeo();
    }

    public static String getIapJson()
    {
        if (_activity == null)
        {
            return "";
        }
        return _activity.getIapJson();
    }

    public static String getAdmobNetName(String strNetName)
    {
        // The first matching substring wins. Unrecognised names give "".
        if (strNetName.contains("FacebookMediationAdapter"))
        {
            return "facebook";
        }
        else if (strNetName.contains("TapjoyMediationAdapter"))
        {
            return "tapjoy";
        }
        else if (strNetName.contains("AdColonyMediationAdapter"))
        {
            return "adcolony";
        }
        else if (strNetName.contains("UnityMediationAdapter"))
        {
            return "unityads";
        }
        else if (strNetName.contains("AppLovinMediationAdapter"))
        {
            return "applovin";
        }
        else if (strNetName.contains("gms.ads.MobileAds"))
        {
            return "admob";
        }
        else if (strNetName.contains("IronSourceMediationAdapter"))
        {
            return "ironsrc";
        }

        return "";
    }
}
