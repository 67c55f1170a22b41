/*
 * Maps the eleven properties of TextSpanRecord to integer indices so callers can read and write
 * them without reflection. The static initializer fills a PropertyDescriptor array, one slot per
 * property, with each entry carrying its name, type and index, and binds each to one shared
 * instance of this class. It then wraps the array in the public RecordDescriptor. At run time,
 * setProperty and getProperty switch on that same index. The array slot, the index passed to the
 * constructor and the switch case must stay identical for every property.
 */
package expo.modules.ui;

import android.graphics.Color;

import expo.modules.kotlin.records.Field;

import io.github.expo.pika.PropertyDescriptor;
import io.github.expo.pika.TypeArgument;
import io.github.expo.pika.Types;
import io.github.expo.pika.Visibility;

import java.util.List;

/**
 * Reflection-free property access for {@link TextSpanRecord}.
 */
public final class TextSpanRecordDescriptor implements io.github.expo.pika.UpdateContinuation {
    public static final io.github.expo.pika.RecordDescriptor descriptor;

    static {
        // One accessor serves all eleven property descriptors, so both switch statements below
        // must cover every index from 0 to 10.
        TextSpanRecordDescriptor accessor = new TextSpanRecordDescriptor();
        // The size must equal the number of properties. A slot left unfilled would stay null
        // inside the descriptor.
        PropertyDescriptor[] properties = new PropertyDescriptor[11];
        com.google.android.exoplayer2.source.dash.f_2[] p = {new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.types.l0.class)};
        properties[0] = new PropertyDescriptor("text", Visibility.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, Types.STRING, 0, accessor);
        // Children are a nullable List whose element type is TextSpanRecord itself, so spans can
        // nest to any depth.
        properties[1] = new PropertyDescriptor("children", Visibility.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, Types.generic(List.class, true, expo.modules.filesystem.fsops.k_2.P(new TypeArgument[]{Types.of(TextSpanRecord.class, false, null)})), 1, accessor);
        // Color is nullable and is passed with no nested record descriptor, unlike the shadow
        // entry below.
        properties[2] = new PropertyDescriptor("color", Visibility.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, Types.of(Color.class, true, null), 2, accessor);
        // Unlike text at index 0, which uses non-nullable Types.STRING, the numeric and font
        // fields use nullable types, so null is a valid value for them.
        properties[3] = new PropertyDescriptor("fontSize", Visibility.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, Types.NULLABLE_FLOAT, 3, accessor);
        properties[4] = new PropertyDescriptor("fontWeight", Visibility.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, Types.of(TextFontWeight.class, true, null), 4, accessor);
        properties[5] = new PropertyDescriptor("fontStyle", Visibility.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, Types.of(TextFontStyle.class, true, null), 5, accessor);
        properties[6] = new PropertyDescriptor("fontFamily", Visibility.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, Types.NULLABLE_STRING, 6, accessor);
        properties[7] = new PropertyDescriptor("textDecoration", Visibility.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, Types.of(TextDecorationType.class, true, null), 7, accessor);
        properties[8] = new PropertyDescriptor("letterSpacing", Visibility.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, Types.NULLABLE_FLOAT, 8, accessor);
        properties[9] = new PropertyDescriptor("background", Visibility.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, Types.of(Color.class, true, null), 9, accessor);
        // Reading TextShadowRecordDescriptor.descriptor here makes that class initialize before
        // this descriptor is built, so a nested shadow record can be handled through its own
        // descriptor.
        properties[10] = new PropertyDescriptor("shadow", Visibility.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, Types.of(TextShadowRecord.class, true, TextShadowRecordDescriptor.descriptor), 10, accessor);
        // The descriptor is assigned only after every slot in properties is filled.
        descriptor = new io.github.expo.pika.RecordDescriptor(TextSpanRecord.class, p, properties, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    @Override
    public final void setProperty(Object instance, int i, Object value) {
        // Each case writes the public field directly, casting value to that field's type. A value
        // of the wrong type raises ClassCastException before anything is assigned.
        switch (i) {
            case 0:
                TextSpanRecord textSpanRecord = (TextSpanRecord) instance;
                textSpanRecord.text = (String) value;
                return;
            case 1:
                ((TextSpanRecord) instance).children = (List) value;
                return;
            case 2:
                ((TextSpanRecord) instance).color = (Color) value;
                return;
            case 3:
                ((TextSpanRecord) instance).fontSize = (Float) value;
                return;
            case 4:
                ((TextSpanRecord) instance).fontWeight = (TextFontWeight) value;
                return;
            case 5:
                ((TextSpanRecord) instance).fontStyle = (TextFontStyle) value;
                return;
            case 6:
                ((TextSpanRecord) instance).fontFamily = (String) value;
                return;
            case 7:
                ((TextSpanRecord) instance).textDecoration = (TextDecorationType) value;
                return;
            case 8:
                ((TextSpanRecord) instance).letterSpacing = (Float) value;
                return;
            case 9:
                ((TextSpanRecord) instance).background = (Color) value;
                return;
            case 10:
                ((TextSpanRecord) instance).shadow = (TextShadowRecord) value;
                // Index 10 stores the nested shadow record as given, with no copy made here.
                return;
            // An index outside 0 to 10 goes to com.swmansion.gesturehandler.a.i as a string; if
            // that call returns, the instance is left unchanged.
            default:
                // Unknown property index
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
                return;
        }
    }

    @Override
    public final Object getProperty(int i, Object instance) {
        // Reads go through the record's getter methods, while setProperty writes the fields
        // directly. The case numbers must match those used there.
        switch (i) {
            case 0:
                return ((TextSpanRecord) instance).getText();
            case 1:
                // Returns whatever list the getter gives back, nested TextSpanRecord children
                // included.
                return ((TextSpanRecord) instance).getChildren();
            case 2:
                return ((TextSpanRecord) instance).getColor();
            case 3:
                return ((TextSpanRecord) instance).getFontSize();
            case 4:
                return ((TextSpanRecord) instance).getFontWeight();
            case 5:
                return ((TextSpanRecord) instance).getFontStyle();
            case 6:
                return ((TextSpanRecord) instance).getFontFamily();
            case 7:
                return ((TextSpanRecord) instance).getTextDecoration();
            case 8:
                return ((TextSpanRecord) instance).getLetterSpacing();
            case 9:
                return ((TextSpanRecord) instance).getBackground();
            case 10:
                return ((TextSpanRecord) instance).getShadow();
            // As in setProperty, an unknown index goes to the same handler.
            default:
                // Unknown property index
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
                // Reached only if that handler returns, so a caller gets null for an unknown
                // index.
                return null;
        }
    }
}
