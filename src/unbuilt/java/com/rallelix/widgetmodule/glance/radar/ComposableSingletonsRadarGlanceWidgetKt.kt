package com.rallelix.widgetmodule.glance.radar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.layout.Alignment
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.glance.AppWidgetBox

/**
 * Held as vals, so every composition reuses the same lambda instances instead of creating new
 * ones.
 */
object ComposableSingletonsRadarGlanceWidgetKt {
  // Blue progress indicator shown while the radar is loading
  internal val progressIndicator: @Composable () -> Unit = {
      CircularProgressIndicator(color = ColorProvider(Color.Blue))
  }

  // Widget box with the progress indicator centered
  internal val loadingContent: @Composable () -> Unit = {
      AppWidgetBox(contentAlignment = Alignment.Center, content = progressIndicator)
  }
}
