/*
 * Adapts a three-argument function call into a call to the column or row content builder, chosen
 * by kind. It supplies the stored app context and compose view along with the call's own
 * arguments.
 */
package expo.modules.ui;

import androidx.compose.foundation.lazy.c_2;
import androidx.compose.runtime.m_2;

import expo.modules.kotlin.views.ExpoComposeView;

import kotlin.jvm.functions.o_2;

public final class LazyContentInvoker implements o_2 {
    // 0 renders the column content, anything else the row content
    public final int kind;
    public final expo.modules.kotlin.views.c_2 appContext;
    public final ExpoComposeView composeView;

    public LazyContentInvoker(expo.modules.kotlin.views.c_2 appContext, ExpoComposeView expoComposeView, int kind) {
        this.kind = kind;
        this.appContext = appContext;
        this.composeView = expoComposeView;
    }

    @Override  // kotlin.jvm.functions.o_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch(this.kind) {
            case 0:
                // The third argument is unboxed from Integer, so a null there throws
                // NullPointerException before either builder runs.
                int changed = (Integer) obj3;
                return LazyColumnView.columnContent(this.appContext, this.composeView, ((c_2) obj), ((m_2) obj2), changed);
            default:
                int changed2 = (Integer) obj3;
                return LazyRowView.rowContent(this.appContext, this.composeView, ((c_2) obj), ((m_2) obj2), changed2);
        }
    }
}
