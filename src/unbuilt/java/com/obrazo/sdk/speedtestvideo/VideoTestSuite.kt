/*
 * Runs one video playback test and turns the player's callbacks into a result. Each player event
 * is stored with an elapsedRealtime timestamp in videoTestData.playerEvents, and suite-level
 * events are stored in events and sent to the engine through runOnUiThread. Two Timer instances
 * pause and resume against each other: firstFrameTimer counts playing time and stops the player
 * after durationMs, while stallTimer counts stalled time and fires a playback timeout. Completion,
 * cancel and failure all call calculateAggregates before buildResult. calculateAggregates replays
 * the recorded events as a play/stall state machine to work out rendition times, stall time and
 * bitrates.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock

import com.obrazo.sdk.speedtestvideo.VideoPlayerListenerEvent.PlayerCancel
import com.obrazo.sdk.speedtestvideo.VideoPlayerListenerEvent.PlayerComplete
import com.obrazo.sdk.speedtestvideo.VideoPlayerListenerEvent.PlayerError
import com.obrazo.sdk.speedtestvideo.VideoPlayerListenerEvent.PlayerFirstFrame
import com.obrazo.sdk.speedtestvideo.VideoPlayerListenerEvent.PlayerOnTime
import com.obrazo.sdk.speedtestvideo.VideoPlayerListenerEvent.PlayerPlay
import com.obrazo.sdk.speedtestvideo.VideoPlayerListenerEvent.PlayerPreplayBuffer
import com.obrazo.sdk.speedtestvideo.VideoPlayerListenerEvent.PlayerRenditionChange
import com.obrazo.sdk.speedtestvideo.VideoPlayerListenerEvent.PlayerStall
import com.obrazo.sdk.speedtestvideo.VideoTestSuiteListenerEvent.SuiteComplete
import com.obrazo.sdk.speedtestvideo.VideoTestSuiteListenerEvent.SuiteError
import com.obrazo.sdk.speedtestvideo.VideoTestSuiteListenerEvent.Update.SuiteFirstFrame
import com.obrazo.sdk.speedtestvideo.VideoTestSuiteListenerEvent.Update.SuiteOnTestProgress
import com.obrazo.sdk.speedtestvideo.VideoTestSuiteListenerEvent.Update.SuitePlayerComplete
import com.obrazo.sdk.speedtestvideo.VideoTestSuiteListenerEvent.Update.SuitePlayerResume
import com.obrazo.sdk.speedtestvideo.VideoTestSuiteListenerEvent.Update.SuitePlayerStall
import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import com.obrazo.sdk.speedtestvideo.config.ConfigValidator
import com.obrazo.sdk.speedtestvideo.config.VideoTestConfig

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Plays a single test video and turns the player events into a [VideoTestResult].
 */
interface VideoTestSuite {
    interface Factory {
    }

    /**
     * Stops the running test at once and returns the result gathered so far.
     */
    fun cancel(): VideoTestResult

    data class Options(
        val config: VideoTestConfig,
        val testSuiteAssetUrlSelector: TestSuiteAssetUrlSelector,
        val limitAdaptiveVideoResolutionToViewSize: Boolean = false,
    )

