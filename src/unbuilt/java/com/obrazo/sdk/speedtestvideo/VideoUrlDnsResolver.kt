/*
 * Resolves a URL's host name to an IP address string on the IO dispatcher. The callback then
 * receives that address, or null when the host is unknown. The callback runs after withContext
 * returns, back on the caller's context.
 */
package com.obrazo.sdk.speedtestvideo

import java.net.InetAddress
import java.net.URI
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal interface VideoUrlDnsResolver {
    suspend fun resolve(url: String, handler: DnsResolvedHandler)

    class Impl : VideoUrlDnsResolver {
        override suspend fun resolve(url: String, handler: DnsResolvedHandler) {
            val ip = withContext(Dispatchers.IO) {
                try {
                    val ip = InetAddress.getByName(URI.create(url).host).hostAddress
                    ip
                } catch (ex: UnknownHostException) {
                    null
                }

            }
            if (ip != null) {
                handler(ip)
            } else {
                handler(null)
            }
        }
    }
}
