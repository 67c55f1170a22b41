/*
 * Gives indexed read and write access to the five properties of SuggestionChipProps and publishes
 * a ClassDescriptor that describes them. Indices 0 to 4 map to enabled, colors, elevation, border
 * and modifiers in getField, setField and the descriptor alike. setField checks the value for null
 * on enabled, colors and modifiers, but stores elevation and border without that check, so those
 * two can be set to null. The colors and border descriptors carry l7.a_3 and h0.a_3 respectively.
 * modifiers uses the same List of STRING-to-Dynamic maps as the other accessors here.
 */
package expo.modules.ui;

import com.facebook.react.bridge.Dynamic;

import io.github.expo.pika.ClassDescriptor;
import io.github.expo.pika.GenericTypeDescriptor;
import io.github.expo.pika.PropertyAnnotations;
import io.github.expo.pika.PropertyDescriptor;
import io.github.expo.pika.SimpleTypeDescriptor;
import io.github.expo.pika.TypeDescriptor;
import io.github.expo.pika.TypeDescriptors;
import io.github.expo.pika.UpdateContinuation;
import io.github.expo.pika.Visibility;

import java.util.List;
import java.util.Map;

public final class SuggestionChipPropsAccessor implements UpdateContinuation {
    public static final ClassDescriptor descriptor;

    @Override
    public final Object getField(int index, Object target) {
        switch (index) {
            case 0:
                // A null target fails at getClass with NullPointerException before the cast. The
                // default branch never touches target.
                target.getClass();
                return ((SuggestionChipProps) target).getEnabled();
            case 1:
                target.getClass();
                return ((SuggestionChipProps) target).getColors();
            case 2:
                target.getClass();
                return ((SuggestionChipProps) target).getElevation();
            case 3:
                target.getClass();
                return ((SuggestionChipProps) target).getBorder();
            case 4:
                target.getClass();
                return ((SuggestionChipProps) target).getModifiers();
            default:
                // Any index outside 0 to 4 is passed to a.i as its decimal text, and the method
                // returns null.
                com.swmansion.gesturehandler.a.i(String.valueOf(index));
                return null;
        }
    }

    @Override
    public final void setField(Object target, int index, Object value) {
        switch (index) {
            case 0:
                // enabled is cast to the boxed Boolean type. A null value fails at getClass, and a
                // value of another type fails the cast.
                value.getClass();
                ((SuggestionChipProps) target).enabled = (Boolean) value;
                return;
            case 1:
                value.getClass();
                ((SuggestionChipProps) target).colors = (SuggestionChipColors) value;
                return;
            // There is no getClass call here, so a null elevation is stored. A value of another
            // boxed type, such as a Double, still fails the Float cast.
            case 2:
                ((SuggestionChipProps) target).elevation = (Float) value;
                return;
            // border is also stored without a null check; its descriptor below is built with true,
            // whereas colors, which is checked, is built with false.
            case 3:
                ((SuggestionChipProps) target).border = (ChipBorder) value;
                return;
            case 4:
                value.getClass();
                ((SuggestionChipProps) target).modifiers = (List) value;
                return;
            default:
                com.swmansion.gesturehandler.a.i(String.valueOf(index));
                return;
        }
    }

    // Builds the class descriptor with one entry per property, indexed as in getField/setField.
    static {
        SuggestionChipPropsAccessor accessor = new SuggestionChipPropsAccessor();
        PropertyDescriptor[] properties = new PropertyDescriptor[5];
        com.google.android.exoplayer2.source.dash.f_2[] classAnnotations = {
                new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)};
        Visibility visibility = Visibility.PUBLIC;
        com.google.android.exoplayer2.source.dash.f_2[] propertyAnnotations = PropertyAnnotations.DEFAULT;
        // enabled and elevation use the shared BOOLEAN and FLOAT descriptors, while colors and
        // border each get their own simple descriptor.
        properties[0] = new PropertyDescriptor("enabled", visibility, propertyAnnotations, TypeDescriptors.BOOLEAN, 0, accessor);
        SimpleTypeDescriptor colorsType = TypeDescriptors.simple(SuggestionChipColors.class, false, l7.a_3);
        properties[1] = new PropertyDescriptor("colors", visibility, propertyAnnotations, colorsType, 1, accessor);
        properties[2] = new PropertyDescriptor("elevation", visibility, propertyAnnotations, TypeDescriptors.FLOAT, 2, accessor);
        // border is the only descriptor in this class built with true as its second argument.
        SimpleTypeDescriptor borderType = TypeDescriptors.simple(ChipBorder.class, true, h0.a_3);
        properties[3] = new PropertyDescriptor("border", visibility, propertyAnnotations, borderType, 3, accessor);
        SimpleTypeDescriptor dynamicType = TypeDescriptors.simple(Dynamic.class, false, null);
        GenericTypeDescriptor modifiersType = TypeDescriptors.parameterized(List.class, false,
                expo.modules.filesystem.fsops.k_2.P(new TypeDescriptor[]{TypeDescriptors.parameterized(Map.class, false,
                        expo.modules.filesystem.fsops.k_2.P(new TypeDescriptor[]{TypeDescriptors.STRING, dynamicType}))}));
        // modifiers uses index 4, matching case 4 in both getField and setField.
        properties[4] = new PropertyDescriptor("modifiers", visibility, propertyAnnotations, modifiersType, 4, accessor);
        com.google.android.play.core.integrity.f_2[] markers = {new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()};
        descriptor = new ClassDescriptor(SuggestionChipProps.class, classAnnotations, properties, markers);
    }
}
