/*
 * Builds the argument types for one property and passes them to the registry under the property's
 * name. kind 0 pairs a ComposeFunctionHolder with an Int, and any other kind pairs it with a
 * String. Each type is first looked up in a shared cache, then built from a descriptor, and
 * finally taken from the reflected type if building the descriptor throws. Both branches return
 * the result of m_2 called with the name and 2.
 */
package expo.modules.ui

import expo.modules.kotlin.views.ComposeFunctionHolder

import java.util.Arrays

import kotlin.reflect.typeOf

class PropertyDescriptorFactory(
  val registry: com.caverock.androidsvg.q2,
  val kind: Int,
) {
  // Each argument type comes from the shared cache, else from its descriptor, else from its reflected type.
  fun describeProperty(property: kotlin.reflect.s): Any =
    when (kind) {
      // Holder plus Int, using the m2.Y and m2.Z descriptor arguments.
      0 -> {
        val name = property.name
        // A descriptor failure does not propagate: runCatching turns it into null and the typeOf
        // fallback is used. The cache is only read here, never filled.
        val holderType = expo.modules.kotlin.types.f_2.a_3[Pair(ComposeFunctionHolder::class, false)] as expo.modules.kotlin.types.b?
          ?: expo.modules.kotlin.types.b(
            null,
            runCatching {
              expo.modules.kotlin.types.descriptors.f_2(
                expo.modules.kotlin.records.formatters.a.C(
                  io.github.expo.pika.p_2.b(
                    ComposeFunctionHolder::class.java,
                    false,
                    Arrays.asList(io.github.expo.pika.p_2.a(expo.modules.kotlin.views.d_2::class.java, false, null))
                  )
                ),
                m2.Y
              )
            }.getOrNull()
              ?: expo.modules.filesystem.fsops.k_2.h0(typeOf<ComposeFunctionHolder<expo.modules.kotlin.views.d_2>>())
          )
        val valueType = expo.modules.kotlin.types.f_2.a_3[Pair(Int::class, false)] as expo.modules.kotlin.types.b?
          ?: expo.modules.kotlin.types.b(
            null,
            runCatching {
              expo.modules.kotlin.types.descriptors.f_2(
                expo.modules.kotlin.records.formatters.a.C(io.github.expo.pika.p_2.a_3),
                m2.Z
              )
            }.getOrNull()
              ?: expo.modules.filesystem.fsops.k_2.h0(typeOf<Int>())
          )
        // Holder first, then the value type; the order must match the property's argument order.
        registry.q0(name, arrayOf(holderType, valueType))
        com.google.android.play.core.hsdp.service.m_2(property.name, 2)
      }
      else -> {
        val name = property.name
        val holderType = expo.modules.kotlin.types.f_2.a_3[Pair(ComposeFunctionHolder::class, false)] as expo.modules.kotlin.types.b?
          ?: expo.modules.kotlin.types.b(
            null,
            runCatching {
              expo.modules.kotlin.types.descriptors.f_2(
                expo.modules.kotlin.records.formatters.a.C(
                  io.github.expo.pika.p_2.b(
                    ComposeFunctionHolder::class.java,
                    false,
                    Arrays.asList(io.github.expo.pika.p_2.a(expo.modules.kotlin.views.d_2::class.java, false, null))
                  )
                ),
                r2.g
              )
            }.getOrNull()
              ?: expo.modules.filesystem.fsops.k_2.h0(typeOf<ComposeFunctionHolder<expo.modules.kotlin.views.d_2>>())
          )
        // The cache key here is String::class with false, so this slot never shares a cached entry
        // with the Int slot of kind 0.
        val valueType = expo.modules.kotlin.types.f_2.a_3[Pair(String::class, false)] as expo.modules.kotlin.types.b?
          ?: expo.modules.kotlin.types.b(
            null,
            runCatching {
              expo.modules.kotlin.types.descriptors.f_2(
                expo.modules.kotlin.records.formatters.a.C(io.github.expo.pika.p_2.i),
                r2.h
              )
            }.getOrNull()
              ?: expo.modules.filesystem.fsops.k_2.h0(typeOf<String>())
          )
        registry.q0(name, arrayOf(holderType, valueType))
        // Returns the same kind of result as kind 0, so callers cannot tell the two forms apart by
        // their return value.
        com.google.android.play.core.hsdp.service.m_2(property.name, 2)
      }
    }
}
