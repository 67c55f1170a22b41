/*
 * Builds a SimpleTimerImpl and posts its task on the main looper after delayMs; the task marks it
 * Completed, then invokes the callback unless cancel has cleared it.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.Handler
import android.os.Looper

internal fun startSimpleTimer(delayMs: Long, callback: () -> Unit): SimpleTimer {
    val simpleTimerImpl = SimpleTimerImpl()
    simpleTimerImpl.callback = callback
    simpleTimerImpl.state = SimpleTimer.State.Active
    simpleTimerImpl.handler = Handler(Looper.getMainLooper())
    simpleTimerImpl.task = Runnable {
        simpleTimerImpl.state = SimpleTimer.State.Completed
        simpleTimerImpl.callback?.invoke()
    }
    simpleTimerImpl.handler.postDelayed(simpleTimerImpl.task, delayMs)
    return simpleTimerImpl
}
