/*
 * Runs one of two loops, chosen by the constructor. In mode 0 it calls h() on the decoder until it
 * returns false. Otherwise it keeps taking a reference from the deallocator, resetting that
 * reference's native data and dropping its entry, until interrupted.
 */
package com.google.android.exoplayer2.decoder

import expo.modules.kotlin.jni.JNIDeallocator

// Runs the decoder loop when a is 0, otherwise the JNI deallocator loop
class g_2 : Thread {
  val a: Int
  val b_2: Any

  constructor(deallocator: JNIDeallocator) : super("Expo JNI deallocator") {
    a = 1
    b_2 = deallocator
  }

  constructor(decoder: com.google.android.exoplayer2.text.e) : super("ExoPlayer:SimpleDecoder") {
    a = 0
    b_2 = decoder
  }

  override fun run() {
    when (a) {
      0 -> {
        val decoder = b_2 as com.google.android.exoplayer2.text.e
        try {
          while (decoder.h()) {
          }
        } catch (ie: InterruptedException) {
          com.google.firebase.remoteconfig.b.m(ie)
        }
      }
      else -> {
        val deallocator = b_2 as JNIDeallocator
        while (!isInterrupted) {
          try {
            val ref = deallocator.a.remove()
            val hybridData = deallocator.b[ref]
            hybridData?.resetNative()
            // Only the map removal happens under the deallocator's lock, while resetNative runs
            // outside it.
            synchronized(deallocator) {
              deallocator.b.remove(ref)
            }
          } catch (ie: InterruptedException) {
            break
          }
        }
      }
    }
  }
}
