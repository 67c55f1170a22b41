package com.rallelix.widgetmodule.glance

import androidx.annotation.StringRes

/**
 * @param id id of the item
 * @param displayName string resource id
 */
data class SpinnerItem(val id: String, @JvmField @StringRes val displayName: Int)
