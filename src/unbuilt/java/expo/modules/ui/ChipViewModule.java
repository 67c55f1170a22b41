/*
 * Holds one static descriptor, created when the class loads, that pairs ChipPressedEvent.class
 * with a one-entry array, an empty array and a fixed constant.
 */
package expo.modules.ui;

public abstract class ChipViewModule implements io.github.expo.pika.i_2 {
    // Type descriptor for the ChipPressedEvent payload.
    public static final io.github.expo.pika.f_2 descriptor = new io.github.expo.pika.f_2(
        ChipPressedEvent.class,
        new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.types.l0.class)},
        new io.github.expo.pika.h_2[0],
        io.github.expo.pika.e.b
    );
}
