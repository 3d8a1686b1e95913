package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's purchase record (not served here): only the bought SKUs.
 */
public class Purchase
{
    private final List<String> skus;

    public Purchase(List<String> skus)
    {
        this.skus = skus;
    }

    public List<String> getSkus()
    {
        return skus;
    }
}
