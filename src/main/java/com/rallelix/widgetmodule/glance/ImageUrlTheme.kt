/*
 * A serializable pair of image URL strings, one for the light theme and one for the dark theme.
 */
package com.rallelix.widgetmodule.glance

import kotlinx.serialization.Serializable

@Serializable
data class ImageUrlTheme(val light:String, val dark:String) {
}
