/*
 * Describes ComposeWidthParams as a RecordDescriptor with a single property, width, and gives
 * indexed access to it. The one PropertyDescriptor carries index 0 and this class's static
 * instance, and setValue and getValue treat 0 as width and send every other index to a.i.
 */
package expo.modules.ui;

import com.google.android.exoplayer2.source.dash.f_2;

import expo.modules.filesystem.fsops.k_2;
import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.Either;
import expo.modules.kotlin.types.l0;

import io.github.expo.pika.PropertyDescriptor;
import io.github.expo.pika.RecordDescriptor;
import io.github.expo.pika.TypeReference;
import io.github.expo.pika.Types;
import io.github.expo.pika.UpdateContinuation;
import io.github.expo.pika.Visibility;

public final class ComposeWidthParamsDescriptor implements UpdateContinuation {
    public static final RecordDescriptor descriptor;

    static {
        ComposeWidthParamsDescriptor composeWidthParamsDescriptor = new ComposeWidthParamsDescriptor();
        // width is an Either of a number or an IntrinsicSizeType, built with the flag true.
        // setValue stores it without a null check, so a null value becomes a null width.
        descriptor = new RecordDescriptor(ComposeWidthParams.class, new f_2[]{new f_2(26, l0.class)}, new PropertyDescriptor[]{new PropertyDescriptor("width", Visibility.PUBLIC, new f_2[]{new f_2(26, Field.class)}, Types.genericType(Either.class, true, k_2.P(new TypeReference[]{Types.NUMBER, Types.classType(IntrinsicSizeType.class, false, null)})), 0, composeWidthParamsDescriptor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    @Override // io.github.expo.pika.UpdateContinuation
    public final void setValue(Object target, int i, Object value) {
        if (i == 0) {
            ((ComposeWidthParams) target).width = (Either) value;
        } else {
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
        }
    }

    @Override // io.github.expo.pika.UpdateContinuation
    public final Object getValue(int i, Object target) {
        // For any index but 0 nothing is read; the index goes to a.i as text, and if that call
        // returns, the result is null.
        if (i == 0) {
            return ((ComposeWidthParams) target).getWidth();
        }
        com.swmansion.gesturehandler.a.i(String.valueOf(i));
        return null;
    }
}
