/*
 * Hosts the Unity game view, forwards Android lifecycle, input and memory events to the
 * UnityPlayer, and runs in-app purchases for the game. A purchase starts when the game calls
 * onBuyCoin with an index into inAppSKUS; GoogleBillingUtil then reports back through the listener
 * methods. For a purchase matching the requested SKU, onPurchaseCompleted tells Unity the item
 * index and hands the purchase to VerifyPurchaseUtil, whose onVerifyFinish sends that index again.
 * The sku field ties these steps together and holds only the most recent request. Queried prices
 * go to Unity as a JSON array and are also kept for getIapJson.
 */
package com.drarerix.candy.splash.judyblast.free;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.core.plugin.InfoUpdateCallback;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.MultiWindowSupport;
import com.unity3d.player.UnityPlayer;
import com.yifants.sdk.purchase.GoogleBillingUtil;
import com.yifants.sdk.purchase.GooglePurchase;
import com.yifants.sdk.purchase.VerifyPurchaseUtil;

import java.util.List;

/**
 * The activity registers itself as every billing and verification listener, so each callback from
 * GoogleBillingUtil and VerifyPurchaseUtil arrives on this instance, and many of them are left
 * empty.
 */
public class LongMainActivity extends Activity implements IUnityPlayerLifecycleEvents, GoogleBillingUtil.OnStartSetupFinishedListener, GoogleBillingUtil.OnQueryFinishedListener, GoogleBillingUtil.OnPurchaseFinishedListener, GoogleBillingUtil.OnConsumeFinishedListener, VerifyPurchaseUtil.OnVerifyPurchaseListener, GoogleBillingUtil.OnQueryUnConsumeOrderListener, GoogleBillingUtil.OnQueryHistoryQurchaseListener {
    /**
     * The game refers to products by their position in inAppSKUS, not by these constants, so
     * SKU_REMOVE_ADS is index 0 and SKU_COIN2 through SKU_COIN7 are indices 1 to 6.
     */
    static final String SKU_REMOVE_ADS = "g7_cpba012003001.removeads.0099";
    static final String SKU_COIN2 = "g7_cpba012003001.coin.0199";
    static final String SKU_COIN3 = "g7_cpba012003001.coin.0499";
    static final String SKU_COIN4 = "g7_cpba012003001.coin.0999";
    static final String SKU_COIN5 = "g7_cpba012003001.coin.1999";
    static final String SKU_COIN6 = "g7_cpba012003001.coin.3999";
    static final String SKU_COIN7 = "g7_cpba012003001.coin.7999";

    /**
     * Seven entries come before SKU_PACK1 in inAppSKUS, so it is index 7 and SKU_PACKn is index n
     * + 6, up to SKU_PACK57 at 63.
     */
    static final String SKU_PACK1 = "g7_cpba012003001.pack1.0199";
    static final String SKU_PACK2 = "g7_cpba012003001.pack2.0699";
    static final String SKU_PACK3 = "g7_cpba012003001.pack3.1299";
    static final String SKU_PACK4 = "g7_cpba012003001.pack4.2499";
    static final String SKU_PACK5 = "g7_cpba012003001.pack5.4999";
    static final String SKU_PACK6 = "g7_cpba012003001.pack6.9999";

    static final String SKU_PACK7 = "g7_cpba012003001.gift1.0199";
    static final String SKU_PACK8 = "g7_cpba012003001.gift2.0399";
    static final String SKU_PACK9 = "g7_cpba012003001.gift3.0799";
    static final String SKU_PACK10 = "g7_cpba012003001.gift4.1999";
    static final String SKU_PACK11 = "g7_cpba012003001.gift5.3999";
    static final String SKU_PACK12 = "g7_cpba012003001.gift6.8999";

    static final String SKU_PACK13 = "g7_cpba012003001.piggybank.499";
    static final String SKU_PACK14 = "g7_cpba012003001.lifepack.0099";

    static final String SKU_PACK15 = "g7_cpba012003001.mothersdaypack1.199";
    static final String SKU_PACK16 = "g7_cpba012003001.mothersdaypack2.999";
    static final String SKU_PACK17 = "g7_cpba012003001.mothersdaypack3.4999";

