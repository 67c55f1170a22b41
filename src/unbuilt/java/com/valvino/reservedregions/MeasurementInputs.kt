package com.valvino.reservedregions

import android.graphics.Rect

/**
 * Inputs to the geometry measurement.
 */
internal data class MeasurementInputs(
    val foldingFeatures: List<FoldingFeature>,
    val cutouts: List<DisplayCutout>,
    val frame: Rect,
)
