/*
 * Compose helpers for vertical and horizontal stacks and for turning loosely typed size values
 * into measurement inputs. Each stack function builds a StackMeasurePolicy for its orientation and
 * keeps it in the composer's stored slot until arrangement or alignment changes. It then passes
 * the policy, the content and the modifier to a StackContentLambda. The static helpers are
 * separate from the stacks. They convert a possibly missing width, height, fraction or double into
 * constraints, pixel caps or a finite float, falling back to null or the given maximum when an
 * input is missing.
 */
package expo.modules.ui;

import androidx.compose.foundation.layout.i_2;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.i0;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.v;
import androidx.compose.runtime.w1;
import androidx.compose.ui.p_2;
import com.rallelix.widgetmodule.glance.LazyValueSupplier;

public abstract class StackLayouts {
    /**
     * Shared by both stack functions, which ask it for a value per Orientation and pass that value
     * first to h_2.a.
     */
    public static final v defaultStackPolicy = new v(new LazyValueSupplier(27));

    public static final void VerticalStack(p_2 modifier, k_2 verticalArrangement, androidx.compose.ui.c_2 horizontalAlignment, androidx.compose.runtime.internal.c_2 content, m_2 composer, int changed) {
        modifier.getClass();
        i0 composerImpl = (i0) composer;
        composerImpl.Z(-1627808513);
        // dirty adds a slot per argument to the caller's changed bits: 4, 32 or 256 when f reports
        // modifier, verticalArrangement or horizontalAlignment as different, otherwise 2, 16 or
        // 128. The test against 1170 is false only when bits 2, 16, 128 and 1024 are set and bit 1
        // is clear. In that case the else branch calls Q instead of building the layout.
        int dirty = (changed | (composerImpl.f(modifier) ? 4 : 2)) | (composerImpl.f(verticalArrangement) ? 32 : 16) | (composerImpl.f(horizontalAlignment) ? 256 : 128);
        if (composerImpl.N(dirty & 1, (dirty & 1171) != 1170)) {
            boolean alignmentChanged = false;
            // The masks 112 and 896 isolate the arrangement and alignment slots. Only a change in
            // one of them, or K returning l_2.a, rebuilds the policy. A modifier change does not,
            // because the modifier goes to StackContentLambda instead.
            boolean arrangementChanged = (dirty & 112) == 32;
            if ((dirty & 896) == 256) {
                alignmentChanged = true;
            }
            boolean invalid = alignmentChanged | arrangementChanged;
            Object cached = composerImpl.K();
            if (invalid || cached == l_2.a) {
                // A vertical stack fills the unused horizontal-arrangement slot with layout.b.c
                // and the unused vertical-alignment slot with ui.b.j; HorizontalStack mirrors this
                // with b.e and b.m.
                cached = new StackMeasurePolicy(Orientation.Vertical, androidx.compose.foundation.layout.b.c, verticalArrangement, horizontalAlignment, androidx.compose.ui.b.j);
                composerImpl.h0(cached);
            }
            // StackContentLambda mode 1 is used here for vertical stacks, and mode 0 in
            // HorizontalStack.
            h_2.a(defaultStackPolicy.a(Orientation.Vertical), androidx.compose.runtime.internal.d_2.f(-295505473, new StackContentLambda(content, modifier, (StackMeasurePolicy) cached, 1), composerImpl), composerImpl, 56);
        } else {
            composerImpl.Q();
        }
        // When r returns a scope, its d field gets a d_2 holding the same arguments and the
        // original changed bits, tagged 12 here and 11 in HorizontalStack.
        w1 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new androidx.compose.foundation.text.contextmenu.provider.d_2(modifier, verticalArrangement, horizontalAlignment, content, changed, 12);
        }
    }

    public static final void HorizontalStack(p_2 modifier, i_2 horizontalArrangement, androidx.compose.ui.d_2 verticalAlignment, androidx.compose.runtime.internal.c_2 content, m_2 composer, int changed) {
        modifier.getClass();
        i0 composerImpl = (i0) composer;
        composerImpl.Z(2007545157);
        // Same bit layout and rebuild rule as VerticalStack, with horizontalArrangement in the 32
        // or 16 slot and verticalAlignment in the 256 or 128 slot.
        int dirty = (changed | (composerImpl.f(modifier) ? 4 : 2)) | (composerImpl.f(horizontalArrangement) ? 32 : 16) | (composerImpl.f(verticalAlignment) ? 256 : 128);
        if (composerImpl.N(dirty & 1, (dirty & 1171) != 1170)) {
            boolean alignmentChanged = false;
            boolean arrangementChanged = (dirty & 112) == 32;
            if ((dirty & 896) == 256) {
                alignmentChanged = true;
            }
            boolean invalid = alignmentChanged | arrangementChanged;
            Object cached = composerImpl.K();
            if (invalid || cached == l_2.a) {
                cached = new StackMeasurePolicy(Orientation.Horizontal, horizontalArrangement, androidx.compose.foundation.layout.b.e, androidx.compose.ui.b.m, verticalAlignment);
                composerImpl.h0(cached);
            }
            h_2.a(defaultStackPolicy.a(Orientation.Horizontal), androidx.compose.runtime.internal.d_2.f(-452093819, new StackContentLambda(content, modifier, (StackMeasurePolicy) cached, 0), composerImpl), composerImpl, 56);
        } else {
            composerImpl.Q();
        }
        w1 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new androidx.compose.foundation.text.contextmenu.provider.d_2(modifier, horizontalArrangement, verticalAlignment, content, changed, 11);
        }
    }

    public static final SizeSpec toSizeSpec(Object value) {
        if (!(value instanceof SizeSpec)) {
            value = null;
        }
        SizeSpec sizeSpec = (SizeSpec) value;
        // Any input that is not a SizeSpec, including null or a String, becomes a fresh default
        // SizeSpec whose FractionSpec has all four parts null and whose number is 0.0f.
        return sizeSpec == null ? new SizeSpec(new FractionSpec(null, null, null, null), 0.0f, null, null) : sizeSpec;
    }

    /**
     * A given width or height is passed to a.k with bounds 0 and the maximum, with a negative
     * maximum replaced by 0. The result becomes both the minimum and the maximum of that side. A
     * null side gets minimum 0 and the unchanged maxWidth or maxHeight; for example, width null
     * with maxWidth 300 gives a width range of 0 to 300.
     */
    public static final long toConstraints(Integer width, Integer height, int maxWidth, int maxHeight) {
        Integer clampedWidth;
        Integer clampedHeight;
        if (width != null) {
            clampedWidth = com.android.installreferrer.api.a.k(width, 0, maxWidth < 0 ? 0 : maxWidth);
        } else {
            clampedWidth = null;
        }
        if (height != null) {
            clampedHeight = com.android.installreferrer.api.a.k(height, 0, maxHeight < 0 ? 0 : maxHeight);
        } else {
            clampedHeight = null;
        }
        return androidx.compose.ui.unit.b.a(clampedWidth != null ? clampedWidth.intValue() : 0, clampedWidth != null ? clampedWidth.intValue() : maxWidth, clampedHeight != null ? clampedHeight.intValue() : 0, clampedHeight != null ? clampedHeight.intValue() : maxHeight);
    }

    /**
     * Returns null when either the size or the width fraction is missing. Otherwise the product of
     * fraction and size (for example, 0.5 times 301 gives 150.5f) goes through kotlin.math.a.K and
     * then a.k with bounds 0 and Integer.MAX_VALUE.
     */
    public static final Integer maxWidthFor(FractionSpec fractionSpec, Integer size) {
        if (size == null) {
            return null;
        }
        int intValue = size.intValue();
        Float fraction = fractionSpec.widthFraction;
        if (fraction == null) {
            return null;
        }
        return com.android.installreferrer.api.a.k(kotlin.math.a.K(((Number) fraction).floatValue() * ((float) intValue)), 0, Integer.MAX_VALUE);
    }

    /**
     * Same as maxWidthFor but reads heightFraction, so a FractionSpec with only widthFraction set
     * gives null here.
     */
    public static final Integer maxHeightFor(FractionSpec fractionSpec, Integer size) {
        if (size == null) {
            return null;
        }
        int intValue = size.intValue();
        Float fraction = fractionSpec.heightFraction;
        if (fraction == null) {
            return null;
        }
        return com.android.installreferrer.api.a.k(kotlin.math.a.K(((Number) fraction).floatValue() * ((float) intValue)), 0, Integer.MAX_VALUE);
    }

    /**
     * Narrowing to float first means a double beyond float range, such as 1e40, becomes infinity
     * and fails the magnitude test, returning null just as a negative value does. -0.0 passes
     * because it compares equal to 0.0f, and 3.5 returns 3.5f.
     */
    public static final Float toFiniteFloat(Double d) {
        if (d == null) {
            return null;
        }
        Float valueOf = Float.valueOf((float) d.doubleValue());
        float floatValue = valueOf.floatValue();
        // Written as negated comparisons so that NaN is rejected too.
        if (!(Math.abs(floatValue) <= Float.MAX_VALUE) || !(floatValue >= 0.0f)) {
            return null;
        }
        return valueOf;
    }
}
