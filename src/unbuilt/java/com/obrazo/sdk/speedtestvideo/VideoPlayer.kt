/*
 * Plays one playlist through a VideoTestView and turns ExoPlayer callbacks into
 * VideoPlayerListenerEvent notifications for the test. Impl tracks a four-value State. play() sets
 * ToActive and hands the playlist to the view. The first STATE_READY moves to Active and reports
 * the first frame, and buffering reports either a pre-play buffer or a stall. stop() sets
 * ToInactive and then either stops the ExoPlayer or finishes at once. STATE_ENDED or STATE_IDLE
 * runs onIdle, which sets Inactive, tears down the shared timerTicker and reports either the
 * recorded error or completion. Size and format changes are mapped to rendition bitrates through
 * VideoResolutionBitrateConverter. The two listener fields are public so an ExoPlayer can attach
 * them, and VideoPlayerResourceManager removes them.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.Rendition
import com.obrazo.sdk.speedtestvideo.config.Resolution
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.video.VideoSize
import kotlin.math.abs
import kotlinx.serialization.json.Json

/**
 * VideoPlayer wraps a PlayerView (ExoPlayer's View wrapper);
 * it's responsible for handling playlist playback via [play].
 */
interface VideoPlayer {
    fun setListener(listener: VideoPlayerListener)
    fun play()
    fun stop()
    interface Factory
    interface Host

