/*
 * Holds one JsReplyProxyBoundaryInterface, set once at construction; this class makes no calls on
 * it.
 */
package androidx.webkit.internal;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyAdapter {
    public final JsReplyProxyBoundaryInterface boundary;
    public JsReplyProxyAdapter(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
