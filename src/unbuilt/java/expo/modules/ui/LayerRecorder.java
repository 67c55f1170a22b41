/*
 * Function object that, depending on mode, either draws a graphics layer into a g0 scope or
 * records drawing into that layer. Mode 0 calls the scope's a method and then hands the scope and
 * the layer to e0.m. Other modes wrap the scope in a d_2 block, then in a c0 block together with
 * the scope's node b. That block goes to the layer's e method along with the scope, its layout
 * direction and its size packed as integers.
 */
package expo.modules.ui;

import androidx.compose.foundation.gestures.c0;
import androidx.compose.ui.graphics.layer.c_2;
import androidx.compose.ui.node.g0;
import androidx.compose.ui.node.m_2;
import com.google.common.util.concurrent.e0;
import com.swmansion.rnscreens.bottomsheet.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayerRecorder implements Function1 {
    public final int mode;
    public final c_2 layer;

    public LayerRecorder(c_2 layer, int mode) {
        this.mode = mode;
        this.layer = layer;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 selects the drawing branch; every other value, not just 1, falls through to
        // recording.
        switch (this.mode) {
            case 0:
                g0 drawScope = (g0) obj;
                drawScope.getClass();
                drawScope.a();
                e0.m(drawScope, this.layer);
                return Unit.INSTANCE;
            default:
                g0 recordScope = (g0) obj;
                recordScope.getClass();
                final d_2 drawBlock = new d_2(11, recordScope);
                long size = recordScope.a_3.g();
                m_2 drawNode = recordScope.b;
                final c0 recordBlock = new c0(29, recordScope, drawNode, drawBlock);
                // Worked example: a size holding 100.7 and 50.2 becomes (100 << 32) | 50. Masking
                // the low half stops a negative low int from spilling into the width bits.
                c_2 targetLayer = this.layer;
                // The float width and height are truncated to ints and packed into one long.
                targetLayer.e(recordScope, recordScope.getLayoutDirection(), (((long) (int) Float.intBitsToFloat((int) (size >> 32))) << 32) | (4294967295L & ((long) (int) Float.intBitsToFloat((int) (size & 4294967295L)))), recordBlock);
                return Unit.INSTANCE;
        }
    }
}
