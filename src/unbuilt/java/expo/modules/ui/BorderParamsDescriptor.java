/*
 * Builds, once at class load, a ClassDescriptor for BorderParams with two public properties:
 * borderWidth, typed as an int, and borderColor, typed as a Color. The same class is the accessor
 * that both property entries call back into. Reads and writes are chosen by index: 0 is
 * borderWidth and 1 is borderColor. The static initializer ties each index to its PropertyInfo, so
 * the switch cases and the props array must stay in step.
 */
package expo.modules.ui;

import android.graphics.Color;

import expo.modules.kotlin.records.Field;
import io.github.expo.pika.ClassDescriptor;
import io.github.expo.pika.PropertyInfo;
import io.github.expo.pika.TypeInfos;
import io.github.expo.pika.UpdateContinuation;
import io.github.expo.pika.Visibility;

public final class BorderParamsDescriptor implements UpdateContinuation {
    /**
     * Assigned only by the static initializer, so any read from outside this class first runs
     * class initialization and finds it set.
     */
    public static final ClassDescriptor descriptor;

    @Override
    public final void setPropertyValue(Object instance, int index, Object value) {
        switch (index) {
            // Index 0 calls Kotlin's checkNotNull before the Integer cast, so a null width throws
            // NullPointerException instead of being stored.
            case 0: {
                BorderParams params = (BorderParams) instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                params.borderWidth = (Integer) value;
                return;
            }
            // Index 1 stores a null Color as is, with no check.
            case 1: {
                ((BorderParams) instance).borderColor = (Color) value;
                return;
            }
        }
        // Any index other than 0 or 1 ends here, with the index passed as a decimal string: index
        // 2 passes "2".
        com.swmansion.gesturehandler.a.i(String.valueOf(index));
    }

    /**
     * The index comes first and the instance second, the reverse of setPropertyValue's order.
     */
    @Override
    public final Object getPropertyValue(int index, Object instance) {
        switch (index) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((BorderParams) instance).getBorderWidth();
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((BorderParams) instance).getBorderColor();
            }
        }
        com.swmansion.gesturehandler.a.i(String.valueOf(index));
        // Reached only if a.i returns, in which case the caller gets null.
        return null;
    }

    // Property order here defines the indices used by the accessors above.
    static {
        // This single accessor is handed to both PropertyInfo entries below, so their reads and
        // writes route into the switches above.
        BorderParamsDescriptor instance = new BorderParamsDescriptor();
        Class<?> clazz = BorderParams.class;
        com.google.android.exoplayer2.source.dash.f_2[] poly = new com.google.android.exoplayer2.source.dash.f_2[]{
                new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.types.l0.class)};
        PropertyInfo[] props = new PropertyInfo[2];

        props[0] = new PropertyInfo("borderWidth", Visibility.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[]{
                        new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)},
                TypeInfos.INT, 0, instance);
        // The 1 given here must equal the case number that handles borderColor in both accessors.
        props[1] = new PropertyInfo("borderColor", Visibility.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[]{
                        new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)},
                TypeInfos.forClass(Color.class, true, null), 1, instance);

        // The array has six slots, and each is filled with a new object before the array goes to
        // ClassDescriptor, so none is null.
        com.google.android.play.core.integrity.f_2[] mut = new com.google.android.play.core.integrity.f_2[6];
        for (int i = 0; i < mut.length; i++) {
            mut[i] = new com.google.android.play.core.integrity.f_2();
        }

        descriptor = new ClassDescriptor(clazz, poly, props, mut);
    }
}
