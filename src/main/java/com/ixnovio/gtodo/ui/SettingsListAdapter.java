/*
 * Binds SettingsItem objects to Android's built-in two-line list row. ArrayAdapter inflates and
 * recycles the rows, and getView then fills both text views by hand.
 */
package com.ixnovio.gtodo.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixnovio.gtodo.di.SettingsItem;

import java.util.List;

/**
 * Shows each SettingsItem as a two-line row: the title above its secondary text.
 */
public class SettingsListAdapter extends ArrayAdapter<SettingsItem> {

    public SettingsListAdapter(Context context, List<SettingsItem> items) {
        // text1 is the view ArrayAdapter fills with the item's toString(); getView overwrites it
        // with the title right after.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The super call inflates or reuses the row before the two texts are replaced, so recycled
        // rows never keep an earlier item's text.
        View view = super.getView(position, convertView, parent);
        SettingsItem item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.getTitle());
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.getSecondary());
        return view;
    }
}
