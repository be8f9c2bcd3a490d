package com.ixnovio.gtodo.ui;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnovio.gtodo.R;
import com.ixnovio.gtodo.analytics.AdForceTracker;
import com.ixnovio.gtodo.analytics.AdjustSDK;
import com.ixnovio.gtodo.analytics.AdwaysSDK;
import com.ixnovio.gtodo.analytics.AppsFlyerSDK;
import com.ixnovio.gtodo.analytics.ApsalarSDK;
import com.ixnovio.gtodo.analytics.FacebookTracker;
import com.ixnovio.gtodo.analytics.KochavaTracker;
import com.ixnovio.gtodo.analytics.SingularTracker;
import com.ixnovio.gtodo.analytics.TuneTracker;
import com.ixnovio.gtodo.di.SettingsItem;
import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends BaseActivity {

  @BindView(R.id.settings_coordinator) CoordinatorLayout mCoordinatorLayout;
  @BindView(R.id.settings_list_listview) ListView mListView;
  @BindString(R.string.setting_item_developer) String mStringDeveloper;
  @BindString(R.string.setting_item_developer_secondary) String mStringDeveloperSecondary;
  @BindString(R.string.setting_item_version) String mStringVersion;
  @BindString(R.string.setting_item_version_secondary) String mStringVersionSecondary;
  @BindString(R.string.setting_item_remove_ad) String mStringRemoveAd;
  @BindString(R.string.setting_item_remove_ad_secondary) String mStringRemoveAdSecondary;
  @BindString(R.string.sku_remove_ad) String mStringSkuRemoveAd;

  private ArrayList<SettingsItem> items = new ArrayList<>();
  private SettingsListAdapter settingsAdapter;
  /**
   * Set in onServiceConnected and cleared in onServiceDisconnected; purchaseRemoveAd and
   * onActivityResult call it directly.
   */
  private IInAppBillingService billingService;
  private ServiceConnection connection;
  /**
   * True once the owned-purchase query returns at least one in-app item; checked before a purchase
   * is started.
   */
  private boolean ownsAdRemoval = false;
  private boolean adRemovalPurchased = false;


  @Override
  protected void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);

    // The connection callbacks arrive on the main thread after onCreate returns, so the layout and
    // adView already exist when they run.
    connection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder service) {
        billingService = IInAppBillingService.Stub.asInterface(service);
        AdView adView = findViewById(R.id.adView);
        try {
          // query the in-app items already owned
          Bundle ownedItems = billingService.getPurchases(3, getPackageName(), "inapp", null);
          ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
          // Any owned in-app item counts, not only the remove-ad SKU. A RemoteException leaves the
          // flag false, so the ad is shown.
          ownsAdRemoval = ownedSkus.size() > 0;
        } catch (RemoteException ex) {

        }
        if (!ownsAdRemoval) {
          // The banner only becomes visible on this path, when no owned item was found.
          adView.setVisibility(View.VISIBLE);
          // initialize the ads SDK and load a banner
          MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_AD_UNIT_ID");
          AdRequest adRequest = new AdRequest.Builder()
              .build();
          adView.loadAd(adRequest);
        }
      }
      @Override
      public void onServiceDisconnected(ComponentName name) {
        billingService = null;
      }
    };

    // The bind intent is limited to the Play Store package, so only its billing service can
    // answer.
    Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
    serviceIntent.setPackage("com.android.vending");
    bindService(serviceIntent, connection, BIND_AUTO_CREATE);

    // Injection precedes setContentView and ButterKnife.bind, which fill the views and strings
    // used below.
    getAppComponent().inject(this);
    setContentView(R.layout.activity_settings);
    ButterKnife.bind(this);

    //hide adView first and re-show it if necessary as defined in ServiceConnection's onServiceConnected
    AdView adView = findViewById(R.id.adView);
    adView.setVisibility(View.GONE);
    //Toolbar setup
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle(R.string.setting_title);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // The remove-ad entry is the third item, and its title object is what the click handler
    // compares against.
    items.add(new SettingsItem(mStringDeveloper, mStringDeveloperSecondary));
    items.add(new SettingsItem(mStringVersion, "1.2.6"));
    items.add(new SettingsItem(mStringRemoveAd, mStringRemoveAdSecondary));

    settingsAdapter = new SettingsListAdapter(this, items);
    mListView.setAdapter(settingsAdapter);
    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SettingsItem clickedItem = (SettingsItem) parent.getItemAtPosition(position);
        // This compares by reference, so it matches when getTitle returns the very String object
        // the item was built with.
        if (clickedItem.getTitle() == mStringRemoveAd) {
          purchaseRemoveAd();
        }
      }
    });
  }

  private void returnToTodoList(){
    finish();
    Intent intent = new Intent(SettingsActivity.this, TodoListActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean retVal = true;
    switch (item.getItemId()) {
      case android.R.id.home: {
        // After a purchase the list screen is relaunched; otherwise Up just closes this screen.
        if (adRemovalPurchased) {
          returnToTodoList();
        } else {
          finish();
        }
      }
      // The break follows the case block, so the home case never falls into default.
      break;
      default:
        retVal = super.onOptionsItemSelected(item);
        break;
    }
    return retVal;
  }

  /**
   * Asks the billing service for the remove-ad SKU's details. If the lookup succeeds and nothing
   * is owned, it starts the buy flow, whose result arrives in onActivityResult.
   */
  private void purchaseRemoveAd() {
    ArrayList<String> skuList = new ArrayList<String> ();
    skuList.add(mStringSkuRemoveAd);
    Bundle querySkus = new Bundle();
    querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
    try {
      // look up the remove-ad SKU details
      Bundle skuDetails = billingService.getSkuDetails(3, getPackageName(), "inapp", querySkus);
      int response = skuDetails.getInt("RESPONSE_CODE");
      // Response code 0 means the lookup succeeded; any other code ends the method without
      // feedback.
      if (response == 0) {
        ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
        // Only the first detail entry is read, since the query named a single SKU.
        String thisResponse = responseList.get(0);
        JSONObject object = new JSONObject(thisResponse);
        String sku = object.getString("productId");
        if (ownsAdRemoval) {
          // When an owned item was found at connect time, a snackbar replaces the purchase flow.
          Snackbar.make(mCoordinatorLayout, "You already have an ad free experience!", Snackbar.LENGTH_SHORT).show();
        } else {
          // request the buy intent for the SKU
          Bundle buyIntentBundle = billingService.getBuyIntent(3, getPackageName(),
              sku, "inapp", "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
          PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
          // Request code 1001 must match the check in onActivityResult, where the purchase outcome
          // is delivered.
          startIntentSenderForResult(pendingIntent.getIntentSender(),
              1001, new Intent(), 0, 0, 0);
        }
      }
    } catch (RemoteException ex) {
      // Each failure shows the exception text in a short toast, whether it came from the service
      // call, JSON parsing or launching the intent.
      Toast.makeText(getApplicationContext(),
          "Something went wrong: " + ex, Toast.LENGTH_SHORT).
          show();
    } catch (JSONException ex) {
      Toast.makeText(getApplicationContext(),
          "Something went wrong: " + ex, Toast.LENGTH_SHORT).
          show();
    } catch (IntentSender.SendIntentException ex) {
      Toast.makeText(getApplicationContext(),
          "Something went wrong: " + ex, Toast.LENGTH_SHORT).
          show();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unbinds only while a connected service is held; after onServiceDisconnected the field is
    // null and unbinding is skipped.
    if (billingService != null) {
      unbindService(connection);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only results from the purchase flow started with 1001 are handled here.
    if (requestCode == 1001) {
      int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
      String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
      String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
      // When resultCode is not RESULT_OK, nothing further happens.
      if (resultCode == RESULT_OK) {
        try {
          // A JSONException from parsing the purchase data goes to the outer handler, which only
          // prints the stack trace.
          JSONObject purchaseJson = new JSONObject(purchaseData);
          String purchasedSku = purchaseJson.getString("productId");

          ArrayList<String> skuList = new ArrayList<String>();
          skuList.add(mStringSkuRemoveAd);
          Bundle querySkus = new Bundle();
          querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
          try {
            // The SKU details are fetched again to get the price and currency for revenue
            // reporting.
            Bundle skuDetails = billingService.getSkuDetails(3, getPackageName(), "inapp", querySkus);
            int response = skuDetails.getInt("RESPONSE_CODE");
            if (response == 0) {
              ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
              String thisResponse = responseList.get(0);
              JSONObject object = new JSONObject(thisResponse);
              String sku = object.getString("productId");
              // The price arrives in micros: 990000 becomes 0.99 after dividing by one million.
              Double price = object.getDouble("price_amount_micros") / 1000000;
              String currency = object.getString("price_currency_code");
              // Every tracker receives the same price string and currency code.
              AdjustSDK.getInstance().trackRevenueEvent(this.getApplicationContext(), AdjustSDK.eventRevenue, price.toString(), currency);
              AppsFlyerSDK.getInstance().trackRevenueEvent(this.getApplicationContext(), AppsFlyerSDK.eventRevenue, price.toString(), currency);
              TuneTracker.getInstance().trackRevenueEvent(this.getApplicationContext(), TuneTracker.revenueEvent, price.toString(), currency);
              KochavaTracker.getInstance().trackRevenueEvent(this.getApplicationContext(), KochavaTracker.revenueEvent, price.toString(), currency);
              ApsalarSDK.getInstance().trackRevenueEvent(this.getApplicationContext(), ApsalarSDK.eventRevenue, price.toString(), currency);
              SingularTracker.getInstance().trackRevenueEvent(this.getApplicationContext(), SingularTracker.revenueEvent, price.toString(), currency);
              AdForceTracker.getInstance().trackRevenueEvent(this.getApplicationContext(), AdForceTracker.revenueEvent, price.toString(), currency);
              AdwaysSDK.getInstance().trackRevenueEvent(this.getApplicationContext(), AdwaysSDK.eventRevenue, price.toString(), currency);
              FacebookTracker.getInstance().trackRevenueEvent(this.getApplicationContext(), AdwaysSDK.eventRevenue, price.toString(), currency);

              //hide ads
              AdView adView = findViewById(R.id.adView);
              adView.setVisibility(View.GONE);
              adRemovalPurchased = true;
            }
          } catch (RemoteException ex) {
            Toast.makeText(getApplicationContext(),
                    "Something went wrong: " + ex, Toast.LENGTH_SHORT).
                    show();
          } catch (JSONException ex) {
            Toast.makeText(getApplicationContext(),
                    "Something went wrong: " + ex, Toast.LENGTH_SHORT).
                    show();
          }

        } catch (JSONException e) {
          e.printStackTrace();
        }

      }
    }
  }
}
