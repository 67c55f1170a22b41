/*
 * In a column scope, wraps a ColumnBlockContent built from the icon id, icon size, color provider
 * and title in a d_2.f block. It passes that block to b2.a with a modifier derived by i from the
 * base modifier and with androidx.glance.layout.c_2.d.
 */
package com.rallelix.widgetmodule.glance;

import com.google.firebase.crashlytics.internal.model.b2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TitledSectionContent implements Function3 {
    public final int iconId;
    public final float iconSize;
    public final androidx.glance.unit.a colorProvider;
    public final String title;

    public TitledSectionContent(int i, float f, androidx.glance.unit.a aVar, String str) {
        this.iconId = i;
        this.iconSize = f;
        this.colorProvider = aVar;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.glance.layout.s columnScope = (androidx.glance.layout.s) obj;
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj2;
        ((Integer) obj3).getClass();
        // getClass throws NullPointerException for a null scope, which is otherwise unused.
        columnScope.getClass();
        androidx.glance.u modifier = expo.modules.kotlin.records.formatters.a.i(androidx.glance.s.a);
        // The four stored values reach ColumnBlockContent unchanged, and this class adds only the
        // modifier and c_2.d around them.
        androidx.compose.runtime.internal.c_2 block = androidx.compose.runtime.internal.d_2.f(-1927433293,
                new ColumnBlockContent(this.iconId, this.iconSize, this.colorProvider, this.title), composable);
        b2.a(modifier, androidx.glance.layout.c_2.d, block, composable, 384, 0);
        return Unit.INSTANCE;
    }
}
