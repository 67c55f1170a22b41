/*
 * Immutable per-tab data: key, title, optional badge and tint, visibility and test ID.
 */
package com.dalvetro

data class TabInfo(
    val key: String,
    val title: String,
    val badge: String?,
    val activeTintColor: Int?,
    val hidden: Boolean,
    val testID: String?,
)
