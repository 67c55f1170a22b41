/*
 * Draws one image for a widget, in one of two modes fixed by the constructor used. Kind 0 shows
 * the drawable in resId at the given size with the supplied tint. Kind 1 takes the first day's
 * rain image from a WeatherInfo and tints it with the color in resId, but only for rain or no
 * precipitation. invoke receives a Composer and an int flag word and returns Unit, so an instance
 * can be handed to Glance as content.
 */
package com.rallelix.widgetmodule.glance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.rallelix.widgetmodule.util.PrecipitationType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AqiContent implements Function2 {
    public final int kind;
    public final Object source;
    public final float size;
    /**
     * Holds a drawable id in kind 0 but a color value in kind 1, so what it means depends on kind.
     */
    public final int resId;

    public AqiContent(int i, float f, androidx.glance.unit.a tint) {
        this.kind = 0;
        this.resId = i;
        this.size = f;
        this.source = tint;
    }

    public AqiContent(WeatherInfo weatherInfo, float f, int i) {
        this.kind = 1;
        this.source = weatherInfo;
        this.size = f;
        this.resId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;

        Object obj3 = this.source;

        int i2 = this.resId;

        switch (this.kind) {
            case 0: {
                androidx.glance.unit.a tint = (androidx.glance.unit.a) obj3;
                boolean changed = (intValue & 3) != 2;
                int i3 = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;

                // The lowest bit of the flag word, and whether its low two bits differ from 2, go
                // to N; when N returns false, no image is built and Q runs instead.
                if (composerImpl.N(i3, changed)) {
                    _COROUTINE.a.b(new androidx.glance.a(i2), null, expo.modules.kotlin.records.formatters.a.A(this.size), 0,
                            new androidx.glance.i_2(new androidx.glance.z(tint)), composerImpl, 32816, 8);
                } else {
                    composerImpl.Q();
                }

                break;
            }

            default: {
                WeatherInfo weatherInfo = (WeatherInfo) obj3;

                boolean changed = (intValue & 3) != 2;

                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                int i3 = intValue & 1;

                if (composerImpl2.N(i3, changed)) {
                    // Only the first entry of getItems() is read here and again below, so the list
                    // must hold at least one Day.
                    int i4 = ((Day) weatherInfo.getItems().get(0)).rainImage;

                    androidx.glance.a image = new androidx.glance.a(i4);
                    androidx.glance.u u = expo.modules.kotlin.records.formatters.a.A(this.size);
                    androidx.glance.i_2 colorFilter = null;

                    // Any other type, such as SNOW or SLEET, leaves colorFilter null so the icon
                    // keeps its own colors. RAIN draws the icon tinted with resId.
                    if (((Day) weatherInfo.getItems().get(0)).rainType == PrecipitationType.RAIN || ((Day) weatherInfo.getItems().get(0)).rainType == PrecipitationType.NONE) {
                        androidx.glance.unit.i_2 color = new androidx.glance.unit.i_2(i2);
                        colorFilter = new androidx.glance.i_2(new androidx.glance.z(color));
                    }

                    _COROUTINE.a.b(image, null, u, 0, colorFilter, composerImpl2, 32816, 8);
                } else {
                    composerImpl2.Q();
                }

                break;
            }
        }

        return unit;
    }
}
