/*
 * Composable body for the radar widget when its metadata is unavailable, in two variants chosen by
 * the int. Variant 0 builds a root WidgetBox whose modifier carries an action with empty
 * parameters, and uses a new variant 1 instance as the box's body. Variant 1, and any other
 * non-zero value, draws a background coloured from t.b with 0.6F, with content from a
 * contextmenu.h_2 built from the same metadata and context.
 */
package com.rallelix.widgetmodule.glance.radar;

import android.content.Context;

import androidx.compose.runtime.i0;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.graphics.t;
import androidx.glance.u;

import com.rallelix.widgetmodule.glance.RadarMetadata;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RadarWidgetLambda implements Function2 {
  public final int variant;
  public final RadarMetadata.Unavailable metadata;
  public final Context context;

  public RadarWidgetLambda(RadarMetadata.Unavailable metadata, Context context, int variant) {
    this.variant = variant;
    this.metadata = metadata;
    this.context = context;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    androidx.glance.s modifierBase = androidx.glance.s.a;
    m_2 composer = (m_2) composerArg;
    int flags = (Integer) changedArg;
    switch (variant) {
      case 0: {
        i0 composerImpl = (i0) composer;
        // Both variants render only when N passes on the changed flags, and otherwise call Q to
        // skip.
        if (composerImpl.N(flags & 1, (flags & 3) != 2)) {
          androidx.glance.action.f_2 parameters = androidx.versionedparcelable.a.v(
            Arrays.copyOf(new androidx.glance.action.d_2[0], 0));
          u modifier = android.support.v4.media.session.g_2.j(modifierBase,
            new androidx.glance.appwidget.action.f_2(parameters));
          // The body is this class at variant 1 with the same metadata and context, so rendering
          // variant 0 nests variant 1 inside WidgetBox.
          androidx.compose.runtime.internal.c_2 body = androidx.compose.runtime.internal.d_2.f(1943568719,
            new RadarWidgetLambda(this.metadata, this.context, 1), composerImpl);
          WidgetComposablesKt.WidgetBox(modifier, androidx.glance.layout.c_2.d, body, composerImpl, 384, 0);
        } else {
          composerImpl.Q();
        }
        return Unit.INSTANCE;
      }
      default: {
        i0 composerImpl = (i0) composer;
        if (composerImpl.N(flags & 1, (flags & 3) != 2)) {
          u modifier = expo.modules.kotlin.records.formatters.a.j(modifierBase);
          long color = t.b(t.b, 0.6F);
          androidx.glance.unit.h_2 colorProvider = new androidx.glance.unit.h_2(color);
          // The coloured background is chained onto the modifier, and the inner content is wrapped
          // through d_2.f under its own fixed key, as variant 0 does with its body.
          com.th3rdwave.safeareacontext.g_2.b(modifier.d(new androidx.glance.c_2(colorProvider)), 1, 1,
            androidx.compose.runtime.internal.d_2.f(-1165765179,
              new androidx.compose.foundation.contextmenu.h_2(this.metadata, 9, this.context), composerImpl),
            composerImpl, 3072, 0);
        } else {
          composerImpl.Q();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
