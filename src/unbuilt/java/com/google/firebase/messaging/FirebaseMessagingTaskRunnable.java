/*
 * Runnable that does blocking work for a FirebaseMessaging instance and settles a task completion
 * source, with b on success or a on failure. Mode 0 runs a(true) and settles with null, mode 1
 * settles with the value of a(false), and any other mode awaits a request sent through messaging.c
 * before calling D on the object from FirebaseMessaging.d.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import com.caverock.androidsvg.q2;

import java.io.IOException;

import tasks.TaskUtils;

public final class FirebaseMessagingTaskRunnable implements Runnable {

    public final FirebaseMessaging messaging;
    public final com.google.android.gms.tasks.i_2 taskSource;

    public final int mode;

    public FirebaseMessagingTaskRunnable(FirebaseMessaging messaging, com.google.android.gms.tasks.i_2 taskSource, int mode) {
        this.mode = mode;
        this.messaging = messaging;
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        com.google.android.gms.tasks.i_2 taskSource = this.taskSource;
        FirebaseMessaging messaging = this.messaging;
        switch (mode) {
            case 0:
                // Only IOException is caught, so a runtime exception from a(true) leaves run with
                // taskSource still unsettled.
                try {
                    messaging.a(true);
                    taskSource.b(null);
                    return;
                } catch (IOException e) {
                    taskSource.a(e);
                    return;
                }
            case 1:
                try {
                    taskSource.b(messaging.a(false));
                    return;
                } catch (Exception e) {
                    taskSource.a(e);
                    return;
                }
            default:
                // Sends a "delete" request and waits for it before clearing the local entry.
                try {
                    q2 rpc = messaging.c;
                    rpc.getClass();
                    Bundle bundle = new Bundle();
                    bundle.putString("delete", "1");
                    // If await throws, the catch fails taskSource and the local call on the next
                    // line is skipped.
                    TaskUtils.await(rpc.C0(androidx.compose.runtime.snapshots.j_2.d((com.google.firebase.g_2) rpc.a_3), bundle, false).g(new androidx.arch.core.executor.a(1), new com.google.firebase.i_2(25, rpc)));
                    FirebaseMessaging.d(messaging.b_2).D(messaging.e(), androidx.compose.runtime.snapshots.j_2.d(messaging.a_3));
                    taskSource.b(null);
                } catch (Exception e) {
                    taskSource.a(e);
                }
        }
    }
}
