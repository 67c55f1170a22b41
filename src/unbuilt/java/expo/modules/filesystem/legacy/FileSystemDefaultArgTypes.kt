/*
 * Uses the same index dispatch as FileSystemArgTypes. The companion holds one shared instance for
 * each index from 0 through 8, and invoke maps that index to a Reflection result.
 */
package expo.modules.filesystem.legacy

import kotlin.jvm.internal.Reflection

// Argument type provider; the last index yields the asset URI prefix instead of a type.
class FileSystemDefaultArgTypes(@JvmField val index: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (index) {
      0 -> Reflection.e(DownloadOptionsLegacy::class.java)
      1 -> Reflection.b(String::class.java)
      2 -> Reflection.b(String::class.java)
      3 -> Reflection.e(String::class.java)
      4 -> Reflection.e(String::class.java)
      5 -> Reflection.e(FileSystemUploadOptions::class.java)
      6 -> Reflection.e(String::class.java)
      7 -> Reflection.e(String::class.java)
      8 -> Reflection.e(String::class.java)
      else -> "asset:///"
    }
  }

  companion object {
    @JvmField val typeProvider0 = FileSystemDefaultArgTypes(0)
    @JvmField val typeProvider1 = FileSystemDefaultArgTypes(1)
    @JvmField val typeProvider2 = FileSystemDefaultArgTypes(2)
    @JvmField val typeProvider3 = FileSystemDefaultArgTypes(3)
    @JvmField val typeProvider4 = FileSystemDefaultArgTypes(4)
    @JvmField val typeProvider5 = FileSystemDefaultArgTypes(5)
    @JvmField val typeProvider6 = FileSystemDefaultArgTypes(6)
    @JvmField val typeProvider7 = FileSystemDefaultArgTypes(7)
    @JvmField val typeProvider8 = FileSystemDefaultArgTypes(8)
  }
}
