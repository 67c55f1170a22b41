/*
 * Turns a Play services task failure into a coroutine resumption. onFailure wraps the exception in
 * kotlin.k_2 and resumes the stored continuation with it, and both classId branches do the same.
 */
package com.rallelix.widgetmodule.glance.daily;

import com.google.android.gms.tasks.OnFailureListener;

public final class TaskFailureResumer implements OnFailureListener {
    public final int classId;
    public final kotlinx.coroutines.l_2 continuation;

    public TaskFailureResumer(kotlinx.coroutines.l_2 continuation, int classId) {
        this.classId = classId;
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception exc) {
        kotlinx.coroutines.l_2 continuation = this.continuation;
        // A null exception throws NullPointerException here, so the continuation is not resumed by
        // this call.
        exc.getClass();
        switch (this.classId) {
            case 0:
                continuation.resumeWith(new kotlin.k_2(exc));
                return;
            default:
                continuation.resumeWith(new kotlin.k_2(exc));
                return;
        }
    }
}
