/*
 * Builds at class load a ClassDescriptor for ElevatedCardProps with three public properties:
 * colors, a CardColors described by CardColorsDescriptor; elevation, a nullable Float; and
 * modifiers, a List of Maps from String to Dynamic. The class is also the index accessor that each
 * PropertyInfo calls back into. In both switches, 0 maps to colors, 1 to elevation and 2 to
 * modifiers.
 */
package expo.modules.ui;

import com.facebook.react.bridge.Dynamic;

import io.github.expo.pika.Annotations;
import io.github.expo.pika.ClassDescriptor;
import io.github.expo.pika.PropertyInfo;
import io.github.expo.pika.TypeArgument;
import io.github.expo.pika.TypeInfos;
import io.github.expo.pika.UpdateContinuation;
import io.github.expo.pika.Visibility;

import java.util.List;
import java.util.Map;

public final class ElevatedCardPropsDescriptor implements UpdateContinuation {
    /**
     * Assigned once by the static initializer below; other descriptors can pass it on as the
     * nested descriptor of an ElevatedCardProps property.
     */
    public static final ClassDescriptor descriptor;

    @Override
    public final void setPropertyValue(Object instance, int index, Object value) {
        switch (index) {
            // Colors at 0 and modifiers at 2 reject null through checkNotNull, while elevation at
            // 1 stores null as is.
            case 0: {
                ElevatedCardProps props = (ElevatedCardProps) instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                props.colors = (CardColors) value;
                return;
            }
            case 1: {
                ((ElevatedCardProps) instance).elevation = (Float) value;
                return;
            }
            case 2: {
                ElevatedCardProps props = (ElevatedCardProps) instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                // The raw List cast checks only that the value is a List; its elements are not
                // inspected here.
                props.modifiers = (List) value;
                return;
            }
        }
        // An index other than 0, 1 or 2 ends here as a decimal string, for example "3".
        com.swmansion.gesturehandler.a.i(String.valueOf(index));
    }

    @Override
    public final Object getPropertyValue(int index, Object instance) {
        switch (index) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ElevatedCardProps) instance).getColors();
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ElevatedCardProps) instance).getElevation();
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ElevatedCardProps) instance).getModifiers();
            }
        }
        com.swmansion.gesturehandler.a.i(String.valueOf(index));
        // Null comes back to the caller only if a.i returns.
        return null;
    }

    // Property order here defines the indices used by the accessors above.
    static {
        // One shared accessor is given to every PropertyInfo below so that property access routes
        // into the two switches.
        ElevatedCardPropsDescriptor instance = new ElevatedCardPropsDescriptor();
        Class<?> clazz = ElevatedCardProps.class;
        // This descriptor pairs 26 with views.u rather than types.l0, and its properties carry
        // Annotations.DEFAULT rather than a Field entry.
        com.google.android.exoplayer2.source.dash.f_2[] poly = new com.google.android.exoplayer2.source.dash.f_2[]{
                new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)};
        PropertyInfo[] props = new PropertyInfo[3];

        props[0] = new PropertyInfo("colors", Visibility.PUBLIC, Annotations.DEFAULT,
                TypeInfos.forClass(CardColors.class, false, CardColorsDescriptor.descriptor), 0, instance);
        props[1] = new PropertyInfo("elevation", Visibility.PUBLIC, Annotations.DEFAULT,
                TypeInfos.NULLABLE_FLOAT, 1, instance);
        // The type is nested: the List's single argument is a Map, whose two arguments, STRING
        // then Dynamic, are wrapped by k_2.P before forGeneric, just as the Map itself is.
        props[2] = new PropertyInfo("modifiers", Visibility.PUBLIC, Annotations.DEFAULT,
                TypeInfos.forGeneric(List.class, false,
                        expo.modules.filesystem.fsops.k_2.P(new TypeArgument[]{
                                TypeInfos.forGeneric(Map.class, false,
                                        expo.modules.filesystem.fsops.k_2.P(new TypeArgument[]{
                                                TypeInfos.STRING,
                                                TypeInfos.forClass(Dynamic.class, false, null)}))})),
                2, instance);

        // Seven slots, each given a new object before the array is passed on.
        com.google.android.play.core.integrity.f_2[] mut = new com.google.android.play.core.integrity.f_2[7];
        for (int i = 0; i < mut.length; i++) {
            mut[i] = new com.google.android.play.core.integrity.f_2();
        }

        descriptor = new ClassDescriptor(clazz, poly, props, mut);
    }
}