    static final String SKU_PACK18 = "g7_cpba012003001.fatherdaypack1.199";
    static final String SKU_PACK19 = "g7_cpba012003001.fathersdaypack2.999";
    static final String SKU_PACK20 = "g7_cpba012003001.fathersdaypack3.4999";

    static final String SKU_PACK21 = "g7_cpba012003001.summerdaypack1.199";
    static final String SKU_PACK22 = "g7_cpba012003001.summerdaypack2.999";
    static final String SKU_PACK23 = "g7_cpba012003001.summerdaypack3.4999";

    static final String SKU_PACK24 = "g7_cpba012003001.independencedaypack1.199";
    static final String SKU_PACK25 = "g7_cpba012003001.independencedaypack2.999";
    static final String SKU_PACK26 = "g7_cpba012003001.independencedaypack3.4999";

    static final String SKU_PACK27="g7_cpba012003001.purchasesteps.099";
    static final String SKU_PACK28="g7_cpba012003001.dailygift.199";
    static final String SKU_PACK29="g7_cpba012003001.2000levelspack1.199";
    static final String SKU_PACK30="g7_cpba012003001.2000levelspack2.999";
    static final String SKU_PACK31="g7_cpba012003001.2000levelspack3.4999";
    static final String SKU_PACK32="g7_cpba012003001.maritimefestival1.199";
    static final String SKU_PACK33="g7_cpba012003001.maritimefestival2.999";
    static final String SKU_PACK34="g7_cpba012003001.maritimefestival3.4999";
    static final String SKU_PACK35="g7_cpba012003001.halloween1.199";
    static final String SKU_PACK36="g7_cpba012003001.halloween2.999";
    static final String SKU_PACK37="g7_cpba012003001.halloween3.4999";
    static final String SKU_PACK38="g7_cpba012003001.relivepack.0199";
    static final String SKU_PACK39="g7_cpba012003001.relivepack.1199";
    static final String SKU_PACK40="g7_cpba012003001.relivepack.2199";
    static final String SKU_PACK41="g7_cpba012003001.relivepack.3199";
    static final String SKU_PACK42="g7_cpba012003001.specialoffer.0299";
    static final String SKU_PACK43="g7_cpba012003001.specialoffer.1299";
    static final String SKU_PACK44="g7_cpba012003001.specialoffer.2299";
    static final String SKU_PACK45="g7_cpba012003001.specialoffer.3299";
    static final String SKU_PACK46="g7_cpba012003001.thanksgivingday1.199";
    static final String SKU_PACK47="g7_cpba012003001.thanksgivingday2.999";
    static final String SKU_PACK48="g7_cpba012003001.thanksgivingday3.4999";
    static final String SKU_PACK49="g7_cpba012003001.2020christmas1.199";
    static final String SKU_PACK50="g7_cpba012003001.2020christmas2.999";
    static final String SKU_PACK51="g7_cpba012003001.2020christmas3.4999";
    static final String SKU_PACK52="g7_cpba012003001.2021springfestival1.199";
    static final String SKU_PACK53="g7_cpba012003001.2021springfestival2.999";
    static final String SKU_PACK54="g7_cpba012003001.2021springfestival3.4999";
    static final String SKU_PACK55="g7_cpba012003001.easterpack1.199";
    static final String SKU_PACK56="g7_cpba012003001.easterpack2.999";
    static final String SKU_PACK57="g7_cpba012003001.easterpack3.4999";

