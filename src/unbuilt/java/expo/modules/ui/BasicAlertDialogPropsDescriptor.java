/*
 * Describes the two fields of BasicAlertDialogProps, properties and modifiers, as a
 * RecordDescriptor and reads and writes them by index. The static block builds one instance of
 * this class and hands it to each PropertyDescriptor together with an index, 0 for properties and
 * 1 for modifiers. setValue and getValue switch on that same index, so the numbers in the
 * descriptor and the cases below must agree.
 */
package expo.modules.ui;

import com.facebook.react.bridge.Dynamic;
import com.google.android.exoplayer2.source.dash.f_2;

import expo.modules.filesystem.fsops.k_2;
import expo.modules.kotlin.views.u;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.github.expo.pika.Annotations;
import io.github.expo.pika.PropertyDescriptor;
import io.github.expo.pika.RecordDescriptor;
import io.github.expo.pika.TypeReference;
import io.github.expo.pika.Types;
import io.github.expo.pika.UpdateContinuation;
import io.github.expo.pika.Visibility;

public final class BasicAlertDialogPropsDescriptor implements UpdateContinuation {
    public static final RecordDescriptor descriptor;

    static {
        BasicAlertDialogPropsDescriptor accessor = new BasicAlertDialogPropsDescriptor();
        // properties is typed as an ExpoDialogProperties record whose own descriptor is read from
        // ExpoDialogPropertiesAccessor.descriptor, so reading that static field here initializes
        // that class first.
        PropertyDescriptor properties = new PropertyDescriptor("properties", Visibility.PUBLIC, Annotations.NONE, Types.classType(ExpoDialogProperties.class, false, ExpoDialogPropertiesAccessor.descriptor), 0, accessor);
        descriptor = new RecordDescriptor(BasicAlertDialogProps.class, new f_2[]{new f_2(26, u.class)}, new PropertyDescriptor[]{properties, new PropertyDescriptor("modifiers", Visibility.PUBLIC, Annotations.NONE, Types.genericType(List.class, false, k_2.P(new TypeReference[]{Types.genericType(Map.class, false, k_2.P(new TypeReference[]{Types.MAP_KEY, Types.classType(Dynamic.class, false, null)}))})), 1, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    @Override // io.github.expo.pika.UpdateContinuation
    public final void setValue(Object target, int i, Object value) {
        // Index 0 and index 1 both reject null through requireNonNull, which throws
        // NullPointerException before the field is written. Any other index is passed to a.i as
        // its decimal text, and no field is written.
        if (i == 0) {
            Objects.requireNonNull(value);
            ((BasicAlertDialogProps) target).properties = (ExpoDialogProperties) value;
        } else if (i != 1) {
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
        } else {
            Objects.requireNonNull(value);
            ((BasicAlertDialogProps) target).modifiers = (List) value;
        }
    }

    @Override // io.github.expo.pika.UpdateContinuation
    public final Object getValue(int i, Object target) {
        if (i == 0) {
            return ((BasicAlertDialogProps) target).getProperties();
        }
        if (i != 1) {
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
            return null;
        }
        return ((BasicAlertDialogProps) target).getModifiers();
    }
}
