/*
 * Sends an HTTP HEAD request to a URL and returns a colo value read from the response headers, or
 * null on any failure. The request runs on the IO dispatcher through an OkHttp client with
 * 5-second connect, read and write timeouts, routed through FirebasePerfOkHttpClient, and the
 * whole call is capped at 6000 ms by withTimeoutOrNull.
 */
package com.obrazo.sdk.speedtestvideo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import okhttp3.OkHttpClient
import okhttp3.Request

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

internal interface VideoUrlHeaderFetcher {
    suspend fun fetchColo(url: String) : String?

    class Impl : VideoUrlHeaderFetcher {
        private val logger = Logger("VideoUrlHeaderFetcher.kt")
        private val httpClient = OkHttpClient.Builder()
            .connectTimeout(5, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(5, java.util.concurrent.TimeUnit.SECONDS)
            .writeTimeout(5, java.util.concurrent.TimeUnit.SECONDS)
            .build()

        override suspend fun fetchColo(url: String): String? {
            // Cancellation does not interrupt the blocking execute call, so a stuck request is in
            // practice bounded by the client timeouts as well as by this limit.
            return withTimeoutOrNull(6000) { 
                try {
                    withContext(Dispatchers.IO) {
                        logger.log("Fetching colo header from: $url", Logger.LogLevel.DEBUG)
                        
                        val request = Request.Builder()
                            .url(url)
                            .head()
                            .build()
                        val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))

                        // use closes the response on every path, including the early return on a
                        // non-success status.
                        response.use { response ->
                            if (!response.isSuccessful) {
                                logger.log("Colo fetch failed with code: ${response.code}", Logger.LogLevel.WARN)
                                return@withContext null
                            }

                            var colo = response.header("x-cdn-colo")
                            if (colo == null) {
                                // Try alternative headers
                                val cfRay = response.header("cf-ray")
                                if (cfRay != null) {
                                    // For example, a cf-ray value of "123abc-XYZ" gives "XYZ". A
                                    // value with no '-' is returned whole by substringAfter.
                                    colo = cfRay.substringAfter('-')
                                }
                            }

                            if (colo != null) {
                                logger.log("Successfully fetched colo: $colo", Logger.LogLevel.DEBUG)
                            } else {
                                logger.log("Response successful but no colo header found. Available headers: ${response.headers.names()}", Logger.LogLevel.WARN)
                            }
                            
                            return@withContext colo
                        }
                    }
                } catch (e: Throwable) {
                    // Throwable also covers IO failures from execute and the cancellation raised
                    // when the 6000 ms limit expires, so a timeout is logged here as an error
                    // before null is returned.
                    logger.log("Error while getting colo header: ${e.javaClass.simpleName} - ${e.message ?: "no message"}", Logger.LogLevel.ERROR)
                    // The stack trace string is only built when DEBUG logging is enabled.
                    if (Logger.isLoggable(Logger.LogLevel.DEBUG)) {
                        logger.log("Stack trace: ${e.stackTraceToString()}", Logger.LogLevel.DEBUG)
                    }
                    return@withTimeoutOrNull null
                }
            }
        }
    }
}
