/*
 * Wraps an Android Handler on the constructing thread's Looper; building it on a thread without
 * one throws.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.Handler
import android.os.Looper

internal interface IHandler {

    class Impl : IHandler {
        private val handler: Handler = Handler(Looper.myLooper()!!)

        fun postDelayed(runnable: Runnable, delayMs: Long): Boolean {
            return handler.postDelayed(runnable, delayMs)
        }
    }
}
