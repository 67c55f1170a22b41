/*
 * Stand-in for Expo's Queues (expo-modules-core is not served by the package registry): the thread
 * an AsyncFunction runs on.
 */
package expo.modules.kotlin.functions

enum class Queues {
  /** The thread the host calls from. */
  DEFAULT,

  /** The Android main thread. */
  MAIN
}
