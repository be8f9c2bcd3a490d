/*
 * Before each test, PlayStoreStandIn is registered as the service bound by the billing intent,
 * with the remove-ad SKU listed at 990000 in USD. The activity is then opened and the main looper
 * idled so queued billing callbacks complete. The tests cover the initial rows and banner, a
 * purchase completed by feeding the result back as request 1001, and the path where the SKU is
 * already owned.
 */
package com.ixnovio.gtodo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.PlayStoreStandIn;
import com.ixnovio.gtodo.Logs;
import com.ixnovio.gtodo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings screen with the Play Store stand-in handed over as the billing service.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

  private PlayStoreStandIn store;

  @Before
  public void handOverTheStore() {
    Application app = RuntimeEnvironment.getApplication();
    store = new PlayStoreStandIn(app);
    // The purchase test expects 0.99 and USD in every revenue log, derived from this listing.
    store.list(app.getString(R.string.sku_remove_ad), 990000, "USD");
    // Robolectric routes the bind to the store only if the activity binds with this same action
    // and package.
    Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        bind, new ComponentName("com.android.vending", "InAppBillingService"), store);
  }

  private static SettingsActivity open() {
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    // Idling runs callbacks posted while the activity set up, such as the billing connection,
    // before the test inspects the screen.
    shadowOf(Looper.getMainLooper()).idle();
    return settings;
  }

  private static void clickRemoveAd(SettingsActivity settings) {
    ListView rows = (ListView) settings.findViewById(R.id.settings_list_listview);
    // Position 2 is the third row, the one these tests treat as remove-ad. The id argument simply
    // repeats the position.
    rows.performItemClick(null, 2, 2);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void showsThreeRowsAndTheBannerWhileNothingIsOwned() {
    SettingsActivity settings = open();
    ListView rows = (ListView) settings.findViewById(R.id.settings_list_listview);
    // With nothing owned, all three rows are listed.
    assertEquals(3, rows.getCount());
    assertEquals(View.VISIBLE, settings.findViewById(R.id.adView).getVisibility());
  }

  @Test
  public void purchaseSendsTheRevenueHidesTheBannerAndUpReturnsToTheList() {
    SettingsActivity settings = open();
    clickRemoveAd(settings);
    // A recorded IntentSender request shows the purchase flow was launched.
    assertNotNull(shadowOf(settings).getLastIntentSenderRequest());

    Intent paid = new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"remove_ad\"}");
    // The data carries a product id, and 1001 is the request code the activity's result handling
    // must accept.
    shadowOf(settings).callOnActivityResult(1001, Activity.RESULT_OK, paid);

    // Every tracker except Firebase must have logged the 0.99 USD revenue.
    for (String tracker : new String[] {"Adjust", "AppsFlyer", "Tune", "Kochava", "Apsalar", "Singular",
        "F.O.X", "Partytrack", "Facebook"}) {
      String sent = Logs.of(tracker);
      assertTrue(tracker, sent.contains("0.99") && sent.contains("USD"));
    }
    // Firebase receives no revenue currency.
    assertFalse(Logs.of("Firebase").contains("USD"));
    assertEquals(View.GONE, settings.findViewById(R.id.adView).getVisibility());

    // Up must both finish settings and start the list screen.
    shadowOf(settings).clickMenuItem(android.R.id.home);
    assertTrue(settings.isFinishing());
    assertEquals(TodoListActivity.class.getName(),
        shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void ownedRemovalHidesTheBannerAndSaysSo() {
    // The SKU is marked owned before opening, so the activity's first inventory query already sees
    // it.
    store.own(RuntimeEnvironment.getApplication().getString(R.string.sku_remove_ad));
    SettingsActivity settings = open();
    assertEquals(View.GONE, settings.findViewById(R.id.adView).getVisibility());

    clickRemoveAd(settings);
    TextView snackbar = (TextView) settings.findViewById(android.support.design.R.id.snackbar_text);
    assertEquals("You already have an ad free experience!", snackbar.getText().toString());
    // No purchase request is started when the SKU is already owned.
    assertEquals(null, shadowOf(settings).getLastIntentSenderRequest());
  }
}
