/*
 * Measures one carousel item. It fetches the current z strategy, fixes the child's main-axis size
 * to the strategy's rounded item size, and measures the child. It then reports the child's own
 * size with a j_2 placement that receives the state, strategy, index, orientation, draw info,
 * shape, a distance weight and the layout direction.
 */
package androidx.compose.material3.carousel;

import androidx.compose.material3.pg;
import androidx.compose.ui.graphics.q0;
import androidx.compose.ui.layout.f1;
import androidx.compose.ui.layout.o0;
import androidx.compose.ui.layout.r0;

public final class i_2 implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function0 a_3;
    public final boolean b;
    public final int c;
    public final t d;
    public final d_2 e;
    public final q0 f;

    public i_2(kotlin.jvm.functions.Function0 strategyProvider, boolean isVertical, int index, t state, d_2 drawInfo,
            q0 shape) {
        this.a_3 = strategyProvider;
        this.b = isVertical;
        this.c = index;
        d = state;
        this.e = drawInfo;
        this.f = shape;
    }

    @Override
    public final Object invoke(Object scopeArg, Object measurableArg, Object constraintsArg) {
        r0 scope = (r0) scopeArg;
        o0 measurable = (o0) measurableArg;
        androidx.compose.ui.unit.a constraints = (androidx.compose.ui.unit.a) constraintsArg;
        z strategy = (z) this.a_3.invoke();
        boolean valid = strategy.n;
        kotlin.collections.v emptyMap = kotlin.collections.v.a;
        // An invalid strategy yields a zero-by-zero layout with pg(4) as placement, and the child
        // is never measured.
        if (!valid) {
            return scope.m0(0, 0, emptyMap, new pg(4));
        }
        boolean rtl = scope.getLayoutDirection() == androidx.compose.ui.unit.m_2.Rtl;
        float itemSize = strategy.a();
        boolean isVertical = this.b;
        long childConstraints;
        // Vertical keeps the cross-axis bounds read from constraints.a by k and i and fixes the
        // height to K(itemSize); horizontal fixes the width and keeps bounds from j and h.
        if (isVertical) {
            childConstraints = androidx.compose.ui.unit.a.a(androidx.compose.ui.unit.a.k(constraints.a),
                    androidx.compose.ui.unit.a.i(constraints.a), kotlin.math.a.K(itemSize), kotlin.math.a.K(itemSize));
        } else {
            long packed = constraints.a;
            childConstraints = androidx.compose.ui.unit.a.a(kotlin.math.a.K(itemSize), kotlin.math.a.K(itemSize),
                    androidx.compose.ui.unit.a.j(packed), androidx.compose.ui.unit.a.h(packed));
        }
        f1 placeable = measurable.M(childConstraints);
        t state = d;
        int currentIndex = state.a_3.k();
        int index = this.c;
        // Items further from the current one get a smaller weight.
        float weight = 1.0F / (Math.abs(index - currentIndex) + 1);
        int width = placeable.a_3;
        int height = placeable.b_2;
        return scope.m0(width, height, emptyMap, new j_2(state, strategy, index, isVertical, width, height, e, placeable,
                weight, this.f, rtl));
    }
}
