/*
 * Value class implementing c_2 that holds four optional references, with equality, hash and string
 * form taken from all four. The mask given at construction decides which of them stay null, and
 * bits above 8 have no effect.
 */
package expo.modules.ui

import androidx.compose.foundation.layout.a0
import androidx.compose.foundation.layout.e2
import androidx.compose.foundation.layout.w
import androidx.compose.ui.input.nestedscroll.a
import expo.modules.kotlin.views.c_2

// Bits 1, 2, 4 and 8 of the mask leave the row, column, box and nested-scroll values unset;
// otherwise the box scope is always the shared instance.
class UIComposableScope(
  rowScope: e2?,
  columnScope: a0?,
  nestedScrollConnection: a?,
  mask: Int,
) : c_2 {
  val rowScope: e2? = if ((mask and 1) != 0) null else rowScope
  val columnScope: a0? = if ((mask and 2) != 0) null else columnScope
  val boxScope: w? = if ((mask and 4) != 0) null else w.a
  val nestedScrollConnection: a? = if ((mask and 8) != 0) null else nestedScrollConnection

  /**
   * Two instances are equal when all four fields are equal under ==, so instances built from
   * different masks or inputs can still compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UIComposableScope) {
      return false
    }
    return rowScope == other.rowScope &&
      columnScope == other.columnScope &&
      boxScope == other.boxScope &&
      nestedScrollConnection == other.nestedScrollConnection
  }

  /**
   * Null fields count as 0 in the 31-multiplier chain, so an instance with all four fields null
   * hashes to 0.
   */
  override fun hashCode(): Int {
    var result = (rowScope?.hashCode() ?: 0) * 31
    result = (result + (columnScope?.hashCode() ?: 0)) * 31
    result = (result + (boxScope?.hashCode() ?: 0)) * 31
    return result + (nestedScrollConnection?.hashCode() ?: 0)
  }

  override fun toString(): String =
    "UIComposableScope(rowScope=$rowScope, columnScope=$columnScope, boxScope=$boxScope, " +
      "nestedScrollConnection=$nestedScrollConnection)"
}
