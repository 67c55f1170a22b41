/*
 * Holds two objects and two booleans whose roles depend on which constructor set a, and applies
 * the matching action to the single argument. Kind 0 sets focus requesters on focus properties.
 * Kind 1 sends a tab-selection event through a tabs host's event emitter. Kind 2 hands all values
 * to RNHostView.l and returns its result. Each constructor takes its values in a different order,
 * so d and e hold different types per kind.
 */
package androidx.compose.material3;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

import expo.modules.ui.RNHostView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Several single-argument lambdas merged into one class; the field a selects which one runs.
public final class zg implements Function1 {
    public final int a;
    public final Object d;
    public final Object e;
    public final boolean b;
    public final boolean c;

    public zg(boolean applyFirst, androidx.compose.ui.focus.w firstRequester, boolean applySecond,
            androidx.compose.ui.focus.w secondRequester) {
        a = 0;
        this.b = applyFirst;
        this.d = firstRequester;
        this.c = applySecond;
        this.e = secondRequester;
    }

    public zg(com.swmansion.rnscreens.gamma.tabs.container.i_2 selectedTab, boolean firstFlag, boolean secondFlag,
            com.swmansion.rnscreens.gamma.tabs.container.c_2 origin) {
        a = 1;
        this.d = selectedTab;
        this.b = firstFlag;
        this.c = secondFlag;
        this.e = origin;
    }

    public zg(androidx.compose.ui.unit.c_2 density, RNHostView hostView, boolean firstFlag, boolean secondFlag) {
        a = 2;
        this.d = density;
        this.e = hostView;
        this.b = firstFlag;
        this.c = secondFlag;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = a;
        boolean secondFlag = this.c;
        boolean firstFlag = this.b;
        Object secondValue = this.e;
        Object firstValue = this.d;
        switch (kind) {
            case 0:
                {
                    androidx.compose.ui.focus.w firstRequester = (androidx.compose.ui.focus.w) firstValue;
                    androidx.compose.ui.focus.w secondRequester = (androidx.compose.ui.focus.w) secondValue;
                    androidx.compose.ui.focus.p_2 properties = (androidx.compose.ui.focus.p_2) argument;
                    // The flags act independently: both true applies f and g, and both false
                    // leaves the properties untouched.
                    if (firstFlag) {
                        properties.f(firstRequester);
                    }
                    if (secondFlag) {
                        properties.g(secondRequester);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    com.swmansion.rnscreens.gamma.tabs.container.i_2 selectedTab =
                            (com.swmansion.rnscreens.gamma.tabs.container.i_2) firstValue;
                    com.swmansion.rnscreens.gamma.tabs.container.c_2 origin =
                            (com.swmansion.rnscreens.gamma.tabs.container.c_2) secondValue;
                    com.swmansion.rnscreens.gamma.tabs.host.a tabsHost = (com.swmansion.rnscreens.gamma.tabs.host.a) argument;
                    tabsHost.getClass();
                    // getClass here throws NullPointerException for a null host or tab before any
                    // event is built.
                    selectedTab.getClass();
                    androidx.emoji2.text.g_2 eventEmitter = tabsHost.getEventEmitter$react_native_screens_release();
                    String tabKey = selectedTab.a;
                    int tabIndex = selectedTab.b;
                    eventEmitter.getClass();
                    tabKey.getClass();
                    ((EventDispatcher) eventEmitter.c)
                            .b(new com.swmansion.rnscreens.gamma.tabs.host.event.a(kotlin.reflect.d0.x((ReactContext) eventEmitter.b),
                            eventEmitter.a_3, tabKey, tabIndex, this.b, this.c, origin));
                    return Unit.INSTANCE;
                }
            default:
                // The density, host view and both flags go to RNHostView.l with the argument cast
                // to unit.l_2; its return value is passed back unchanged.
                return RNHostView.l((androidx.compose.ui.unit.c_2) firstValue, (RNHostView) secondValue, firstFlag, secondFlag,
                        (androidx.compose.ui.unit.l_2) argument);
        }
    }
}
