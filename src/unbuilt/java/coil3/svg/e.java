/*
 * Draws a parsed androidsvg document onto an Android Canvas as an image whose width and height are
 * fixed at construction. b fills in default options and a viewport, then sets up the q2 renderer's
 * state and stacks. It merges style rules from the options into the document, renders the root
 * element, and removes those rules again. a always returns 2048 and c always returns true,
 * whatever the size.
 */
package coil3.svg;

import android.graphics.Canvas;
import android.util.Log;

import coil3.j_2;

import com.caverock.androidsvg.h1;
import com.caverock.androidsvg.i1;
import com.caverock.androidsvg.k0;
import com.caverock.androidsvg.o2;
import com.caverock.androidsvg.o_2;
import com.caverock.androidsvg.q2;
import com.caverock.androidsvg.r;
import com.caverock.androidsvg.w;
import com.google.android.gms.internal.appset.f_2;
import com.google.common.collect.v0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public final class e implements j_2 {
    public final f_2 a;
    public final v0 b;
    public final int c;
    public final int d;

    public e(f_2 document, v0 options, int width, int height) {
        this.a = document;
        this.b = options;
        this.c = width;
        this.d = height;
    }

    @Override // coil3.j_2
    public final void b(Canvas canvas) {
        f_2 document = this.a;
        androidx.webkit.internal.j_2 documentRules = (androidx.webkit.internal.j_2) document.c;
        v0 options = this.b;
        // Null options get a fresh v0(10). A non-null options object is changed in place below.
        if (options == null) {
            options = new v0(10);
        }
        // Without an explicit viewport the whole canvas is used.
        if (options.c == null) {
            // Because the viewport is stored on the options object, a reused options instance
            // keeps the first canvas size on later calls.
            float width = canvas.getWidth();
            float height = canvas.getHeight();
            options.c = new androidx.compose.ui.geometry.a(0.0F, 0.0F, width, height);
        }
        q2 renderer = new q2(0);
        renderer.a_3 = canvas;
        renderer.b_2 = document;
        i1 root = (i1) document.b_2;
        // An empty document returns here, before any rules are merged, so there is nothing to
        // undo.
        if (root == null) {
            Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.");
            return;
        }
        androidx.compose.ui.geometry.a rootBox = root.o;
        w rootMode = root.n;
        androidx.webkit.internal.j_2 optionRules = (androidx.webkit.internal.j_2) options.b_2;
        // Rules are merged only when the option list is non-empty. The same test at the end
        // decides whether they are removed.
        if (optionRules != null) {
            ArrayList rules = (ArrayList) optionRules.b_2;
            if ((rules != null ? rules.size() : 0) > 0) {
                documentRules.D((androidx.webkit.internal.j_2) options.b_2);
            }
        }
        renderer.c = new o2();
        renderer.d = new Stack<>();
        renderer.J0((o2) renderer.c, h1.a());
        o2 state = (o2) renderer.c;
        state.f = null;
        state.h = false;
        ((Stack) renderer.d).push(new o2(state));
        renderer.f = new Stack<>();
        renderer.e = new Stack<>();
        Boolean rootFlag = root.d;
        // The root's own flag overrides the false value set on the state just above.
        if (rootFlag != null) {
            ((o2) renderer.c).h = rootFlag;
        }
        renderer.E0();
        // The viewport is a copy, so resolving the root's width and height never changes
        // options.c. For example, on a 400×300 canvas the root width is resolved against 400 and
        // the height against 300.
        androidx.compose.ui.geometry.a viewport = new androidx.compose.ui.geometry.a((androidx.compose.ui.geometry.a) options.c);
        k0 rootWidth = root.r;
        if (rootWidth != null) {
            viewport.d = rootWidth.b(renderer, viewport.d);
        }
        k0 rootHeight = root.s;
        if (rootHeight != null) {
            viewport.e = rootHeight.b(renderer, viewport.e);
        }
        // E0 and D0 bracket the render call and must stay in this order around it.
        renderer.r0(root, viewport, rootBox, rootMode);
        renderer.D0();
        // Rules added from the options are taken out of the document again.
        androidx.webkit.internal.j_2 appliedRules = (androidx.webkit.internal.j_2) options.b_2;
        if (appliedRules != null) {
            ArrayList ruleList = (ArrayList) appliedRules.b_2;
            if ((ruleList != null ? ruleList.size() : 0) > 0) {
                // Every document rule whose source is RenderOptions is dropped, not only those
                // merged in this call.
                r source = r.RenderOptions;
                ArrayList documentRuleList = (ArrayList) documentRules.b_2;
                if (documentRuleList != null) {
                    Iterator iterator = documentRuleList.iterator();
                    while (iterator.hasNext()) {
                        if (((o_2) iterator.next()).c == source) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final long a() {
        return 2048L;
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final int getHeight() {
        return this.d;
    }

    @Override
    public final int getWidth() {
        return this.c;
    }
}
