/*
 * Adds the listener to the engine's listeners, which the dispatch actions loop over to deliver
 * each engine event.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.workers.WorkerListener

internal class AddListenerAction(
    private val engine: VideoTestEngine.Impl,
    private val listener: WorkerListener,
) : () -> Unit {
    override fun invoke() {
        engine.listeners.add(listener)
    }
}
