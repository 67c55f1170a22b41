/*
 * Stand-in for Expo's AppContext (expo-modules-core is not served by the package registry): what a
 * module sees of its host, the React context and where its events go.
 */
package expo.modules.kotlin

import android.content.Context

class AppContext(
  /** The host's context; null once the host has gone. */
  val reactContext: Context?,
  /** Receives every event a module sends. */
  private val eventListener: EventListener?
) {

  /** The host's side of sendEvent. */
  fun interface EventListener {
    fun onEvent(eventName: String, body: Map<String, Any?>?)
  }

  internal fun emit(eventName: String, body: Map<String, Any?>?) {
    eventListener?.onEvent(eventName, body)
  }
}
