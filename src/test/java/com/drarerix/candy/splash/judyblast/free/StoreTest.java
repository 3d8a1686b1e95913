/*
 * Checks the in-app purchase path. BuyCoins turns an index into a SKU and asks the store client.
 * On success it tells the game and logs a verification request. At launch, the store's product
 * list becomes JSON for the game.
 */
package com.drarerix.candy.splash.judyblast.free;

import static com.drarerix.candy.splash.judyblast.free.LaunchTest.launch;
import static com.drarerix.candy.splash.judyblast.free.LaunchTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.SkuDetails;
import com.yifants.sdk.purchase.GoogleBillingUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreTest
{
    @Before
    public void emptyStore()
    {
        // The catalogue and the paid list are static in the store client, so each test starts with
        // an empty store.
        GoogleBillingUtil.setCatalogue();
        GoogleBillingUtil.setPaid();
    }

    @Test
    public void paidPurchaseReachesTheGameAndVerification()
    {
        GoogleBillingUtil.setPaid(LongMainActivity.SKU_COIN3);
        launch();
        // Index 2 maps to SKU_COIN3. A paid purchase sends BuyCoinsOk_CallBack, logs the SKU list
        // with the note for verification, then sends BuyCoinsVerify.
        LongAdSDK.BuyCoins(2, "order-7");

        assertTrue(logged("Unity").contains("GameInterface.BuyCoinsOk_CallBack(2)"));
        assertEquals("[" + LongMainActivity.SKU_COIN3 + "] order-7", logged("VerifyPurchase").get(0));
        assertTrue(logged("Unity").contains("GameInterface.BuyCoinsVerify(2)"));
    }

    @Test
    public void noteOverFiftyCharactersGivesModeAndLevel()
    {
        GoogleBillingUtil.setPaid(LongMainActivity.SKU_PACK1);
        launch();
        LongAdSDK.SetAbTestGameMode("005");
        LongAdSDK.SetLevel(12);
        // A 51-character note is over the limit of 50, so it is replaced by the mode and level
        // joined by a comma: "005,12".
        LongAdSDK.BuyCoins(7, "x".repeat(51));

        assertEquals("005,12", LongAdSDK.GetVerifyPurchaseNotes());
        assertEquals("[" + LongMainActivity.SKU_PACK1 + "] 005,12", logged("VerifyPurchase").get(0));
    }

    @Test
    public void catalogueProductsReachTheGame()
    {
        GoogleBillingUtil.setCatalogue(
                new SkuDetails(LongMainActivity.SKU_REMOVE_ADS, "USD", 990000, "Remove ads"),
                new SkuDetails("another.app.coin", "USD", 10000, "Not ours"),
                new SkuDetails(LongMainActivity.SKU_PACK57, "EUR", 49990000, "Easter pack"));
        // The catalogue is set before launch because the product query runs while the activity
        // starts.
        launch();

        // The JSON keeps catalogue order and prices in micros, and has no titles. another.app.coin
        // is not in the app's SKU list, so the query drops it.
        String json = "[{\"productId\":\"" + LongMainActivity.SKU_REMOVE_ADS + "\",\"price_currency_code\":\"USD\",\"price\":990000},"
                + "{\"productId\":\"" + LongMainActivity.SKU_PACK57 + "\",\"price_currency_code\":\"EUR\",\"price\":49990000}]";
        assertTrue(logged("Unity").contains("GameInterface.SetCommodityInfo(" + json + ")"));
        assertEquals(json, LongAdSDK.getIapJson());
    }

    @Test
    public void unpaidEmptyOrNoActivityGivesTheGameNothing()
    {
        launch();
        assertFalse(logged("Unity").stream().anyMatch(m -> m.contains("SetCommodityInfo")));
        assertEquals("", LongAdSDK.getIapJson());

        // An unpaid purchase still reaches the store once, but the game hears nothing and no
        // verification is logged.
        LongAdSDK.BuyCoins(0, "order-8");
        assertEquals(1, logged("GoogleBilling").size());
        assertFalse(logged("Unity").stream().anyMatch(m -> m.contains("BuyCoins")));
        assertTrue(logged("VerifyPurchase").isEmpty());

        LongAdSDK._activity = null;
        // Without an activity, BuyCoins does not reach the store, so the request count stays at 1.
        LongAdSDK.BuyCoins(0, "order-9");
        assertEquals(1, logged("GoogleBilling").size());
    }
}
