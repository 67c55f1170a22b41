/*
 * Builds a static f_2 object for ContainedLoadingIndicatorProps with four properties at indices 0
 * to 3: progress, color, containerColor and modifiers. One shared instance of this accessor backs
 * every entry. The method a writes a property chosen by index, and b reads it through the matching
 * getter. The index in each h_2 entry, the case in a and the case in b must therefore stay
 * aligned. Here the field entries pass e.a where the other accessors in this package pass a Field
 * annotation array, and the class-level array names expo.modules.kotlin.views.u.
 */
package expo.modules.ui;

import android.graphics.Color;

import com.facebook.react.bridge.Dynamic;

import expo.modules.ui.state.ObservableState;

import java.util.List;
import java.util.Map;

public final class ContainedLoadingIndicatorPropsAccessor implements io.github.expo.pika.i_2 {
    public static final io.github.expo.pika.f_2 containedLoadingIndicatorPropsDescriptor;

    static {
        // All four field entries share this single instance, so every property is read and written
        // through the same a and b.
        ContainedLoadingIndicatorPropsAccessor other = new ContainedLoadingIndicatorPropsAccessor();
        io.github.expo.pika.h_2[] fields = new io.github.expo.pika.h_2[4];
        fields[0] = new io.github.expo.pika.h_2(
                "progress",
                io.github.expo.pika.q.PUBLIC,
                io.github.expo.pika.e.a,
                io.github.expo.pika.p_2.a(ObservableState.class, true, null),
                0,
                other);
        fields[1] = new io.github.expo.pika.h_2(
                "color",
                io.github.expo.pika.q.PUBLIC,
                io.github.expo.pika.e.a,
                io.github.expo.pika.p_2.a(Color.class, true, null),
                1,
                other);
        fields[2] = new io.github.expo.pika.h_2(
                "containerColor",
                io.github.expo.pika.q.PUBLIC,
                io.github.expo.pika.e.a,
                io.github.expo.pika.p_2.a(Color.class, true, null),
                2,
                other);
        // modifiers is described as a nested type: a List whose element type is a Map built from
        // p_2.i and a Dynamic type. The setter casts only to the raw List, so element types are
        // not checked at that cast.
        fields[3] = new io.github.expo.pika.h_2(
                "modifiers",
                io.github.expo.pika.q.PUBLIC,
                io.github.expo.pika.e.a,
                io.github.expo.pika.p_2.b(
                        List.class,
                        false,
                        expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[] {
                                io.github.expo.pika.p_2.b(
                                        Map.class,
                                        false,
                                        expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[] {
                                                io.github.expo.pika.p_2.i,
                                                io.github.expo.pika.p_2.a(Dynamic.class, false, null)
                                        })
                                )
                        })
                ),
                3,
                other);

        com.google.android.play.core.integrity.f_2[] annotations = {
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2()
        };
        containedLoadingIndicatorPropsDescriptor = new io.github.expo.pika.f_2(
                ContainedLoadingIndicatorProps.class,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)
                },
                fields,
                annotations
        );
    }

    @Override
    public final void a(Object obj, int i, Object obj2) {
        // Indices 0 and 1 return early, and indices 2 and 3 share an else-if chain. Any index
        // below 0 or above 3 reaches the last branch, which assigns nothing and passes the index
        // string to a.i. Each cast throws ClassCastException if obj2 has the wrong type, while a
        // null obj2 passes the cast and is stored.
        if (i == 0) {
            ((ContainedLoadingIndicatorProps) obj).progress = (ObservableState) obj2;
            return;
        }
        if (i == 1) {
            ((ContainedLoadingIndicatorProps) obj).color = (Color) obj2;
            return;
        }
        if (i == 2) {
            ((ContainedLoadingIndicatorProps) obj).containerColor = (Color) obj2;
        } else if (i == 3) {
            ((ContainedLoadingIndicatorProps) obj).modifiers = (List) obj2;
        } else {
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
        }
    }

    @Override
    public final Object b(int i, Object obj) {
        if (i == 0) {
            // Every branch calls obj.getClass() first, so a null target throws
            // NullPointerException before the getter runs.
            obj.getClass();
            return ((ContainedLoadingIndicatorProps) obj).getProgress();
        }
        if (i == 1) {
            obj.getClass();
            return ((ContainedLoadingIndicatorProps) obj).getColor();
        }
        if (i == 2) {
            obj.getClass();
            return ((ContainedLoadingIndicatorProps) obj).getContainerColor();
        }
        if (i == 3) {
            obj.getClass();
            return ((ContainedLoadingIndicatorProps) obj).getModifiers();
        }
        // Reached for any index outside 0 to 3. After a.i returns, b yields null, the same result
        // as a getter that returned null.
        com.swmansion.gesturehandler.a.i(String.valueOf(i));
        return null;
    }
}
