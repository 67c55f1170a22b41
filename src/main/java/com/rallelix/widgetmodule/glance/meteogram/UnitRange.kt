/*
 * Serializable numeric range given by a start, an end and a step size.
 */
package com.rallelix.widgetmodule.glance.meteogram

import kotlinx.serialization.Serializable

@Serializable
data class UnitRange(val start: Double, val end: Double, val step: Double)
