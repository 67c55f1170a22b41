/*
 * Adapts a DailyGlanceWidget to a two-argument function that calls its Content with a composer.
 * The constructor used fixes the branch. The one-argument constructor gives 0, which draws only
 * when the change flags allow it. The two-argument one gives 1, which calls Content with h_2.J(1)
 * as the change value.
 */
package com.rallelix.widgetmodule.glance.daily;

import androidx.compose.runtime.i0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DailyContentWrapper implements Function2 {
    public final int branch;
    public final DailyGlanceWidget content;

    public DailyContentWrapper(DailyGlanceWidget content) {
        branch = 0;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int branch = this.branch;
        DailyGlanceWidget widget = content;
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        Integer changed = (Integer) changedArg;
        switch (branch) {
            case 0:
                {
                    // Unboxing throws NullPointerException if changedArg is null.
                    int changedValue = changed;
                    // Example: changed 2 gives false with forceBit 0, so N is asked with (0,
                    // false); changed 3 gives true with forceBit 1.
                    boolean shouldRender = (changedValue & 3) != 2;
                    int forceBit = changedValue & 1;
                    i0 composerImpl = (i0) composer;
                    if (composerImpl.N(forceBit, shouldRender)) {
                        // Content receives 0 as its change value here, not the incoming changed.
                        widget.Content(composerImpl, 0);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    widget.Content(composer, androidx.compose.runtime.h_2.J(1));
                    return Unit.INSTANCE;
                }
        }
    }

    // The second argument only selects this constructor; the branch is always 1
    public DailyContentWrapper(DailyGlanceWidget content, int variant) {
        branch = 1;
        this.content = content;
    }
}
