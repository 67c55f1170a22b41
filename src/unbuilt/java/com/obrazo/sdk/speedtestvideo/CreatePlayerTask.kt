/*
 * Builds a VideoPlayer for the suite and attaches it to the host's view. Attach results pass
 * through PlayerAttachCallback into a PlayerResultHandler wrapping a PlayerResultForwarder, which
 * turns success into the new player for the suite's start handler. A view that is not ready yet
 * gets an attach listener plus a one-second fallback timer.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

internal class CreatePlayerTask(
    private val resourceManager: VideoPlayerResourceManager.Impl,
    private val callback: SuiteStartResultHandler,
    private val name: String,
    private val sources: List<AssetUrl>,
) : () -> Unit {
    override fun invoke() {
        val host = resourceManager.host
        // Without a host there is no view, so creation fails at once and no player is built.
        if (host == null) {
            callback(Result.Failure(VideoTestError.VideoPlayerCreationFailed()))
            return
        }

        val player = VideoPlayer.Impl(
            name = name,
            sources = sources,
            ticker = TimerTicker.Impl(IHandler.Impl()),
        )

        val resultHandler = PlayerResultHandler(
            callback = PlayerResultForwarder(callback, player),
            host = host,
            player = player,
        )

        val attachCb = PlayerAttachCallback(
            resultHandler,
            host.view,
            player,
        )

        run {
            val view = host.view
            val tracker = view.viewStateTracker
            val context = view.context
            // A missing context is reported through the attach callback, so it reaches the suite
            // through the same chain as any other attach result.
            if (context == null) {
                attachCb(Result.Failure(VideoTestError.VideoPlayerCreationFailed()))
                return
            }

            if (tracker.isReady()) {
                view.configurePlayer(context)
                attachCb(Result.Success(Unit))
            } else {
                tracker.owner = ViewAttachListener(view, context, attachCb)
                val timeout = TimeoutCallback(attachCb)
                // If the tracker became ready after the owner was set, no timer is armed;
                // otherwise, after 1000 ms, the clear action drops the owner and fires the
                // timeout.
                if (!tracker.isReady()) {
                    tracker.timer = Timer(1000L, ViewTrackerClearAction(tracker, timeout))
                }
            }
        }
    }
}
