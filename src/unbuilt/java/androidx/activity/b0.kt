/*
 * A bound, zero-argument function object whose invoke runs one of seventeen bodies chosen by the
 * constructor value a_3, casting the bound receiver to the type that body expects. The super
 * constructor takes the reflection data (arity, flags, owner, name, signature), while a_3 only
 * selects behavior, so one class serves many unrelated callbacks. Bodies that only change state
 * return Unit, and the others return a value such as a Boolean, a capture wrapper, a billing
 * client or a helper result. The largest body, value 4, sets the focus states of the nodes in two
 * sets against the currently active focus target.
 */
package androidx.activity

import android.os.Build
import android.os.Looper
import android.view.View
import android.view.contentcapture.ContentCaptureSession

import androidx.collection.s0
import androidx.compose.foundation.x0
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.node.b2

import com.android.billingclient.api.BillingClient
import com.obrazo.sdk.speedtestvideo.Timer
import com.google.android.gms.internal.ads.t11

import dev.hyo.openiap.n3

import java.util.concurrent.atomic.AtomicReference

/**
 * a_3 must match the receiver type its branch casts to, because a mismatch throws
 * ClassCastException when invoke runs.
 */
class b0(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val a_3: Int,
) : kotlin.jvm.internal.i_2(
  arity,
  flags,
  owner,
  receiver,
  name,
  signature
), () -> Any? {
  override fun invoke(): Any? = when(a_3) {
    // Values 0 and 1 run the same body, calling the dispatcher's e() for its side effect and
    // returning Unit.
    0 -> {
      (this.receiver as OnBackPressedDispatcher).e()
      Unit
    }
    1 -> {
      (this.receiver as OnBackPressedDispatcher).e()
      Unit
    }
    2 -> {
      val receiver = this.receiver as x0
      androidx.compose.ui.focus.e0.n1(receiver.c0)
    }
    3 -> {
      val receiver = this.receiver as androidx.compose.foundation.text.contextmenu.provider.e
      receiver.J()
    }
    4 -> {
      val receiver = this.receiver as androidx.compose.ui.focus.i_2
      val targetNodes: s0 = receiver.c
      val eventNodes: s0 = receiver.d
      val owner = receiver.a
      // g() yields the active target or null, and the branches below depend on which.
      val activeTarget = owner.g()
      if (activeTarget == null) {
        // Visit every occupied slot of the set and mark its node inactive
        val elements = eventNodes.b
        // Metadata is read as 64-bit words of eight one-byte slot tags, and groups 0 through
        // size-2 are scanned, so an array of fewer than two words is skipped.
        val metadata = eventNodes.a_3
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
          var group = 0
          while (true) {
            var word = metadata[group]
            // Per byte, bit 7 set with bit 0 clear counts as unused, and a word is skipped only
            // when all eight of its bytes are unused.
            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
              // Gives 8 for every group before lastGroup and 7 for lastGroup itself: with group 2
              // and lastGroup 3, (-1).inv() is 0, so 8; with both at 3, 0.inv() is -1 and ushr 31
              // gives 1, so 7.
              val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
              for (slot in 0 until slotCount) {
                // A tag below 128 marks an occupied slot, whose element sits at index group*8 +
                // slot.
                if ((word and 0xffL) < 128L) {
                  (elements[(group shl 3) + slot] as androidx.compose.ui.focus.g_2)
                    .S(FocusStateImpl.Inactive)
                }
                word = word shr 8
              }
              // Only the last group yields 7, so the scan ends there.
              if (slotCount != 8) {
                break
              }
            }
            if (group == lastGroup) {
              break
            }
            group++
          }
        }
      } else if (activeTarget.n) {
        // l1() runs only when the active target is also in the target set.
        if (targetNodes.c(activeTarget)) {
          activeTarget.l1()
        }
        // The state is read once, so every matching node on the path gets the same value.
        val activeState = activeTarget.k1()
        if (!activeTarget.a_3.n) {
          androidx.compose.ui.internal.a.b("visitAncestors called on an unattached node")
        }
        var node: androidx.compose.ui.o_2? = activeTarget.a_3
        var layoutNode: androidx.compose.ui.node.e0? = androidx.compose.ui.node.d_2.w(activeTarget)
        // Counts the nodes carrying kind bit 0x400 passed so far on the upward walk.
        var targetCount = 0
        while (layoutNode != null) {
          // Layout nodes whose aggregate d has neither of the 0x1400 bits are skipped without
          // visiting their nodes.
          if (((layoutNode.m0.g as androidx.compose.ui.o_2).d and 0x1400) != 0) {
            while (node != null) {
              val kindSet = node.c
              if ((kindSet and 0x1400) != 0) {
                if ((kindSet and 0x400) != 0) {
                  targetCount++
                }
                if (node is androidx.compose.ui.focus.g_2 && eventNodes.c(node)) {
                  // Example: while only one 0x400 node has been passed, a matching node gets
                  // activeState, and once a second has been passed, later ones get ActiveParent.
                  if (targetCount <= 1) {
                    node.S(activeState)
                  } else {
                    node.S(FocusStateImpl.ActiveParent)
                  }
                  // Removing the node keeps the sweep below from marking it Inactive.
                  eventNodes.l(node)
                }
              }
              node = node.e_2
            }
          }
          // Moves to the parent layout node and restarts at its m0.f node, and a null parent ends
          // the walk.
          layoutNode = layoutNode.v()
          node = layoutNode?.m0?.f as b2?
        }
        // Nodes left in the set are no longer on the focused path
        val elements = eventNodes.b
        val metadata = eventNodes.a_3
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
          var group = 0
          while (true) {
            var word = metadata[group]
            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
              val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
              for (slot in 0 until slotCount) {
                if ((word and 0xffL) < 128L) {
                  (elements[(group shl 3) + slot] as androidx.compose.ui.focus.g_2)
                    .S(FocusStateImpl.Inactive)
                }
                word = word shr 8
              }
              if (slotCount != 8) {
                break
              }
            }
            if (group == lastGroup) {
              break
            }
            group++
          }
        }
      }
      // owner.d() runs when no target is active or when owner.c reports Inactive.
      if (owner.g() == null || owner.c.k1() == FocusStateImpl.Inactive) {
        owner.d()
      }
      // Both sets are emptied and e is reset, so a later invoke only sees nodes added after this
      // one.
      targetNodes.b()
      eventNodes.b()
      receiver.e = false
      Unit
    }
    5 -> {
      val receiver = this.receiver as View
      val sdkInt = Build.VERSION.SDK_INT

      // On API 30 and up h runs first, and on API 29 and up a non-null capture session is wrapped
      // in t11; otherwise null is returned.
      if(sdkInt >= 30) {
        androidx.compose.ui.platform.coreshims.d_2.h(receiver)
      }

      var contentCapture: t11? = null
      if (sdkInt >= 29) {
        val session: ContentCaptureSession? = androidx.compose.ui.platform.coreshims.b.g(receiver)
        if (session != null) {
          contentCapture = t11(session, 6, receiver)
        }
      }
      contentCapture
    }
    6 -> {
      val receiver = this.receiver as Timer

      // Values 6 and 7 share this body: the callback runs only from Active and the state then
      // moves to Completed, so a second invoke does nothing.
      when(receiver.b) {
        Timer.State.Active -> {
          val callback = receiver.a
          callback?.invoke()
          receiver.a = null
          receiver.b = Timer.State.Completed
        }
        else -> {
          Unit
        }
      }
      Unit
    }
    7 -> {
      val receiver = this.receiver as Timer

      when(receiver.b) {
        Timer.State.Active -> {
          val callback = receiver.a
          callback?.invoke()
          receiver.a = null
          receiver.b = Timer.State.Completed
        }
        else -> {
          Unit
        }
      }
      Unit
    }
    8 -> {
      val currentThread = Thread.currentThread()
      // Values 8 and 9 pass the current thread's name and a prefix to k_2.c0 and return its
      // result.
      kotlin.text.k_2.c0(currentThread.name, "Firebase Background Thread #", false)
    }
    9 -> {
      val currentThread = Thread.currentThread()
      kotlin.text.k_2.c0(currentThread.name, "Firebase Blocking Thread #", false)
    }
    10 -> {
      val mainLooper = Looper.getMainLooper()
      // True when called from any thread other than the main looper's.
      !mainLooper.isCurrentThread
    }
    11 -> {
      val receiver: View = this.receiver as com.swmansion.rnscreens.gamma.tabs.host.a
      // 1073741824 is MeasureSpec.EXACTLY, so the view is measured and laid out again at its
      // current size and position.
      val widthSpec = View.MeasureSpec.makeMeasureSpec(receiver.width, 1073741824)
      val heightSpec = View.MeasureSpec.makeMeasureSpec(receiver.height, 1073741824)

      receiver.measure(widthSpec, heightSpec)
      receiver.layout(receiver.left, receiver.top, receiver.right, receiver.bottom)
      Unit
    }
    12 -> {
      val receiver = this.receiver as com.swmansion.rnscreens.gamma.tabs.screen.b
      receiver.m = true
      receiver.e()
      Unit
    }
    13 -> {
      val receiver = this.receiver as com.swmansion.rnscreens.gamma.tabs.screen.b
      receiver.m = true
      receiver.e()
      Unit
    }
    14 -> {
      val receiver = this.receiver as AtomicReference<*>
      // Throws if the reference holds null or a value that is not a BillingClient.
      receiver.get() as BillingClient
    }
    15 -> {
      val receiver = this.receiver as n3
      receiver.Z = null
      // Y is the token, and if Y is null the Handler removes every pending callback and message.
      receiver.h.value.removeCallbacksAndMessages(receiver.Y)
      Unit
    }
    else -> {
      val receiver = this.receiver as n3
      val billingClient = receiver.b
      val duration = receiver.d
      dev.hyo.openiap.helpers.a(duration, billingClient)
    }
  }
}
