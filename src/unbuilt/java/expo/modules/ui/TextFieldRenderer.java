/*
 * Acts as a four-argument function that casts its arguments to a view, a props object, a composer
 * and a change mask, then forwards them to a render function. The variant fixed at construction
 * picks the branch: 0 uses TextFieldProps and g_2.d, and any other value uses BasicTextFieldProps
 * and BasicTextFieldContent.render. The value, style, colors, shape and padding holders pass
 * through untouched. Each of the four slots is wrapped in a ComponentValueCallback, and that
 * callback is rebuilt only when the view test or that slot's h call is true, or when K returns the
 * sentinel.
 */
package expo.modules.ui;

import com.google.android.gms.internal.ads.os;

import expo.modules.ui.textfield.BasicTextFieldContent;
import expo.modules.ui.textfield.BasicTextFieldProps;
import expo.modules.ui.textfield.TextFieldProps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldRenderer implements kotlin.jvm.functions.p_2 {
   /**
    * 0 selects the TextFieldProps branch; every other value falls to the default branch, so only 0
    * is treated differently.
    */
   public final int variant;
   public final os leadingSlot;
   public final os trailingSlot;
   public final os prefixSlot;
   public final os suffixSlot;
   public final com.google.android.play.core.hsdp.service.m_2 valueState;
   public final androidx.emoji2.text.q styleHolder;
   public final com.google.android.play.core.hsdp.service.m_2 colorsHolder;
   public final com.google.android.play.core.hsdp.service.m_2 shapeHolder;
   public final com.google.android.play.core.hsdp.service.m_2 paddingHolder;

   public TextFieldRenderer(os leadingSlot, os trailingSlot, os prefixSlot, os suffixSlot,
         com.google.android.play.core.hsdp.service.m_2 valueState, androidx.emoji2.text.q styleHolder,
         com.google.android.play.core.hsdp.service.m_2 colorsHolder,
         com.google.android.play.core.hsdp.service.m_2 shapeHolder,
         com.google.android.play.core.hsdp.service.m_2 paddingHolder, int variant) {
      this.variant = variant;
      this.leadingSlot = leadingSlot;
      this.trailingSlot = trailingSlot;
      this.prefixSlot = prefixSlot;
      this.suffixSlot = suffixSlot;
      this.valueState = valueState;
      this.styleHolder = styleHolder;
      this.colorsHolder = colorsHolder;
      this.shapeHolder = shapeHolder;
      this.paddingHolder = paddingHolder;
   }

   @Override
   public final Object invoke(Object viewArg, Object propsArg, Object composerArg, Object changedArg) {
      // Sentinel compared with each value returned by K; on a match a new callback is created even
      // when nothing reported a change.
      androidx.compose.runtime.e empty = androidx.compose.runtime.l_2.a;
      switch (this.variant) {
         case 0: {
            expo.modules.kotlin.views.r view = (expo.modules.kotlin.views.r) viewArg;
            TextFieldProps props = (TextFieldProps) propsArg;
            androidx.compose.runtime.m_2 content = (androidx.compose.runtime.m_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            // Change-mask bits describing the view argument
            int viewBits = changed & 0xe;
            // viewBits is an even number from 0 to 14, and XOR with 6 gives viewState > 4 exactly
            // for viewBits 0, 8, 10, 12 and 14. For example, changed = 0 gives viewState 6, so
            // h(view) is called, while changed = 2 gives 4, so it is not.
            int viewState = viewBits ^ 6;
            // The second test stands on its own: changed = 4 gives viewState 2, yet (4 & 6) == 4
            // makes viewChanged true without calling h.
            boolean viewChanged = viewState > 4 && ((androidx.compose.runtime.i0) content).h(view) || (changed & 6) == 4;
            androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) content;
            // Each callback is remembered and recreated when the view or its slot changes
            boolean leadingChanged = viewChanged | composer.h(this.leadingSlot);
            Object leadingValue = composer.K();
            if (leadingChanged || leadingValue == empty) {
               // The third argument differs per slot: 7 to 10 in this branch and 11 to 14 in the
               // other, so each of the eight constructions gets its own code.
               leadingValue = new ComponentValueCallback(view, this.leadingSlot, 7);
               composer.h0(leadingValue);
            }
            Function1 leadingCallback = (Function1) leadingValue;
            // The view test is written out again instead of reusing viewChanged, so when viewState
            // > 4, h(view) is called once per slot, four times in all.
            boolean trailingChanged = (viewState > 4 && composer.h(view) || (changed & 6) == 4) | composer.h(this.trailingSlot);
            Object trailingValue = composer.K();
            if (trailingChanged || trailingValue == empty) {
               trailingValue = new ComponentValueCallback(view, this.trailingSlot, 8);
               composer.h0(trailingValue);
            }
            Function1 trailingCallback = (Function1) trailingValue;
            boolean prefixChanged = (viewState > 4 && composer.h(view) || (changed & 6) == 4) | composer.h(this.prefixSlot);
            Object prefixValue = composer.K();
            if (prefixChanged || prefixValue == empty) {
               prefixValue = new ComponentValueCallback(view, this.prefixSlot, 9);
               composer.h0(prefixValue);
            }
            Function1 prefixCallback = (Function1) prefixValue;
            boolean suffixChanged = (viewState > 4 && composer.h(view) || (changed & 6) == 4) | composer.h(this.suffixSlot);
            Object suffixValue = composer.K();
            if (suffixChanged || suffixValue == empty) {
               suffixValue = new ComponentValueCallback(view, this.suffixSlot, 10);
               composer.h0(suffixValue);
            }
            // The last argument is 8 | viewBits | (changed & 0x70), since & binds before |. For
            // example, changed = 0x14 gives 8 | 4 | 0x10 = 28.
            android.support.v4.media.session.g_2.d(view, props, this.valueState, this.styleHolder, this.colorsHolder,
                  this.shapeHolder, this.paddingHolder, leadingCallback, trailingCallback, prefixCallback,
                  (Function1) suffixValue, composer, 8 | viewBits | changed & 0x70);
            // Both branches return Unit.INSTANCE and discard whatever the render call does.
            return Unit.INSTANCE;
         }

         default: {
            // Same steps as variant 0, but with BasicTextFieldProps, codes 11 to 14 and
            // BasicTextFieldContent.render. A props object of any other class throws
            // ClassCastException here.
            expo.modules.kotlin.views.r view = (expo.modules.kotlin.views.r) viewArg;
            BasicTextFieldProps props = (BasicTextFieldProps) propsArg;
            androidx.compose.runtime.m_2 content = (androidx.compose.runtime.m_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            // Change-mask bits describing the view argument
            int viewBits = changed & 0xe;
            int viewState = viewBits ^ 6;
            boolean viewChanged = viewState > 4 && ((androidx.compose.runtime.i0) content).h(view) || (changed & 6) == 4;
            androidx.compose.runtime.i0 composer = (androidx.compose.runtime.i0) content;
            // Each callback is remembered and recreated when the view or its slot changes
            boolean leadingChanged = viewChanged | composer.h(this.leadingSlot);
            Object leadingValue = composer.K();
            if (leadingChanged || leadingValue == empty) {
               leadingValue = new ComponentValueCallback(view, this.leadingSlot, 11);
               composer.h0(leadingValue);
            }
            Function1 leadingCallback = (Function1) leadingValue;
            boolean trailingChanged = (viewState > 4 && composer.h(view) || (changed & 6) == 4) | composer.h(this.trailingSlot);
            Object trailingValue = composer.K();
            if (trailingChanged || trailingValue == empty) {
               trailingValue = new ComponentValueCallback(view, this.trailingSlot, 12);
               composer.h0(trailingValue);
            }
            Function1 trailingCallback = (Function1) trailingValue;
            boolean prefixChanged = (viewState > 4 && composer.h(view) || (changed & 6) == 4) | composer.h(this.prefixSlot);
            Object prefixValue = composer.K();
            if (prefixChanged || prefixValue == empty) {
               prefixValue = new ComponentValueCallback(view, this.prefixSlot, 13);
               composer.h0(prefixValue);
            }
            Function1 prefixCallback = (Function1) prefixValue;
            boolean suffixChanged = (viewState > 4 && composer.h(view) || (changed & 6) == 4) | composer.h(this.suffixSlot);
            Object suffixValue = composer.K();
            if (suffixChanged || suffixValue == empty) {
               suffixValue = new ComponentValueCallback(view, this.suffixSlot, 14);
               composer.h0(suffixValue);
            }
            BasicTextFieldContent.render(view, props, this.valueState, this.styleHolder, this.colorsHolder,
                  this.shapeHolder, this.paddingHolder, leadingCallback, trailingCallback, prefixCallback,
                  (Function1) suffixValue, composer, 8 | viewBits | changed & 0x70);
            return Unit.INSTANCE;
         }
      }
   }
}
