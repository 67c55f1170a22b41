/*
 * Builds at class load a ClassDescriptor for FillMaxHeightParams with a single public float
 * property, fraction, at index 0. The class also serves as the accessor that the property's entry
 * calls.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;
import io.github.expo.pika.ClassDescriptor;
import io.github.expo.pika.PropertyInfo;
import io.github.expo.pika.TypeInfos;
import io.github.expo.pika.UpdateContinuation;
import io.github.expo.pika.Visibility;

public final class FillMaxHeightParamsDescriptor implements UpdateContinuation {
    /**
     * Set only in the static initializer, before any outside code can read it.
     */
    public static final ClassDescriptor descriptor;

    @Override
    public final void setPropertyValue(Object instance, int index, Object value) {
        switch (index) {
            // checkNotNull runs before the Float cast, so a missing fraction throws
            // NullPointerException instead of being stored. A boxed Integer such as 1 passes that
            // check but fails the cast.
            case 0: {
                FillMaxHeightParams params = (FillMaxHeightParams) instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                params.fraction = (Float) value;
                return;
            }
        }
        // Any index but 0 ends here: index 1 passes "1".
        com.swmansion.gesturehandler.a.i(String.valueOf(index));
    }

    @Override
    public final Object getPropertyValue(int index, Object instance) {
        switch (index) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((FillMaxHeightParams) instance).getFraction();
            }
        }
        com.swmansion.gesturehandler.a.i(String.valueOf(index));
        // The caller gets null only if a.i returns.
        return null;
    }

    // Property order here defines the indices used by the accessors above.
    static {
        // This accessor instance is handed to the fraction entry so that its reads and writes
        // reach the switches above.
        FillMaxHeightParamsDescriptor instance = new FillMaxHeightParamsDescriptor();
        Class<?> clazz = FillMaxHeightParams.class;
        com.google.android.exoplayer2.source.dash.f_2[] poly = new com.google.android.exoplayer2.source.dash.f_2[]{
                new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.types.l0.class)};
        PropertyInfo[] props = new PropertyInfo[1];

        props[0] = new PropertyInfo("fraction", Visibility.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[]{
                        new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)},
                TypeInfos.FLOAT, 0, instance);

        // Five slots, each filled with a new object so that none is null.
        com.google.android.play.core.integrity.f_2[] mut = new com.google.android.play.core.integrity.f_2[5];
        for (int i = 0; i < mut.length; i++) {
            mut[i] = new com.google.android.play.core.integrity.f_2();
        }

        descriptor = new ClassDescriptor(clazz, poly, props, mut);
    }
}
