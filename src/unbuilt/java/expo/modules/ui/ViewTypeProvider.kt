/*
 * Maps an integer kind to the reflected KType of a view class or a property value type, computed
 * only when the instance is invoked. Kinds 0 to 28 each pick an explicit type. Every other kind,
 * including 29 and any negative value, falls through to SnackbarShowOptions. The companion holds
 * one shared instance for each kind from 0 to 29, so callers can pass these function objects
 * wherever a () -> KType is expected without allocating new ones. Several kinds produce equal
 * types, so only the kind number tells those instances apart.
 */
package expo.modules.ui

import expo.modules.kotlin.views.ComposeFunctionHolder
import expo.modules.kotlin.views.d_2
import expo.modules.ui.colors.MaterialColorsOptions
import expo.modules.ui.icon.IconView
import expo.modules.ui.image.ImageView
import expo.modules.ui.state.ObservableState
import expo.modules.ui.state.WorkletCallback
import expo.modules.ui.textfield.InnerTextFieldView
import expo.modules.ui.textfield.PlaceholderView
import kotlin.reflect.KType
import kotlin.reflect.typeOf

class ViewTypeProvider(val kind: Int) : () -> KType {
    /**
     * The result is always a KType, so callers need no runtime type check. Nullability is part of
     * the returned type: kind 17 gives MaterialColorsOptions? and kind 27 gives WorkletCallback?,
     * which is not equal to the non-null type returned for kind 0.
     */
    override fun invoke(): KType =
        when (kind) {
            0 -> typeOf<WorkletCallback>()
            1 -> typeOf<ObservableState>()
            2 -> typeOf<HostView>()
            3 -> typeOf<RNHostView>()
            4 -> typeOf<SlotView>()
            5 -> typeOf<ImageView>()
            6 -> typeOf<LazyItemsView>()
            7 -> typeOf<SnackbarView>()
            8 -> typeOf<InnerTextFieldView>()
            9 -> typeOf<PlaceholderView>()
            10 -> typeOf<IconView>()
            11 -> typeOf<LazyColumnView>()
            12 -> typeOf<LazyRowView>()
            13 -> typeOf<LazyItemsPoolView>()
            14 -> typeOf<LazyItemsSlotView>()
            15 -> typeOf<PlainTooltipView>()
            16 -> typeOf<RichTooltipView>()
            17 -> typeOf<MaterialColorsOptions?>()
            // The returned type keeps its type argument d_2. Kinds 18, 20 and 28 all return this
            // same type.
            18 -> typeOf<ComposeFunctionHolder<d_2>>()
            19 -> typeOf<Int>()
            20 -> typeOf<ComposeFunctionHolder<d_2>>()
            21 -> typeOf<Int>()
            // The map type keeps its nullable value type Any?, and kind 25 returns the same type.
            22 -> typeOf<Map<String, Any?>>()
            23 -> typeOf<ObservableState>()
            24 -> typeOf<ObservableState>()
            25 -> typeOf<Map<String, Any?>>()
            26 -> typeOf<ObservableState>()
            27 -> typeOf<WorkletCallback?>()
            28 -> typeOf<ComposeFunctionHolder<d_2>>()
            else -> typeOf<SnackbarShowOptions>()
        }

    companion object {
        val workletCallbackType = ViewTypeProvider(0)
        val observableStateType = ViewTypeProvider(1)
        val hostViewType = ViewTypeProvider(2)
        val rnHostViewType = ViewTypeProvider(3)
        val slotViewType = ViewTypeProvider(4)
        val imageViewType = ViewTypeProvider(5)
        val lazyItemsViewType = ViewTypeProvider(6)
        val snackbarViewType = ViewTypeProvider(7)
        val innerTextFieldViewType = ViewTypeProvider(8)
        val placeholderViewType = ViewTypeProvider(9)
        val iconViewType = ViewTypeProvider(10)
        val lazyColumnViewType = ViewTypeProvider(11)
        val lazyRowViewType = ViewTypeProvider(12)
        val lazyItemsPoolViewType = ViewTypeProvider(13)
        val lazyItemsSlotViewType = ViewTypeProvider(14)
        val plainTooltipViewType = ViewTypeProvider(15)
        val richTooltipViewType = ViewTypeProvider(16)
        val materialColorsOptionsType = ViewTypeProvider(17)
        val composeFunctionHolderType = ViewTypeProvider(18)
        /**
         * Kinds 19 and 21 both produce Int, so these are distinct objects with equal results.
         */
        val intType = ViewTypeProvider(19)
        val composeFunctionHolderAltType = ViewTypeProvider(20)
        val intValueType = ViewTypeProvider(21)
        val stringObjectMapType = ViewTypeProvider(22)
        val observableStateAltType = ViewTypeProvider(23)
        val observableStateAlt2Type = ViewTypeProvider(24)
        val stringObjectMapAltType = ViewTypeProvider(25)
        val observableStateAlt3Type = ViewTypeProvider(26)
        val workletCallbackAltType = ViewTypeProvider(27)
        val composeFunctionHolderAlt2Type = ViewTypeProvider(28)
        /**
         * Kind 29 has no explicit branch and reaches the else case, which returns
         * SnackbarShowOptions.
         */
        val snackbarShowOptionsType = ViewTypeProvider(29)
    }
}
