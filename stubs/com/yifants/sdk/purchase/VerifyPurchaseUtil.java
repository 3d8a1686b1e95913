package com.yifants.sdk.purchase;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;

/**
 * Stand-in for the purchase SDK's verification (the verification server is not rebuilt here):
 * it logs the purchase's SKUs and notes under tag "VerifyPurchase" and passes a completed purchase
 * (response code 0) as verified.
 */
public class VerifyPurchaseUtil
{
    private static final VerifyPurchaseUtil s_instance = new VerifyPurchaseUtil();
    private OnVerifyPurchaseListener listener;

    public interface OnVerifyPurchaseListener
    {
        void onVerifyFinish(GooglePurchase googlePurchase);

        void onVerifyError(int responseCode, GooglePurchase googlePurchase);
    }

    public static VerifyPurchaseUtil getInstance()
    {
        return s_instance;
    }

    public VerifyPurchaseUtil setMaxVerifyTime(int maxVerifyTime)
    {
        return this;
    }

    public VerifyPurchaseUtil setOnVerifyPurchaseListener(OnVerifyPurchaseListener listener)
    {
        this.listener = listener;
        return this;
    }

    public VerifyPurchaseUtil build(Activity activity)
    {
        return this;
    }

    public void verifyPurchase(int responseCode, Purchase purchase, String notes)
    {
        Log.d("VerifyPurchase", (purchase == null ? null : purchase.getSkus()) + " " + notes);
        if (responseCode == 0 && purchase != null)
        {
            listener.onVerifyFinish(new GooglePurchase());
        }
        else
        {
            listener.onVerifyError(responseCode, new GooglePurchase());
        }
    }
}
