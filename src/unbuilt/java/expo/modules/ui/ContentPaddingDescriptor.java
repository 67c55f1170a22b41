/*
 * Builds at class load a ClassDescriptor for ContentPadding with four int properties: start, top,
 * end and bottom, at indices 0 to 3. The class also serves as the accessor those entries call. A
 * write arrives as setPropertyValue(instance, index, value) and a read as getPropertyValue(index,
 * instance), and each switch picks the field by index. The order of the props array, the index
 * passed to each PropertyInfo and the case numbers must therefore all agree.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;
import io.github.expo.pika.ClassDescriptor;
import io.github.expo.pika.PropertyInfo;
import io.github.expo.pika.TypeInfos;
import io.github.expo.pika.UpdateContinuation;
import io.github.expo.pika.Visibility;

public final class ContentPaddingDescriptor implements UpdateContinuation {
    /**
     * Set once in the static initializer below; reading it from another class triggers that
     * initializer first.
     */
    public static final ClassDescriptor descriptor;

    @Override
    public final void setPropertyValue(Object instance, int index, Object value) {
        switch (index) {
            // Every case here calls checkNotNull, which throws NullPointerException on null,
            // before the Integer cast. A non-null value of another type, such as a Float, passes
            // that check and then fails the cast with ClassCastException.
            case 0: {
                ContentPadding padding = (ContentPadding) instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                padding.start = (Integer) value;
                return;
            }
            case 1: {
                ContentPadding padding = (ContentPadding) instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                padding.top = (Integer) value;
                return;
            }
            case 2: {
                ContentPadding padding = (ContentPadding) instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                padding.end = (Integer) value;
                return;
            }
            case 3: {
                ContentPadding padding = (ContentPadding) instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                padding.bottom = (Integer) value;
                return;
            }
        }
        // An index outside 0 to 3 ends here: index 4 passes "4" and -1 passes "-1".
        com.swmansion.gesturehandler.a.i(String.valueOf(index));
    }

    @Override
    public final Object getPropertyValue(int index, Object instance) {
        // Each case checks the instance for null, then returns the getter's result boxed as an
        // Object; the side is picked by the same numbering as the setter.
        switch (index) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ContentPadding) instance).getStart();
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ContentPadding) instance).getTop();
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ContentPadding) instance).getEnd();
            }
            case 3: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ContentPadding) instance).getBottom();
            }
        }
        com.swmansion.gesturehandler.a.i(String.valueOf(index));
        // Only reached when a.i returns, and the caller then receives null.
        return null;
    }

    // Property order here defines the indices used by the accessors above.
    static {
        // One shared accessor goes into all four PropertyInfo entries, so each property's reads
        // and writes come back through the switches above.
        ContentPaddingDescriptor instance = new ContentPaddingDescriptor();
        Class<?> clazz = ContentPadding.class;
        com.google.android.exoplayer2.source.dash.f_2[] poly = new com.google.android.exoplayer2.source.dash.f_2[]{
                new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.types.l0.class)};
        PropertyInfo[] props = new PropertyInfo[4];

        // The first argument is the property name and the fifth is the index the accessors switch
        // on; here start is 0.
        props[0] = new PropertyInfo("start", Visibility.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[]{
                        new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)},
                TypeInfos.INT, 0, instance);
        props[1] = new PropertyInfo("top", Visibility.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[]{
                        new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)},
                TypeInfos.INT, 1, instance);
        // End is index 2. Swapping this entry with another without swapping the matching cases
        // would make end read and write a different side.
        props[2] = new PropertyInfo("end", Visibility.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[]{
                        new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)},
                TypeInfos.INT, 2, instance);
        props[3] = new PropertyInfo("bottom", Visibility.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[]{
                        new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)},
                TypeInfos.INT, 3, instance);

        // Eight slots, each filled with a new object so that ClassDescriptor gets no null entries.
        com.google.android.play.core.integrity.f_2[] mut = new com.google.android.play.core.integrity.f_2[8];
        for (int i = 0; i < mut.length; i++) {
            mut[i] = new com.google.android.play.core.integrity.f_2();
        }

        descriptor = new ClassDescriptor(clazz, poly, props, mut);
    }
}