    /**
     * Both helpers stay null until onCreate builds them, so the purchase and verify paths depend
     * on onCreate having run.
     */
    GoogleBillingUtil googleBillingUtil = null;
    VerifyPurchaseUtil verifyPurchaseUtil = null;
    /**
     * The order of this array defines the integer IDs sent to and received from Unity, so
     * reordering or inserting entries changes what every existing index means. There are 64
     * entries, indices 0 to 63.
     */
    private String[] inAppSKUS = {
            SKU_REMOVE_ADS,
            SKU_COIN2,
            SKU_COIN3,
            SKU_COIN4,
            SKU_COIN5,
            SKU_COIN6,
            SKU_COIN7,
            SKU_PACK1,
            SKU_PACK2,
            SKU_PACK3,
            SKU_PACK4,
            SKU_PACK5,
            SKU_PACK6,
            SKU_PACK7,
            SKU_PACK8,
            SKU_PACK9,
            SKU_PACK10,
            SKU_PACK11,
            SKU_PACK12,
            SKU_PACK13,
            SKU_PACK14,
            SKU_PACK15,
            SKU_PACK16,
            SKU_PACK17,
            SKU_PACK18,
            SKU_PACK19,
            SKU_PACK20,
            SKU_PACK21,
            SKU_PACK22,
            SKU_PACK23,
            SKU_PACK24,
            SKU_PACK25,
            SKU_PACK26,
            SKU_PACK27,
            SKU_PACK28,
            SKU_PACK29,
            SKU_PACK30,
            SKU_PACK31,
            SKU_PACK32,
            SKU_PACK33,
            SKU_PACK34,
            SKU_PACK35,
            SKU_PACK36,
            SKU_PACK37,
            SKU_PACK38,
            SKU_PACK39,
            SKU_PACK40,
            SKU_PACK41,
            SKU_PACK42,
            SKU_PACK43,
            SKU_PACK44,
            SKU_PACK45,
            SKU_PACK46,
            SKU_PACK47,
            SKU_PACK48,
            SKU_PACK49,
            SKU_PACK50,
            SKU_PACK51,
            SKU_PACK52,
            SKU_PACK53,
            SKU_PACK54,
            SKU_PACK55,
            SKU_PACK56,
            SKU_PACK57,
    };
    /**
     * The array is empty, so no subscription products are registered with the billing helper.
     */
    private String[] subsSKUS = {
    };

    private String TAG = "JudyBlast";
    private int mConfigType = 0;

    /**
     * Used by InitSDK to forward the resume and pause of every activity in the application to
     * Adjust. The other callbacks do nothing.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    protected UnityPlayer mUnityPlayer;

    /**
     * Subclasses can override this to rewrite the Unity command line; the default returns it
     * unchanged, including null when the intent has no "unity" extra.
     */
    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must run before any content is set on the window, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        // The possibly rewritten arguments are written back into the intent under "unity".
        getIntent().putExtra("unity", cmdLine);

        LongAdSDK._activity = this;
        new LongAdSDK();

        // Passing this activity as the lifecycle listener routes onUnityPlayerQuitted and
        // onUnityPlayerUnloaded back here.
        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        this.addSplash();

        // Cleared so that purchase callbacks match nothing until onBuyCoin records a SKU.
        sku = "";

        verifyPurchaseUtil = VerifyPurchaseUtil.getInstance()
                .setMaxVerifyTime(15)      //设置订单最大验证次数
                .setOnVerifyPurchaseListener(this)
                .build(this);