    /**
     * timerTicker is shared state: Impl installs its own PlaybackTimeReporter only when the ticker
     * is not already running, and onIdle stops it only if it is ticking.
     */
    class Impl(
        private val playlist: String,
        renditions: List<Rendition>,
        private val timerTicker: TimerTicker.Impl,
    ) : VideoPlayer {

        /**
         * Links a view to the Impl currently using it; VideoPlayerResourceManager.release clears
         * player here after detaching it.
         */
        class Host(val view: VideoTestView) : VideoPlayer.Host {
            var player: Impl? = null
        }

        /**
         * Every use goes through a safe call, so with no view attached play() starts nothing and
         * events report 0 for the view size.
         */
        var testView: VideoTestView? = null
        /**
         * Set by buffering while ToActive or Active and cleared on READY; a READY that arrives in
         * Active while this is true emits PlayerPlay, which marks recovery from a stall.
         */
        var stalled: Boolean = false
        /**
         * Reset by play() so PlayerFirstFrame is emitted at most once per run, even if READY
         * repeats.
         */
        var firstFrameShown = false
        /**
         * Recorded by onPlayerError and read only in onIdle, where non-null means PlayerError and
         * null means PlayerComplete; only play() clears it.
         */
        var playbackException: ExoPlaybackException? = null

        private var listener: VideoPlayerListener? = null

        /**
         * The two sealed groups let stop() and the buffering branch use a single is-check for both
         * states in a group.
         */
        sealed class State {
            sealed class ActiveOrActivating : State()
            sealed class InactiveOrDeactivating : State()

            object ToActive : ActiveOrActivating()
            object Active : ActiveOrActivating()
            object ToInactive : InactiveOrDeactivating()
            object Inactive : InactiveOrDeactivating()
        }

        /**
         * Installs the reporter at construction when no ticker is running; the 60 stored in
         * lastTickMs becomes the postDelayed delay once playback is ready.
         */
        init {
            PlaybackTimeReporter(this).let { playbackTimeReporter ->
                if (!timerTicker.running) {
                    timerTicker.callback = playbackTimeReporter
                    timerTicker.lastTickMs = 60
                    timerTicker.running = true
                }
            }
        }

        var state: State = State.Inactive

        override fun setListener(listener: VideoPlayerListener) {
            this.listener = listener
        }

        private val logger = Logger("VideoPlayer.kt")
        private val resolutionConverter = VideoResolutionBitrateConverter(renditions)

        /**
         * Attached to the ExoPlayer for size, error and format events; if playerListener is
         * attached too, one size change reaches handleVideoSizeChange twice and emits two
         * rendition events.
         */
        val analyticsListener = object : AnalyticsListener {

            override fun onVideoSizeChanged(
                eventTime: AnalyticsListener.EventTime,
                videoSize: VideoSize
            ) {
                val width = videoSize.width
                val height = videoSize.height
                logger.log(
                    "VideoPlayer: AnalyticsListener onVideoSizeChanged width=$width height=$height",
                    Logger.LogLevel.DEBUG
                )
                handleVideoSizeChange(width, height)
            }

            override fun onPlayerError(
                eventTime: AnalyticsListener.EventTime,
                error: PlaybackException
            ) {
                logger.log(
                    "VideoPlayer: Exo Player onPlayerError error=" + error,
                    Logger.LogLevel.DEBUG
                )
                // The error is only stored here; it is reported later, when the player goes idle
                // and onIdle runs.
                playbackException =
                    if (error is ExoPlaybackException) {
                        error
                    } else {
                        //make ExoPlaybackException (and fill it with the data, except for the type which is "unexpected")
                        val wrappedInRuntimeException =
                            RuntimeException(error.message, error.cause)
                        // Keeps the message, cause and error code, but the type becomes
                        // TYPE_UNEXPECTED, so onIdle takes the unexpectedException branch for it.
                        ExoPlaybackException.createForUnexpected(
                            wrappedInRuntimeException,
                            error.errorCode
                        )
                    }
            }

            override fun onDownstreamFormatChanged(
                eventTime: AnalyticsListener.EventTime,
                mediaLoadData: MediaLoadData
            ) {
                logger.log("VideoPlayer: onDownstreamFormatChanged callback triggered!", Logger.LogLevel.DEBUG)
                val format = mediaLoadData.trackFormat
                if (format != null) {
                    val height = format.height
                    val width = format.width
                    val bitrate = format.bitrate
                    logger.log("VideoPlayer: Track format changed - width=$width, height=$height, bitrate=$bitrate", Logger.LogLevel.DEBUG)
                    
                    // ExoPlayer's Format uses -1 for unknown values, so dimensions are used only
                    // when both are positive; the bitrate fallback sends the raw track bitrate
                    // without matching it against the renditions.
                    if (width > 0 && height > 0) {
                        handleVideoSizeChange(width, height)
                    } else if (bitrate > 0) {
                        // Fallback: use bitrate directly if dimensions are not available
                        logger.log("VideoPlayer: Using bitrate directly: $bitrate", Logger.LogLevel.DEBUG)
                        listener?.onEvent(VideoPlayerListenerEvent.PlayerRenditionChange(bitrate))
                    }
                }
            }
        }

        val playerListener = object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                val width = videoSize.width
                val height = videoSize.height
                logger.log(
                    "VideoPlayer: Player.Listener onVideoSizeChanged width=$width height=$height",
                    Logger.LogLevel.DEBUG
                )
                handleVideoSizeChange(width, height)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        // Only ToActive can move to Active, so if stop() runs before the first
                        // READY, no first frame is reported.
                        if (!firstFrameShown && state is State.ToActive) {
                            state = State.Active
                            stalled = false
                            logger.log("VideoPlayer: onFirstFrame", Logger.LogLevel.DEBUG)
                            listener?.onEvent(
                                    VideoPlayerListenerEvent.PlayerFirstFrame(
                                            testView?.viewHeight ?: 0,
                                            testView?.viewWidth ?: 0
                                    )
                            )
                            
                            firstFrameShown = true
                        }

                        // Also runs right after the transition above in the same call, so the
                        // first READY starts the ticker too; stalled is already false then, so
                        // pre-play buffering emits no PlayerPlay.
                        if (state is State.Active) {
                            logger.log(
                                    "VideoPlayer: onPlaybackStateChanged (ready)",
                                    Logger.LogLevel.DEBUG
                            )
                            if (stalled) {
                                listener?.onEvent(VideoPlayerListenerEvent.PlayerPlay)
                            }
                            stalled = false
                            // Start the playback time ticks if they are set up but not yet scheduled
                            if (!timerTicker.ticking && timerTicker.running) {
                                timerTicker.ticking = true
                                timerTicker.handler.postDelayed(timerTicker.tickRunnable, timerTicker.lastTickMs)
                            }
                        }
                    }

                    // Ended and idle are both treated as the end of the run; onIdle ignores repeat
                    // calls once the state is Inactive.
                    Player.STATE_ENDED, Player.STATE_IDLE -> {
                        onIdle()
                    }

