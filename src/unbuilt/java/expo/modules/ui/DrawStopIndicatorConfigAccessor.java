/*
 * Builds a static f_2 object for DrawStopIndicatorConfig with three properties at indices 0, 1 and
 * 2: color, strokeCap and stopSize. It also implements the index-based setter a and getter b,
 * which the field entries reach through the shared accessor instance. Each field entry carries a
 * Field annotation array. The last constructor argument is e.b rather than a freshly built f_2
 * array.
 */
package expo.modules.ui;

import android.graphics.Color;

public final class DrawStopIndicatorConfigAccessor implements io.github.expo.pika.i_2 {
    public static final io.github.expo.pika.f_2 drawStopIndicatorConfigDescriptor;

    static {
        DrawStopIndicatorConfigAccessor other = new DrawStopIndicatorConfigAccessor();
        io.github.expo.pika.h_2[] fields = new io.github.expo.pika.h_2[3];
        // Each entry's index matches its case in a and b. For example, stopSize uses 2, which a
        // handles by casting the value to Float.
        fields[0] = new io.github.expo.pika.h_2(
                "color",
                io.github.expo.pika.q.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.records.Field.class)
                },
                io.github.expo.pika.p_2.a(Color.class, true, null),
                0,
                other);
        fields[1] = new io.github.expo.pika.h_2(
                "strokeCap",
                io.github.expo.pika.q.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.records.Field.class)
                },
                io.github.expo.pika.p_2.j,
                1,
                other);
        fields[2] = new io.github.expo.pika.h_2(
                "stopSize",
                io.github.expo.pika.q.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.records.Field.class)
                },
                io.github.expo.pika.p_2.f,
                2,
                other);

        drawStopIndicatorConfigDescriptor = new io.github.expo.pika.f_2(
                DrawStopIndicatorConfig.class,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.types.l0.class)
                },
                fields,
                io.github.expo.pika.e.b
        );
    }

    @Override
    public final void a(Object obj, int i, Object obj2) {
        // Indices 0, 1 and 2 cast the value to Color, String and Float, and a value of another
        // type throws ClassCastException. Any other index assigns nothing and passes its decimal
        // string to a.i.
        if (i == 0) {
            ((DrawStopIndicatorConfig) obj).color = (Color) obj2;
        } else if (i == 1) {
            ((DrawStopIndicatorConfig) obj).strokeCap = (String) obj2;
        } else if (i == 2) {
            ((DrawStopIndicatorConfig) obj).stopSize = (Float) obj2;
        } else {
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
        }
    }

    @Override
    public final Object b(int i, Object obj) {
        if (i == 0) {
            // getClass() throws NullPointerException on a null target before the getter is
            // reached.
            obj.getClass();
            return ((DrawStopIndicatorConfig) obj).getColor();
        }
        if (i == 1) {
            obj.getClass();
            return ((DrawStopIndicatorConfig) obj).getStrokeCap();
        }
        if (i == 2) {
            obj.getClass();
            return ((DrawStopIndicatorConfig) obj).getStopSize();
        }
        // Reached for indices outside 0 to 2. After a.i, b returns null.
        com.swmansion.gesturehandler.a.i(String.valueOf(i));
        return null;
    }
}
