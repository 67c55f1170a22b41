/*
 * Turns each value a flow emits into a pager event object and passes that object to a callback. An
 * integer fixed at construction decides how the value is read. Variants 0 to 3 wrap a String, a
 * page index or a scroll flag. Every other variant treats the value as an interaction and reports
 * only three interaction types as drag events. emit never suspends and returns Unit.INSTANCE on
 * every path.
 */
package expo.modules.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards values collected from a flow to {@code block} as pager events; {@code variant} selects the event kind.
 */
public final class PagerEventCollector implements FlowCollector {
    /**
     * Read on every emit: 0 gives a String payload, 1 the current page, 2 the settled page, 3 the
     * scroll flag, and any other value drag interactions.
     */
    public final int variant;
    public final Function1 block;

    /**
     * Takes the variant first and the callback second.
     */
    public PagerEventCollector(int i, Function1 function1) {
        this.variant = i;
        this.block = function1;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                this.block.invoke(new GenericEventPayload1<>((String) obj));
                return Unit.INSTANCE;
            case 1:
                // The value is cast to Number, not Integer, so a Long or Double also works;
                // intValue() truncates, so 2.9 becomes page 2.
                int intValue = ((Number) obj).intValue();
                this.block.invoke(new HorizontalPagerCurrentPageChangeEvent(intValue));
                return Unit.INSTANCE;
            case 2:
                int intValue2 = ((Number) obj).intValue();
                this.block.invoke(new HorizontalPagerSettledPageChangeEvent(intValue2));
                return Unit.INSTANCE;
            case 3:
                // Casting to Boolean means a null or non-Boolean value throws before block is
                // called.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                this.block.invoke(new HorizontalPagerScrollInProgressChangeEvent(booleanValue));
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.interaction.k_2 interaction = (androidx.compose.foundation.interaction.k_2) obj;
                String type;
                // The instanceof checks run in this order, so a value matching more than one type
                // gets the first label: b gives start, c_2 gives stop, a gives cancel.
                if (interaction instanceof androidx.compose.foundation.interaction.b) {
                    type = "start";
                } else if (interaction instanceof androidx.compose.foundation.interaction.c_2) {
                    type = "stop";
                } else if (interaction instanceof androidx.compose.foundation.interaction.a) {
                    type = "cancel";
                } else {
                    // Other interactions are not reported
                    break;
                }
                // Reached only when one of the three types matched; any other interaction breaks
                // out without calling block.
                this.block.invoke(new HorizontalPagerDragInteractionEvent(type));
                break;
        }
        return Unit.INSTANCE;
    }
}
