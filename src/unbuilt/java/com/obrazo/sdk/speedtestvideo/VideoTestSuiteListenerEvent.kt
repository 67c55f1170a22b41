/*
 * Defines the events a video test suite reports to its listener, as a closed hierarchy under
 * VideoTestListenerEvent. Each Update subclass wraps an engine-level update, so suite events
 * mirror the engine's own. SuiteComplete carries the final result, and SuiteError carries an error
 * plus a result that may be null.
 */
package com.obrazo.sdk.speedtestvideo

internal sealed class VideoTestSuiteListenerEvent: VideoTestListenerEvent() {
    sealed class Update(val update: VideoTestEngineListenerEvent.Update) : VideoTestSuiteListenerEvent() {
        class SuiteFirstFrame internal constructor(update: VideoTestEngineListenerEvent.Update) : Update(update) {
            companion object {
                /**
                 * Shared instance over the fixed engine first-frame update; Update subclasses are
                 * not data classes, so equality with this constant holds only for this same
                 * instance.
                 */
                val FIRST_FRAME = SuiteFirstFrame(VideoTestEngineListenerEvent.Update.VideoTestFirstFrame)
            }
        }
        /**
         * This class has no shared instance, so each playback-start event wraps whatever engine
         * update its creator passes.
         */
        class SuitePlaybackStart internal constructor(update: VideoTestEngineListenerEvent.Update) : Update(update) {}
        class SuitePlayerComplete internal constructor(update: VideoTestEngineListenerEvent.Update) : Update(update) {
            companion object {
                val PLAYER_COMPLETE = SuitePlayerComplete(VideoTestEngineListenerEvent.Update.VideoTestPlayerComplete)
            }
        }
        class SuitePlayerStall internal constructor(update: VideoTestEngineListenerEvent.Update) : Update(update) {
            companion object {
                val PLAYER_STALL = SuitePlayerStall(VideoTestEngineListenerEvent.Update.VideoTestPlayerStall)
            }
        }
        class SuitePlayerResume internal constructor(update: VideoTestEngineListenerEvent.Update) : Update(update) {
            companion object {
                val PLAYER_RESUME = SuitePlayerResume(VideoTestEngineListenerEvent.Update.VideoTestPlayerResume)
            }
        }
        class SuiteStart internal constructor(update: VideoTestEngineListenerEvent.Update) : Update(update) {
            companion object {
                val START = SuiteStart(VideoTestEngineListenerEvent.Update.VideoTestStart)
            }
        }
        /**
         * Like SuitePlaybackStart, this is built per event with no shared instance.
         */
        class SuiteOnTestProgress internal constructor(update: VideoTestEngineListenerEvent.Update) : Update(update) {}

        /**
         * Every Update subclass inherits this text, so a log line shows the wrapped engine update
         * but not which suite subclass carried it.
         */
        override fun toString(): String {
            return "VideoSuiteListenerEvent.Update(update=$update)"
        }
    }
    data class SuiteComplete(val result: VideoTestResult): VideoTestSuiteListenerEvent()
    /**
     * A null result means the error was reported without any test result.
     */
    data class SuiteError(val error: VideoTestError, val result: VideoTestResult?): VideoTestSuiteListenerEvent()
}
