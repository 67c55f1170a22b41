/*
 * Filters log messages by severity: logDebug and logError pass a fixed level into log, which
 * checks the shared companion threshold through isLoggable before dispatching on the level.
 */
package com.obrazo.sdk.speedtestvideo

class Logger(tag: String) {

    companion object {
        @JvmField
        val minLevel = LogLevel.INFO

        @JvmField
        val outputter = LogOutputter.Impl()

        /**
         * With minLevel at INFO (1), a DEBUG message (0) fails this comparison and is dropped,
         * while WARN (2) passes.
         */
        @JvmStatic
        fun isLoggable(level: LogLevel): Boolean =
            level.severity >= minLevel.severity
    }

    enum class LogLevel(val severity: Int) {
        DEBUG(0),
        INFO(1),
        WARN(2),
        ERROR(3)
    }

    fun logDebug(message: String) = log(message, LogLevel.DEBUG)

    fun log(message: String, level: LogLevel) {
        if (isLoggable(level)) {
            // No output is produced for any level.
            when (level) {
                LogLevel.DEBUG, LogLevel.INFO, LogLevel.WARN, LogLevel.ERROR -> Unit
            }
        }
    }

    fun logError(message: String) = log(message, LogLevel.ERROR)
}
