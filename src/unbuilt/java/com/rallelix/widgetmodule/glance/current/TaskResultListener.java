/*
 * Routes the outcome of a task into the stored continuation. A failure passed to d is wrapped in
 * kotlin.k_2 before resuming. g inspects a finished task and picks between that wrapping, f(null),
 * or resuming with the result from j().
 */
package com.rallelix.widgetmodule.glance.current;

/** Bridges a task's completion or failure into a suspended continuation. */
public final class TaskResultListener implements com.google.android.gms.tasks.d_2, com.google.android.gms.tasks.c_2 {
    public final int branch;
    public final kotlinx.coroutines.l_2 continuation;

    public TaskResultListener(kotlinx.coroutines.l_2 continuation, int branch) {
        this.branch = branch;
        this.continuation = continuation;
    }

    @Override
    public void d(Exception exception) {
        int branch = this.branch;
        kotlinx.coroutines.l_2 continuation = this.continuation;
        switch (branch) {
            case 0:
                continuation.resumeWith(new kotlin.k_2(exception));
                return;
            default:
                continuation.resumeWith(new kotlin.k_2(exception));
                return;
        }
    }

    @Override
    public void g(com.google.android.gms.tasks.h_2 task) {
        // Only when i() yields null is the task treated as a success or a cancellation; any
        // non-null exception goes straight to the wrapped resume at the end.
        Exception exception = task.i();
        if (exception == null) {
            // The task must be an o_2 for this cast to succeed; when its d flag is true, f(null)
            // is called instead of resuming with a result.
            boolean canceled = ((com.google.android.gms.tasks.o_2) task).d;
            kotlinx.coroutines.l_2 continuation = this.continuation;
            if (canceled) {
                continuation.f(null);
                return;
            }
            continuation.resumeWith(task.j());
            return;
        }
        this.continuation.resumeWith(new kotlin.k_2(exception));
    }
}
