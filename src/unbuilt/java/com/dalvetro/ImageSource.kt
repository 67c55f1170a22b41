/*
 * Turns an optional string into an Android Uri for loading an image. A null string yields null,
 * and a string with a scheme is kept as parsed. A string with no scheme, or one whose parse
 * throws, is resolved through ResourceIdHelper. getUri then rewrites any result whose scheme
 * starts with "res" into an android.resource URI for the app package.
 */
package com.dalvetro

import android.content.Context
import android.net.Uri

data class ImageSource(
    val context: Context,
    val uri: String? = null,
) {
    private fun computeLocalUri(
        stringUri: String,
        context: Context,
    ): Uri = ResourceIdHelper.getResourceUri(context, stringUri)

    private fun computeUri(context: Context): Uri? {
        val uri = uri ?: return null
        val uriObject =
            try {
                val uriObject = Uri.parse(uri)
                // A string with no scheme is treated as a local resource name rather than a URI.
                if (uriObject.scheme == null) computeLocalUri(uri, context) else uriObject
            } catch (ignored: Exception) {
                computeLocalUri(uri, context)
            }
        return uriObject
    }

    private fun isLocalResourceUri(uri: Uri?): Boolean = uri?.scheme?.startsWith("res") ?: false

    fun getUri(context: Context): Uri? {
        val uri = computeUri(context)
        if (isLocalResourceUri(uri)) {
            val replaced =
                uri.toString().replace(
                    "res:/",
                    "android.resource://${context.packageName}/",
                )
            val uriObj = Uri.parse(replaced)
            return uriObj
        }
        return uri
    }
}
