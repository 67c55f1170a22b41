/*
 * Value pairing a string id with an int displayName, which SpinnerItemAdapter passes to
 * TextView.setText as a resource id. equals and hashCode use both fields: for id "a" and
 * displayName 5 the hash is 97*31+5 = 3012. A null id throws NullPointerException in hashCode, and
 * in equals against a different SpinnerItem.
 */
package com.rallelix.widgetmodule.glance;

public final class SpinnerItem {
    public final String id;
    public final int displayName;

    public SpinnerItem(String id, int displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SpinnerItem) {
            SpinnerItem other = (SpinnerItem) obj;
            return id.equals(other.id) && displayName == other.displayName;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(displayName) + (id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SpinnerItem(id=" + id + ", displayName=" + displayName + ")";
    }
}
