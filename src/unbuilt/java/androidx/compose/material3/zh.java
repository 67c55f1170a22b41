/*
 * Computes a popup position as a packed long from the anchor rect, the popup size, a fixed
 * vertical offset and bounds packed with width high and height low.
 */
package androidx.compose.material3;

public final class zh implements androidx.compose.ui.window.y {
    public final int a_3;
    public final long b;

    public zh(int offset, long bounds) {
        this.a_3 = offset;
        this.b = bounds;
    }

    // Places the popup above the anchor, or below it when there is no room above, clamped to the bounds.
    @Override
    public final long c(long size, long popupSize, androidx.compose.ui.unit.k_2 anchor,
            androidx.compose.ui.unit.m_2 layoutDirection) {
        int anchorLeft = anchor.a_3;
        int anchorWidth = anchor.d();
        int popupWidth = (int) (popupSize >> 32);
        int alignedX = androidx.privacysandbox.ads.adservices.java.internal.a.e(anchorWidth, popupWidth, 2, anchorLeft);
        long bounds = this.b;
        // The upper limit uses max with 0, so a popup wider than the bounds, say 350 in 300, gets
        // limit 0 rather than a negative range.
        int x = com.android.installreferrer.api.a.k(alignedX, 0, Math.max(0, (int) (bounds >> 32) - popupWidth));
        int anchorTop = anchor.b;
        int popupHeight = (int) (popupSize & 0xffffffffL);
        int offset = this.a_3;
        // Example: anchor top 40, popup height 60 and offset 8 give -28, so anchor.d plus offset
        // is used instead.
        int aboveY = anchorTop - popupHeight - offset;
        return (long) x << 32 | com.android.installreferrer.api.a.k(aboveY < 0 ? anchor.d + offset : aboveY, 0,
                Math.max(0, (int) (bounds & 0xffffffffL) - popupHeight)) & 0xffffffffL;
    }
}
