/*
 * Holds one region as a kind label, a rectangle and an occlusion flag, and defines value equality
 * and hashing over all three fields.
 */
package com.valvino.reservedregions;

import android.graphics.Rect;

public final class ReservedRegion {
    public final String kind;
    public final Rect frame;
    public final boolean occludesContent;

    public ReservedRegion(String kind, Rect frame, boolean occludesContent) {
        this.kind = kind;
        this.frame = frame;
        this.occludesContent = occludesContent;
    }

    public final String toString() {
        return "ReservedRegion(kind=" + this.kind + ", frame=" + this.frame + ", occludesContent=" + this.occludesContent + ")";
    }

    public final int hashCode() {
        // Combines the fields as (kind hash * 31 + frame hash) * 31 + flag hash; a null kind or
        // frame throws NullPointerException here.
        return Boolean.hashCode(this.occludesContent) + ((this.frame.hashCode() + (this.kind.hashCode() * 31)) * 31);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReservedRegion)) {
            return false;
        }
        ReservedRegion reservedRegion = (ReservedRegion) other;
        // Rect equality compares coordinates at call time, so changing a stored Rect afterwards
        // changes which regions match.
        return this.kind.equals(reservedRegion.kind) && this.frame.equals(reservedRegion.frame) && this.occludesContent == reservedRegion.occludesContent;
    }
}
