/*
 * Describes SelectableParams as a RecordDescriptor with two properties, selected at index 0 and
 * role at index 1, and sets and reads them through this class. The single instance built in the
 * static block is passed to both PropertyDescriptors, and the index each one carries is the case
 * that setValue and getValue use for it.
 */
package expo.modules.ui;

import com.google.android.exoplayer2.source.dash.f_2;

import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.l0;

import java.util.Objects;

import io.github.expo.pika.ClassType;
import io.github.expo.pika.PropertyDescriptor;
import io.github.expo.pika.RecordDescriptor;
import io.github.expo.pika.Types;
import io.github.expo.pika.UpdateContinuation;
import io.github.expo.pika.Visibility;

public final class SelectablePropsDescriptor implements UpdateContinuation {
    public static final RecordDescriptor descriptor;

    static {
        SelectablePropsDescriptor selectablePropsDescriptor = new SelectablePropsDescriptor();
        ClassType stringType;
        f_2[] classAnnotations = {new f_2(26, l0.class)};
        Visibility visibility = Visibility.PUBLIC;
        f_2[] selectedAnnotations = {new f_2(26, Field.class)};
        ClassType booleanType = Types.BOOLEAN;
        PropertyDescriptor selected = new PropertyDescriptor("selected", visibility, selectedAnnotations, booleanType, 0, selectablePropsDescriptor);
        f_2[] roleAnnotations = {new f_2(26, Field.class)};
        stringType = Types.STRING;
        // The described class is SelectableParams, which is also the type both accessor methods
        // cast their target to, so a target of any other class throws ClassCastException.
        descriptor = new RecordDescriptor(SelectableParams.class, classAnnotations, new PropertyDescriptor[]{selected, new PropertyDescriptor("role", visibility, roleAnnotations, stringType, 1, selectablePropsDescriptor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    @Override // io.github.expo.pika.UpdateContinuation
    public final void setValue(Object target, int i, Object value) {
        // selected rejects null with requireNonNull and is then cast to Boolean. role at index 1
        // accepts null and is cast to String. Any other index is handed to a.i and writes nothing.
        if (i == 0) {
            Objects.requireNonNull(value);
            ((SelectableParams) target).selected = (Boolean) value;
        } else if (i != 1) {
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
        } else {
            ((SelectableParams) target).role = (String) value;
        }
    }

    @Override // io.github.expo.pika.UpdateContinuation
    public final Object getValue(int i, Object target) {
        if (i == 0) {
            return ((SelectableParams) target).getSelected();
        }
        if (i != 1) {
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
            return null;
        }
        return ((SelectableParams) target).getRole();
    }
}
