/*
 * Exposes the single modifiers property of SearchBarProps through indexed get and set, and
 * publishes a ClassDescriptor that describes it. 0 is the only index that getField, setField and
 * the descriptor recognise. The property is described as a List of Map from STRING to Dynamic, and
 * the static block hands its one accessor instance to that descriptor.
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

public final class SearchBarPropsAccessor implements UpdateContinuation {
    public static final ClassDescriptor descriptor;

    @Override
    public final Object getField(int index, Object target) {
        // Only index 0 reads a field, and a null target fails at getClass with
        // NullPointerException. For any other index, target is not touched.
        if (index == 0) {
            target.getClass();
            return ((SearchBarProps) target).getModifiers();
        }
        // Any other index, for example 1, is passed to a.i as its decimal text, and the method
        // returns null.
        com.swmansion.gesturehandler.a.i(String.valueOf(index));
        return null;
    }

    @Override
    public final void setField(Object target, int index, Object value) {
        if (index == 0) {
            // A null value is rejected by getClass. The cast to a raw List does not check the
            // elements, so entries are stored as given.
            value.getClass();
            ((SearchBarProps) target).modifiers = (List) value;
        } else {
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
        }
    }

    // Builds the class descriptor with one entry per property, indexed as in getField/setField.
    static {
        SearchBarPropsAccessor accessor = new SearchBarPropsAccessor();
        PropertyDescriptor[] properties = new PropertyDescriptor[1];
        com.google.android.exoplayer2.source.dash.f_2[] classAnnotations = {
                new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)};
        Visibility visibility = Visibility.PUBLIC;
        SimpleTypeDescriptor dynamicType = TypeDescriptors.simple(Dynamic.class, false, null);
        // The type nests three levels: a List whose element is a Map, whose key is STRING and
        // whose value is the Dynamic descriptor above.
        GenericTypeDescriptor modifiersType = TypeDescriptors.parameterized(List.class, false,
                expo.modules.filesystem.fsops.k_2.P(new TypeDescriptor[]{TypeDescriptors.parameterized(Map.class, false,
                        expo.modules.filesystem.fsops.k_2.P(new TypeDescriptor[]{TypeDescriptors.STRING, dynamicType}))}));
        com.google.android.exoplayer2.source.dash.f_2[] propertyAnnotations = PropertyAnnotations.DEFAULT;
        properties[0] = new PropertyDescriptor("modifiers", visibility, propertyAnnotations, modifiersType, 0, accessor);
        com.google.android.play.core.integrity.f_2[] markers = {new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()};
        descriptor = new ClassDescriptor(SearchBarProps.class, classAnnotations, properties, markers);
    }
}
