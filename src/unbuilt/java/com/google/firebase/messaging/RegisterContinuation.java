/*
 * Continuation for two chained registration steps, chosen by mode, with follow-ups run on the
 * given executor. Mode 0 takes the a_3 string from a successful installations result and chains a
 * FidContinuation in mode 2, so the next task yields a Pair of the c task's string and that value.
 * Any other mode takes such a Pair, builds a RegisterRequest from it and the app options, and
 * submits it through the client. In both modes a failed input task becomes a failed task from
 * rpc's static g instead of an exception.
 */
package com.google.firebase.messaging;

import android.util.Pair;

import androidx.compose.ui.platform.z1;

import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.ads.ir;

import java.util.concurrent.ExecutorService;

import tasks.TaskUtils;

public final class RegisterContinuation implements com.google.android.gms.tasks.a {

    public final com.facebook.imagepipeline.core.a rpc;

    public final ExecutorService executor;

    public final int mode;

    public RegisterContinuation(com.facebook.imagepipeline.core.a rpc, ExecutorService executorService, int mode) {
        this.mode = mode;
        this.rpc = rpc;
        this.executor = executorService;
    }

    @Override
    public final Object l(com.google.android.gms.tasks.h_2 task) {
        int mode = this.mode;
        ExecutorService executorService = this.executor;
        com.facebook.imagepipeline.core.a rpc = this.rpc;
        switch (mode) {
            case 0:
                if (!task.l()) {
                    return TaskUtils.forException(com.facebook.imagepipeline.core.a.g(task));
                }
                String resultValue = ((com.google.firebase.installations.a) task.j()).a_3;
                // FidContinuation(rpc, value) fixes mode 2, so the Pair's first is the c task's
                // string and its second is resultValue.
                return ((com.google.firebase.installations.d_2) (com.google.firebase.installations.e) rpc.d).c()
                    .h(executorService, new FidContinuation(rpc, resultValue));
            default:
                if (!task.l()) {
                    return TaskUtils.forException(com.facebook.imagepipeline.core.a.g(task));
                }
                String first = (String) ((Pair) task.j()).first;
                String second = (String) ((Pair) task.j()).second;
                com.google.firebase.g_2 app = (com.google.firebase.g_2) rpc.c;
                // app.a() is called before each read from app: here before options are taken, and
                // again before the request is built.
                app.a();
                com.google.firebase.j_2 options = app.c;
                String appOption = options.a;
                app.a();
                RegisterRequest request = new RegisterRequest(androidx.compose.runtime.snapshots.j_2.d(app), options.b, appOption, first, second, "fcm-26.0.0");
                com.google.android.gms.common.api.h_2 client = (com.google.android.gms.internal.cloudmessaging.e) rpc.b_2;
                client.getClass();
                z1 call = z1.g();
                call.e = new Feature[]{com.google.android.gms.cloudmessaging.e.a};
                call.d = new ir(client, false, request, 18);
                call.c = 39001;
                // The registration result is checked against the first value of the pair.
                return client.d(0, call.f()).g(executorService, new FidContinuation(first, 3));
        }
    }
}
