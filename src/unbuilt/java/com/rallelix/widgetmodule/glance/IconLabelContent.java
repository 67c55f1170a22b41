/*
 * Draws a drawable resource with a label read from string resources, sized by one float, as a
 * two-argument function. The Integer argument yields a bit and a flag that go to N. The image is
 * built only when N returns true; otherwise Q is called.
 */
package com.rallelix.widgetmodule.glance;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLabelContent implements Function2 {
    public final int iconId;
    public final Context context;
    public final int labelId;
    public final float size;

    public IconLabelContent(int i, Context context, int i2, float f) {
        this.iconId = i;
        this.context = context;
        this.labelId = i2;
        this.size = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String string;
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        int intValue = (Integer) obj2;
        // z is false only when the two low bits equal 2. For example, 2 and 6 give false, while 0,
        // 1 and 3 give true.
        boolean z = (intValue & 3) != 2;
        androidx.compose.runtime.i0 i0Var = (androidx.compose.runtime.i0) composable;
        if (i0Var.N(intValue & 1, z)) {
            androidx.glance.a image = new androidx.glance.a(this.iconId);
            Context localContext = this.context;
            int i = this.labelId;
            // The label is read from the context on each drawing pass; Context.getString throws
            // Resources.NotFoundException if labelId is not a string resource.
            string = localContext.getString(i);
            // The single size value becomes the modifier through A, which is the only modifier
            // applied to the image.
            androidx.glance.u modifier = expo.modules.kotlin.records.formatters.a.A(this.size);
            _COROUTINE.a.b(image, string, modifier, 0, null, i0Var, 0, 24);
        } else {
            i0Var.Q();
        }
        return Unit.INSTANCE;
    }
}
