/*
 * One class serves as several Glance composable lambdas, and kind decides what invoke draws. Kinds
 * 0 and 1 draw a plain or tinted icon from the id, modifier, size and color fields. Any other kind
 * draws a themed background image and then passes the padded modifier, id, flags and the stored
 * content lambda on. The first constructor always sets kind 2, while the second takes kind from
 * its caller. Fields are typed Any and cast back in invoke, so each kind depends on its
 * constructor having stored the matching types.
 */
package com.rallelix.widgetmodule.glance

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.c_2
import androidx.glance.GlanceModifier
import com.rallelix.widgetmodule.DrawableIds

class WeatherWidgetContent : Function2<Composer, Int, Unit> {
    // Selects which composable this lambda renders
    val kind: Int
    val id: Int
    val subject: Any
    val dimension: Float
    val payload: Any
    val flags: Int

    /**
     * Builds the background-and-content variant: theme goes in subject, padding in dimension and
     * the content lambda in payload.
     */
    constructor(theme: String, padding: Float, id: Int, flags: Int, content: c_2) {
        kind = 2
        subject = theme
        dimension = padding
        this.id = id
        this.flags = flags
        payload = content
    }

    /**
     * Builds an icon variant, so kind should be 0 or 1 here; any other value reaches the theme
     * branch, which casts subject to String.
     */
    constructor(id: Int, modifier: GlanceModifier, size: Float, colorProvider: androidx.glance.unit.a, flags: Int, kind: Int) {
        this.kind = kind
        this.id = id
        subject = modifier
        dimension = size
        payload = colorProvider
        this.flags = flags
    }

    override fun invoke(composer: Composer, changed: Int): Unit {
        when (kind) {
            0 -> {
                WidgetComponents.Icon(
                    id, subject as GlanceModifier, dimension, payload as androidx.glance.unit.h_2,
                    composer, androidx.compose.runtime.h_2.J(flags or 1)
                )
            }
            1 -> {
                WidgetComponents.TintedIcon(
                    id, subject as GlanceModifier, dimension, payload as androidx.glance.unit.a,
                    composer, androidx.compose.runtime.h_2.J(flags or 1)
                )
            }
            else -> {
                val theme = subject as String
                val content = payload as c_2
                val padding = dimension
                val composerImpl = composer as androidx.compose.runtime.i0
                if (composerImpl.N(changed and 1, (changed and 3) != 2)) {
                    // The two transparent themes draw no background image; all other themes draw
                    // one.
                    val isTransparent = (theme == "transparent_light" || theme == "transparent_dark")

                    if (isTransparent) {
                        composerImpl.X(-1210337501)
                    } else {
                        composerImpl.X(-1207499978)
                        // Unknown themes fall back to the dark background, so
                        // "weather-night-rainy" gets bg_dark, the same as "dark".
                        val backgroundRes = when (theme) {
                            "weather-day-cloudy" -> DrawableIds.bg_weather_day_cloudy
                            "weather-day-clear" -> DrawableIds.bg_weather_day_clear
                            "weather-day-rainy" -> DrawableIds.bg_weather_day_rainy
                            "weather-day-very-cloudy" -> DrawableIds.bg_weather_day_very_cloudy
                            "weather-day-thunder" -> DrawableIds.bg_weather_day_thunder
                            "dark" -> DrawableIds.bg_dark
                            "light" -> DrawableIds.bg_light
                            "weather-night-cloudy" -> DrawableIds.bg_weather_night_cloudy
                            "weather-night-clear" -> DrawableIds.bg_weather_night_clear
                            else -> DrawableIds.bg_dark
                        }

                        _COROUTINE.a.b(
                            androidx.glance.a(backgroundRes), null,
                            expo.modules.kotlin.records.formatters.a.j(GlanceModifier), 0, null,
                            composerImpl, 48, 16
                        )
                    }
                    // Runs after either theme branch, so both paths meet here before the content
                    // call.
                    composerImpl.p(false)

                    com.th3rdwave.safeareacontext.g_2.b(
                        expo.modules.kotlin.records.formatters.a.j(dev.hyo.openiap.helpers.x.G(GlanceModifier, padding)),
                        id, flags, content, composerImpl, 0, 0
                    )
                } else {
                    // Reached when the composer check above is false; neither background nor
                    // content is drawn then.
                    composerImpl.Q()
                }
            }
        }
        return Unit
    }

}
