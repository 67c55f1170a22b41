/*
 * Turns a list of String-to-Dynamic maps into one chained Compose modifier, and turns a
 * BuiltinShapeRecord into a Compose shape. buildModifier reads the "$type" string from each map
 * and looks up a factory in the static modifierFactories table. It invokes that factory with the
 * map, scope, context, callback and composer, and chains the results in list order. buildShape
 * switches on the record's type and substitutes 0 for any missing radius or corner size. Both
 * methods cast the composer to i0, so any other implementation fails with ClassCastException, and
 * on each path every X call is matched by a p(false) call.
 */
package expo.modules.ui;

import com.facebook.react.bridge.Dynamic;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

public abstract class ModifierUtils {
    // Maps a modifier's "$type" name to the factory that builds it.
    public static final LinkedHashMap modifierFactories;

    static {
        // LinkedHashMap keeps insertion order, and lookups use the exact key. A "$type" that
        // differs only in case, such as "Padding", finds nothing and is handled as an unknown
        // type.
        LinkedHashMap factories = new LinkedHashMap();
        modifierFactories = factories;
        // buildModifier casts every value taken from this table to Function6, so any factory added
        // here must implement that interface. Putting an existing key again replaces its factory
        // but keeps the key's original position in the iteration order.
        factories.put("paddingAll", new f5(10));
        factories.put("padding", new f5(2));
        factories.put("size", new f5(14));
        factories.put("fillMaxSize", new f5(26));
        factories.put("fillMaxWidth", new g5(1));
        factories.put("fillMaxHeight", new g5(3));
        factories.put("width", new g5(4));
        factories.put("height", new g5(5));
        factories.put("universalLayout", new g5(6));
        factories.put("defaultMinSize", new g5(7));
        factories.put("wrapContentWidth", new f5(21));
        factories.put("wrapContentHeight", new g5(2));
        factories.put("imePadding", new g5(8));
        factories.put("offset", new g5(9));
        factories.put("background", new g5(10));
        factories.put("border", new g5(11));
        factories.put("shadow", new g5(12));
        factories.put("dropShadow", new g5(13));
        factories.put("innerShadow", new f5(0));
        factories.put("alpha", new f5(1));
        factories.put("blur", new f5(3));
        factories.put("cornerRadius", new f5(4));
        factories.put("rotate", new f5(5));
        factories.put("graphicsLayer", new f5(6));
        factories.put("zIndex", new f5(7));
        factories.put("animateContentSize", new f5(8));
        factories.put("weight", new f5(9));
        factories.put("align", new f5(11));
        factories.put("matchParentSize", new f5(12));
        factories.put("testID", new f5(13));
        factories.put("semantics", new f5(15));
        factories.put("clip", new f5(16));
        factories.put("onVisibilityChanged", new f5(17));
        factories.put("onSizeChanged", new f5(18));
        factories.put("onGloballyPositioned", new f5(19));
        factories.put("clickable", new f5(20));
        factories.put("combinedClickable", new f5(22));
        factories.put("selectable", new f5(23));
        factories.put("selectableGroup", new f5(24));
        factories.put("toggleable", new f5(25));
        factories.put("menuAnchor", new f5(27));
        factories.put("maskClip", new f5(28));
        factories.put("verticalScroll", new f5(29));
        factories.put("horizontalScroll", new g5(0));
    }

