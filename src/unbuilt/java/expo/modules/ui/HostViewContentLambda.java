/*
 * Adapts two HostView composition methods to Function2, with kind choosing between them. invoke
 * casts its first argument to androidx.compose.runtime.m_2 and unboxes its second as an int; a
 * null second argument throws NullPointerException.
 */
package expo.modules.ui;

import kotlin.jvm.functions.Function2;

public final class HostViewContentLambda implements Function2 {
    public final int kind;
    public final HostView hostView;
    public final expo.modules.kotlin.views.c_2 component;

    public HostViewContentLambda(HostView hostView, expo.modules.kotlin.views.c_2 component, int kind) {
        this.kind = kind;
        this.hostView = hostView;
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        int i = kind;
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        int changed = ((Integer) changedObj).intValue();
        // kind 0 picks composeContent; any other value, not only 1, picks composeHostedContent.
        switch (i) {
            case 0:
                return HostView.composeContent(hostView, component, composer, changed);
            default:
                return HostView.composeHostedContent(hostView, component, composer, changed);
        }
    }
}
