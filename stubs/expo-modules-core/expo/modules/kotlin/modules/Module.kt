/*
 * Stand-in for Expo's Module base class (expo-modules-core is not served by the package registry):
 * a module declares itself in definition(); the host sets appContext before it calls OnCreate.
 */
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {

  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinitionData

  /** Sends an event declared in Events(...) to the JavaScript side. */
  fun sendEvent(name: String, body: Map<String, Any?>? = null) {
    appContext.emit(name, body)
  }
}
