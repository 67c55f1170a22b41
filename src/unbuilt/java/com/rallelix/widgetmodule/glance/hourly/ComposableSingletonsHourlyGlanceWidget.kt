/*
 * Defines two shared composable lambdas: a blue circular progress indicator, and that indicator
 * centered in an AppWidgetBox.
 */
package com.rallelix.widgetmodule.glance.hourly

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.layout.Alignment
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.glance.AppWidgetBox

internal val lambda1: @Composable () -> Unit = { CircularProgressIndicator(color = ColorProvider(color = Color.Blue)) }


/**
 * Calls lambda1, so changing the indicator there changes both lambdas.
 */
internal val lambda2: @Composable () -> Unit =
    { AppWidgetBox(contentAlignment = Alignment.Center) { lambda1() } }
