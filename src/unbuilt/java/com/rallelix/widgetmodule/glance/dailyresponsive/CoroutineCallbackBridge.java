/*
 * Turns callback-style completion into calls on one stored continuation. A valueless success in b
 * resumes it with null through f. An exception passed to d is wrapped in k_2 and handed to
 * resumeWith. OkHttp responses and I/O failures are forwarded in the same way.
 */
package com.rallelix.widgetmodule.glance.dailyresponsive;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CoroutineCallbackBridge implements com.google.android.gms.tasks.d_2, com.google.android.gms.tasks.b,
        Callback {
    public final kotlinx.coroutines.l_2 continuation;

    public CoroutineCallbackBridge(kotlinx.coroutines.l_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public void b() {
        this.continuation.f(null);
    }

    @Override
    public void d(Exception exc) {
        this.continuation.resumeWith(new kotlin.k_2(exc));
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // Unlike d and onResponse, onFailure first checks the continuation's s() state and returns
        // without resuming when that state is an m_2 instance.
        if (this.continuation.s() instanceof kotlinx.coroutines.m_2) {
            return;
        }
        this.continuation.resumeWith(new kotlin.k_2(iOException));
    }

    @Override
    public void onResponse(Call call, Response response) {
        this.continuation.resumeWith(response);
    }
}
