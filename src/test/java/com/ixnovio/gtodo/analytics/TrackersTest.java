/*
 * Calls tracker singletons directly and checks their logged output. Each test fills the shared
 * static AbstractSDK.params map just before a send. The @After check asserts the map is empty
 * afterwards, which holds only if every send consumes and clears it. Cases covered are plain
 * versus detailed events, the revenue keys each tracker uses, the item-name fallback, and the SKU,
 * price and currency the AdForceTracker sends with its LTV id.
 */
package com.ixnovio.gtodo.analytics;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixnovio.gtodo.Logs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What each tracker adds to the pending params, and how it sends with them and without them.
 * The trackers are started by App, which Robolectric creates from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void paramsAreClearedAfterEachSend() {
        // params is static, so an entry left behind would also leak into the next test's sends.
        assertTrue(AbstractSDK.params.isEmpty());
    }

    @Test
    public void eventsGoPlainWithoutParamsAndWithThemOtherwise() {
        // With params empty, each tracker uses its plain event form, checked below with the
        // message's end pinned by the newline.
        ApsalarSDK.getInstance().trackEvent(context, "plain");
        SingularTracker.getInstance().trackEvent(context, "plain");
        TuneTracker.getInstance().trackEvent(context, "plain");
        assertTrue(Logs.of("Apsalar").contains("event name=plain\n"));
        assertTrue(Logs.of("Singular").contains("event name=plain\n"));
        assertTrue(Logs.of("Tune").contains("measureEvent name=plain\n"));

        // Refilled before every send because each send empties params, as the @After check
        // requires.
        AbstractSDK.params.put("item_id", "42");
        ApsalarSDK.getInstance().trackEvent(context, "detailed");
        AbstractSDK.params.put("item_id", "42");
        SingularTracker.getInstance().trackEvent(context, "detailed");
        AbstractSDK.params.put("item_id", "42");
        TuneTracker.getInstance().trackEvent(context, "detailed");
        // Worked example: params {item_id=42} are sent as the JSON {"item_id":"42"}.
        assertTrue(Logs.of("Apsalar").contains("eventJSON name=detailed json={\"item_id\":\"42\"}"));
        assertTrue(Logs.of("Singular").contains("event name=detailed json={\"item_id\":\"42\"}"));
        // TuneTracker maps item_id into attribute1, both on a single item named "no name" and on
        // the event itself.
        assertTrue(Logs.of("Tune").contains("name=detailed items=[{name=no name, attribute1=42}] attribute1=42"));
    }

    @Test
    public void revenueAddsEachTrackersValueAndCurrencyKeys() {
        // The same 1.5 EUR goes to four trackers. AppsFlyer uses af_revenue and af_currency; the
        // other three put the amount under KochavaTracker.valueKey and the currency under
        // "currency".
        AppsFlyerSDK.getInstance().trackRevenueEvent(context, "buy", "1.5", "EUR");
        ApsalarSDK.getInstance().trackRevenueEvent(context, "buy", "1.5", "EUR");
        SingularTracker.getInstance().trackRevenueEvent(context, "buy", "1.5", "EUR");
        KochavaTracker.getInstance().trackRevenueEvent(context, "buy", "1.5", "EUR");

        String appsFlyer = Logs.of("AppsFlyer");
        assertTrue(appsFlyer.contains("af_revenue=1.5") && appsFlyer.contains("af_currency=EUR"));
        for (String tracker : new String[] {"Apsalar", "Singular", "Kochava"}) {
            String sent = Logs.of(tracker);
            // The tracker name is the assertion message, so a failure names the tracker that sent
            // the wrong keys.
            assertTrue(tracker, sent.contains("\"" + KochavaTracker.valueKey + "\":\"1.5\"")
                    && sent.contains("\"currency\":\"EUR\""));
        }
    }

    @Test
    public void itemNamesFallBackToNoName() {
        // Sent with no item_name, so the name falls back to "no name". The string "2" is logged as
        // the price 2.0.
        AdwaysSDK.getInstance().trackRevenueEvent(context, AdwaysSDK.eventRevenue, "2", "JPY");
        AbstractSDK.params.put("item_name", "ad removal");
        AdwaysSDK.getInstance().trackRevenueEvent(context, AdwaysSDK.eventRevenue, "2", "JPY");
        assertTrue(Logs.of("Partytrack").contains("sendPayment itemName=no name price=2.0 currency=JPY"));
        assertTrue(Logs.of("Partytrack").contains("sendPayment itemName=ad removal price=2.0 currency=JPY"));

        AbstractSDK.params.put("item_name", "ad removal");
        // TuneTracker takes item_name as the item's name. With no item_id given, attribute1 is
        // null on both the item and the event.
        TuneTracker.getInstance().trackRevenueEvent(context, "buy", "2", "JPY");
        assertTrue(Logs.of("Tune").contains("items=[{name=ad removal, attribute1=null}] attribute1=null revenue=2.0 currency=JPY"));
    }

    @Test
    public void adForceSendsTheSkuPriceCurrencyAndLtvIdOfTheEvent() {
        // With no params, the add-task event carries its LTV id and empty params.
        AdForceTracker.getInstance().trackEvent(context, AdForceTracker.addTaskEvent);
        assertTrue(Logs.of("F.O.X").contains("sendLtvConversion id=" + AdForceTracker.addTaskLtvId + " params={}"));

        // The id entry becomes the product id in eventInfo and _sku in the LTV params. Quantity is
        // logged as 1 even though no quantity was given.
        AbstractSDK.params.put("id", "remove_ad");
        AdForceTracker.getInstance().trackRevenueEvent(context, AdForceTracker.revenueEvent, "0.99", "USD");
        String sent = Logs.of("F.O.X");
        assertTrue(sent.contains("price=0.99 quantity=1 currency=USD eventInfo={\"product\":[{\"id\":\"remove_ad\"}]}"));
        assertTrue(sent.contains("sendLtvConversion id=" + AdForceTracker.revenueLtvId
                + " params={_sku=remove_ad, _price=0.99, _currency=USD}"));
    }
}
