/*
 * Holds the handler, pending task and callback of one delayed call; cancel acts only while Active,
 * removing the task and dropping the callback.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.Handler

internal class SimpleTimerImpl : SimpleTimer {
    lateinit var task: Runnable
    lateinit var handler: Handler
    var callback: (() -> Unit)? = null
    override var state: SimpleTimer.State = SimpleTimer.State.Active
    override fun cancel() {
        if (state == SimpleTimer.State.Active) {
            handler.removeCallbacks(task)
            callback = null
            state = SimpleTimer.State.Cancelled
        }
    }
}
