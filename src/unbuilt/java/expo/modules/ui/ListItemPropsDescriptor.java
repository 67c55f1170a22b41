/*
 * Builds at class load a ClassDescriptor for ListItemProps with four public properties:
 * tonalElevation and shadowElevation as nullable Floats, colors as a ListItemColors described by
 * ListItemColorsDescriptor, and modifiers as a List of Maps from String to Dynamic. The class is
 * also the index accessor that each entry calls back into. Indices 0 to 3 follow that order in
 * both switches and in the props array.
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

public final class ListItemPropsDescriptor implements UpdateContinuation {
    /**
     * Assigned once in the static initializer; it can be reused as the nested descriptor wherever
     * a ListItemProps is described.
     */
    public static final ClassDescriptor descriptor;

    @Override
    public final void setPropertyValue(Object instance, int index, Object value) {
        switch (index) {
            // Indices 0, 1 and 2 store null unchecked, in line with their NULLABLE_FLOAT types and
            // the colors entry; only modifiers at 3 rejects null.
            case 0: {
                ((ListItemProps) instance).tonalElevation = (Float) value;
                return;
            }
            case 1: {
                ((ListItemProps) instance).shadowElevation = (Float) value;
                return;
            }
            case 2: {
                ((ListItemProps) instance).colors = (ListItemColors) value;
                return;
            }
            case 3: {
                ListItemProps props = (ListItemProps) instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                // The raw List cast checks only the outer type, not whether the elements are Maps.
                props.modifiers = (List) value;
                return;
            }
        }
        // An index outside 0 to 3 ends here as a string, for example "5".
        com.swmansion.gesturehandler.a.i(String.valueOf(index));
    }

    @Override
    public final Object getPropertyValue(int index, Object instance) {
        // Each case checks the instance for null, then returns the getter's result as an Object.
        switch (index) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ListItemProps) instance).getTonalElevation();
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ListItemProps) instance).getShadowElevation();
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ListItemProps) instance).getColors();
            }
            case 3: {
                kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
                return ((ListItemProps) instance).getModifiers();
            }
        }
        com.swmansion.gesturehandler.a.i(String.valueOf(index));
        // Returned only if a.i comes back normally.
        return null;
    }

    // Property order here defines the indices used by the accessors above.
    static {
        // The single accessor is shared by all four PropertyInfo entries, so property access comes
        // back through this class's switches.
        ListItemPropsDescriptor instance = new ListItemPropsDescriptor();
        Class<?> clazz = ListItemProps.class;
        // This descriptor pairs 26 with views.u, and its entries use Annotations.DEFAULT rather
        // than a Field entry.
        com.google.android.exoplayer2.source.dash.f_2[] poly = new com.google.android.exoplayer2.source.dash.f_2[]{
                new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)};
        PropertyInfo[] props = new PropertyInfo[4];

        props[0] = new PropertyInfo("tonalElevation", Visibility.PUBLIC, Annotations.DEFAULT,
                TypeInfos.NULLABLE_FLOAT, 0, instance);
        props[1] = new PropertyInfo("shadowElevation", Visibility.PUBLIC, Annotations.DEFAULT,
                TypeInfos.NULLABLE_FLOAT, 1, instance);
        props[2] = new PropertyInfo("colors", Visibility.PUBLIC, Annotations.DEFAULT,
                TypeInfos.forClass(ListItemColors.class, true, ListItemColorsDescriptor.descriptor), 2, instance);
        // The List's one argument is a Map, whose arguments are STRING and then Dynamic; each
        // argument array is passed through k_2.P.
        props[3] = new PropertyInfo("modifiers", Visibility.PUBLIC, Annotations.DEFAULT,
                TypeInfos.forGeneric(List.class, false,
                        expo.modules.filesystem.fsops.k_2.P(new TypeArgument[]{
                                TypeInfos.forGeneric(Map.class, false,
                                        expo.modules.filesystem.fsops.k_2.P(new TypeArgument[]{
                                                TypeInfos.STRING,
                                                TypeInfos.forClass(Dynamic.class, false, null)}))})),
                3, instance);

        // Eight slots, each filled with a new object before ClassDescriptor receives them.
        com.google.android.play.core.integrity.f_2[] mut = new com.google.android.play.core.integrity.f_2[8];
        for (int i = 0; i < mut.length; i++) {
            mut[i] = new com.google.android.play.core.integrity.f_2();
        }

        descriptor = new ClassDescriptor(clazz, poly, props, mut);
    }
}
