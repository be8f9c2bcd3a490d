/*
 * ButterKnife binding that fills SettingsActivity's view fields and string fields from the source
 * view and its resources. findRequiredViewAsType throws if a view id is missing or has the wrong
 * type. unbind clears only the view fields and leaves the strings set. A second unbind throws,
 * because target is set to null after the first.
 */
package com.ixnovio.gtodo.ui;

import android.content.res.Resources;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnovio.gtodo.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  public SettingsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.settings_coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.settings_list_listview, "field 'mListView'", ListView.class);
    // Strings are read from the source view's resources, so they follow that view's current
    // configuration.
    Resources res = source.getResources();
    target.mStringDeveloper = res.getString(R.string.setting_item_developer);
    target.mStringDeveloperSecondary = res.getString(R.string.setting_item_developer_secondary);
    target.mStringVersion = res.getString(R.string.setting_item_version);
    target.mStringVersionSecondary = res.getString(R.string.setting_item_version_secondary);
    target.mStringRemoveAd = res.getString(R.string.setting_item_remove_ad);
    target.mStringRemoveAdSecondary = res.getString(R.string.setting_item_remove_ad_secondary);
    target.mStringSkuRemoveAd = res.getString(R.string.sku_remove_ad);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoordinatorLayout = null;
    target.mListView = null;

    this.target = null;
  }
}