    /**
     * RECTANGLE and CIRCLE return static shape fields without reading any sizes. ROUNDED_CORNER
     * and CUT_CORNER build new objects from the record's sizes. MATERIAL builds a shape from the
     * record's name and can return null, and the default branch also returns null.
     */
    public static androidx.compose.ui.graphics.q0 buildShape(BuiltinShapeRecord builtinShapeRecord,
            androidx.compose.runtime.m_2 composer) {
        androidx.compose.ui.graphics.q0 shape;
        androidx.compose.runtime.i0 composerImpl;
        // A null record throws NullPointerException here, and a null type throws it at the switch.
        BuiltinShapeType type = builtinShapeRecord.getType();
        switch (type) {
            case RECTANGLE:
                composerImpl = (androidx.compose.runtime.i0) composer;
                composerImpl.X(-1049232484);
                composerImpl.p(false);
                shape = androidx.compose.ui.graphics.c0.b;
                break;
            case CIRCLE:
                composerImpl = (androidx.compose.runtime.i0) composer;
                composerImpl.X(-1049230951);
                composerImpl.p(false);
                shape = androidx.compose.foundation.shape.j_2.a;
                break;
            case ROUNDED_CORNER:
                composerImpl = (androidx.compose.runtime.i0) composer;
                composerImpl.X(1833646717);
                composerImpl.p(false);
                // The single radius is used only when all four corner sizes are null. Setting even
                // one corner ignores radius and leaves every unset corner at 0. For example,
                // radius 8 with topStart 4 gives corners 4, 0, 0, 0, and a null radius with no
                // corners passes 0.0f.
                if (builtinShapeRecord.getTopStart() == null && builtinShapeRecord.getTopEnd() == null && builtinShapeRecord.getBottomStart() == null && builtinShapeRecord.getBottomEnd() == null) {
                    Float radius = builtinShapeRecord.getRadius();
                    shape = androidx.compose.foundation.shape.j_2.a(radius != null ? radius.floatValue() : 0.0f);
                } else {
                    Float topStart = builtinShapeRecord.getTopStart();
                    float topStartSize = topStart != null ? topStart.floatValue() : 0.0f;
                    Float topEnd = builtinShapeRecord.getTopEnd();
                    float topEndSize = topEnd != null ? topEnd.floatValue() : 0.0f;
                    Float bottomStart = builtinShapeRecord.getBottomStart();
                    float bottomStartSize = bottomStart != null ? bottomStart.floatValue() : 0.0f;
                    Float bottomEnd = builtinShapeRecord.getBottomEnd();
                    float bottomEndSize = bottomEnd != null ? bottomEnd.floatValue() : 0.0f;
                    androidx.compose.foundation.shape.h_2 defaultShape = androidx.compose.foundation.shape.j_2.a;
                    // Corners are passed in the order topStart, topEnd, bottomEnd, bottomStart,
                    // which differs from the order they are read above. Swapping the last two
                    // arguments would swap the two bottom corners.
                    shape = new androidx.compose.foundation.shape.h_2(
                            new androidx.compose.foundation.shape.d_2(topStartSize),
                            new androidx.compose.foundation.shape.d_2(topEndSize),
                            new androidx.compose.foundation.shape.d_2(bottomEndSize),
                            new androidx.compose.foundation.shape.d_2(bottomStartSize));
                }
                break;
            case CUT_CORNER:
                composerImpl = (androidx.compose.runtime.i0) composer;
                composerImpl.X(1834184133);
                composerImpl.p(false);
                // Same rule as the rounded case: radius applies only when no corner is set. For
                // example, radius 6 alone cuts all four corners by 6.
                if (builtinShapeRecord.getTopStart() == null && builtinShapeRecord.getTopEnd() == null && builtinShapeRecord.getBottomStart() == null && builtinShapeRecord.getBottomEnd() == null) {
                    Float radius2 = builtinShapeRecord.getRadius();
                    float cutSize = radius2 != null ? radius2.floatValue() : 0.0f;
                    // A single d_2 instance is shared by all four corners.
                    androidx.compose.foundation.shape.d_2 corner = new androidx.compose.foundation.shape.d_2(cutSize);
                    shape = new androidx.compose.foundation.shape.c_2(corner, corner, corner, corner);
                } else {
                    Float topStart2 = builtinShapeRecord.getTopStart();
                    float topStartCut = topStart2 != null ? topStart2.floatValue() : 0.0f;
                    Float topEnd2 = builtinShapeRecord.getTopEnd();
                    float topEndCut = topEnd2 != null ? topEnd2.floatValue() : 0.0f;
                    Float bottomStart2 = builtinShapeRecord.getBottomStart();
                    float bottomStartCut = bottomStart2 != null ? bottomStart2.floatValue() : 0.0f;
                    Float bottomEnd2 = builtinShapeRecord.getBottomEnd();
                    float bottomEndCut = bottomEnd2 != null ? bottomEnd2.floatValue() : 0.0f;
                    // The corner order matches the rounded case, with bottomEnd passed before
                    // bottomStart.
                    shape = new androidx.compose.foundation.shape.c_2(
                            new androidx.compose.foundation.shape.d_2(topStartCut),
                            new androidx.compose.foundation.shape.d_2(topEndCut),
                            new androidx.compose.foundation.shape.d_2(bottomEndCut),
                            new androidx.compose.foundation.shape.d_2(bottomStartCut));
                }
                break;
            case MATERIAL:
                // Stays null when the record has no name or its name yields a null polygon, in
                // which case MATERIAL returns null.
                androidx.compose.material3.l9 materialShape = null;
                composerImpl = (androidx.compose.runtime.i0) composer;
                composerImpl.X(1834698361);
                MaterialShapeType materialShapeType = builtinShapeRecord.getName();
                androidx.graphics.shapes.p_2 roundedPolygon;
                if (materialShapeType != null) {
                    roundedPolygon = materialShapeType.toRoundedPolygon();
                } else {
                    roundedPolygon = null;
                }
                // The null and non-null paths call X with different keys before the two shared
                // p(false) calls below.
                if (roundedPolygon == null) {
                    composerImpl.X(1834738474);
                } else {
                    composerImpl.X(-1049193545);
                    // Recreate the shape only when the polygon changed; otherwise reuse the remembered one.
                    boolean changed = composerImpl.f(roundedPolygon) | composerImpl.d(0);
                    Object remembered = composerImpl.K();
                    // The shape is also rebuilt when K returns the very object l_2.a, which is
                    // compared by identity.
                    if (changed || remembered == androidx.compose.runtime.l_2.a) {
                        remembered = new androidx.compose.material3.l9(roundedPolygon);
                        composerImpl.h0(remembered);
                    }
                    materialShape = (androidx.compose.material3.l9) remembered;
                }
                // These two p(false) calls match the two X calls made on this path: the outer one
                // above and the null or non-null one.
                composerImpl.p(false);
                composerImpl.p(false);
                shape = materialShape;
                break;
            // Reached for any BuiltinShapeType constant that has no case of its own. It calls
            // y0.l() and then returns null.
            default:
                composerImpl = (androidx.compose.runtime.i0) composer;
                composerImpl.X(-1049232994);
                composerImpl.p(false);
                androidx.fragment.app.y0.l();
                shape = null;
                break;
        }
        return shape;
    }

