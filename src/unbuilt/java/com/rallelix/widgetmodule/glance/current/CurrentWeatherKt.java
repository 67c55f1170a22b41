/*
 * Composable functions for the current-weather widget: five sized layouts and the temperature row
 * they can use. Each function builds a dirty mask from changes to its arguments. It runs its body
 * only when N accepts that mask and calls Q() otherwise. When r() returns a scope, it stores in
 * scope.d a recompose object capturing the same arguments plus the original changed value. In the
 * sized layouts, the background string "weather" means the name is derived from nowcast.symbol
 * with backgroundForSymbol; any other string is used as given.
 */
package com.rallelix.widgetmodule.glance.current;

import android.content.Context;

import androidx.compose.runtime.i0;
import androidx.compose.runtime.w1;
import androidx.compose.ui.text.b0;

import com.rallelix.widgetmodule.StringIds;
import com.rallelix.widgetmodule.glance.Nowcast;
import com.rallelix.widgetmodule.glance.WeatherInfo$Available;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;

public abstract class CurrentWeatherKt {
   public static final androidx.compose.runtime.internal.c_2 titleContent;
   public static final androidx.compose.runtime.internal.c_2 bodyContent;

   static {
      // Both lambdas are built once when the class loads, so every caller shares the same
      // titleContent and bodyContent instances.
      b0 titleBody = new b0(29);
      titleContent = new androidx.compose.runtime.internal.c_2(-411230404, false, titleBody);
      CurrentComposableLambda bodyLambda = new CurrentComposableLambda(0);
      bodyContent = new androidx.compose.runtime.internal.c_2(703064231, false, bodyLambda);
   }

   public static final void CurrentTemperatureContent(WeatherInfo$Available info, androidx.glance.u modifier, int alignment,
         long textSize, boolean large, androidx.glance.unit.a colorProvider, androidx.compose.runtime.m_2 composer,
         int changed, int defaults) {
      // These getClass() calls act as null checks: a null info or colorProvider throws before any
      // composer work.
      info.getClass();
      colorProvider.getClass();
      i0 composerImpl = (i0) composer;
      composerImpl.Z(656921119);
      // Each tracked argument adds 4 or 32 when h or f returns true for it, else 2 or 16; for
      // example, true for info and false for modifier adds 4 | 16 = 20 to changed.
      int dirty = changed | (composerImpl.h(info) ? 4 : 2) | (composerImpl.f(modifier) ? 32 : 16);
      int alignmentBits;
      // 256 is used only when the caller supplied alignment (bit 4 of defaults clear) and
      // d(alignment) returns true; a defaulted alignment always gets 128.
      if ((defaults & 4) == 0 && composerImpl.d(alignment)) {
         alignmentBits = 256;
      } else {
         alignmentBits = 128;
      }
      dirty = dirty | alignmentBits | (composerImpl.h(colorProvider) ? 131072 : 65536);
      // The mask keeps bit 0 and bits 1, 4, 7, 10, 13 and 16. The check is false only when all six
      // of those bits are set and bit 0 is clear, for example 2 + 16 + 128 + 65536 with 1024 and
      // 8192 coming from changed.
      if (composerImpl.N(dirty & 1, (0x12493 & dirty) != 74898)) {
         composerImpl.S();
         if ((changed & 1) != 0 && !composerImpl.x()) {
            composerImpl.Q();
            if ((defaults & 4) != 0) {
               // ~0x380 clears bits 7 to 9, the alignment slot, but in this branch alignment keeps
               // its passed value instead of being reset to 1.
               dirty &= ~0x380;
            }
         } else if ((defaults & 4) != 0) {
            // Alignment was not passed: fall back to its default.
            dirty &= ~0x380;
            // The default alignment is 1, and this reassigned value is the one captured by the
            // recompose object below.
            alignment = 1;
         }
         composerImpl.q();
         // The flags move modifier's slot down to bits 1 to 3 and keep alignment's slot at 0x380;
         // for example, a modifier that adds 32 gives 32 >> 3 & 0xe = 4. The row lambda captures
         // info, large, textSize and colorProvider.
         com.th3rdwave.safeareacontext.g_2.b(modifier, 1, alignment,
               androidx.compose.runtime.internal.d_2.f(1802906261, new TemperatureRowContent(info, large, textSize, colorProvider), composerImpl),
               composerImpl, dirty >> 3 & 0xe | 0xc00 | dirty & 0x380, 0);
      } else {
         composerImpl.Q();
      }
      // The recompose object receives the caller's changed and defaults rather than dirty, so the
      // default rules are applied afresh on every rerun.
      w1 scope = composerImpl.r();
      if (scope != null) {
         scope.d = new TemperatureContentRecompose(info, modifier, alignment, textSize, large, colorProvider, changed, defaults);
      }
   }

