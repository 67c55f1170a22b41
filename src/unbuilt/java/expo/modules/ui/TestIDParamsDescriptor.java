/*
 * Builds at class load a ClassDescriptor for TestIDParams with one public property, testID, a
 * nullable String at index 0. The class is also the accessor that this property's entry calls for
 * reads and writes.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;
import io.github.expo.pika.ClassDescriptor;
import io.github.expo.pika.PropertyInfo;
import io.github.expo.pika.TypeInfos;
import io.github.expo.pika.UpdateContinuation;
import io.github.expo.pika.Visibility;

public final class TestIDParamsDescriptor implements UpdateContinuation {
    /**
     * Assigned once in the static initializer below.
     */
    public static final ClassDescriptor descriptor;

    @Override
    public final void setPropertyValue(Object instance, int index, Object value) {
        switch (index) {
            // Null is stored as is, in line with the NULLABLE_STRING type; a non-String value
            // fails the cast with ClassCastException.
            case 0: {
                ((TestIDParams) instance).testID = (String) value;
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
                return ((TestIDParams) instance).getTestID();
            }
        }
        com.swmansion.gesturehandler.a.i(String.valueOf(index));
        // Reached only if a.i returns, and then the caller gets null.
        return null;
    }

    // Property order here defines the indices used by the accessors above.
    static {
        // This accessor instance is handed to the testID entry so that its access comes back
        // through the switches.
        TestIDParamsDescriptor instance = new TestIDParamsDescriptor();
        Class<?> clazz = TestIDParams.class;
        com.google.android.exoplayer2.source.dash.f_2[] poly = new com.google.android.exoplayer2.source.dash.f_2[]{
                new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.types.l0.class)};
        PropertyInfo[] props = new PropertyInfo[1];

        props[0] = new PropertyInfo("testID", Visibility.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[]{
                        new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)},
                TypeInfos.NULLABLE_STRING, 0, instance);

        // Five slots, each filled with a new object before ClassDescriptor receives the array.
        com.google.android.play.core.integrity.f_2[] mut = new com.google.android.play.core.integrity.f_2[5];
        for (int i = 0; i < mut.length; i++) {
            mut[i] = new com.google.android.play.core.integrity.f_2();
        }

        descriptor = new ClassDescriptor(clazz, poly, props, mut);
    }
}
