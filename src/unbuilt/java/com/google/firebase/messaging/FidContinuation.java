/*
 * Holds a string value and a mode, and acts as a task continuation, a success continuation and a
 * JNI function body. As a continuation, mode 2 pairs a successful task's string with value, while
 * other modes require that string to end with value. As a success continuation, mode 0 builds a t
 * tagged "U" around value and other modes one tagged "S".
 */
package com.google.firebase.messaging;

import android.text.TextUtils;
import android.util.Pair;

import expo.modules.kotlin.jni.JNIFunctionBody;

import java.util.concurrent.ExecutionException;

import tasks.TaskUtils;

public final class FidContinuation implements com.google.android.gms.tasks.g_2, com.google.android.gms.tasks.a, JNIFunctionBody {

    public final String value;

    public final int mode;

    @Override
    public Object invoke(Object[] _this) {
        // getClass only forces a NullPointerException for a null array; the arguments are
        // otherwise ignored.
        _this.getClass();
        return this.value;
    }

    @Override
    public Object l(com.google.android.gms.tasks.h_2 task) {
        try {
            int mode = this.mode;
            String value = this.value;
            switch (mode) {
                // Mode 2 comes from the constructor that takes rpc, and here a failed task becomes
                // a failed task rather than an exception.
                case 2:
                    return !task.l() ? TaskUtils.forException(com.facebook.imagepipeline.core.a.g(task))
                        : TaskUtils.forResult(new Pair((String) task.j(), value));
                default:
                    if (!task.l()) {
                        throw new ExecutionException(task.i());
                    }
                    String str = (String) task.j();
                    // For a result "abc123" and value "123", "123" is returned, not the full
                    // result; an empty result always fails.
                    if (!TextUtils.isEmpty(str) && str.endsWith(value)) {
                        return value;
                    }
                    throw new ExecutionException(new IllegalArgumentException("Unexpected Error: FID NOT matching!"));
            }
        } catch (Throwable th) {
            // ExecutionException is checked and l declares none, so sneakyThrow rethrows it
            // unchanged.
            throw sneakyThrow(th);
        }
    }

    @Override
    public com.google.android.gms.tasks.o_2 r(Object obj) {
        int mode = this.mode;
        String value = this.value;
        x tokenRefreshTask = (x) obj;
        switch (mode) {
            case 0:
                tokenRefreshTask.getClass();
                com.google.android.gms.tasks.o_2 result = tokenRefreshTask.a(new t("U", value));
                tokenRefreshTask.c();
                return result;
            default:
                tokenRefreshTask.getClass();
                com.google.android.gms.tasks.o_2 result2 = tokenRefreshTask.a(new t("S", value));
                tokenRefreshTask.c();
                return result2;
        }
    }

    public FidContinuation(String value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    public FidContinuation(com.facebook.imagepipeline.core.a rpc, String value) {
        // rpc is not kept; this constructor only fixes the mode at 2.
        mode = 2;
        this.value = value;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
