/*
 * Holds one settings row's title and secondary text. Both are set only by the constructor and only
 * read afterwards, and a null is kept as given.
 */
package com.ixnovio.gtodo.di;

/**
 * One row of the settings list: a title and a secondary text.
 */
public class SettingsItem {
    private String title;
    private String secondary;

    public SettingsItem(String title, String secondary) {
        this.title = title;
        this.secondary = secondary;
    }

    public String getTitle() {
        return title;
    }

    public String getSecondary() {
        return secondary;
    }
}
