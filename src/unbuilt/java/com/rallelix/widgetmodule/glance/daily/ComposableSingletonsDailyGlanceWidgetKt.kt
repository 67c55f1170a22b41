/*
 * Holds two reusable composable lambdas for a Glance widget: one draws a circular progress
 * indicator, and the other wraps it in an AppWidgetBox centered on the widget.
 */
package com.rallelix.widgetmodule.glance.daily

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.layout.Alignment
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.glance.AppWidgetBox

object `ComposableSingletons$DailyGlanceWidgetKt` {

    internal val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(161680028, false) @Composable {
        // Compose reads 0xFF0000FF as ARGB, so the indicator is fully opaque blue.
        CircularProgressIndicator(color = ColorProvider(color = Color(0xFF0000FF)))
    } as @Composable () -> Unit

    internal val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(-2138046393, false) @Composable {
        // Reuses lambda-1 as content, which works because object properties initialize in
        // declaration order.
        AppWidgetBox(contentAlignment = Alignment.Center, content = `lambda-1`)
    } as @Composable () -> Unit
}
