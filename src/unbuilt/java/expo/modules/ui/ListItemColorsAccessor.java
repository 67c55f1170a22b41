/*
 * Builds a static f_2 object for ListItemColors with six color properties at indices 0 to 5:
 * containerColor, contentColor, leadingContentColor, trailingContentColor, supportingContentColor
 * and overlineContentColor. It also serves as their accessor. Every entry uses the same Field
 * annotation array and the same p_2.a(Color.class, true, null) type, so only the index tells the
 * properties apart. Callers write through a(target, index, value) and read through b(index,
 * target), and both follow the index order of the fields array.
 */
package expo.modules.ui;

import android.graphics.Color;

public final class ListItemColorsAccessor implements io.github.expo.pika.i_2 {
    public static final io.github.expo.pika.f_2 listItemColorsDescriptor;

    static {
        // One instance is shared by all six entries.
        ListItemColorsAccessor other = new ListItemColorsAccessor();
        io.github.expo.pika.h_2[] fields = new io.github.expo.pika.h_2[6];
        // Each entry sits at the array position equal to its index, so fields[k] describes the
        // property that case k of a and b handles.
        fields[0] = new io.github.expo.pika.h_2(
                "containerColor",
                io.github.expo.pika.q.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.records.Field.class)
                },
                io.github.expo.pika.p_2.a(Color.class, true, null),
                0,
                other);
        fields[1] = new io.github.expo.pika.h_2(
                "contentColor",
                io.github.expo.pika.q.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.records.Field.class)
                },
                io.github.expo.pika.p_2.a(Color.class, true, null),
                1,
                other);
        fields[2] = new io.github.expo.pika.h_2(
                "leadingContentColor",
                io.github.expo.pika.q.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.records.Field.class)
                },
                io.github.expo.pika.p_2.a(Color.class, true, null),
                2,
                other);
        fields[3] = new io.github.expo.pika.h_2(
                "trailingContentColor",
                io.github.expo.pika.q.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.records.Field.class)
                },
                io.github.expo.pika.p_2.a(Color.class, true, null),
                3,
                other);
        fields[4] = new io.github.expo.pika.h_2(
                "supportingContentColor",
                io.github.expo.pika.q.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.records.Field.class)
                },
                io.github.expo.pika.p_2.a(Color.class, true, null),
                4,
                other);
        // overlineContentColor is the last entry, at index 5. Adding a seventh color needs a
        // larger array, a new entry with index 6 and a new case in both a and b.
        fields[5] = new io.github.expo.pika.h_2(
                "overlineContentColor",
                io.github.expo.pika.q.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.records.Field.class)
                },
                io.github.expo.pika.p_2.a(Color.class, true, null),
                5,
                other);

        // Ten f_2 instances, each built with no arguments, form the last constructor argument of
        // the object built below.
        com.google.android.play.core.integrity.f_2[] annotations = {
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2()
        };
        listItemColorsDescriptor = new io.github.expo.pika.f_2(
                ListItemColors.class,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.types.l0.class)
                },
                fields,
                annotations
        );
    }

    @Override
    public final void a(Object obj, int i, Object obj2) {
        // Indices 0 to 2 each return early, and indices 3 to 5 go through an else-if chain. For
        // example, a(colors, 4, c) sets supportingContentColor to c. All six casts are to Color,
        // so a value of any other type throws ClassCastException, while null is stored as it is.
        if (i == 0) {
            ((ListItemColors) obj).containerColor = (Color) obj2;
            return;
        }
        if (i == 1) {
            ((ListItemColors) obj).contentColor = (Color) obj2;
            return;
        }
        if (i == 2) {
            ((ListItemColors) obj).leadingContentColor = (Color) obj2;
            return;
        }
        if (i == 3) {
            ((ListItemColors) obj).trailingContentColor = (Color) obj2;
        } else if (i == 4) {
            ((ListItemColors) obj).supportingContentColor = (Color) obj2;
        } else if (i == 5) {
            ((ListItemColors) obj).overlineContentColor = (Color) obj2;
        } else {
            // Any index outside 0 to 5, such as 6 or -1, writes no field and only passes the index
            // as a string to a.i.
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
        }
    }

    @Override
    public final Object b(int i, Object obj) {
        if (i == 0) {
            // obj.getClass() makes a null target throw NullPointerException before the cast and
            // the getter.
            obj.getClass();
            return ((ListItemColors) obj).getContainerColor();
        }
        if (i == 1) {
            obj.getClass();
            return ((ListItemColors) obj).getContentColor();
        }
        if (i == 2) {
            obj.getClass();
            return ((ListItemColors) obj).getLeadingContentColor();
        }
        if (i == 3) {
            obj.getClass();
            return ((ListItemColors) obj).getTrailingContentColor();
        }
        if (i == 4) {
            obj.getClass();
            return ((ListItemColors) obj).getSupportingContentColor();
        }
        if (i == 5) {
            obj.getClass();
            return ((ListItemColors) obj).getOverlineContentColor();
        }
        // Fallback for indices outside 0 to 5. After a.i, b returns null.
        com.swmansion.gesturehandler.a.i(String.valueOf(i));
        return null;
    }
}