    /**
     * @param resourceManager Used to create [VideoPlayer] and release its resources
     */
    class Impl(
        private val resourceManager: VideoPlayerResourceManager.Impl,
        private val engine: VideoTestEngine.Impl,
        private val options: Options)
        : VideoTestSuite, VideoPlayerListener
    {
        private val configValidator = ConfigValidator.Impl()
        private val dnsResolver = VideoUrlDnsResolver.Impl()
        private val headerFetcher = VideoUrlHeaderFetcher.Impl()
        // Main-thread scope on a SupervisorJob. It is cancelled on completion, on stop and on
        // failure, and a cancelled scope cannot launch new coroutines.
        private val scope =
            CoroutineScope(SupervisorJob() + Dispatchers.Main)
        @Suppress("PrivatePropertyName") private val L = Logger("VideoTestSuite.kt")

        /** Playback duration used to scale the progress updates */
        var duration = 0L

        // Set only by stopTest. Once true, a later PlayerComplete is neither recorded nor handled,
        // so the finished result is not built a second time.
        var cancelled = false

        // Every access is null-safe except in resolveUrl, which requires it to be set.
        var videoTestData: VideoTestData? = null

        // Must be assigned before a stall, a first frame, resolveUrl or calculateAggregates.
        // Otherwise accessing it throws UninitializedPropertyAccessException.
        lateinit var testSuiteParams: TestSuiteParams

        // Only a PlayerComplete handled while not cancelled moves this to COMPLETE. stopTest and
        // fail leave it unchanged, so their results carry the earlier state.
        var state = VideoTestState.CONFIGURING

        // Timestamped suite events. buildResult copies them into resultEvents.
        private val events = ArrayList<Pair<Long, VideoTestSuiteListenerEvent>>()

        // stopTest calls stop on this, so it must be assigned before cancel or fail can run.
        lateinit var videoPlayer: VideoPlayer

        // cancelTimers cancels all four timers and resets them to null.
        var loadTimer: SimpleTimer? = null
        var startTimer: SimpleTimer? = null
        var firstFrameTimer: Timer? = null
        var stallTimer: Timer? = null

        // fromController is true, so a PlayerCancel entry marks the cancel point in playerEvents.
        override fun cancel(): VideoTestResult {
            return stopTest(SystemClock.elapsedRealtime(), true)
        }

        // region Listeners

        /** @see VideoPlayerListener */
        override fun onEvent(event: VideoPlayerListenerEvent)
        {
            val now = SystemClock.elapsedRealtime()
            // Every event is recorded except a PlayerComplete that arrives after cancellation.
            // This keeps the recorded timeline ending at the cancel point.
            if (!(cancelled && event is PlayerComplete)) videoTestData
                ?.playerEvents?.add(Pair(now, event))

            when(event)
            {
                is PlayerPlay ->
                {
                    // Pausing one timer and resuming the other means durationMs counts only played
                    // time, and the stall budget counts only stalled time.
                    stallTimer?.pause()
                    firstFrameTimer?.resume()
                    events.add(Pair(now, SuitePlayerResume.PLAYER_RESUME))
                    runOnUiThread(DispatchSuiteEventAction(
                        SuitePlayerResume.PLAYER_RESUME,
                        engine,
                    ))
                }
                is PlayerStall ->
                {
                    firstFrameTimer?.pause()
                    // The first stall creates the timer, and later stalls resume the same one. The
                    // stall budget is therefore shared across all stalls. For example, with
                    // timeoutMs 30000 and durationMs 20000, a total of 10000 ms stalled triggers a
                    // PLAYBACK timeout.
                    when(stallTimer) {
                        null -> {
                            val timeoutLeft =
                                testSuiteParams.timeoutMs - testSuiteParams.durationMs
                            stallTimer = Timer(timeoutLeft) {
                                onTimeout(SystemClock.elapsedRealtime(), Timeout.PLAYBACK, timeoutLeft)
                            }
                        }
                        else ->
                            stallTimer?.resume()
                    }
                    events.add(Pair(now, SuitePlayerStall.PLAYER_STALL))
                    runOnUiThread(DispatchSuiteEventAction(
                        SuitePlayerStall.PLAYER_STALL,
                        engine,
                    ))
                }
                is PlayerCancel -> Unit
                is PlayerError -> fail(now, event.error)
                is PlayerOnTime ->
                {
                    // The ratio of playback position to duration, clamped to 0..1 so progress
                    // never leaves that range.
                    val percentageComplete = (event.position / duration).toFloat().coerceIn(0.0f, 1.0f)
                    val progress = SuiteOnTestProgress(
                        VideoTestEngineListenerEvent.Update.VideoTestProgress(percentageComplete))
                    events.add(Pair(now, progress))
                    runOnUiThread(DispatchSuiteEventAction(
                        progress,
                        engine,
                    ))
                }
                is PlayerPreplayBuffer -> Unit
                is PlayerFirstFrame ->
                {
                    // Reaching the first frame ends the start countdown. The new timer then lets
                    // durationMs of playback run before stopping the player, which in turn leads
                    // to PlayerComplete.
                    startTimer?.cancel()
                    firstFrameTimer =
                        Timer(testSuiteParams.durationMs) {
                            videoPlayer.stop()
                        }
                    videoTestData?.apply {
                        firstFrameAtMs = now
                        // Time to first frame is measured from startedAtMs, not from createdAtMs.
                        timeToFirstFrameMs = (now - startedAtMs)
                        playerWidth = event.playerWidth
                        playerHeight = event.playerHeight
                    }
                    events.add(Pair(now, SuiteFirstFrame.FIRST_FRAME))
                    runOnUiThread(DispatchSuiteEventAction(
                        SuiteFirstFrame.FIRST_FRAME,
                        engine,
                    ))
                }
                is PlayerRenditionChange -> Unit
                is PlayerComplete ->
                {
                    // After a cancel, stopTest has already aggregated, released and built the
                    // result, so this branch is skipped.
                    if (!cancelled) {
                        scope.cancel()
                        videoTestData?.apply {
                            finalAvgBitrate = null
                            endedAtMs = now
                        }
                        // Aggregation runs after endedAtMs is set, because elapsedMs is derived
                        // from it.
                        calculateAggregates()
                        videoTestData?.also { data ->
                            if (Logger.isLoggable(Logger.LogLevel.DEBUG)) {
                                L.log("Start bitrate: " + data.startBitrate, minLevel = Logger.LogLevel.DEBUG)
                                L.log("End bitrate: " + data.endBitrate, minLevel = Logger.LogLevel.DEBUG)
                                L.log("Rendition shifts: " + data.renditionShifts, minLevel = Logger.LogLevel.DEBUG)
                                L.log("Final avg bitrate: " + data.finalAvgBitrate, minLevel = Logger.LogLevel.DEBUG)
                                L.log("Time to first frame (ms): " + data.timeToFirstFrameMs, minLevel = Logger.LogLevel.DEBUG)
                                L.log("Elapsed time (ms): " + data.elapsedMs, minLevel = Logger.LogLevel.DEBUG)
                            }
                        }
                        // Resources are released before the result is dispatched.
                        resourceManager.release()
                        events.add(Pair(
                            now,
                            SuitePlayerComplete.PLAYER_COMPLETE)
                        )
                        state = VideoTestState.COMPLETE
                        if (Logger.isLoggable(Logger.LogLevel.DEBUG)) {
                            L.log(
                                msg = "Suite complete, result: " + videoTestData.toString(),
                                minLevel = Logger.LogLevel.DEBUG,
                            )
                        }
                        // The result is built after state becomes COMPLETE, so it reports that
                        // state.
                        val suiteResult = buildResult()
                        val complete = SuiteComplete(suiteResult)
                        runOnUiThread(DispatchSuiteEventAction(
                            complete,
                            engine,
                        ))
                    }
                }
            }
        }

        companion object {
            /**
             * Adds the interval now - then to the total for the given rendition key (a bitrate)
             * and to the running total. Ref holders let the caller's values change. For example,
             * with then 1000, now 4000 and bitrate 800000, it adds 3000 ms under key 800000 and
             * 3000 to renditionTotal.
             */
            fun accumulateRenditionTime(
                firstFrame: Ref.BooleanRef,
                videoTestData: VideoTestData,
                renditionTotal: Ref.LongRef,
                now: Long,
                then: Long,
                rendition: Int
            ) {
                // only count playback after the first frame with a known rendition
                if (!firstFrame.element || rendition == 0) return
                val last = now - then
                // A missing key starts from 0.
                videoTestData.renditionTimeTotals[rendition] = last + (videoTestData
                    .renditionTimeTotals[rendition]?.toLong() ?: 0)
                renditionTotal.element = renditionTotal.element + last
            }
        }

        // endregion

        // region Test Suite
        fun stopTest(now: Long, fromController: Boolean): VideoTestResult
        {
            // Only a cancel from the controller adds a PlayerCancel entry. On the fail path the
            // cause is already recorded as a PlayerError event or as the timeout field.
            videoTestData
                ?.let { if (fromController)
                    it.playerEvents?.add(Pair(now, PlayerCancel))
                }
            scope.cancel()
            // The flag is set before the player is stopped, so any PlayerComplete delivered
            // afterwards takes the cancelled path.
            cancelled = true
            cancelTimers()
            videoPlayer.stop()
            resourceManager.release()
            // endedAtMs must be set before calculateAggregates, which derives elapsedMs from it.
            videoTestData?.apply {
                endedAtMs = now
            }
            calculateAggregates()
            L.log("VideoTestSuite canceled!", Logger.LogLevel.DEBUG)
            return buildResult()
        }

        /** Records the timeout and fails the suite with the matching error. */
        fun onTimeout(now: Long, timeout: Timeout, timeoutMs: Long) {
            videoTestData
                ?.apply { this.timeout = timeout }
            // Maps the timeout kind to its error. The when covers both values of Timeout.
            val error: VideoTestError = when (timeout) {
                Timeout.LOADING ->
                    VideoTestError.VideoPlayerLoadTimeout()
                Timeout.PLAYBACK ->
                    VideoTestError.VideoPlayerStallTimeout()
            }
            fail(now, error)
        }

        // Stops the test first, then wraps the resulting snapshot in a SuiteError that is recorded
        // and dispatched to the engine.
        fun fail(now: Long, error: VideoTestError) {
            scope.cancel()
            val testResult = stopTest(now = now, fromController = false)
            val event = SuiteError(error, testResult)
            events.add(Pair(now, event))
            runOnUiThread(DispatchSuiteEventAction(
                event,
                engine,
            ))
        }

        // Requires videoTestData to be set, otherwise `!!` throws. loadDurationMs covers the time
        // from creation to this call. The player is created on the UI thread, using url.name as
        // the user agent, and the handler points back to this suite.
        fun resolveUrl(url: AssetUrl) {
            val testData = videoTestData!!
            testData.loadDurationMs = SystemClock.elapsedRealtime() - testData.createdAtMs
            resourceManager.let {
                val userAgent = url.name
                val renditions = testSuiteParams.video.renditions
                val handler = SuiteStartResultHandler(
                    this,
                    testData,
                    url,
                )
                runOnUiThread(
                    CreatePlayerTask(
                        resourceManager,
                        handler,
                        userAgent,
                        renditions,
                    ),
                )
            }
        }

        // The timers are reset to null as well as cancelled, so a later stall creates a new timer
        // instead of resuming a cancelled one.
        private fun cancelTimers()
        {
            loadTimer?.cancel()
            startTimer?.cancel()
            firstFrameTimer?.cancel()
            stallTimer?.cancel()
            loadTimer = null
            startTimer = null
            firstFrameTimer = null
            stallTimer = null
        }

        /** Create [VideoTestResult] from player events ([VideoTestSuiteListenerEvent]) */
        fun buildResult(): VideoTestResult
        {
            // Each SuiteError is copied with a null result, so resultEvents never holds a result
            // inside the result. The events list itself keeps the originals.
            videoTestData?.also { testData ->
                val filteredEvents = events.map { when(it.second) {
                    is SuiteError -> {
                        val oldError = it.second as SuiteError
                        Pair(it.first, SuiteError(oldError.error, null)) }
                    else -> it
                }}
                testData.resultEvents = ArrayList(filteredEvents)
            }

            // With no test data, the result reports "Unknown" as the rendition and 100 as the
            // buffer percentage.
            return VideoTestResult(
                state,
                when(videoTestData) {
                    null -> "Unknown"
                    else -> videoTestData!!.dominantRendition
                },
                videoTestData?.bufferPercentage ?: 100.0f,
                videoTestData
            )
        }

        fun calculateAggregates()
        {
            // If no first frame was recorded, elapsedMs is left as it was.
            val testData = videoTestData?.apply {
                // elapsed time is only known once the first frame was shown
                firstFrameAtMs?.let { elapsedMs = endedAtMs - it }
            }
            testData?.also { data ->
                val renditionTime = data.renditionTimeTotals
                // initial filtering of events
                val playtimeEvents = data.playerEvents!!.filter { event ->
                    when (event.second) {
                        is PlayerRenditionChange -> true
                        is PlayerPlay -> true
                        is PlayerStall -> true
                        is PlayerComplete -> true
                        is PlayerFirstFrame -> true
                        else -> false
                    }
                }
                // iterate over events to extract stats
                var startBitrate = 0
                var renditionShifts = 0
                var stalledTime = 0L
                // then marks the start of the current interval. It starts at startedAtMs, so stall
                // time before the first frame also counts toward stalledTime.
                var then = data.startedAtMs
                var firstFrame = Ref.BooleanRef()
                var bitrate = 0
                var maxBitrate = 0
                var isStalledState = false
                var renditionTotal = Ref.LongRef()
                // Play intervals are credited to the current bitrate and stall intervals to
                // stalledTime. For example: first frame at 1000, a rendition change to 500000 at
                // 1000, a stall at 5000, play at 7000 and complete at 10000. That gives 4000 +
                // 3000 ms for 500000 and 2000 ms stalled.
                for(now_event in playtimeEvents) {
                    val now = now_event.first
                    when(now_event.second)
                    {
                        is PlayerFirstFrame -> {
                            firstFrame.element = true
                            then = now
                            // This takes the bitrate known at the first frame, which may still be
                            // 0. In that case the first rendition change after the first frame
                            // fills it in.
                            startBitrate = bitrate
                            maxBitrate = bitrate
                        }
                        is PlayerRenditionChange -> {
                            renditionShifts += 1
                            if (isStalledState) stalledTime += (now - then)
                            else {  // play state
                                accumulateRenditionTime(
                                    firstFrame = firstFrame,
                                    videoTestData = data,
                                    renditionTotal = renditionTotal,
                                    now = now,
                                    then = then,
                                    rendition = bitrate,
                                )
                            }
                            if (firstFrame.element) {
                                val newBitrate = (now_event.second as PlayerRenditionChange).renditionBitrate
                                maxBitrate = maxOf(maxBitrate, newBitrate)
                                if (startBitrate == 0) startBitrate = newBitrate
                            }
                            // bitrate is updated only after accumulating, so the interval that
                            // just ended is credited to the previous rendition.
                            bitrate = (now_event.second as PlayerRenditionChange).renditionBitrate
                            then = now
                        }
                        is PlayerPlay -> {
                            if (isStalledState) stalledTime += (now - then)
                            isStalledState = false  // default state
                            then = now
                        }
                        is PlayerStall -> {
                            // Play time up to the stall is credited to the current bitrate. From
                            // here on, time counts as stalled until the next play, rendition
                            // change or complete.
                            accumulateRenditionTime(
                                firstFrame = firstFrame,
                                videoTestData = data,
                                renditionTotal = renditionTotal,
                                now = now,
                                then = then,
                                rendition = bitrate,
                            )
                            isStalledState = true
                            then = now
                        }
                        is PlayerComplete -> {
                            if (isStalledState) stalledTime += (now - then)
                            else { // play state
                                accumulateRenditionTime(
                                    firstFrame = firstFrame,
                                    videoTestData = data,
                                    renditionTotal = renditionTotal,
                                    now = now,
                                    then = then,
                                    rendition = bitrate,
                                )
                            }
                            then = now
                        }
                    }
                }

                // region bitrate aggregates
                if (0 < renditionShifts && firstFrame.element)
                {
                    val renditionTimes: List<Pair<Int, Long>> = renditionTime.toList()
                    // longest played rendition, ties go to the higher bitrate
                    val maxRenditionPair = renditionTimes.maxWithOrNull(
                        Comparator { first, second ->
                            when {
                                first.second == second.second -> first.first - second.first
                                first.second < second.second -> -1
                                else -> 1
                            }
                        })

                    val video = testSuiteParams.video
                    data.apply {
                        this.renditionShifts = renditionShifts
                        this.stalledMs = stalledTime
                        this.startBitrate = startBitrate
                        this.endBitrate = bitrate
                        peakBitrate = maxBitrate
                        startRendition = video.renditionName(this.startBitrate)
                        endRendition = video.renditionName(this.endBitrate)
                        peakRendition = video.renditionName(peakBitrate)
                        when {
                            maxRenditionPair != null -> {
                                // The dominant rendition is the bitrate key with the most play
                                // time.
                                val maxBitrate = maxRenditionPair.first
                                dominantRendition =
                                video.renditionName(maxBitrate)
                                dominantBitrate = maxBitrate
                            }
                            else -> {
                                dominantRendition = "Unknown"
                                dominantBitrate = -1
                            }
                        }
                        // elapsedMs was set above from firstFrameAtMs. For example, elapsed 10000
                        // and stalled 2000 give a stallRatio of 2000/8000 = 0.25 and a
                        // bufferPercentage of 20.
                        val elapsedMs = data.elapsedMs!!.toDouble()
                        val stalledMs = data.stalledMs.toDouble()
                        data.stallRatio = (stalledMs / (elapsedMs - stalledMs)).toFloat()
                        data.bufferPercentage = (stalledMs / elapsedMs * 100).toFloat()
                        // This is the time-weighted mean of the bitrate keys. For example, 500000
                        // for 3000 ms and 1000000 for 1000 ms give (1.5e9 + 1e9) / 4000 = 625000.
                        if (0 < renditionTotal.element)
                            this.meanIndicatedBitrate =
                                (renditionTimes.map { it.first * it.second }.sum() / renditionTotal.element).toInt()
                    }

                    if (Logger.isLoggable(Logger.LogLevel.DEBUG)) {
                        L.log(msg = "calcBitrateAggregates() Summary", Logger.LogLevel.DEBUG)
                        L.log(msg = "Playtime Events: $playtimeEvents", Logger.LogLevel.DEBUG)
                        L.log(msg = "Rendition time totals (ms): $renditionTime", Logger.LogLevel.DEBUG)
                        L.log(msg = "The video stalled time (ms): ${data.stalledMs}", Logger.LogLevel.DEBUG)
                        L.log(msg = "Stall ratio: " + data.stallRatio, Logger.LogLevel.DEBUG)
                        L.log(msg = "Buffer percentage: " + data.bufferPercentage, Logger.LogLevel.DEBUG)
                        L.log(msg = "MeanIndicatedBitrate: " + data.meanIndicatedBitrate, Logger.LogLevel.DEBUG)
                    }
                }
                else L.log(msg = "Stage had no rendition shifts or did not reach firstFrame", Logger.LogLevel.DEBUG)
                // endregion
            }

            // Picks the rendition with the smallest targetHeight. On ties the earlier one in the
            // list is kept. `!!` requires the renditions list to be non-empty.
            val minRendition = testSuiteParams.video.renditions
                .reduceOrNull() {
                    current, otherRendition -> when
                    {
                        current.targetHeight > otherRendition.targetHeight -> otherRendition
                        else -> current
                    }
                }!!
            val minHeight = minRendition.targetHeight

            if (testData != null) {
                val playerHeight = testData.playerHeight
                val playerWidth = testData.playerWidth
                // largest rendition that fits into the player, otherwise the smallest one
                testData.maxHeightExpected = (testSuiteParams.video.renditions
                    .findLast { rendition -> rendition.resolution.width <= playerWidth
                            && rendition.resolution.height <= playerHeight}?.
                targetHeight ?: minHeight)
                if (Logger.isLoggable(Logger.LogLevel.DEBUG)) {
                    // The lookup runs only for the debug log line.
                    val maxRendition = testSuiteParams.video.renditions
                        .find { testData.maxHeightExpected == it.targetHeight }
                    L.log("Max rendition expected: ${testData.maxHeightExpected} (${maxRendition}p)", minLevel = Logger.LogLevel.DEBUG)
                }
            }
            else if (Logger.isLoggable(Logger.LogLevel.DEBUG))
                L.log("could not get video test data, skipping max rendition bitrate calculation" ,minLevel = Logger.LogLevel.DEBUG)
        }

        class Factory(
            private val resourceManager: VideoPlayerResourceManager.Impl,
        ): VideoTestSuite.Factory {
        }

    }
    // endregion
}
