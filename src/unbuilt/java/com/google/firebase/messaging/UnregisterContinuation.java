/*
 * Continuation around unregistration with two modes. Mode 0 builds an UnregisterRequest from a
 * successful Pair of strings and returns the client's task for it. Any other mode passes the
 * previous task through, except for a failure whose message contains "FID_ALREADY_USED:", which
 * calls delete on c.d() of rpc.d and returns a new task from rpc.i().
 */
package com.google.firebase.messaging;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.compose.ui.platform.z1;

import com.google.android.gms.cloudmessaging.UnregisterRequest;
import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.ads.p8;

import tasks.TaskUtils;

public final class UnregisterContinuation implements com.google.android.gms.tasks.a {

    public final com.facebook.imagepipeline.core.a rpc;

    public final int mode;

    public UnregisterContinuation(com.facebook.imagepipeline.core.a rpc, int mode) {
        this.mode = mode;
        this.rpc = rpc;
    }

    @Override
    public final Object l(com.google.android.gms.tasks.h_2 task) {
        int mode = this.mode;
        com.facebook.imagepipeline.core.a rpc = this.rpc;
        switch (mode) {
            case 0:
                com.google.firebase.g_2 app = (com.google.firebase.g_2) rpc.c;
                if (!task.l()) {
                    return TaskUtils.forException(com.facebook.imagepipeline.core.a.g(task));
                }
                String first = (String) ((Pair) task.j()).first;
                String second = (String) ((Pair) task.j()).second;
                app.a();
                String appOption = app.c.a;
                // Unlike registration, no options.b is passed; only option a, the Pair's two
                // strings and j_2.d(app) go into the request.
                UnregisterRequest request = new UnregisterRequest(androidx.compose.runtime.snapshots.j_2.d(app), appOption, first, second);
                com.google.android.gms.common.api.h_2 client = (com.google.android.gms.internal.cloudmessaging.e) rpc.b_2;
                client.getClass();
                z1 call = z1.g();
                call.e = new Feature[]{com.google.android.gms.cloudmessaging.e.b};
                call.d = new p8(client, false, request, 18);
                call.c = 39002;
                return client.d(0, call.f());
            default:
                // getClass forces a NullPointerException for a null rpc before the task is
                // examined.
                rpc.getClass();
                if (!task.l()) {
                    Throwable exception = task.i();
                    // A null exception or an empty message skips the retry; a message such as
                    // "FID_ALREADY_USED: x" triggers the delete and replaces the failed task with
                    // rpc.i().
                    if (exception != null && !TextUtils.isEmpty(exception.getMessage())
                            && exception.getMessage().contains("FID_ALREADY_USED:")) {
                        Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                        ((com.google.firebase.installations.d_2) (com.google.firebase.installations.e) rpc.d).c.d()
                                .delete();
                        return rpc.i();
                    }
                }
                // A successful task, or a failure with any other message, is returned as is, so
                // its result or exception reaches the next stage.
                return task;
        }
    }
}
