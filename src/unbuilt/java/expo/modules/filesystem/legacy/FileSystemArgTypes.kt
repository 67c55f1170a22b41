/*
 * Turns a fixed integer index into the result of a Reflection call on one of several Java classes,
 * picked by that index. Each instance stores its index at construction and uses it every time it
 * is invoked as a no-argument function, so a given instance always picks the same class. The
 * companion object builds one shared instance for each index from 0 through 29, so callers can
 * pass these fields as ready-made lambdas.
 */
package expo.modules.filesystem.legacy

import kotlin.jvm.internal.Reflection

// Argument type provider; the shared instances differ only in the index that selects the returned type.
class FileSystemArgTypes(@JvmField val index: Int) : () -> Any? {
  /**
   * Every branch passes a Java class to Reflection. Most use e, but indexes 7 and 25 use b with
   * String. Any index outside 0..28, including negatives, falls to else, which behaves like the
   * String branches that use e.
   */
  override fun invoke(): Any? {
    return when (index) {
      0 -> Reflection.e(String::class.java)
      1 -> Reflection.e(DeletingOptions::class.java)
      2 -> Reflection.e(RelocatingOptions::class.java)
      // Indexes 2 and 3 give the same result, as do the many String branches, so each index only
      // picks a class and is not tied to a unique type.
      3 -> Reflection.e(RelocatingOptions::class.java)
      4 -> Reflection.e(String::class.java)
      5 -> Reflection.e(String::class.java)
      6 -> Reflection.e(MakeDirectoryOptions::class.java)
      // This call differs from its String neighbours at 6 and 8 only in using b instead of e.
      7 -> Reflection.b(String::class.java)
      8 -> Reflection.e(String::class.java)
      9 -> Reflection.e(InfoOptionsLegacy::class.java)
      10 -> Reflection.e(String::class.java)
      11 -> Reflection.e(String::class.java)
      12 -> Reflection.e(String::class.java)
      13 -> Reflection.e(String::class.java)
      14 -> Reflection.e(String::class.java)
      15 -> Reflection.e(String::class.java)
      16 -> Reflection.e(String::class.java)
      17 -> Reflection.e(String::class.java)
      18 -> Reflection.e(String::class.java)
      19 -> Reflection.e(ReadingOptions::class.java)
      20 -> Reflection.e(String::class.java)
      21 -> Reflection.e(String::class.java)
      22 -> Reflection.e(WritingOptions::class.java)
      23 -> Reflection.e(FileSystemUploadOptions::class.java)
      24 -> Reflection.e(String::class.java)
      25 -> Reflection.b(String::class.java)
      26 -> Reflection.e(DownloadOptionsLegacy::class.java)
      27 -> Reflection.e(String::class.java)
      28 -> Reflection.e(String::class.java)
      else -> Reflection.e(String::class.java)
    }
  }

  /**
   * These vals are created once, when the class is initialized, and each holds an index that
   * cannot change afterwards.
   */
  companion object {
    @JvmField val typeProvider0 = FileSystemArgTypes(0)
    @JvmField val typeProvider1 = FileSystemArgTypes(1)
    @JvmField val typeProvider2 = FileSystemArgTypes(2)
    @JvmField val typeProvider3 = FileSystemArgTypes(3)
    @JvmField val typeProvider4 = FileSystemArgTypes(4)
    @JvmField val typeProvider5 = FileSystemArgTypes(5)
    @JvmField val typeProvider6 = FileSystemArgTypes(6)
    @JvmField val typeProvider7 = FileSystemArgTypes(7)
    @JvmField val typeProvider8 = FileSystemArgTypes(8)
    @JvmField val typeProvider9 = FileSystemArgTypes(9)
    @JvmField val typeProvider10 = FileSystemArgTypes(10)
    @JvmField val typeProvider11 = FileSystemArgTypes(11)
    @JvmField val typeProvider12 = FileSystemArgTypes(12)
    @JvmField val typeProvider13 = FileSystemArgTypes(13)
    @JvmField val typeProvider14 = FileSystemArgTypes(14)
    @JvmField val typeProvider15 = FileSystemArgTypes(15)
    @JvmField val typeProvider16 = FileSystemArgTypes(16)
    @JvmField val typeProvider17 = FileSystemArgTypes(17)
    @JvmField val typeProvider18 = FileSystemArgTypes(18)
    @JvmField val typeProvider19 = FileSystemArgTypes(19)
    @JvmField val typeProvider20 = FileSystemArgTypes(20)
    @JvmField val typeProvider21 = FileSystemArgTypes(21)
    @JvmField val typeProvider22 = FileSystemArgTypes(22)
    @JvmField val typeProvider23 = FileSystemArgTypes(23)
    @JvmField val typeProvider24 = FileSystemArgTypes(24)
    @JvmField val typeProvider25 = FileSystemArgTypes(25)
    @JvmField val typeProvider26 = FileSystemArgTypes(26)
    @JvmField val typeProvider27 = FileSystemArgTypes(27)
    @JvmField val typeProvider28 = FileSystemArgTypes(28)
    /**
     * Index 29 has no branch of its own and lands in else, giving the same result as index 0.
     */
    @JvmField val typeProvider29 = FileSystemArgTypes(29)
  }
}
