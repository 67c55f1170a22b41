/*
 * Gives indexed read and write access to the three properties of TopAppBarProps and publishes a
 * ClassDescriptor that describes them: 0 is colors, 1 is windowInsets and 2 is modifiers. getField
 * and setField use nested if tests instead of a switch, and the index 0 case sits at the bottom,
 * reached when the outer test fails. windowInsets is the only property that setField stores
 * without a null check, and its type descriptor is the only one built with true. modifiers uses
 * the same List of STRING-to-Dynamic maps as the other accessors here.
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

public final class TopAppBarPropsAccessor implements UpdateContinuation {
    public static final ClassDescriptor descriptor;

    @Override
    public final Object getField(int index, Object target) {
        // Index 0 falls through to the colors read at the end, 1 returns windowInsets and 2
        // returns modifiers. Any other index, for example -1, goes to a.i and the method returns
        // null.
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    // target is null-checked only inside a matched branch, so an unknown index
                    // with a null target reaches a.i without a NullPointerException.
                    target.getClass();
                    return ((TopAppBarProps) target).getModifiers();
                }
                com.swmansion.gesturehandler.a.i(String.valueOf(index));
                return null;
            }
            target.getClass();
            return ((TopAppBarProps) target).getWindowInsets();
        }
        target.getClass();
        return ((TopAppBarProps) target).getColors();
    }

    @Override
    public final void setField(Object target, int index, Object value) {
        // Uses the same nesting as getField. For index 1 the value is assigned straight to
        // windowInsets, so null is accepted there.
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    value.getClass();
                    ((TopAppBarProps) target).modifiers = (List) value;
                    return;
                } else {
                    com.swmansion.gesturehandler.a.i(String.valueOf(index));
                    return;
                }
            }
            ((TopAppBarProps) target).windowInsets = (PaddingValuesRecord) value;
            return;
        }
        // colors at index 0 rejects null through getClass, and a value that is not a
        // TopAppBarColors fails the cast.
        value.getClass();
        ((TopAppBarProps) target).colors = (TopAppBarColors) value;
    }

    // Builds the class descriptor with one entry per property, indexed as in getField/setField.
    static {
        TopAppBarPropsAccessor accessor = new TopAppBarPropsAccessor();
        PropertyDescriptor[] properties = new PropertyDescriptor[3];
        com.google.android.exoplayer2.source.dash.f_2[] classAnnotations = {
                new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)};
        Visibility visibility = Visibility.PUBLIC;
        // colors carries l8.a_3 and windowInsets carries x5.a_3 into their descriptors, and the
        // colors descriptor is built with false.
        SimpleTypeDescriptor colorsType = TypeDescriptors.simple(TopAppBarColors.class, false, l8.a_3);
        com.google.android.exoplayer2.source.dash.f_2[] propertyAnnotations = PropertyAnnotations.DEFAULT;
        properties[0] = new PropertyDescriptor("colors", visibility, propertyAnnotations, colorsType, 0, accessor);
        SimpleTypeDescriptor windowInsetsType = TypeDescriptors.simple(PaddingValuesRecord.class, true, x5.a_3);
        properties[1] = new PropertyDescriptor("windowInsets", visibility, propertyAnnotations, windowInsetsType, 1, accessor);
        SimpleTypeDescriptor dynamicType = TypeDescriptors.simple(Dynamic.class, false, null);
        GenericTypeDescriptor modifiersType = TypeDescriptors.parameterized(List.class, false,
                expo.modules.filesystem.fsops.k_2.P(new TypeDescriptor[]{TypeDescriptors.parameterized(Map.class, false,
                        expo.modules.filesystem.fsops.k_2.P(new TypeDescriptor[]{TypeDescriptors.STRING, dynamicType}))}));
        properties[2] = new PropertyDescriptor("modifiers", visibility, propertyAnnotations, modifiersType, 2, accessor);
        com.google.android.play.core.integrity.f_2[] markers = {new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()};
        // The descriptor is published only after all three property slots and the markers are
        // built.
        descriptor = new ClassDescriptor(TopAppBarProps.class, classAnnotations, properties, markers);
    }
}
