/*
 * Stand-in for Expo's sync and async function components (expo-modules-core is not served by the
 * package registry): one function a module declares, called by the host with JavaScript's
 * arguments (numbers as Double, objects as Map).
 */
package expo.modules.kotlin.functions

import android.os.Handler
import android.os.Looper
import expo.modules.kotlin.Promise

open class FunctionComponent(
  val name: String,
  /** Number of arguments the JavaScript side passes. */
  val argsCount: Int,
  private val body: (Array<out Any?>) -> Any?
) {

  /** Runs the body with the arguments and returns its value: a Function's answer. */
  fun callSync(vararg args: Any?): Any? {
    require(args.size == argsCount) { "$name takes $argsCount arguments, got ${args.size}" }
    return body(args)
  }

  /**
   * Runs the body and resolves the promise with its value (null for Unit, JavaScript's undefined),
   * or rejects it with the error thrown.
   */
  open fun call(promise: Promise, vararg args: Any?) {
    try {
      val value = callSync(*args)
      promise.resolve(if (value == Unit) null else value)
    } catch (e: Throwable) {
      promise.reject("ERR_FUNCTION_CALL", e.message, e)
    }
  }
}

class AsyncFunctionComponent(
  name: String,
  argsCount: Int,
  body: (Array<out Any?>) -> Any?
) : FunctionComponent(name, argsCount, body) {

  var queue: Queues = Queues.DEFAULT
    private set

  fun runOnQueue(queue: Queues): AsyncFunctionComponent {
    this.queue = queue
    return this
  }

  override fun call(promise: Promise, vararg args: Any?) {
    if (queue == Queues.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
      Handler(Looper.getMainLooper()).post { super.call(promise, *args) }
    } else {
      super.call(promise, *args)
    }
  }
}