        // Every SKU in inAppSKUS is given to the billing helper, so each index that onBuyCoin
        // accepts refers to a registered product.
        googleBillingUtil = GoogleBillingUtil.getInstance()
                .setDebugAble(true)
                .setInAppSKUS(inAppSKUS)   //设置商品ID
                .setSubsSKUS(subsSKUS)           //设置商品ID
                .setAutoConsumeAsync(true) //设置是否自动消耗商品
                .setOnStartSetupFinishedListener(this)//初始化结果监听
                .setOnQueryFinishedListener(this)//查询结果监听
                .setOnQueryUnConsumeOrderListener(this)//补单监听
                .setOnPurchaseFinishedListener(this)//购买结果监听
                .setOnConsumeFinishedListener(this)//消耗结果监听
                .setOnQueryHistoryQurchaseListener(this)
                .build(this);
    }

    /**
     * Public entry point for the analytics, agent and Facebook SDKs; none of these is started from
     * onCreate.
     */
    public void InitSDK()
    {
        //adjust
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        Adjust.onCreate(config);
        // The lifecycle callbacks are registered only on Android 10 (API 29) and later; on older
        // versions Adjust is not given resume and pause events by this class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        }

        // 关闭APP私密信息集合确认对话框
        BaseAgent.autoShowPolicy(false);

        // The update callback has an empty body, so no work follows when BaseAgent reports an
        // update.
        BaseAgent.onCreate(this, new InfoUpdateCallback() {
            @Override
            public void onCall() {
            }
        });

        //初始化fb操作相关
        FacebookUtils.onCreate(this);
        // FacebookUtils.onCreate runs before getInstance().onInit(), and hasLogin is then called
        // with its result discarded.
        FacebookUtils.getInstance().onInit();

        FacebookUtils.getInstance().hasLogin();
    }

    void addSplash() {
    }

    public void hideSplash(){
    }

    //initialize
    @Override
    public void onSetupSuccess() {
    }

    @Override
    public void onSetupError() {
    }

    @Override
    public void onSetupFail(int responseCode) {
    }

    @Override
    public void onUnityPlayerQuitted() {
    }

    @Override
    public void onUnityPlayerUnloaded()
    {
        // When Unity unloads, the task is sent to the background instead of finishing the
        // activity.
        moveTaskToBack(true);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Replacing the stored intent makes later getIntent calls return the new one before Unity
        // is told about it.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
    }

    @Override
    protected void onDestroy ()
    {
        // The Unity player is torn down before the activity's own destroy handling runs.
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // With resizable windows allowed, Unity pauses and resumes on stop and start, so it keeps
        // running while visible in multi-window mode. Otherwise onPause and onResume handle it.
        if (MultiWindowSupport.getAllowResizableWindow(this) == false)
            return;

        mUnityPlayer.pause();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        if (MultiWindowSupport.getAllowResizableWindow(this) == false)
            return;

        mUnityPlayer.resume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Multi-window mode is recorded on every pause, before the early return.
        MultiWindowSupport.saveMultiWindowMode(this);

        if (MultiWindowSupport.getAllowResizableWindow(this) == true)
            return;

        mUnityPlayer.pause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Resume happens when resizable windows are off or the multi-window mode has switched to
        // on. In the other case onStart has already resumed the player.
        if (MultiWindowSupport.getAllowResizableWindow(this) == false || MultiWindowSupport.isMultiWindowModeChangedToTrue(this) == true)
        {
            BaseAgent.onResume(this);
            mUnityPlayer.resume();
            // Each resume that passes the check also asks the game to show its splash ad, with
            // "switchin" as the argument.
            UnityPlayer.UnitySendMessage("GameInterface","ShowSplashAd","switchin");
        }
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_RUNNING_CRITICAL is passed on to Unity; other trim levels just reach
        // the framework.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events go straight to Unity. Other key events take normal dispatch,
        // which reaches onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Key and motion events are all handed to Unity, and its result decides whether Android treats
     * them as consumed.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
    /*API12*/ @Override public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }

    /**
     * The SKU of the most recent purchase request. Completion and verification callbacks are
     * matched against it, so starting a second purchase before the first finishes replaces it.
     */
    String sku = "";

    //google sdk 支付
    public void onBuyCoin(int nIndex)
    {
        Log.d(TAG, "onBuyCoin: " + nIndex);
        // Negative indices are ignored. An index of 64 or more throws
        // ArrayIndexOutOfBoundsException, so the game must stay within 0 to 63.
        if(nIndex >= 0)
        {
            sku = inAppSKUS[nIndex];
            googleBillingUtil.purchaseInApp(this, sku);
        }
    }

    //支付回调
    @Override
    public void onPurchaseCompleted(int responseCode, Purchase purchase) {
        // A null purchase is ignored, so nothing is sent to Unity for it.
        if (purchase != null) {
            List<String> orders = purchase.getSkus();
            for(String item : orders)
            {
                // Only SKUs equal to the last requested one are handled. A purchase for any other
                // product reaches neither Unity nor verification here.
                if(sku.equals(item))
                {
                    // Unity is told of the purchase before verification starts. onVerifyFinish
                    // later sends the same index under a second message.
                    UnityPlayer.UnitySendMessage("GameInterface", "BuyCoinsOk_CallBack", String.valueOf(getID(item)));

                    String t_VerifyPurchase = LongAdSDK.GetVerifyPurchaseNotes();
                    verifyPurchaseUtil.verifyPurchase(responseCode, purchase, t_VerifyPurchase);
                }
            }
        }
    }
    private List<SkuDetails> list;
    @Override
    public void onQuerySuccess(String querySkuType, List<SkuDetails> skuDetailsList) {
        // The latest query result replaces any earlier list.
        list=skuDetailsList;

        if (list != null && !list.isEmpty()) {
            StringBuilder stringBuilder=new StringBuilder("[");
            for (SkuDetails skuDetails :list) {

                // After the opening "[", a length above 1 means an entry was already written, so a
                // comma goes before the next one.
                if(stringBuilder.length()>1){
                    stringBuilder.append(",{");
                }else {
                    stringBuilder.append("{");
                }
                stringBuilder.append("\"productId\":\"");
                stringBuilder.append(skuDetails.getSku());
                stringBuilder.append("\",\"price_currency_code\":\"");
                stringBuilder.append(skuDetails.getPriceCurrencyCode());
                stringBuilder.append("\",\"price\":");
                // The price is in micro-units of the currency, so a price of 0.99 becomes 990000.
                // For example,
                // [{"productId":"g7_cpba012003001.removeads.0099","price_currency_code":"USD","price":990000}].
                stringBuilder.append(skuDetails.getPriceAmountMicros());
                stringBuilder.append("}");

                if (sku.equals(skuDetails.getSku()))
                {
                    String str = skuDetails.getTitle();
                }
            }
            stringBuilder.append("]");

            // The JSON is stored and sent only when longer than 10 characters. An empty list never
            // reaches this point because of the check above.
            if (stringBuilder.length()>10) {
                mIapJson=stringBuilder.toString();
                UnityPlayer.UnitySendMessage("GameInterface", "SetCommodityInfo",stringBuilder.toString());
            }
        }
    }
    /**
     * Holds the last product JSON sent to Unity; it stays empty until a successful query with
     * products.
     */
    private String mIapJson="";
    public String getIapJson(){
        return mIapJson;
    }
    @Override
    public void onQueryFail(int responseCode, String querySkuType, List<SkuDetails> skuDetailsList) {
    }

    @Override
    public void onQueryError() {
    }

    /**
     * @param purchaseToken
     * @desc 消耗成功
     */
    @Override
    public void onConsumeSuccess(String purchaseToken) {
    }

    /**
     * @param responseCode
     * @param purchaseToken
     * @desc 消耗失败
     */
    @Override
    public void onConsumeFail(int responseCode, String purchaseToken) {
    }

    ////////////////////////////////////Verify

    /**
     * @param orderID
     * @desc 验证结果
     */
    @Override
    public void onVerifyFinish(GooglePurchase orderID) {
        // The reported index comes from the sku field, not from the verified purchase, so it
        // reflects whichever SKU was requested last.
        UnityPlayer.UnitySendMessage("GameInterface", "BuyCoinsVerify", String.valueOf(getID(sku)));
    }

    @Override
    public void onVerifyError(int responseCode, GooglePurchase orderID) {

    }

    /**
     * Linear search over inAppSKUS that returns the first matching index. For example,
     * "g7_cpba012003001.coin.0199" gives 1.
     */
    private int getID(String inSKU) {
        for (int i = 0; i < inAppSKUS.length; ++i) {
            if (inSKU != null) {
                if (inSKU.equals(inAppSKUS[i])) {
                    return i;
                }
            }
        }
        // A null or unknown SKU also yields 0, the same value as SKU_REMOVE_ADS.
        return 0;
    }

    /////////////////////补单
    @Override
    public void onQueryUnConsumeSuccess(int queryRequestTimes, List<GooglePurchase> purchases) {
    }

    @Override //补单查询失败
    public void onQueryUnConsumeFail(int responseCode, String querySkuType)
    {
    }

    //Android 历史订单处理
    @Override
    public void onPurchaseHistoryResponse(String skuType, int responseCode, List<Purchase> list) {
    }

    //Android 处理没有解决的支付
    @Override
    public void onPurchasePending(int responseCode, Purchase purchase) {
    }

    @Override
    public void onPurchaseFailed(int responseCode) {
        //支付失败
    }

    @Override
    public void onPurchaseCanceled() {
        //支付取消
    }

    @Override
    public void onPurchaseError(String msg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        FacebookUtils.getInstance().onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }
}
