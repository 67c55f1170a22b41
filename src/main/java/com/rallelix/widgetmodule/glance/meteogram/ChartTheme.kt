package com.rallelix.widgetmodule.glance.meteogram

/** The colours of one meteogram chart theme (light or dark). */
data class ChartTheme(
    val rain: Int,
    val showers: Int,
    val grid: Int,
    val highlight: Int,
    val highlightBorder: Int,
    val temperature: Int,
    val temperatureCold: Int
)
