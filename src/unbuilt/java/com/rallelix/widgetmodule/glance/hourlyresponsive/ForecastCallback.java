/*
 * Resumes one stored coroutine continuation from two sources: a Play services task failure and an
 * OkHttp call. Exceptions from either source are wrapped in k_2 and passed to resumeWith, while a
 * successful response goes to the continuation's k method together with
 * expo.modules.kotlin.okhttp.a.a.
 */
package com.rallelix.widgetmodule.glance.hourlyresponsive;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ForecastCallback implements com.google.android.gms.tasks.d_2, Callback {
    public final int variant;
    public final kotlinx.coroutines.l_2 continuation;

    @Override
    public final void d(Exception e2) {
        // Every variant value resumes the continuation the same way.
        switch (variant) {
            case 0:
                this.continuation.resumeWith(new kotlin.k_2(e2));
                return;
            default:
                this.continuation.resumeWith(new kotlin.k_2(e2));
                return;
        }
    }

    public ForecastCallback(kotlinx.coroutines.l_2 continuation, int i) {
        this.variant = i;
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.continuation.resumeWith(new kotlin.k_2(e));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.continuation.k(response, expo.modules.kotlin.okhttp.a.a);
    }
}
