/*
 * Ticker that reports the milliseconds elapsed between runs to a PlaybackTimeReporter, measured on
 * the elapsedRealtime clock.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock

internal interface TimerTicker {
    internal class Impl(private val handler: IHandler.Impl) : TimerTicker {
        private var running = false
        private var paused = false
        private var callback: PlaybackTimeReporter? = null
        private var lastTickMs: Long = 0L

        private val tickRunnable = object : Runnable {
            override fun run() {
                if (!running) return

                val now = SystemClock.elapsedRealtime()
                // A zero lastTickMs yields a delta of 0; e.g. runs at 1000 then 1250 report 0 then
                // 250.
                val deltaMs = if (lastTickMs == 0L) 0L else now - lastTickMs
                lastTickMs = now
                callback?.onPlaybackTimeProgress(deltaMs)
            }
        }
    }
}