    /**
     * Returns m_2.a when the list is null or empty. Otherwise it starts from m_2.a and chains each
     * built modifier onto the running result with j0, in list order.
     */
    public static androidx.compose.ui.p_2 buildModifier(List list, expo.modules.kotlin.b context,
            expo.modules.kotlin.views.c_2 scope, Function2 callback, androidx.compose.runtime.m_2 composer, int changed) {
        androidx.compose.ui.p_2 modifier;
        // context, scope and callback must be non-null: getClass makes a null argument fail with
        // NullPointerException before any composer call.
        context.getClass();
        scope.getClass();
        callback.getClass();
        ((androidx.compose.runtime.i0) composer).X(-1182308343);
        androidx.compose.ui.p_2 empty = androidx.compose.ui.m_2.a;
        // An empty list takes the same exit as a null list: one p(false) call after the X call
        // above.
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            androidx.compose.ui.p_2 result = empty;
            while (it.hasNext()) {
                // Each element is cast to Map, so an element of any other type throws
                // ClassCastException.
                Map map = (Map) it.next();
                // Entries without a readable "$type" are skipped.
                Dynamic dynamic = (Dynamic) map.get("$type");
                if (dynamic != null) {
                    String asString = dynamic.asString();
                    if (asString != null) {
                        // For example, "padding" finds f5(2), while an unregistered name finds
                        // nothing and takes the branch below.
                        Function6 factory = (Function6) modifierFactories.get(asString);
                        // An unknown type still makes its own X/p(false) pair and then contributes
                        // m_2.a, so the chain skips it without failing.
                        if (factory == null) {
                            ((androidx.compose.runtime.i0) composer).X(1964731243);
                            ((androidx.compose.runtime.i0) composer).p(false);
                            modifier = null;
                        } else {
                            ((androidx.compose.runtime.i0) composer).X(-1183547562);
                            // The last argument moves bits 7–9 of changed down to bits 4–6 and
                            // bits 4–6 up to bits 7–9. It keeps bits 10–12, drops bits 0–3 and
                            // always sets 512. For example, changed 0 gives 512, 16 gives 640, and
                            // 128 gives 528.
                            modifier = (androidx.compose.ui.p_2) factory.invoke(map, scope, context, callback, composer, Integer.valueOf(((changed >> 3) & 112) | 512 | ((changed << 3) & 896) | (changed & 7168)));
                            ((androidx.compose.runtime.i0) composer).p(false);
                        }
                        // A factory that returns null is treated like an unknown type, and m_2.a
                        // is chained in its place.
                        if (modifier == null) {
                            modifier = empty;
                        }
                        result = result.j0(modifier);
                    }
                }
            }
            ((androidx.compose.runtime.i0) composer).p(false);
            return result;
        }
        ((androidx.compose.runtime.i0) composer).p(false);
        // Both exits call p(false) exactly once to pair with the X call made at entry.
        return empty;
    }
}
