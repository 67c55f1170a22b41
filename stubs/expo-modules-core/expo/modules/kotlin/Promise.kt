/*
 * Stand-in for Expo's Promise (expo-modules-core is not served by the package registry): how the
 * host receives the answer of an AsyncFunction. The host implements it.
 */
package expo.modules.kotlin

interface Promise {
  fun resolve(value: Any?)

  fun reject(code: String, message: String?, cause: Throwable?)
}