   public static final void LargeCurrentWeather(WeatherInfo$Available info, String title, String background,
         androidx.glance.appwidget.action.g_2 action, androidx.glance.unit.h_2 textColor, String detail,
         androidx.compose.runtime.m_2 composer, int changed) {
      Nowcast nowcast = info.nowcast;
      i0 composerImpl = (i0) composer;
      composerImpl.Z(-162701680);
      // Tracks five arguments in slots 4/2, 32/16, 256/128, 2048/1024 and 16384/8192 on top of
      // changed.
      int dirty = changed | (composerImpl.h(info) ? 4 : 2) | (composerImpl.f(title) ? 32 : 16) | (composerImpl.f(background) ? 256 : 128)
            | (composerImpl.h(action) ? 2048 : 1024) | (composerImpl.h(textColor) ? 16384 : 8192);
      // 0x2493 keeps bit 0 and bits 1, 4, 7, 10 and 13; 9362 is 2 + 16 + 128 + 1024 + 8192, the
      // pattern where every tracked argument added its lower value.
      if (composerImpl.N(dirty & 1, (dirty & 0x2493) != 9362)) {
         // The Context comes from the composer through j(), not from a parameter, and is handed to
         // LargeWeatherContent.
         Context context = (Context) composerImpl.j(androidx.glance.m_2.b);
         String today = context.getString(StringIds.today);
         today.getClass();
         String weatherBackground = WidgetComposablesKt.backgroundForSymbol(nowcast.symbol);
         // "weather" means the background follows the current weather.
         int backgroundRes = background.equals("weather")
               ? WidgetComposablesKt.backgroundResource(WidgetComposablesKt.backgroundForSymbol(nowcast.symbol))
               : WidgetComposablesKt.backgroundResource(background);
         context.getString(StringIds.tomorrow).getClass();
         // The same "weather" rule decides both boxBackground and backgroundRes, so the name given
         // to TextLine and the resource given to LargeWeatherContent come from one background
         // name.
         String boxBackground = background.equals("weather") ? weatherBackground : background;
         // Large is the only layout using 150 and 150, with 10.0F; the other layouts use 8.0F, or
         // 6.0F for Medium.
         WidgetComposablesKt.TextLine(expo.modules.kotlin.records.formatters.a.t(expo.modules.kotlin.records.formatters.a.E(android.support.v4.media.session.g_2.j(androidx.glance.s.a,
               action), 150.0F), 150.0F), 0, 0, 10.0F, boxBackground,
               androidx.compose.runtime.internal.d_2.f(2081251755, new LargeWeatherContent(context, info, textColor, title, today, backgroundRes),
               composerImpl), composerImpl, 199680, 6);
      } else {
         composerImpl.Q();
      }
      w1 scope = composerImpl.r();
      if (scope != null) {
         // The trailing 1 sets this use of SizedContentRecompose apart from Tall (0) and Medium
         // (2).
         scope.d = new SizedContentRecompose(info, title, background, action, textColor, detail, changed, 1);
      }
   }

   public static final void MiniCurrentWeather(WeatherInfo$Available info, String background,
         androidx.glance.appwidget.action.g_2 action, androidx.glance.unit.h_2 textColor, String detail,
         androidx.compose.runtime.m_2 composer, int changed) {
      i0 composerImpl = (i0) composer;
      composerImpl.Z(-548205425);
      // This function has no title parameter, so only four arguments are tracked: 4/2, 32/16,
      // 256/128 and 2048/1024.
      int dirty = (composerImpl.h(info) ? 4 : 2) | changed | (composerImpl.f(background) ? 32 : 16) | (composerImpl.h(action) ? 256 : 128)
            | (composerImpl.h(textColor) ? 2048 : 1024);
      // 1170 is 2 + 16 + 128 + 1024, the pattern where all four tracked arguments added their
      // lower value, with bit 0 clear.
      if (composerImpl.N(dirty & 1, (dirty & 0x493) != 1170)) {
         String weatherBackground = WidgetComposablesKt.backgroundForSymbol(info.nowcast.symbol);
         WidgetComposablesKt.TextLine(expo.modules.kotlin.records.formatters.a.t(expo.modules.kotlin.records.formatters.a.E(android.support.v4.media.session.g_2.j(androidx.glance.s.a,
               action), 57.0F), 90.0F), 0, 0, 8.0F, background.equals("weather") ? weatherBackground : background,
               androidx.compose.runtime.internal.d_2.f(-32941398, new CompactWeatherContent(info, textColor, 4), composerImpl), composerImpl, 199680, 6);
      } else {
         composerImpl.Q();
      }
      w1 scope = composerImpl.r();
      if (scope != null) {
         // CompactContentRecompose variant 0 here and 1 in WideCurrentWeather keep the two compact
         // layouts apart on rerun.
         scope.d = new CompactContentRecompose(info, background, action, textColor, detail, changed, 0);
      }
   }

