package com.obrazo.sdk.speedtestvideo

internal sealed class Result<out E, out T> {
    data class Success<out E, out T>(val value: T) : Result<E, T>()
    data class Failure<out E, out T>(val error: VideoTestError) : Result<E, T>()

    /**
     * Runs f only on Success and returns this unchanged, so calls chain.
     */
    internal inline fun onSuccess(f: (T) -> Unit): Result<E, T> {
        (this as? Success)?.let { f(it.value) }
        return this
    }

    companion object
}
