/*
 * Holds a long amount and an extra argument for a call chosen by caseId. Cases 0 to 2 pass the
 * argument as a String, the amount and the invoked connection to WorkSpecDao_Impl; any other id
 * draws on a drawscope.
 */
package androidx.work.impl.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class j_2 implements Function1 {
    public final int caseId;
    public final long amount;
    public final Object argument;

    public j_2(long amount, Object argument, int caseId) {
        this.caseId = caseId;
        this.amount = amount;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseId = this.caseId;
        long amount = this.amount;
        Object argument = this.argument;
        switch (caseId) {
            case 0:
                return WorkSpecDao_Impl.s((String) argument, amount, (androidx.sqlite.a) obj);
            case 1:
                return WorkSpecDao_Impl.y((String) argument, amount, (androidx.sqlite.a) obj);
            case 2:
                return WorkSpecDao_Impl.w((String) argument, amount, (androidx.sqlite.a) obj);
            default:
                kotlin.jvm.functions.a fractionProvider = (kotlin.jvm.functions.a) argument;
                androidx.compose.ui.graphics.drawscope.d_2 drawScope = (androidx.compose.ui.graphics.drawscope.d_2) obj;
                // The fraction is fetched by invoking argument on every call and passed with
                // bounds 0 and 1 through a.j; amount goes in as D's first value.
                androidx.compose.ui.graphics.drawscope.d_2.D(drawScope, this.amount, 0L, 0L, com.android.installreferrer.api.a.j(((Number) fractionProvider.invoke()).floatValue(), 0.0f, 1.0f), null, 118);
                return Unit.INSTANCE;
        }
    }
}
