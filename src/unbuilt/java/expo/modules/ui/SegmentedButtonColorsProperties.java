/*
 * Describes the SegmentedButtonColors record as twelve Color-typed public properties and gives get
 * and set access to its fields by index. The static block builds one PropertyDescriptor per field,
 * each holding its name, a type, a position and the shared accessor instance. It then wraps them,
 * together with the record class, in the public descriptor. setProperty and getProperty switch on
 * that same position, so for every property the array slot, the index given to its descriptor and
 * the switch case must stay equal. An index outside 0 to 11 falls to the default branch in both
 * methods.
 */
package expo.modules.ui;

import android.graphics.Color;

import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.l0;
import io.github.expo.pika.PropertyDescriptor;
import io.github.expo.pika.RecordAccessor;
import io.github.expo.pika.RecordDescriptor;
import io.github.expo.pika.TypeInfo;
import io.github.expo.pika.Types;
import io.github.expo.pika.Visibility;

/* Reads and writes the SegmentedButtonColors record fields by property index. */
public final class SegmentedButtonColorsProperties implements RecordAccessor {
    /**
     * Assigned once during class initialization and never replaced, since it is static final; it
     * is the only field this class has.
     */
    public static final RecordDescriptor descriptor;

    static {
        // One accessor object serves all twelve properties because it keeps no per-record state;
        // the record itself is passed into each setProperty and getProperty call.
        SegmentedButtonColorsProperties accessor = new SegmentedButtonColorsProperties();
        // Each slot number equals the index handed to its descriptor. For example, slot 8 holds
        // activeContainerColor with index 8, which is the field that case 8 writes in setProperty
        // and reads in getProperty.
        PropertyDescriptor[] properties = new PropertyDescriptor[12];
        // This one-element array is attached to the record as a whole when the descriptor is
        // built. Each property below gets its own fresh one-element array built around Field.class
        // instead of sharing one.
        com.google.android.exoplayer2.source.dash.f_2[] polymorphicHolderArr = {new com.google.android.exoplayer2.source.dash.f_2(26, l0.class)};
        Visibility visibility = Visibility.PUBLIC;
        com.google.android.exoplayer2.source.dash.f_2[] polymorphicHolderArr2 = {new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)};
        // Every property in this record gets its type from the same forClass call on Color, so all
        // twelve carry an identical type description.
        TypeInfo activeBorderColor = Types.forClass(Color.class, true, null);
        properties[0] = new PropertyDescriptor("activeBorderColor", visibility, polymorphicHolderArr2, activeBorderColor, 0, accessor);
        com.google.android.exoplayer2.source.dash.f_2[] polymorphicHolderArr3 = {new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)};
        TypeInfo activeContentColor = Types.forClass(Color.class, true, null);
        properties[1] = new PropertyDescriptor("activeContentColor", visibility, polymorphicHolderArr3, activeContentColor, 1, accessor);
        com.google.android.exoplayer2.source.dash.f_2[] polymorphicHolderArr4 = {new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)};
        TypeInfo inactiveBorderColor = Types.forClass(Color.class, true, null);
        properties[2] = new PropertyDescriptor("inactiveBorderColor", visibility, polymorphicHolderArr4, inactiveBorderColor, 2, accessor);
        com.google.android.exoplayer2.source.dash.f_2[] polymorphicHolderArr5 = {new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)};
        TypeInfo inactiveContentColor = Types.forClass(Color.class, true, null);
        properties[3] = new PropertyDescriptor("inactiveContentColor", visibility, polymorphicHolderArr5, inactiveContentColor, 3, accessor);
        com.google.android.exoplayer2.source.dash.f_2[] polymorphicHolderArr6 = {new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)};
        TypeInfo disabledActiveBorderColor = Types.forClass(Color.class, true, null);
        properties[4] = new PropertyDescriptor("disabledActiveBorderColor", visibility, polymorphicHolderArr6, disabledActiveBorderColor, 4, accessor);
        com.google.android.exoplayer2.source.dash.f_2[] polymorphicHolderArr7 = {new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)};
        TypeInfo disabledActiveContentColor = Types.forClass(Color.class, true, null);
        properties[5] = new PropertyDescriptor("disabledActiveContentColor", visibility, polymorphicHolderArr7, disabledActiveContentColor, 5, accessor);
        com.google.android.exoplayer2.source.dash.f_2[] polymorphicHolderArr8 = {new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)};
        TypeInfo disabledInactiveBorderColor = Types.forClass(Color.class, true, null);
        properties[6] = new PropertyDescriptor("disabledInactiveBorderColor", visibility, polymorphicHolderArr8, disabledInactiveBorderColor, 6, accessor);
        com.google.android.exoplayer2.source.dash.f_2[] polymorphicHolderArr9 = {new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)};
        TypeInfo disabledInactiveContentColor = Types.forClass(Color.class, true, null);
        properties[7] = new PropertyDescriptor("disabledInactiveContentColor", visibility, polymorphicHolderArr9, disabledInactiveContentColor, 7, accessor);
        com.google.android.exoplayer2.source.dash.f_2[] polymorphicHolderArr10 = {new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)};
        TypeInfo activeContainerColor = Types.forClass(Color.class, true, null);
        // The container colors take indices 8 to 11, after all the border and content colors
        // rather than grouped with them. The order here is the index order, not a grouping by
        // role.
        properties[8] = new PropertyDescriptor("activeContainerColor", visibility, polymorphicHolderArr10, activeContainerColor, 8, accessor);
        com.google.android.exoplayer2.source.dash.f_2[] polymorphicHolderArr11 = {new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)};
        TypeInfo inactiveContainerColor = Types.forClass(Color.class, true, null);
        properties[9] = new PropertyDescriptor("inactiveContainerColor", visibility, polymorphicHolderArr11, inactiveContainerColor, 9, accessor);
        com.google.android.exoplayer2.source.dash.f_2[] polymorphicHolderArr12 = {new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)};
        TypeInfo disabledActiveContainerColor = Types.forClass(Color.class, true, null);
        properties[10] = new PropertyDescriptor("disabledActiveContainerColor", visibility, polymorphicHolderArr12, disabledActiveContainerColor, 10, accessor);
        com.google.android.exoplayer2.source.dash.f_2[] polymorphicHolderArr13 = {new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)};
        TypeInfo disabledInactiveContainerColor = Types.forClass(Color.class, true, null);
        properties[11] = new PropertyDescriptor("disabledInactiveContainerColor", visibility, polymorphicHolderArr13, disabledInactiveContainerColor, 11, accessor);
        // Every entry is filled with a new instance before the array reaches the descriptor, so no
        // slot is left null.
        com.google.android.play.core.integrity.f_2[] integrityEntries = new com.google.android.play.core.integrity.f_2[16];
        for (int i = 0; i < 16; i++) {
            integrityEntries[i] = new com.google.android.play.core.integrity.f_2();
        }
        // The descriptor ties the record class to its record-level array, the twelve properties
        // and the filled entries; it is the only value this block publishes.
        descriptor = new RecordDescriptor(SegmentedButtonColors.class, polymorphicHolderArr, properties, integrityEntries);
    }

    /**
     * Writes propertyObj straight into the public field chosen by index i, with no setter in
     * between. The casts require recordObject to be a SegmentedButtonColors and propertyObj a
     * Color or null; any other type throws ClassCastException. A null propertyObj passes the cast
     * and stores null in the field.
     */
    @Override // io.github.expo.pika.RecordAccessor
    public final void setProperty(Object recordObject, int i, Object propertyObj) {
        switch (i) {
            case 0:
                ((SegmentedButtonColors) recordObject).activeBorderColor = (Color) propertyObj;
                return;
            case 1:
                ((SegmentedButtonColors) recordObject).activeContentColor = (Color) propertyObj;
                return;
            case 2:
                ((SegmentedButtonColors) recordObject).inactiveBorderColor = (Color) propertyObj;
                return;
            case 3:
                ((SegmentedButtonColors) recordObject).inactiveContentColor = (Color) propertyObj;
                return;
            case 4:
                ((SegmentedButtonColors) recordObject).disabledActiveBorderColor = (Color) propertyObj;
                return;
            case 5:
                ((SegmentedButtonColors) recordObject).disabledActiveContentColor = (Color) propertyObj;
                return;
            case 6:
                ((SegmentedButtonColors) recordObject).disabledInactiveBorderColor = (Color) propertyObj;
                return;
            case 7:
                ((SegmentedButtonColors) recordObject).disabledInactiveContentColor = (Color) propertyObj;
                return;
            case 8:
                ((SegmentedButtonColors) recordObject).activeContainerColor = (Color) propertyObj;
                return;
            case 9:
                ((SegmentedButtonColors) recordObject).inactiveContainerColor = (Color) propertyObj;
                return;
            case 10:
                ((SegmentedButtonColors) recordObject).disabledActiveContainerColor = (Color) propertyObj;
                return;
            case 11:
                ((SegmentedButtonColors) recordObject).disabledInactiveContainerColor = (Color) propertyObj;
                return;
            default:
                // Indices outside 0 to 11 land here. The index is turned into text and passed on,
                // and the method returns without touching the record.
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
                return;
        }
    }

    /**
     * Reads through the record's getters rather than its fields, whereas setProperty writes the
     * fields directly. Index i must be the same number setProperty uses for that field; for
     * example, 9 reads inactiveContainerColor.
     */
    @Override // io.github.expo.pika.RecordAccessor
    public final Object getProperty(int i, Object obj) {
        switch (i) {
            case 0:
                return ((SegmentedButtonColors) obj).getActiveBorderColor();
            case 1:
                return ((SegmentedButtonColors) obj).getActiveContentColor();
            case 2:
                return ((SegmentedButtonColors) obj).getInactiveBorderColor();
            case 3:
                return ((SegmentedButtonColors) obj).getInactiveContentColor();
            case 4:
                return ((SegmentedButtonColors) obj).getDisabledActiveBorderColor();
            case 5:
                return ((SegmentedButtonColors) obj).getDisabledActiveContentColor();
            case 6:
                return ((SegmentedButtonColors) obj).getDisabledInactiveBorderColor();
            case 7:
                return ((SegmentedButtonColors) obj).getDisabledInactiveContentColor();
            case 8:
                return ((SegmentedButtonColors) obj).getActiveContainerColor();
            case 9:
                return ((SegmentedButtonColors) obj).getInactiveContainerColor();
            case 10:
                return ((SegmentedButtonColors) obj).getDisabledActiveContainerColor();
            case 11:
                return ((SegmentedButtonColors) obj).getDisabledInactiveContainerColor();
            default:
                // After the index text is handed over, null is returned, which a caller cannot
                // tell apart from a field that holds null.
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
                return null;
        }
    }
}
