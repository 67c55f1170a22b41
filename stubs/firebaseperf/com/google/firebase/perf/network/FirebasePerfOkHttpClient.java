/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf is not served by
 * the package registry): only the members the app calls. Measuring is an outside service, so the
 * call is simply run.
 */
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Runs okhttp calls; the real one also records their timing.
 */
public class FirebasePerfOkHttpClient {

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