                    Player.STATE_BUFFERING -> {
                        // Buffering while ToInactive or Inactive is ignored, so buffering that
                        // follows stop() reports nothing.
                        val activeOrActivating = state as? State.ActiveOrActivating
                        if (activeOrActivating != null) {
                            logger.log("VideoPlayer: onBuffer (stalled)", Logger.LogLevel.DEBUG)
                            stalled = true

                            // Example: buffering before the first READY (ToActive) sends
                            // PlayerPreplayBuffer, while buffering after it (Active) sends
                            // PlayerStall.
                            if (activeOrActivating == State.Active) {
                                listener?.onEvent(VideoPlayerListenerEvent.PlayerStall)
                            } else if (activeOrActivating == State.ToActive) {
                                listener?.onEvent(VideoPlayerListenerEvent.PlayerPreplayBuffer)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Per-run flags are reset before the state changes, and the reporter is reinstalled if a
         * previous onIdle switched the ticker off.
         */
        override fun play() {
            firstFrameShown = false
            playbackException = null
            if (!timerTicker.running) {
                timerTicker.callback = PlaybackTimeReporter(this)
                timerTicker.lastTickMs = 60
                timerTicker.running = true
            }
            state = State.ToActive

            logger.log("VideoPlayer: play() called with playlist: $playlist", Logger.LogLevel.DEBUG)
            testView?.setPlaylistAndPlay(playlist)
        }

        /**
         * Does nothing unless the state is ToActive or Active, so repeated calls are harmless.
         */
        override fun stop() {
            if (state is State.ActiveOrActivating) {
                state = State.ToInactive
                // The outer check reads testView.player, while the inner checks read the player
                // held by playerView; the two error logs cover cases where these disagree.
                val isPlaying = testView?.player?.isPlaying == true
                if (isPlaying) {
                    val player = testView?.playerView?.player
                    if (player == null) {
                        testView?.logger?.log(
                            "Illegal state: trying to stop a video when view is not ready",
                            Logger.LogLevel.ERROR
                        )
                    } else if (!player.isPlaying) {
                        testView?.logger?.log(
                            "Illegal state: trying to stop a video when player is not actually playing",
                            Logger.LogLevel.ERROR
                        )
                    } else {
                        // ExoPlayer's stop() moves the player to STATE_IDLE, so onIdle runs
                        // through playerListener rather than directly here.
                        player.stop()
                    }
                } else {
                    // Player is not playing, so finish directly instead of calling stop()
                    onIdle()
                }

                logger.log("VideoPlayer: stop()", Logger.LogLevel.DEBUG)
            }
        }

        /**
         * Finds the bitrate in three steps: an exact match, then the same size with width and
         * height swapped, then the key whose pixel area is closest. Example with renditions
         * 1280x720 and 640x360: 360x640 misses the exact lookup and matches 640x360 after the
         * swap; 1920x1080 (area 2073600) is 1152000 from 921600 and 1843200 from 230400, so it
         * picks 1280x720. On a tie, minByOrNull keeps the first key in insertion order. The result
         * is null only when there are no renditions.
         */
        private fun handleVideoSizeChange(width: Int, height: Int) {
            logger.log("VideoPlayer: handleVideoSizeChange width=$width height=$height", Logger.LogLevel.DEBUG)
            val currentResolution = Resolution(height = height, width = width)

            val bitrate =
                // First, try exact match
                resolutionConverter.resolutionToBitrate[currentResolution]
                // Maybe we got the sizes wrong way?
                    ?: resolutionConverter.resolutionToBitrate[Resolution(
                    height = width, // swap dimensions for the 2nd attempt
                    width = height
                )]
                    // Still nothing? Peek the resolution that is closest to the current one
                    ?: resolutionConverter.resolutionToBitrate
                        .keys
                        .minByOrNull { abs((it.height * it.width) - (height * width)) }
                        ?.let {
                            resolutionConverter.resolutionToBitrate[it]
                        }

            if (bitrate == null) {
                logger.log(
                    "VideoPlayer: Could not find bitrate for resolution $currentResolution",
                    Logger.LogLevel.WARN
                )
            } else {
                logger.log("VideoPlayer: Matched bitrate: $bitrate", Logger.LogLevel.DEBUG)
                listener?.onEvent(VideoPlayerListenerEvent.PlayerRenditionChange(bitrate))
            }
        }

        /**
         * The Inactive check makes this run once per run, whether it is reached from a player
         * callback or from stop().
         */
        private fun onIdle() {
            if (state != State.Inactive) {
                state = State.Inactive
                // Stop the playback time ticks
                if (timerTicker.ticking) {
                    timerTicker.handler.androidHandler.removeCallbacks(timerTicker.tickRunnable)
                    timerTicker.callback = null
                    timerTicker.running = false
                    timerTicker.ticking = false
                }
                logger.log("VideoPlayer: onIdle", Logger.LogLevel.DEBUG)
                // The elvis fires only when no exception was recorded, so exactly one of
                // PlayerError or PlayerComplete is sent; when there is no listener, neither call
                // has any effect.
                playbackException?.let { playbackException ->
                    val rawType = playbackException.type
                    val rawErrorCode = playbackException.errorCode
                    val exceptionStringReport =
                        if (playbackException.message == null) {
                            "No message in ExoPlaybackException: $playbackException"
                        } else {
                            // Type values other than source, renderer and unexpected are labeled
                            // "Remote".
                            val typeStringRepresentation =
                                when (rawType) {
                                    ExoPlaybackException.TYPE_SOURCE -> "Source"
                                    ExoPlaybackException.TYPE_RENDERER -> "Renderer"
                                    ExoPlaybackException.TYPE_UNEXPECTED -> "Unexpected"
                                    else -> "Remote"
                                }
                            val message = playbackException.message.toString()
                            val errorCode = rawErrorCode.toString()
                            val errorCodeName = playbackException.errorCodeName
                            "ExoPlaybackException type = $typeStringRepresentation ; message = $message ; errorCode = $errorCode ; errorCodeName = $errorCodeName"
                        }
                    // Each typed accessor is read only under its matching type, because
                    // ExoPlaybackException allows reading a cause only for its own type.
                    val exception: Exception =
                        when (rawType) {
                            ExoPlaybackException.TYPE_SOURCE -> {
                                playbackException.sourceException
                            }

                            ExoPlaybackException.TYPE_RENDERER -> {
                                playbackException.rendererException
                            }

                            ExoPlaybackException.TYPE_UNEXPECTED -> {
                                playbackException.unexpectedException
                            }

                            else -> Exception(playbackException.message)
                        }
                    // Two JSON reports are built: one for the outer ExoPlaybackException with its
                    // type, code and renderer name, and one for the inner cause with those fields
                    // null.
                    val exceptionsAsStrings =
                        listOf(
                            Json.encodeToString(
                                ExoPlaybackExceptionReport.serializer(),
                                ExoPlaybackExceptionReport(
                                    exceptionType = ExoPlaybackException::class.java.name,
                                    type = rawType,
                                    errorCode = rawErrorCode,
                                    errorCodeName = playbackException.errorCodeName,
                                    sourceName = playbackException.rendererName,
                                    stackTrace =
                                    playbackException.stackTraceToString(),
                                    message = playbackException.toString(),
                                ),
                            ),
                            Json.encodeToString(
                                ExoPlaybackExceptionReport.serializer(),
                                ExoPlaybackExceptionReport(
                                    exceptionType = exception::class.java.name,
                                    type = null,
                                    errorCode = null,
                                    errorCodeName = null,
                                    sourceName = null,
                                    stackTrace = exception.stackTraceToString(),
                                    message = exception.toString(),
                                ),
                            ),
                        )
                    // A decoder initialization failure in a renderer is reported as a MediaCodec
                    // error; every other failure is reported as a generic playback exception.
                    val error =
                        if (rawType == ExoPlaybackException.TYPE_RENDERER &&
                            exception is MediaCodecRenderer.DecoderInitializationException
                        ) {
                            VideoTestError.VideoMediaCodecException(
                                exceptionsAsStrings,
                                exceptionStringReport
                            )
                        } else {
                            VideoTestError.VideoPlayerPlaybackException(
                                exceptionsAsStrings,
                                exceptionStringReport
                            )
                        }
                    
                    listener?.onEvent(VideoPlayerListenerEvent.PlayerError(error))
                }
                    ?: listener?.onEvent(VideoPlayerListenerEvent.PlayerComplete())
            }
        }

        class Factory : VideoPlayer.Factory
    }
}
