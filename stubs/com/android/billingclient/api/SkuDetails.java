package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's product details (not served here).
 */
public class SkuDetails
{
    private final String sku;
    private final String priceCurrencyCode;
    private final long priceAmountMicros;
    private final String title;

    /**
     * Play Billing builds SkuDetails from JSON; this stub takes four values directly.
     */
    public SkuDetails(String sku, String priceCurrencyCode, long priceAmountMicros, String title)
    {
        this.sku = sku;
        this.priceCurrencyCode = priceCurrencyCode;
        this.priceAmountMicros = priceAmountMicros;
        this.title = title;
    }

    public String getSku()
    {
        return sku;
    }

    public String getPriceCurrencyCode()
    {
        return priceCurrencyCode;
    }

    public long getPriceAmountMicros()
    {
        return priceAmountMicros;
    }

    public String getTitle()
    {
        return title;
    }
}
