package com.yifants.sdk.purchase;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the purchase SDK's store client (the store is not rebuilt here). The store answers
 * unpaid: its catalogue is empty and no product is paid, unless a test's own call to setCatalogue
 * or setPaid says otherwise.
 */
public class GoogleBillingUtil
{
    /** Play Billing's BILLING_UNAVAILABLE: no store is reachable here. */
    private static final int BILLING_UNAVAILABLE = 3;
    private static final GoogleBillingUtil s_instance = new GoogleBillingUtil();
    private static List<SkuDetails> s_catalogue = Collections.emptyList();
    private static Set<String> s_paidSkus = Collections.emptySet();

    private List<String> inAppSKUS = Collections.emptyList();
    private OnStartSetupFinishedListener onStartSetupFinishedListener;
    private OnQueryFinishedListener onQueryFinishedListener;
    private OnPurchaseFinishedListener onPurchaseFinishedListener;

    public interface OnStartSetupFinishedListener
    {
        void onSetupSuccess();

        void onSetupFail(int responseCode);

        void onSetupError();
    }

    public interface OnQueryFinishedListener
    {
        void onQuerySuccess(String skuType, List<SkuDetails> list);

        void onQueryFail(int responseCode, String skuType, List<SkuDetails> list);

        void onQueryError();
    }

    public interface OnPurchaseFinishedListener
    {
        void onPurchaseCompleted(int responseCode, Purchase purchase);

        void onPurchasePending(int responseCode, Purchase purchase);

        void onPurchaseFailed(int responseCode);

        void onPurchaseCanceled();

        void onPurchaseError(String msg);
    }

    public interface OnConsumeFinishedListener
    {
        void onConsumeSuccess(String purchaseToken);

        void onConsumeFail(int responseCode, String purchaseToken);
    }

    public interface OnQueryUnConsumeOrderListener
    {
        void onQueryUnConsumeSuccess(int queryRequestTimes, List<GooglePurchase> purchases);

        void onQueryUnConsumeFail(int responseCode, String skuType);
    }

    public interface OnQueryHistoryQurchaseListener
    {
        void onPurchaseHistoryResponse(String skuType, int responseCode, List<Purchase> list);
    }

    /** Only tests call this: the products the store offers. */
    public static void setCatalogue(SkuDetails... skuDetails)
    {
        s_catalogue = Arrays.asList(skuDetails);
    }

    /** Only tests call this: the products whose purchase goes through. */
    public static void setPaid(String... skus)
    {
        s_paidSkus = new HashSet<>(Arrays.asList(skus));
    }

    public static GoogleBillingUtil getInstance()
    {
        return s_instance;
    }

    public GoogleBillingUtil setDebugAble(boolean debugAble)
    {
        return this;
    }

    public GoogleBillingUtil setInAppSKUS(String[] inAppSKUS)
    {
        this.inAppSKUS = Arrays.asList(inAppSKUS);
        return this;
    }

    /**
     * The subscription list is dropped here, so build queries in-app products only.
     */
    public GoogleBillingUtil setSubsSKUS(String[] subsSKUS)
    {
        return this;
    }

    public GoogleBillingUtil setAutoConsumeAsync(boolean autoConsumeAsync)
    {
        return this;
    }

    public GoogleBillingUtil setOnStartSetupFinishedListener(OnStartSetupFinishedListener listener)
    {
        onStartSetupFinishedListener = listener;
        return this;
    }

    public GoogleBillingUtil setOnQueryFinishedListener(OnQueryFinishedListener listener)
    {
        onQueryFinishedListener = listener;
        return this;
    }

    public GoogleBillingUtil setOnQueryUnConsumeOrderListener(OnQueryUnConsumeOrderListener listener)
    {
        return this;
    }

    public GoogleBillingUtil setOnPurchaseFinishedListener(OnPurchaseFinishedListener listener)
    {
        onPurchaseFinishedListener = listener;
        return this;
    }

    public GoogleBillingUtil setOnConsumeFinishedListener(OnConsumeFinishedListener listener)
    {
        return this;
    }

    public GoogleBillingUtil setOnQueryHistoryQurchaseListener(OnQueryHistoryQurchaseListener listener)
    {
        return this;
    }

    /** Connects to the store, then queries the in-app products it offers. */
    public GoogleBillingUtil build(Activity activity)
    {
        // Setup and the query answer at once, inside build, instead of after a store connection
        // completes.
        onStartSetupFinishedListener.onSetupSuccess();
        List<SkuDetails> offered = new ArrayList<>();
        for (SkuDetails skuDetails : s_catalogue)
        {
            if (inAppSKUS.contains(skuDetails.getSku()))
            {
                offered.add(skuDetails);
            }
        }
        onQueryFinishedListener.onQuerySuccess("inapp", offered);
        return this;
    }

    public void purchaseInApp(Activity activity, String sku)
    {
        Log.d("GoogleBilling", "purchaseInApp " + sku);
        if (s_paidSkus.contains(sku))
        {
            onPurchaseFinishedListener.onPurchaseCompleted(0, new Purchase(Collections.singletonList(sku)));
        }
        else
        {
            // Every unpaid SKU fails as unavailable; this stub never takes the cancel, pending or
            // error paths.
            onPurchaseFinishedListener.onPurchaseFailed(BILLING_UNAVAILABLE);
        }
    }
}
