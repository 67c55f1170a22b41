/*
 * Adapts renderSyncSwitch to a two-argument Kotlin function: invoke forwards the stored view and
 * props, casts its first argument to m_2, and returns Unit.
 */
package expo.modules.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyncSwitchContent implements Function2 {
    public final int $ctFlags;
    public final SyncSwitchProps $props;
    public final expo.modules.kotlin.views.r $view;
    public final int kind;

    public SyncSwitchContent(expo.modules.kotlin.views.r view, SyncSwitchProps props, int ctFlags, int kind) {
        this.kind = kind;
        this.$view = view;
        this.$props = props;
        this.$ctFlags = ctFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The 1 is ORed into the stored flags before h_2.J, so flags of 6 become 7.
        SyncSwitchComposables.renderSyncSwitch(this.$view, this.$props, (androidx.compose.runtime.m_2) obj, androidx.compose.runtime.h_2.J(this.$ctFlags | 1));
        return Unit.INSTANCE;
    }
}
