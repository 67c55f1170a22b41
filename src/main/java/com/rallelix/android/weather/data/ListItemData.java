/*
 * Immutable row for the configuration list: an id, a name, a subname that the adapter hides when
 * it is empty, and an icon resource id.
 */
package com.rallelix.android.weather.data;

public final class ListItemData {
    public final String id;
    public final String name;
    public final String subname;
    public final int iconRes;

    public ListItemData(String id, String name, String subname, int iconRes) {
        this.id = id;
        this.name = name;
        this.subname = subname;
        this.iconRes = iconRes;
    }
}
