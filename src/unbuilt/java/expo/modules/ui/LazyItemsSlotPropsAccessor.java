/*
 * Gives indexed read and write access to the three properties of LazyItemsSlotProps and publishes
 * a static ClassDescriptor that lists them. getField, setField and the static initializer all use
 * the same numbering: 0 is itemKey, 1 is index and 2 is revision. Each property is described as c1
 * with one type argument: STRING for itemKey and INT for the other two. The static block creates
 * one accessor instance and hands it to all three property descriptors, each with its own index.
 * Renumbering a case therefore means changing the matching descriptor index too.
 */
package expo.modules.ui;

import io.github.expo.pika.ClassDescriptor;
import io.github.expo.pika.GenericTypeDescriptor;
import io.github.expo.pika.PropertyAnnotations;
import io.github.expo.pika.PropertyDescriptor;
import io.github.expo.pika.SimpleTypeDescriptor;
import io.github.expo.pika.TypeDescriptor;
import io.github.expo.pika.TypeDescriptors;
import io.github.expo.pika.UpdateContinuation;
import io.github.expo.pika.Visibility;

public final class LazyItemsSlotPropsAccessor implements UpdateContinuation {
    /**
     * Assigned once in the static initializer when the class loads; being final, it is never
     * replaced afterwards.
     */
    public static final ClassDescriptor descriptor;

    @Override
    public final Object getField(int index, Object target) {
        switch (index) {
            case 0:
                // Calling getClass on a null target throws NullPointerException before the cast is
                // reached. The default branch never touches target, so an unknown index with a
                // null target does not fail here.
                target.getClass();
                return ((LazyItemsSlotProps) target).getItemKey();
            case 1:
                target.getClass();
                return ((LazyItemsSlotProps) target).getIndex();
            case 2:
                target.getClass();
                return ((LazyItemsSlotProps) target).getRevision();
            // Any other index, such as 3, is passed to a.i as its decimal text, and the method
            // returns null.
            default:
                com.swmansion.gesturehandler.a.i(String.valueOf(index));
                return null;
        }
    }

    @Override
    public final void setField(Object target, int index, Object value) {
        switch (index) {
            case 0:
                // A null value fails at getClass, so none of the three fields can be set to null
                // through this method. A value that is not a c1 fails the cast with
                // ClassCastException.
                value.getClass();
                ((LazyItemsSlotProps) target).itemKey = (androidx.compose.runtime.c1) value;
                return;
            case 1:
                value.getClass();
                ((LazyItemsSlotProps) target).index = (androidx.compose.runtime.c1) value;
                return;
            case 2:
                value.getClass();
                ((LazyItemsSlotProps) target).revision = (androidx.compose.runtime.c1) value;
                return;
            default:
                com.swmansion.gesturehandler.a.i(String.valueOf(index));
                return;
        }
    }

    // Builds the class descriptor with one entry per property, indexed as in getField/setField.
    static {
        LazyItemsSlotPropsAccessor accessor = new LazyItemsSlotPropsAccessor();
        PropertyDescriptor[] properties = new PropertyDescriptor[3];
        com.google.android.exoplayer2.source.dash.f_2[] classAnnotations = {
                new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)};
        Visibility visibility = Visibility.PUBLIC;
        GenericTypeDescriptor itemKeyType = TypeDescriptors.parameterized(androidx.compose.runtime.c1.class, false,
                expo.modules.filesystem.fsops.k_2.P(new TypeDescriptor[]{TypeDescriptors.STRING}));
        com.google.android.exoplayer2.source.dash.f_2[] propertyAnnotations = PropertyAnnotations.DEFAULT;
        properties[0] = new PropertyDescriptor("itemKey", visibility, propertyAnnotations, itemKeyType, 0, accessor);
        // The same INT descriptor is reused as the type argument for both index and revision. Each
        // of those two properties still gets its own parameterized descriptor.
        SimpleTypeDescriptor intType = TypeDescriptors.INT;
        GenericTypeDescriptor indexType = TypeDescriptors.parameterized(androidx.compose.runtime.c1.class, false,
                expo.modules.filesystem.fsops.k_2.P(new TypeDescriptor[]{intType}));
        properties[1] = new PropertyDescriptor("index", visibility, propertyAnnotations, indexType, 1, accessor);
        GenericTypeDescriptor revisionType = TypeDescriptors.parameterized(androidx.compose.runtime.c1.class, false,
                expo.modules.filesystem.fsops.k_2.P(new TypeDescriptor[]{intType}));
        properties[2] = new PropertyDescriptor("revision", visibility, propertyAnnotations, revisionType, 2, accessor);
        com.google.android.play.core.integrity.f_2[] markers = {new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()};
        // The descriptor is assigned only after all three property slots are filled, so the
        // properties array it receives has no null entries.
        descriptor = new ClassDescriptor(LazyItemsSlotProps.class, classAnnotations, properties, markers);
    }
}
