/*
 * Resumes the stored continuation with the value given to invoke, treating that value according to
 * the branch fixed at construction, and returns Unit.
 */
package com.rallelix.widgetmodule.glance.current;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Resumes a suspended location request; the last branch resumes with Unit on failure. */
public final class LocationResumer implements Function1 {
    /**
     * Values 0 to 6 cast the value to Location, 7 passes it as is, and any other value ignores it.
     */
    public final int branch;
    public final kotlinx.coroutines.l_2 continuation;

    public LocationResumer(kotlinx.coroutines.l_2 continuation, int branch) {
        this.branch = branch;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        int branch = this.branch;
        kotlinx.coroutines.l_2 continuation = this.continuation;
        switch (branch) {
            case 0:
                // The cast accepts null, so null resumes the continuation; any non-Location value
                // throws ClassCastException before resumeWith runs.
                continuation.resumeWith((Location) value);
                return Unit.INSTANCE;
            case 1:
                continuation.resumeWith((Location) value);
                return Unit.INSTANCE;
            case 2:
                continuation.resumeWith((Location) value);
                return Unit.INSTANCE;
            case 3:
                continuation.resumeWith((Location) value);
                return Unit.INSTANCE;
            case 4:
                continuation.resumeWith((Location) value);
                return Unit.INSTANCE;
            case 5:
                continuation.resumeWith((Location) value);
                return Unit.INSTANCE;
            case 6:
                continuation.resumeWith((Location) value);
                return Unit.INSTANCE;
            case 7:
                // There is no cast here, so a value of any type is resumed unchanged.
                continuation.resumeWith(value);
                return Unit.INSTANCE;
            default:
                {
                    // The incoming value is dropped, and the same Unit is both resumed with and
                    // returned.
                    Unit unit = Unit.INSTANCE;
                    continuation.resumeWith(unit);
                    return unit;
                }
        }
    }
}
