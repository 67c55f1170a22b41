/*
 * Describes the eight HorizontalPagerProps properties by name, visibility, type and index, and
 * lets generic code write or read each one by that index. The static block creates one instance of
 * this class and hands it to every property entry, so the same a and b methods serve all of them.
 * The finished description is kept in the descriptor field. The index numbers in the static block,
 * the order of the property array and the switch cases in a and b must agree, because a value is
 * routed purely by its index.
 */
package expo.modules.ui;

import com.facebook.react.bridge.Dynamic;

import expo.modules.kotlin.types.Either;
import expo.modules.ui.state.WorkletCallback;

import io.github.expo.pika.e;
import io.github.expo.pika.f_2;
import io.github.expo.pika.h_2;
import io.github.expo.pika.i_2;
import io.github.expo.pika.j_2;
import io.github.expo.pika.k_2;
import io.github.expo.pika.m_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

import java.util.List;
import java.util.Map;

public final class HorizontalPagerPropsDescriptor implements i_2 {
    /**
     * Built once in the static initializer; it holds the props class, the property entries in
     * index order and further fixed arguments.
     */
    public static final f_2 descriptor;

    static {
        k_2 dynamicType;
        HorizontalPagerPropsDescriptor horizontalPagerPropsDescriptor = new HorizontalPagerPropsDescriptor();
        h_2 initialPageProperty = new h_2("initialPage", q.PUBLIC, e.a, p_2.a_3, 0, horizontalPagerPropsDescriptor);
        h_2 pageSpacingProperty = new h_2("pageSpacing", q.PUBLIC, e.a, p_2.e, 1, horizontalPagerPropsDescriptor);
        // contentPadding accepts an Either built from p_2.e and a PaddingValuesRecord type. Like
        // onPageScrollSync, it is built with true as the second argument, and these two are the
        // only properties that a stores without a null check.
        j_2 contentPaddingType = p_2.b(Either.class, true, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.e, p_2.a(PaddingValuesRecord.class, false, null)}));
        h_2 contentPaddingProperty = new h_2("contentPadding", q.PUBLIC, e.a, contentPaddingType, 2, horizontalPagerPropsDescriptor);
        h_2 userScrollEnabledProperty = new h_2("userScrollEnabled", q.PUBLIC, e.a, p_2.k, 3, horizontalPagerPropsDescriptor);
        h_2 reverseLayoutProperty = new h_2("reverseLayout", q.PUBLIC, e.a, p_2.k, 4, horizontalPagerPropsDescriptor);
        h_2 beyondViewportPageCountProperty = new h_2("beyondViewportPageCount", q.PUBLIC, e.a, p_2.a_3, 5, horizontalPagerPropsDescriptor);
        // The callback type is also built with true, and a lets a null value through for index 6.
        h_2 onPageScrollSyncProperty = new h_2("onPageScrollSync", q.PUBLIC, e.a, p_2.a(WorkletCallback.class, true, null), 6, horizontalPagerPropsDescriptor);
        dynamicType = p_2.a(Dynamic.class, false, null);
        // modifiers is a List whose elements are Maps typed by p_2.i and Dynamic, reusing the
        // Dynamic type built just above.
        h_2 modifiersProperty = new h_2("modifiers", q.PUBLIC, e.a, p_2.b(List.class, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.b(Map.class, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.i, dynamicType}))})), 7, horizontalPagerPropsDescriptor);
        // The property array is ordered by the indices 0 to 7 given to each entry, so array
        // position and index refer to the same property.
        descriptor = new f_2(HorizontalPagerProps.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)}, new h_2[]{initialPageProperty, pageSpacingProperty, contentPaddingProperty, userScrollEnabledProperty, reverseLayoutProperty, beyondViewportPageCountProperty, onPageScrollSyncProperty, modifiersProperty}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    @Override  // io.github.expo.pika.i_2
    public final void a(Object obj, int i, Object obj2) {
        switch(i) {
            case 0:
                // Rejects null with NullPointerException before the cast; indices 2 and 6 skip
                // this check and may store null.
                obj2.getClass();
                ((HorizontalPagerProps) obj).initialPage = (Integer) obj2;
                return;
            case 1:
                obj2.getClass();
                ((HorizontalPagerProps) obj).pageSpacing = (Float) obj2;
                return;
            case 2:
                ((HorizontalPagerProps) obj).contentPadding = (Either) obj2;
                return;
            case 3:
                obj2.getClass();
                ((HorizontalPagerProps) obj).userScrollEnabled = (Boolean) obj2;
                return;
            case 4:
                obj2.getClass();
                ((HorizontalPagerProps) obj).reverseLayout = (Boolean) obj2;
                return;
            case 5:
                obj2.getClass();
                ((HorizontalPagerProps) obj).beyondViewportPageCount = (Integer) obj2;
                return;
            case 6:
                ((HorizontalPagerProps) obj).onPageScrollSync = (WorkletCallback) obj2;
                return;
            case 7:
                obj2.getClass();
                ((HorizontalPagerProps) obj).modifiers = (List) obj2;
                return;
            default:
                // An index outside 0 to 7 is passed as text to this call, and no field is written.
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
        }
    }

    @Override  // io.github.expo.pika.i_2
    public final Object b(int i, Object obj) {
        switch(i) {
            case 0:
                obj.getClass();
                return ((HorizontalPagerProps) obj).getInitialPage();
            case 1:
                obj.getClass();
                return ((HorizontalPagerProps) obj).getPageSpacing();
            case 2:
                obj.getClass();
                return ((HorizontalPagerProps) obj).getContentPadding();
            case 3:
                obj.getClass();
                return ((HorizontalPagerProps) obj).getUserScrollEnabled();
            case 4:
                obj.getClass();
                return ((HorizontalPagerProps) obj).getReverseLayout();
            case 5:
                obj.getClass();
                return ((HorizontalPagerProps) obj).getBeyondViewportPageCount();
            case 6:
                obj.getClass();
                return ((HorizontalPagerProps) obj).getOnPageScrollSync();
            case 7:
                obj.getClass();
                return ((HorizontalPagerProps) obj).getModifiers();
            default:
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
        }
        // Reached only for an unknown index, after the call in the default branch returns.
        return null;
    }
}
