/*
 * Describes the SurfaceBorder record as two public properties, a float width at index 0 and a
 * Color at index 1, and reads or writes them by that index. The static block registers both with
 * one shared accessor, and setProperty and getProperty map the same two indices back to the
 * fields.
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

/* Reads and writes the SurfaceBorder record fields by property index. */
public final class SurfaceBorderProperties implements RecordAccessor {
    public static final RecordDescriptor descriptor;

    static {
        SurfaceBorderProperties accessor = new SurfaceBorderProperties();
        // Slot numbers match both the index passed to each descriptor and the cases below: 0 is
        // width and 1 is color.
        PropertyDescriptor[] properties = new PropertyDescriptor[2];
        com.google.android.exoplayer2.source.dash.f_2[] polymorphicHolderArr = {new com.google.android.exoplayer2.source.dash.f_2(26, l0.class)};
        Visibility visibility = Visibility.PUBLIC;
        com.google.android.exoplayer2.source.dash.f_2[] polymorphicHolderArr2 = {new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)};
        // Width uses the library's ready-made float type, while color is described through
        // forClass on Color.
        TypeInfo width = Types.FLOAT;
        properties[0] = new PropertyDescriptor("width", visibility, polymorphicHolderArr2, width, 0, accessor);
        com.google.android.exoplayer2.source.dash.f_2[] polymorphicHolderArr3 = {new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)};
        TypeInfo color = Types.forClass(Color.class, true, null);
        properties[1] = new PropertyDescriptor("color", visibility, polymorphicHolderArr3, color, 1, accessor);
        // Each of the six entries gets a fresh instance, so the descriptor receives no null slots.
        com.google.android.play.core.integrity.f_2[] integrityEntries = new com.google.android.play.core.integrity.f_2[6];
        for (int i = 0; i < 6; i++) {
            integrityEntries[i] = new com.google.android.play.core.integrity.f_2();
        }
        descriptor = new RecordDescriptor(SurfaceBorder.class, polymorphicHolderArr, properties, integrityEntries);
    }

    /**
     * The width value is cast to Float, so a boxed float is expected there; a Double or Integer
     * would throw ClassCastException. Color takes a Color or null.
     */
    @Override // io.github.expo.pika.RecordAccessor
    public final void setProperty(Object recordObject, int i, Object propertyObj) {
        switch (i) {
            case 0:
                ((SurfaceBorder) recordObject).width = (Float) propertyObj;
                return;
            case 1:
                ((SurfaceBorder) recordObject).color = (Color) propertyObj;
                return;
            default:
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
                return;
        }
    }

    @Override // io.github.expo.pika.RecordAccessor
    public final Object getProperty(int i, Object obj) {
        // The nested ifs map indices the same way as the switch in setProperty: 0 returns the
        // width, 1 returns the color, and any other index yields null after its text is passed on.
        if (i != 0) {
            if (i != 1) {
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
                return null;
            }
            return ((SurfaceBorder) obj).getColor();
        }
        return ((SurfaceBorder) obj).getWidth();
    }
}
