package com.yifants.sdk.purchase;

/**
 * Stand-in for the purchase SDK's verified order (the store is not rebuilt here); the app reads
 * nothing of it.
 */
public class GooglePurchase
{
}
