/*
 * Pausable one-shot countdown built on startSimpleTimer: each active span runs a fresh SimpleTimer
 * for the remaining time, and pause subtracts that span's elapsed time. State goes between Active
 * and Paused and ends in Completed or Cancelled, after which every call does nothing.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock
import kotlin.math.max

internal class Timer(
    private var remainingMs: Long,
    callback: () -> Unit
) {
    enum class State {
        Active,
        Paused,
        Completed,
        Cancelled
    }

    private var callback: (() -> Unit)? = callback
    private var state = State.Active
    private var startedAtMs = SystemClock.elapsedRealtime()
    private var simpleTimer = startSimpleTimer(remainingMs) { onSimpleTimerFired() }

    fun pause() {
        if (state == State.Active) {
            simpleTimer.cancel()
            // E.g. 5000 ms remaining, paused 1200 ms after start, leaves 3800; max stops a
            // negative span from adding time.
            remainingMs -= max(0L, SystemClock.elapsedRealtime() - startedAtMs)
            state = State.Paused
        }
    }

    fun resume() {
        if (state == State.Paused) {
            startedAtMs = SystemClock.elapsedRealtime()
            state = State.Active
            simpleTimer = startSimpleTimer(remainingMs) { onSimpleTimerFired() }
        }
    }

    fun cancel() {
        when (state) {
            State.Active -> {
                simpleTimer.cancel()
                callback = null
                state = State.Cancelled
            }
            // The SimpleTimer was already cancelled by pause, so only the callback is dropped.
            State.Paused -> {
                callback = null
                state = State.Cancelled
            }
            State.Completed -> Unit
            State.Cancelled -> Unit
        }
    }

    private fun onSimpleTimerFired() {
        if (state == State.Active) {
            state = State.Completed
            callback?.invoke()
            callback = null
        }
    }

}
