/*
 * Gives reflection-free read and write access to the single `value` property of
 * SliderValueChangedEvent. The static initializer builds one RecordDescriptor whose property at
 * index 0 is bound to an instance of this class. Code holding that descriptor then reads and
 * writes the field through getProperty and setProperty, using that index.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;

import io.github.expo.pika.PropertyDescriptor;
import io.github.expo.pika.Types;
import io.github.expo.pika.Visibility;

/**
 * Reflection-free property access for {@link SliderValueChangedEvent}.
 */
public final class SliderValueChangedEventDescriptor implements io.github.expo.pika.UpdateContinuation {
    public static final io.github.expo.pika.RecordDescriptor descriptor;

    static {
        // The same accessor is handed to the property descriptor, so index-based access for this
        // record runs through this class's two methods.
        SliderValueChangedEventDescriptor accessor = new SliderValueChangedEventDescriptor();
        PropertyDescriptor[] properties = new PropertyDescriptor[1];
        com.google.android.exoplayer2.source.dash.f_2[] p = {new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.types.l0.class)};
        // Index 0 must match the case tested in both methods below. The type is the non-nullable
        // Types.FLOAT.
        properties[0] = new PropertyDescriptor("value", Visibility.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, Types.FLOAT, 0, accessor);
        descriptor = new io.github.expo.pika.RecordDescriptor(SliderValueChangedEvent.class, p, properties, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    @Override
    public final void setProperty(Object instance, int i, Object value) {
        // Any other index goes to com.swmansion.gesturehandler.a.i as a string; if that call
        // returns, nothing is written.
        if (i == 0) {
            SliderValueChangedEvent sliderValueChangedEvent = (SliderValueChangedEvent) instance;
            sliderValueChangedEvent.value = (Float) value;
            return;
        }
        // Unknown property index
        com.swmansion.gesturehandler.a.i(String.valueOf(i));
    }

    @Override
    public final Object getProperty(int i, Object instance) {
        if (i == 0) {
            return ((SliderValueChangedEvent) instance).getValue();
        }
        // Unknown property index
        com.swmansion.gesturehandler.a.i(String.valueOf(i));
        return null;
    }
}
