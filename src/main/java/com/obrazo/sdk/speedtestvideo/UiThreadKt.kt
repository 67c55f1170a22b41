/*
 * Checks that the caller is on the main thread, and from there queues lambdas onto the main
 * looper.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.Handler
import android.os.Looper

internal fun assertOnUiThread() {
    if (Looper.getMainLooper() != Looper.myLooper()) {
        error("Method needs to be called from the UI thread")
    }
}

internal fun runOnUiThread(runnable: () -> Unit) {
    assertOnUiThread()
    Handler(Looper.getMainLooper()).post(runnable)
}
