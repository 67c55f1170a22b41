/*
 * Wraps one call to MaterialComponents.NavigationBarItemContent as a Kotlin Function2 taking a
 * Composer and an Integer. The view, props, content and changed value are captured at construction
 * and replayed on each invoke.
 */
package expo.modules.ui;

import androidx.compose.runtime.Composer;

import expo.modules.kotlin.views.r;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationBarItemLambda implements Function2 {
    public final int kind;
    public final NavigationBarItemProps props;
    public final kotlin.jvm.functions.a content;
    public final int changed;
    public final r view;

    public NavigationBarItemLambda(r view, NavigationBarItemProps props, kotlin.jvm.functions.a content, int i, int kind) {
        this.kind = kind;
        this.view = view;
        this.props = props;
        this.content = content;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.kind;
        Composer shell = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (i) {
            case 0:
                // Both cases make the same call. The stored changed value has bit 0 set before it
                // goes through h_2.J, so 6 becomes 7 and 7 stays 7.
                int flags = androidx.compose.runtime.h_2.J(this.changed | 1);
                Composer composer = shell;
                MaterialComponents.NavigationBarItemContent(this.view, this.props, this.content, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = androidx.compose.runtime.h_2.J(this.changed | 1);
                Composer composer2 = shell;
                MaterialComponents.NavigationBarItemContent(this.view, this.props, this.content, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
