/*
 * Builds the argument types for one function and passes them to the registry under the function's
 * name. kind 0 selects a two-argument form, a ComposeFunctionHolder followed by an Int, and any
 * other kind selects a three-argument form with two Ints after the holder. Types go to registry.q0
 * in argument order, and the method returns the value of a final call made with the function's
 * name. The registry is supplied at construction and shared across calls, so every call on the
 * same factory passes its types to the same object.
 */
package expo.modules.ui

import expo.modules.kotlin.views.ComposeFunctionHolder

import java.util.Arrays

import kotlin.reflect.typeOf

class FunctionDescriptorFactory(
  val registry: com.caverock.androidsvg.q2,
  val kind: Int,
) {
  // Each argument type comes from the shared cache, else from its descriptor, else from its reflected type.
  fun describeFunction(function: kotlin.reflect.s): Any =
    when (kind) {
      // Two-argument form: the holder, then one Int.
      0 -> {
        val name = function.name
        // On a cache miss, any exception thrown while building the descriptor is swallowed by
        // runCatching and the reflected typeOf result is used instead. The code only reads the
        // cache and never stores into it, so each miss builds a fresh value.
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
                m2.c0
              )
            }.getOrNull()
              ?: expo.modules.filesystem.fsops.k_2.h0(typeOf<ComposeFunctionHolder<expo.modules.kotlin.views.d_2>>())
          )
        // Like every other position, the Int slot has its own descriptor argument, here m2.d0, so
        // two slots of the same type get different descriptors when the cache misses.
        val valueType = expo.modules.kotlin.types.f_2.a_3[Pair(Int::class, false)] as expo.modules.kotlin.types.b?
          ?: expo.modules.kotlin.types.b(
            null,
            runCatching {
              expo.modules.kotlin.types.descriptors.f_2(
                expo.modules.kotlin.records.formatters.a.C(io.github.expo.pika.p_2.a_3),
                m2.d0
              )
            }.getOrNull()
              ?: expo.modules.filesystem.fsops.k_2.h0(typeOf<Int>())
          )
        // Array order is argument order, so the holder must stay first.
        registry.q0(name, arrayOf(holderType, valueType))
        // The value of this call is the method's result for kind 0.
        com.google.android.play.core.hsdp.service.m_2(function.name, 2)
      }
      else -> {
        // Three-argument form used by every kind other than 0.
        val name = function.name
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
                r2.i
              )
            }.getOrNull()
              ?: expo.modules.filesystem.fsops.k_2.h0(typeOf<ComposeFunctionHolder<expo.modules.kotlin.views.d_2>>())
          )
        // Both Int slots use the same cache key, so on a hit they receive the same cached object;
        // on a miss they differ only in r2.j versus r2.k.
        val firstValueType = expo.modules.kotlin.types.f_2.a_3[Pair(Int::class, false)] as expo.modules.kotlin.types.b?
          ?: expo.modules.kotlin.types.b(
            null,
            runCatching {
              expo.modules.kotlin.types.descriptors.f_2(
                expo.modules.kotlin.records.formatters.a.C(io.github.expo.pika.p_2.a_3),
                r2.j
              )
            }.getOrNull()
              ?: expo.modules.filesystem.fsops.k_2.h0(typeOf<Int>())
          )
        val secondValueType = expo.modules.kotlin.types.f_2.a_3[Pair(Int::class, false)] as expo.modules.kotlin.types.b?
          ?: expo.modules.kotlin.types.b(
            null,
            runCatching {
              expo.modules.kotlin.types.descriptors.f_2(
                expo.modules.kotlin.records.formatters.a.C(io.github.expo.pika.p_2.a_3),
                r2.k
              )
            }.getOrNull()
              ?: expo.modules.filesystem.fsops.k_2.h0(typeOf<Int>())
          )
        // Three types in argument order: the holder, then the first and second Int.
        registry.q0(name, arrayOf(holderType, firstValueType, secondValueType))
        // Unlike kind 0, the result here comes from androidx.emoji2.text.q with only the name.
        androidx.emoji2.text.q(function.name)
      }
    }
}
