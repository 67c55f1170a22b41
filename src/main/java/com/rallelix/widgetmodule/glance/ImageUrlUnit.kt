/*
 * A serializable pair of image URL strings, one each for the mm and inch variants.
 */
package com.rallelix.widgetmodule.glance

import kotlinx.serialization.Serializable

@Serializable
data class ImageUrlUnit(val mm:String, val inch:String) {
}
