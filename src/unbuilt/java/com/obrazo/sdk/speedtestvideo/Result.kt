/*
 * Success-or-failure holder; onSuccess runs its action only on Success and returns the same
 * instance for chaining.
 */
package com.obrazo.sdk.speedtestvideo

internal sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Failure<out T>(val error: VideoTestError) : Result<T>()

    internal inline fun onSuccess(f: (T) -> Unit): Result<T> {
        (this as? Success)?.let { f(it.value) }
        return this
    }

    companion object
}
