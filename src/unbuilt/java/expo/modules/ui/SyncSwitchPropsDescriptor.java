/*
 * Describes SyncSwitchProps as a RecordDescriptor with four properties and gives indexed get and
 * set access to them. The static block pairs one instance of this class with isOn 0,
 * onCheckedChangeSync 1, enabled 2 and modifiers 3. The if chains in setValue and getValue test
 * for those same numbers in that order.
 */
package expo.modules.ui;

import com.facebook.react.bridge.Dynamic;
import com.google.android.exoplayer2.source.dash.f_2;

import expo.modules.filesystem.fsops.k_2;
import expo.modules.kotlin.views.u;
import expo.modules.ui.state.ObservableState;
import expo.modules.ui.state.WorkletCallback;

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

public final class SyncSwitchPropsDescriptor implements UpdateContinuation {
    public static final RecordDescriptor descriptor;

    static {
        SyncSwitchPropsDescriptor accessor = new SyncSwitchPropsDescriptor();
        // isOn and onCheckedChangeSync are class types built with the flag true and no nested
        // descriptor, holding an ObservableState and a WorkletCallback. setValue stores both
        // without a null check.
        PropertyDescriptor isOn = new PropertyDescriptor("isOn", Visibility.PUBLIC, Annotations.NONE, Types.classType(ObservableState.class, true, null), 0, accessor);
        PropertyDescriptor onCheckedChangeSync = new PropertyDescriptor("onCheckedChangeSync", Visibility.PUBLIC, Annotations.NONE, Types.classType(WorkletCallback.class, true, null), 1, accessor);
        PropertyDescriptor enabled = new PropertyDescriptor("enabled", Visibility.PUBLIC, Annotations.NONE, Types.BOOLEAN, 2, accessor);
        f_2[] noAnnotations = Annotations.NONE;
        // modifiers uses the same list of maps from keys to Dynamic values as the modifiers of
        // BasicAlertDialogProps and LinearProgressIndicatorProps above.
        descriptor = new RecordDescriptor(SyncSwitchProps.class, new f_2[]{new f_2(26, u.class)}, new PropertyDescriptor[]{isOn, onCheckedChangeSync, enabled, new PropertyDescriptor("modifiers", Visibility.PUBLIC, noAnnotations, Types.genericType(List.class, false, k_2.P(new TypeReference[]{Types.genericType(Map.class, false, k_2.P(new TypeReference[]{Types.MAP_KEY, Types.classType(Dynamic.class, false, null)}))})), 3, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    @Override // io.github.expo.pika.UpdateContinuation
    public final void setValue(Object target, int i, Object value) {
        if (i == 0) {
            ((SyncSwitchProps) target).isOn = (ObservableState) value;
        } else if (i == 1) {
            ((SyncSwitchProps) target).onCheckedChangeSync = (WorkletCallback) value;
        } else if (i == 2) {
            // enabled and modifiers both reject null with requireNonNull. enabled is then cast to
            // Boolean and modifiers to a raw List, so element types are not checked here.
            Objects.requireNonNull(value);
            ((SyncSwitchProps) target).enabled = (Boolean) value;
        } else if (i != 3) {
            // Any index other than 0 to 3 goes to a.i as text and writes nothing.
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
        } else {
            Objects.requireNonNull(value);
            ((SyncSwitchProps) target).modifiers = (List) value;
        }
    }

    @Override // io.github.expo.pika.UpdateContinuation
    public final Object getValue(int i, Object target) {
        if (i == 0) {
            // Index 0 reads through isOn() rather than a get-prefixed getter like the other three.
            return ((SyncSwitchProps) target).isOn();
        }
        if (i == 1) {
            return ((SyncSwitchProps) target).getOnCheckedChangeSync();
        }
        if (i == 2) {
            return ((SyncSwitchProps) target).getEnabled();
        }
        if (i != 3) {
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
            return null;
        }
        return ((SyncSwitchProps) target).getModifiers();
    }
}
