/*
 * Measures a single child inside padding taken from o. The four sides are resolved for the layout
 * direction and converted to pixels. The child is measured with constraints reduced by the
 * horizontal and vertical totals. The reported size is the child size plus the padding, fitted to
 * the constraints, with the child placed at the left and top padding.
 */
package androidx.compose.foundation.layout;

public final class y1 extends androidx.compose.ui.o_2 implements androidx.compose.ui.node.v {
    public v1 o;

    @Override
    public final androidx.compose.ui.layout.q0 h(androidx.compose.ui.layout.r0 measure, androidx.compose.ui.layout.o0 measurable,
            long constraints) {
        float left = this.o.b(measure.getLayoutDirection());
        float top = this.o.d();
        float right = this.o.c(measure.getLayoutDirection());
        float bottom = this.o.a();
        // The bitwise & evaluates all four checks; if any side is negative, the error is raised.
        if (((androidx.compose.ui.unit.f_2.a(left, 0.0F) >= 0 ? 1 : 0)
                & (androidx.compose.ui.unit.f_2.a(top, 0.0F) >= 0 ? 1 : 0)
                & (androidx.compose.ui.unit.f_2.a(right, 0.0F) >= 0 ? 1 : 0)
                & (androidx.compose.ui.unit.f_2.a(bottom, 0.0F) >= 0 ? 1 : 0)) == 0) {
            androidx.compose.foundation.layout.internal.a.a("Padding must be non-negative");
        }
        int paddingLeftPx = measure.Y(left);
        // Despite its name, this holds left plus right padding.
        int paddingRightPx = measure.Y(right) + paddingLeftPx;
        int paddingTopPx2 = measure.Y(top);
        int paddingVerticalPx2 = measure.Y(bottom) + paddingTopPx2;
        androidx.compose.ui.layout.f1 placeable = measurable.M(androidx.compose.ui.unit.b.i(-paddingRightPx,
                -paddingVerticalPx2, constraints));
        int width = androidx.compose.ui.unit.b.g(placeable.a_3 + paddingRightPx, constraints);
        int height = androidx.compose.ui.unit.b.f(placeable.b_2 + paddingVerticalPx2, constraints);
        e1 placement = new e1(placeable, paddingLeftPx, paddingTopPx2, 1);
        return measure.m0(width, height, kotlin.collections.v.a, placement);
    }
}
