/*
 * Stand-in for Expo's module definition DSL (expo-modules-core is not served by the package
 * registry): Name, Events, OnCreate, OnDestroy, OnActivityEntersBackground/Foreground, Function and
 * AsyncFunction, collected into a ModuleDefinitionData that the host reads.
 */
package expo.modules.kotlin.modules

import expo.modules.kotlin.functions.AsyncFunctionComponent
import expo.modules.kotlin.functions.FunctionComponent

@Suppress("FunctionName")
fun Module.ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
  ModuleDefinitionBuilder().apply(block).build()

class ModuleDefinitionData(
  val name: String,
  val eventNames: List<String>,
  val functions: Map<String, FunctionComponent>,
  private val onCreate: List<() -> Unit>,
  private val onDestroy: List<() -> Unit>,
  private val onActivityEntersBackground: List<() -> Unit>,
  private val onActivityEntersForeground: List<() -> Unit>
) {
  fun create() = onCreate.forEach { it() }

  fun destroy() = onDestroy.forEach { it() }

  fun activityEntersBackground() = onActivityEntersBackground.forEach { it() }

  fun activityEntersForeground() = onActivityEntersForeground.forEach { it() }
}

@Suppress("FunctionName", "UNCHECKED_CAST")
class ModuleDefinitionBuilder {
  private var name: String? = null
  private val eventNames = mutableListOf<String>()
  private val functions = LinkedHashMap<String, FunctionComponent>()
  private val onCreate = mutableListOf<() -> Unit>()
  private val onDestroy = mutableListOf<() -> Unit>()
  private val onBackground = mutableListOf<() -> Unit>()
  private val onForeground = mutableListOf<() -> Unit>()

  fun Name(name: String) {
    this.name = name
  }

  fun Events(vararg names: String) {
    eventNames.addAll(names)
  }

  fun OnCreate(body: () -> Unit) {
    onCreate.add(body)
  }

  fun OnDestroy(body: () -> Unit) {
    onDestroy.add(body)
  }

  fun OnActivityEntersBackground(body: () -> Unit) {
    onBackground.add(body)
  }

  fun OnActivityEntersForeground(body: () -> Unit) {
    onForeground.add(body)
  }

  // Not generic, so that a lambda without parameters picks this one and not the one-argument form.
  fun Function(name: String, body: () -> Any?): FunctionComponent =
    add(FunctionComponent(name, 0) { body() })

  /**
   * Arguments are cast unchecked and never converted, so a JavaScript number reaches a P0 of Int
   * as a Double and fails only where the body uses it. Expo instead converts each argument to the
   * declared Kotlin type and rejects a mismatch when the call is made.
   */
  fun <R, P0> Function(name: String, body: (P0) -> R): FunctionComponent =
    add(FunctionComponent(name, 1) { a -> body(a[0] as P0) })

  fun <R, P0, P1> Function(name: String, body: (P0, P1) -> R): FunctionComponent =
    add(FunctionComponent(name, 2) { a -> body(a[0] as P0, a[1] as P1) })

  fun AsyncFunction(name: String, body: () -> Any?): AsyncFunctionComponent =
    add(AsyncFunctionComponent(name, 0) { body() })

  fun <R, P0> AsyncFunction(name: String, body: (P0) -> R): AsyncFunctionComponent =
    add(AsyncFunctionComponent(name, 1) { a -> body(a[0] as P0) })

  fun <R, P0, P1> AsyncFunction(name: String, body: (P0, P1) -> R): AsyncFunctionComponent =
    add(AsyncFunctionComponent(name, 2) { a -> body(a[0] as P0, a[1] as P1) })

  fun <R, P0, P1, P2> AsyncFunction(name: String, body: (P0, P1, P2) -> R): AsyncFunctionComponent =
    add(AsyncFunctionComponent(name, 3) { a -> body(a[0] as P0, a[1] as P1, a[2] as P2) })

  private fun <T : FunctionComponent> add(component: T): T {
    functions[component.name] = component
    return component
  }

  fun build() = ModuleDefinitionData(
    requireNotNull(name) { "a module definition needs Name(...)" },
    eventNames.toList(), functions.toMap(), onCreate.toList(), onDestroy.toList(),
    onBackground.toList(), onForeground.toList()
  )
}
