package expo.modules.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import expo.modules.kotlin.views.ComposableScope

/**
 * Item factory for the lazy list. Uses the pool's matching slot view directly
 * when available.
 */
internal class LazyItemsItemContent(
  private val items: List<String>,
  private val revision: Int,
  private val itemSizes: ItemSizeCache,
  private val pool: LazyItemsView,
  private val fillWidth: Boolean,
  private val sizeDp: Double,
  private val contentContext: ComposableScope,
) : @Composable LazyItemScope.(Int) -> Unit {
  @Composable
  override fun invoke(
    scope: LazyItemScope,
    index: Int
  ) {
    val key = items[index]
    // A new identity whenever key, index or revision changes restarts the effect below, so
    // tracking re-registers for the new assignment.
    val keyScopeId = remember(key, index, revision) { Any() }
    DisposableEffect(keyScopeId) {
      itemSizes.trackItem(this, key, index, keyScopeId, revision, items)
    }

    // Direct slot reference. Looks for a view in the pool's slot container at the
    // slot index matching this item, and verifies the view is currently assigned
    // to this item (itemKey + index + revision). Otherwise an empty placeholder
    // Box is rendered.
    val poolView = pool.pool.value
    // With zero slots no lookup is done, which also avoids a modulo by zero.
    val slotCount = poolView?.slotCount?.intValue ?: 0
    val slotView = if (poolView != null && slotCount > 0) {
      // Slots are reused by remainder: index 13 with 5 slots reads child 3.
      poolView.getChildAt(index % slotCount) as? LazyItemsSlotView
    } else {
      null
    }
    // A slot can currently hold another item with the same remainder (index 3 or 8 with 5 slots)
    // or an older revision. Only an exact match is rendered.
    val directView = if (
      slotView == null ||
      slotView.props.itemKey.value != key ||
      slotView.props.index.value != index ||
      slotView.props.revision.value != revision
    ) {
      null
    } else {
      slotView
    }

    // Size along the main axis: the cached measured size for this key, else `sizeDp`.
    val density = LocalDensity.current
    // For example, sizeDp 48 at density 2.0 gives 96 px.
    val fallbackPx = with(density) { sizeDp.dp.roundToPx() }
    // Cached sizes are in pixels and are converted to dp for the modifiers.
    val rowHeightPx = itemSizes.measuredSizes[key] ?: fallbackPx
    val rowHeightDp = with(density) { rowHeightPx.toDp() }
    // Size changes are reported for the placeholder too, with directView null.
    Box(
      modifier = Modifier.onSizeChanged { size ->
        itemSizes.onItemMeasured(directView, key, fillWidth, revision, size)
      }
    ) {
      if (directView != null) {
        with(directView) { contentContext.Content() }
      } else {
        // Placeholder sized like the item until a slot view is available.
        Box(
          modifier = if (fillWidth) {
            // fillWidth makes height the main axis, and otherwise width is.
            Modifier.fillMaxWidth().height(rowHeightDp)
          } else {
            Modifier.fillMaxHeight().width(rowHeightDp)
          },
        )
      }
    }
  }
}