   public static final void WideCurrentWeather(WeatherInfo$Available info, String background,
         androidx.glance.appwidget.action.g_2 action, androidx.glance.unit.h_2 textColor, String detail,
         androidx.compose.runtime.m_2 composer, int changed) {
      i0 composerImpl = (i0) composer;
      composerImpl.Z(1565624447);
      int dirty = (composerImpl.h(info) ? 4 : 2) | changed | (composerImpl.f(background) ? 32 : 16) | (composerImpl.h(action) ? 256 : 128)
            | (composerImpl.h(textColor) ? 2048 : 1024);
      if (composerImpl.N(dirty & 1, (dirty & 0x493) != 1170)) {
         String weatherBackground = WidgetComposablesKt.backgroundForSymbol(info.nowcast.symbol);
         // Same structure as MiniCurrentWeather, but with 110 and 51 in place of 57 and 90 and its
         // own d_2.f key.
         WidgetComposablesKt.TextLine(expo.modules.kotlin.records.formatters.a.t(expo.modules.kotlin.records.formatters.a.E(android.support.v4.media.session.g_2.j(androidx.glance.s.a,
               action), 110.0F), 51.0F), 0, 0, 8.0F, background.equals("weather") ? weatherBackground : background,
               androidx.compose.runtime.internal.d_2.f(358940100, new CompactWeatherContent(info, textColor, 5), composerImpl), composerImpl, 199680, 6);
      } else {
         composerImpl.Q();
      }
      w1 scope = composerImpl.r();
      if (scope != null) {
         scope.d = new CompactContentRecompose(info, background, action, textColor, detail, changed, 1);
      }
   }

   public static final void TallCurrentWeather(WeatherInfo$Available info, String title, String background,
         androidx.glance.appwidget.action.g_2 action, androidx.glance.unit.h_2 textColor, String detail,
         androidx.compose.runtime.m_2 composer, int changed) {
      i0 composerImpl = (i0) composer;
      composerImpl.Z(712044340);
      int dirty = changed | (composerImpl.h(info) ? 4 : 2) | (composerImpl.f(title) ? 32 : 16) | (composerImpl.f(background) ? 256 : 128)
            | (composerImpl.h(action) ? 2048 : 1024) | (composerImpl.h(textColor) ? 16384 : 8192);
      if (composerImpl.N(dirty & 1, (dirty & 0x2493) != 9362)) {
         composerImpl.j(androidx.glance.m_2.b);
         String weatherBackground = WidgetComposablesKt.backgroundForSymbol(info.nowcast.symbol);
         String boxBackground = background.equals("weather") ? weatherBackground : background;
         WidgetComposablesKt.TextLine(expo.modules.kotlin.records.formatters.a.t(expo.modules.kotlin.records.formatters.a.E(android.support.v4.media.session.g_2.j(androidx.glance.s.a,
               action), 60.0F), 130.0F), 0, 0, 8.0F, boxBackground,
               androidx.compose.runtime.internal.d_2.f(-1560478449, new SizedWeatherContent(0, textColor, info, title), composerImpl), composerImpl, 199680,
               6);
      } else {
         composerImpl.Q();
      }
      w1 scope = composerImpl.r();
      if (scope != null) {
         scope.d = new SizedContentRecompose(info, title, background, action, textColor, detail, changed, 0);
      }
   }

   public static final void MediumCurrentWeather(WeatherInfo$Available info, String title, String background,
         androidx.glance.appwidget.action.g_2 action, androidx.glance.unit.h_2 textColor, String detail,
         androidx.compose.runtime.m_2 composer, int changed) {
      i0 composerImpl = (i0) composer;
      composerImpl.Z(1303687022);
      int dirty = changed | (composerImpl.h(info) ? 4 : 2) | (composerImpl.f(title) ? 32 : 16) | (composerImpl.f(background) ? 256 : 128)
            | (composerImpl.h(action) ? 2048 : 1024) | (composerImpl.h(textColor) ? 16384 : 8192);
      if (composerImpl.N(dirty & 1, (dirty & 0x2493) != 9362)) {
         String weatherBackground = WidgetComposablesKt.backgroundForSymbol(info.nowcast.symbol);
         String boxBackground = background.equals("weather") ? weatherBackground : background;
         // Medium uses 150 and 70 with 6.0F, the smallest of the values passed to TextLine in this
         // class.
         WidgetComposablesKt.TextLine(expo.modules.kotlin.records.formatters.a.t(expo.modules.kotlin.records.formatters.a.E(android.support.v4.media.session.g_2.j(androidx.glance.s.a,
               action), 150.0F), 70.0F), 0, 0, 6.0F, boxBackground,
               androidx.compose.runtime.internal.d_2.f(-968835767, new SizedWeatherContent(4, textColor, info, title), composerImpl), composerImpl, 199680,
               6);
      } else {
         composerImpl.Q();
      }
      w1 scope = composerImpl.r();
      if (scope != null) {
         scope.d = new SizedContentRecompose(info, title, background, action, textColor, detail, changed, 2);
      }
   }
}
