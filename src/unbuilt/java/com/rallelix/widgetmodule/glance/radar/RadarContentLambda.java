/*
 * Composable body for the radar widget in two forms chosen by the constructor. Variant 0 renders
 * radarContent only when the composer's N check passes and otherwise skips through Q. Variant 1
 * always renders and passes the flag built by h_2.J(1).
 */
package com.rallelix.widgetmodule.glance.radar;

import androidx.compose.runtime.i0;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RadarContentLambda implements Function2 {
  public final int variant;
  public final RadarGlanceWidget content;

  public RadarContentLambda(RadarGlanceWidget content) {
    this.variant = 0;
    this.content = content;
  }

  // The int only selects the second variant.
  public RadarContentLambda(RadarGlanceWidget content, int marker) {
    this.variant = 1;
    this.content = content;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    m_2 composer = (m_2) composerArg;
    Integer changed = (Integer) changedArg;
    switch (variant) {
      case 0: {
        int flags = changed;
        i0 composerImpl = (i0) composer;
        // The low bit, and whether the two low bits equal 2, come from the caller's changed flags;
        // radarContent itself is passed 0 as its flags here.
        if (composerImpl.N(flags & 1, (flags & 3) != 2)) {
          this.content.radarContent(composerImpl, 0);
        } else {
          composerImpl.Q();
        }
        return Unit.INSTANCE;
      }
      default: {
        this.content.radarContent(composer, androidx.compose.runtime.h_2.J(1));
        return Unit.INSTANCE;
      }
    }
  }
}
