/*
 * Routes results from three callback interfaces into one stored continuation through resumeWith.
 * The OkHttp Response and the activity-result object are passed on as they are, while each
 * exception is first wrapped in a new kotlin.k_2. The two OkHttp methods and d null-check their
 * arguments with getClass() before resuming. onActivityResult resumes only when s() returns a u1,
 * and onFailure returns early without resuming when s() returns an m_2.
 */
package com.rallelix.widgetmodule.glance.hourly;

import java.io.IOException;

import kotlinx.coroutines.u1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ContinuationCallback implements com.google.android.gms.tasks.d_2, Callback, androidx.activity.result.a {
    public final kotlinx.coroutines.l_2 continuation;

    public ContinuationCallback(kotlinx.coroutines.l_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public void d(Exception exc) {
        exc.getClass();
        kotlin.k_2 failure = new kotlin.k_2(exc);
        this.continuation.resumeWith(failure);
    }

    @Override
    public void onActivityResult(Object obj) {
        kotlinx.coroutines.l_2 cont = this.continuation;
        // Resume only while the continuation is still active
        if (cont.s() instanceof u1) {
            cont.resumeWith(obj);
        }
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        call.getClass();
        iOException.getClass();

        kotlinx.coroutines.l_2 cont = this.continuation;
        if (cont.s() instanceof kotlinx.coroutines.m_2) {
            // Skip when the continuation has already been cancelled
            return;
        }
        cont.resumeWith(new kotlin.k_2(iOException));
    }

    @Override
    public void onResponse(Call call, Response response) {
        call.getClass();
        response.getClass();
        this.continuation.resumeWith(response);
    }
}
