/*
 * Describes the seven fields of LinearProgressIndicatorProps as a RecordDescriptor and lets them
 * be set and read by index. The static block creates one instance of this class and pairs it with
 * each property in a fixed order: progress 0, color 1, trackColor 2, strokeCap 3, gapSize 4,
 * drawStopIndicator 5, modifiers 6. setValue and getValue are plain switches over those same
 * numbers, so adding or reordering a property means changing the index in its PropertyDescriptor
 * and both switches together.
 */
package expo.modules.ui;

import android.graphics.Color;

import com.facebook.react.bridge.Dynamic;
import com.google.android.exoplayer2.source.dash.f_2;

import expo.modules.filesystem.fsops.k_2;
import expo.modules.kotlin.views.u;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.github.expo.pika.Annotations;
import io.github.expo.pika.ClassType;
import io.github.expo.pika.PropertyDescriptor;
import io.github.expo.pika.RecordDescriptor;
import io.github.expo.pika.TypeReference;
import io.github.expo.pika.Types;
import io.github.expo.pika.UpdateContinuation;
import io.github.expo.pika.Visibility;

public final class LinearProgressIndicatorPropsDescriptor implements UpdateContinuation {
    public static final RecordDescriptor descriptor;

    static {
        LinearProgressIndicatorPropsDescriptor linearProgressIndicatorPropsDescriptor = new LinearProgressIndicatorPropsDescriptor();
        f_2[] classAnnotations = {new f_2(26, u.class)};
        Visibility visibility = Visibility.PUBLIC;
        PropertyDescriptor progress = new PropertyDescriptor("progress", visibility, Annotations.NONE, Types.FLOAT, 0, linearProgressIndicatorPropsDescriptor);
        f_2[] noAnnotations = Annotations.NONE;
        // color and trackColor are built as Color class types with the flag true, and setValue
        // stores both without a null check.
        PropertyDescriptor color = new PropertyDescriptor("color", visibility, noAnnotations, Types.classType(Color.class, true, null), 1, linearProgressIndicatorPropsDescriptor);
        PropertyDescriptor trackColor = new PropertyDescriptor("trackColor", visibility, noAnnotations, Types.classType(Color.class, true, null), 2, linearProgressIndicatorPropsDescriptor);
        ClassType stringType = Types.STRING;
        PropertyDescriptor strokeCap = new PropertyDescriptor("strokeCap", visibility, noAnnotations, stringType, 3, linearProgressIndicatorPropsDescriptor);
        PropertyDescriptor gapSize = new PropertyDescriptor("gapSize", visibility, noAnnotations, Types.FLOAT, 4, linearProgressIndicatorPropsDescriptor);
        // drawStopIndicator is a nested record whose type carries the descriptor from
        // DrawStopIndicatorConfigAccessor, so that class is initialized before this descriptor is
        // finished.
        PropertyDescriptor drawStopIndicator = new PropertyDescriptor("drawStopIndicator", visibility, noAnnotations, Types.classType(DrawStopIndicatorConfig.class, true, DrawStopIndicatorConfigAccessor.drawStopIndicatorConfigDescriptor), 5, linearProgressIndicatorPropsDescriptor);
        // The properties array lists the descriptors in index order, so each entry's position
        // equals the number it was given. modifiers is a list of maps from keys to React Native
        // Dynamic values.
        descriptor = new RecordDescriptor(LinearProgressIndicatorProps.class, classAnnotations, new PropertyDescriptor[]{progress, color, trackColor, strokeCap, gapSize, drawStopIndicator, new PropertyDescriptor("modifiers", visibility, noAnnotations, Types.genericType(List.class, false, k_2.P(new TypeReference[]{Types.genericType(Map.class, false, k_2.P(new TypeReference[]{Types.MAP_KEY, Types.classType(Dynamic.class, false, null)}))})), 6, linearProgressIndicatorPropsDescriptor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    @Override // io.github.expo.pika.UpdateContinuation
    public final void setValue(Object target, int i, Object value) {
        switch (i) {
            case 0:
                ((LinearProgressIndicatorProps) target).progress = (Float) value;
                return;
            case 1:
                ((LinearProgressIndicatorProps) target).color = (Color) value;
                return;
            case 2:
                ((LinearProgressIndicatorProps) target).trackColor = (Color) value;
                return;
            case 3:
                ((LinearProgressIndicatorProps) target).strokeCap = (String) value;
                return;
            case 4:
                ((LinearProgressIndicatorProps) target).gapSize = (Float) value;
                return;
            case 5:
                ((LinearProgressIndicatorProps) target).drawStopIndicator = (DrawStopIndicatorConfig) value;
                return;
            case 6:
                // modifiers is the only index in this switch that rejects null, throwing
                // NullPointerException before the assignment.
                Objects.requireNonNull(value);
                ((LinearProgressIndicatorProps) target).modifiers = (List) value;
                return;
            default:
                // An index outside 0 to 6 writes nothing; it is passed to a.i as decimal text, so
                // 7 becomes "7".
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
                return;
        }
    }

    @Override // io.github.expo.pika.UpdateContinuation
    public final Object getValue(int i, Object target) {
        switch (i) {
            case 0:
                // Each case reads through the record's getter rather than the field that setValue
                // writes, so the getter decides what is returned.
                return ((LinearProgressIndicatorProps) target).getProgress();
            case 1:
                return ((LinearProgressIndicatorProps) target).getColor();
            case 2:
                return ((LinearProgressIndicatorProps) target).getTrackColor();
            case 3:
                return ((LinearProgressIndicatorProps) target).getStrokeCap();
            case 4:
                return ((LinearProgressIndicatorProps) target).getGapSize();
            case 5:
                return ((LinearProgressIndicatorProps) target).getDrawStopIndicator();
            case 6:
                return ((LinearProgressIndicatorProps) target).getModifiers();
            default:
                // An unknown index reaches a.i with the same text as in setValue and, if that call
                // returns, yields null.
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
                return null;
        }
    }
}
