/*
 * Maps an integer kind to a value that is produced only when the instance is invoked. Kinds 0 to
 * 19 yield the reflected KType of a modifier params class, kinds 20 to 22 yield fixed plain
 * values, and every other kind yields ColorDefaults.value. The companion keeps one shared instance
 * for each of kinds 0 to 19.
 */
package expo.modules.ui

import androidx.compose.material3.kh
import expo.modules.ui.colors.ColorDefaults
import kotlin.reflect.typeOf

class ParamsTypeProvider(val kind: Int) : () -> Any {
    /**
     * Returns Any because the results are mixed, so a caller must check whether it received a
     * KType or a plain value. Any kind outside 0 to 22 reaches the else branch and returns
     * ColorDefaults.value; for example, 23 and -1 both do.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> typeOf<ZIndexParams>()
            1 -> typeOf<AnimateContentSizeParams>()
            2 -> typeOf<FillMaxSizeParams>()
            3 -> typeOf<WeightParams>()
            4 -> typeOf<FillMaxWidthParams>()
            5 -> typeOf<AlignParams>()
            6 -> typeOf<TestIDParams>()
            7 -> typeOf<FillMaxHeightParams>()
            8 -> typeOf<SemanticsParams>()
            9 -> typeOf<ClipParams>()
            10 -> typeOf<OnVisibilityChangedParams>()
            11 -> typeOf<ComposeWidthParams>()
            12 -> typeOf<ClickableParams>()
            13 -> typeOf<HeightParams>()
            14 -> typeOf<ClickableParams>()
            15 -> typeOf<SelectableParams>()
            16 -> typeOf<UniversalLayoutParams>()
            17 -> typeOf<ToggleableParams>()
            18 -> typeOf<MenuAnchorParams>()
            19 -> typeOf<ClipParams>()
            // The remaining kinds provide plain values instead of types
            20 -> 16.0f
            21 -> kh.e
            22 -> kh.f
            else -> ColorDefaults.value
        }
    }

    /**
     * There are shared instances only for kinds 0 to 19, so kinds 20 and above need a new
     * ParamsTypeProvider. Kinds 12 and 14 yield the same type, as do kinds 9 and 19, so each Alt
     * instance differs from its partner only by its kind number.
     */
    companion object {
        val zIndexParams = ParamsTypeProvider(0)
        val animateContentSizeParams = ParamsTypeProvider(1)
        val fillMaxSizeParams = ParamsTypeProvider(2)
        val weightParams = ParamsTypeProvider(3)
        val fillMaxWidthParams = ParamsTypeProvider(4)
        val alignParams = ParamsTypeProvider(5)
        val testIdParams = ParamsTypeProvider(6)
        val fillMaxHeightParams = ParamsTypeProvider(7)
        val semanticsParams = ParamsTypeProvider(8)
        val clipParams = ParamsTypeProvider(9)
        val onVisibilityChangedParams = ParamsTypeProvider(10)
        val composeWidthParams = ParamsTypeProvider(11)
        val clickableParams = ParamsTypeProvider(12)
        val heightParams = ParamsTypeProvider(13)
        val clickableAltParams = ParamsTypeProvider(14)
        val selectableParams = ParamsTypeProvider(15)
        val universalLayoutParams = ParamsTypeProvider(16)
        val toggleableParams = ParamsTypeProvider(17)
        val menuAnchorParams = ParamsTypeProvider(18)
        val clipAltParams = ParamsTypeProvider(19)
    }
}
