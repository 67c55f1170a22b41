/*
 * Builds at class load a ClassDescriptor for ShadowGeometryParams with seven public properties,
 * indexed 0 to 6 in this order: shape, a BuiltinShapeRecord; radius, spread, offsetX, offsetY and
 * alpha as floats; and color as a Color. The class is also the accessor that each PropertyInfo
 * calls back into with its index. Both switches and the props array use one shared numbering, so
 * adding or moving a property means changing all three together.
 */
package expo.modules.ui;

import android.graphics.Color;

import expo.modules.kotlin.records.Field;
import io.github.expo.pika.ClassDescriptor;
import io.github.expo.pika.PropertyInfo;
import io.github.expo.pika.TypeInfos;
import io.github.expo.pika.UpdateContinuation;
import io.github.expo.pika.Visibility;

public final class ShadowGeometryParamsDescriptor implements UpdateContinuation {
    /**
     * Assigned only in the static initializer, so reads from other classes see it after that
     * initializer completes.
     */
    public static final ClassDescriptor descriptor;

    @Override
    public final void setPropertyValue(Object instance, int index, Object value) {
        switch (index) {
            // Shape at 0 and color at 3 store null unchecked, while the five float properties
            // reject null through checkNotNull.
            case 0: {
                ((ShadowGeometryParams) instance).shape = (BuiltinShapeRecord) value;
                return;
            }
            case 1: {
                ShadowGeometryParams params = (ShadowGeometryParams) instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                // The Float cast needs a boxed Float: a boxed Integer 4 for radius passes the null
                // check and then throws ClassCastException.
                params.radius = (Float) value;
                return;
            }
            case 2: {
                ShadowGeometryParams params = (ShadowGeometryParams) instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                params.spread = (Float) value;
                return;
            }
            case 3: {
                ((ShadowGeometryParams) instance).color = (Color) value;
                return;
            }
            case 4: {
                ShadowGeometryParams params = (ShadowGeometryParams) instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                // OffsetX is 4 and offsetY is 5; swapping those cases without swapping the props
                // entries would mirror a shadow's offset.
                params.offsetX = (Float) value;
                return;
            }
            case 5: {
                ShadowGeometryParams params = (ShadowGeometryParams) instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                params.offsetY = (Float) value;
                return;
            }
            case 6: {
                ShadowGeometryParams params = (ShadowGeometryParams) instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                params.alpha = (Float) value;
                return;
            }
        }
        // An index outside 0 to 6 ends here as a decimal string, so index 7 passes "7".
        com.swmansion.gesturehandler.a.i(String.valueOf(index));
    }

    @Override
    public final Object getPropertyValue(int index, Object instance) {
        // Each case checks the instance for null and returns the getter's value as an Object,
        // using the same numbering as the setter.
        switch (index) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ShadowGeometryParams) instance).getShape();
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ShadowGeometryParams) instance).getRadius();
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ShadowGeometryParams) instance).getSpread();
            }
            case 3: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ShadowGeometryParams) instance).getColor();
            }
            case 4: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ShadowGeometryParams) instance).getOffsetX();
            }
            case 5: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ShadowGeometryParams) instance).getOffsetY();
            }
            case 6: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ShadowGeometryParams) instance).getAlpha();
            }
        }
        com.swmansion.gesturehandler.a.i(String.valueOf(index));
        // The caller receives null only if a.i returns.
        return null;
    }

    // Property order here defines the indices used by the accessors above.
    static {
        // This single accessor is given to all seven PropertyInfo entries, so every property
        // routes into the switches above.
        ShadowGeometryParamsDescriptor instance = new ShadowGeometryParamsDescriptor();
        Class<?> clazz = ShadowGeometryParams.class;
        com.google.android.exoplayer2.source.dash.f_2[] poly = new com.google.android.exoplayer2.source.dash.f_2[]{
                new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.types.l0.class)};
        // The array size must equal the highest case number plus one: cases 0 to 6 give seven.
        PropertyInfo[] props = new PropertyInfo[7];

        // Each entry carries one 26 and Field pair, its name, its type and the index that the
        // accessors switch on.
        props[0] = new PropertyInfo("shape", Visibility.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[]{
                        new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)},
                TypeInfos.forClass(BuiltinShapeRecord.class, true, null), 0, instance);
        props[1] = new PropertyInfo("radius", Visibility.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[]{
                        new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)},
                TypeInfos.FLOAT, 1, instance);
        props[2] = new PropertyInfo("spread", Visibility.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[]{
                        new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)},
                TypeInfos.FLOAT, 2, instance);
        // The true flag given for Color and BuiltinShapeRecord appears only on the two properties
        // whose setters skip the null check.
        props[3] = new PropertyInfo("color", Visibility.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[]{
                        new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)},
                TypeInfos.forClass(Color.class, true, null), 3, instance);
        props[4] = new PropertyInfo("offsetX", Visibility.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[]{
                        new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)},
                TypeInfos.FLOAT, 4, instance);
        props[5] = new PropertyInfo("offsetY", Visibility.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[]{
                        new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)},
                TypeInfos.FLOAT, 5, instance);
        // Alpha is the last index, 6, so a new property added after it would take 7 and need a
        // case 7 in both switches.
        props[6] = new PropertyInfo("alpha", Visibility.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[]{
                        new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)},
                TypeInfos.FLOAT, 6, instance);

        // Eleven slots, each filled with a new object so that no entry passed to ClassDescriptor
        // is null.
        com.google.android.play.core.integrity.f_2[] mut = new com.google.android.play.core.integrity.f_2[11];
        for (int i = 0; i < mut.length; i++) {
            mut[i] = new com.google.android.play.core.integrity.f_2();
        }

        descriptor = new ClassDescriptor(clazz, poly, props, mut);
    }
}
