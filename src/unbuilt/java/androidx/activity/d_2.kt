/*
 * Runs one of many unrelated deferred tasks, chosen by the integer code a_3 and applied to the
 * target object held in b. Callers build an instance with a code and a target and hand it to
 * anything that takes a Runnable; run() then casts the target to the type that code expects and
 * does that task. Most branches only forward to a method of the target. The longer branches step
 * spring animations for one frame, flush queued text-input commands, load an emoji font, and
 * download and parse uplink traffic records. Instances keep no state of their own beyond the two
 * final fields.
 */
package androidx.activity

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.ActionMode
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.compose.foundation.text.input.internal.h0
import androidx.fragment.app.d1
import androidx.fragment.app.k1
import androidx.fragment.app.n1
import androidx.fragment.app.u0
import androidx.fragment.app.y0
import androidx.lifecycle.o0
import androidx.room.RoomTrackingLiveData
import androidx.room.`RoomTrackingLiveData$observer$1`
import androidx.work.ListenableFutureKt
import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener
import com.obrazo.sdk.speedtestvideo.SimpleTimer
import com.obrazo.sdk.speedtestvideo.SimpleTimerImpl
import com.obrazo.sdk.speedtestvideo.TimerTicker
import com.obrazo.sdk.trafficprofile.TrafficProfileMeasurer
import com.obrazo.sdk.trafficprofile.TrafficProfileUplinkDataProvider
import com.obrazo.sdk.trafficprofile.models.TrafficProfileConfig
import com.obrazo.sdk.trafficprofile.tcp.HttpClient
import com.obrazo.sdk.trafficprofile.udp.UdpMessageType
import com.obrazo.sdk.trafficprofile.udp.messages.UdpPackageMessage
import com.obrazo.sdk.trafficprofile.utils.FileManager
import com.obrazo.sdk.workers.CollectDeviceInfoWorker
import com.obrazo.sdk.workers.CollectGameWorker
import com.obrazo.sdk.workers.CollectShortVideoMetricsWorker
import com.google.android.gms.internal.ads.r90
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.nio.MappedByteBuffer
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.i1
import org.json.JSONException
import org.json.JSONObject

/**
 * The whole task is chosen by the code, so one Runnable type covers many targets. run() casts b
 * without checking, so a code paired with a target of the wrong type fails with ClassCastException
 * when it runs, not when it is built.
 */
class d_2(a_3: Int, b: Any?) : Runnable {

    /**
     * Selects the branch in run(). Codes 0 to 27 have their own branches, and any other value
     * falls through to the last branch, which expects a com.obrazo.sdk.workers.s target.
     */
    @JvmField
    val a_3: Int

    /**
     * Every branch casts this to a non-null type, so a null target fails at the cast even though
     * the field is declared nullable.
     */
    @JvmField
    val b: Any?

    constructor(player: com.obrazo.sdk.shortformvideo.player.c_2, label: String) : this(22, player)

    init {
        this.a_3 = a_3
        this.b = b
    }

    /**
     * Some branches return from run() early instead of leaving the when. This skips the rest of
     * that branch, such as clearing a command queue or a callback.
     */
    override fun run() {
        val target = b
        when (a_3) {
            0 -> {
                (target as o_2).invalidateMenu()
            }

            // Runs the pending runnable at most once: it is cleared after running, so a second
            // run() with the same target does nothing.
            1 -> {
                val owner = target as n_2
                val runnable = owner.b
                if (runnable != null) {
                    runnable.run()
                    owner.b = null
                }
            }

            2 -> {
                q.a(target as q)
            }

            3 -> {
                // Finishes the action mode only if one is set; a null mode makes this a no-op.
                val actionModeH: ActionMode? =
                    (target as androidx.compose.foundation.text.contextmenu.internal.h_2).h
                actionModeH?.finish()
            }

            4 -> {
                androidx.compose.material3.ripple.d_2.a(target as androidx.compose.material3.ripple.d_2)
            }

            5 -> {
                // Nothing happens unless capture.f() returns true. When it does, every step below
                // runs inside the outer trace section.
                val capture = target as androidx.compose.ui.contentcapture.d_2
                val enabled = capture.f()
                val owner = capture.a_3
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        owner.x(true)
                        val previousIds = capture.k
                        val ids = previousIds.b
                        val metadata = previousIds.a_3
                        // lastGroup is the index of the final metadata word the loop visits. With
                        // metadata.size 3 it is 1, so words 0 and 1 are scanned. With a size below
                        // 2 it is negative and the scan is skipped.
                        val lastGroup: Int = metadata.size - 2
                        // Walk the occupied slots of the packed id set, eight per metadata word
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                val word = metadata[group]
                                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                    // Evaluates to 8 for every group before lastGroup and to 7 for
                                    // the last one. With group 0 and lastGroup 1, (0 - 1).inv() is
                                    // 0 and 0 ushr 31 is 0, so 8 slots. With group 1, (1 -
                                    // 1).inv() is -1, -1 ushr 31 is 1, so 7 slots.
                                    val slotCount: Int = 8 - (group - lastGroup).inv().ushr(31)
                                    var slot = 0
                                    var remaining = word
                                    while (slot < slotCount) {
                                        // Only a slot whose low byte is below 128 holds an id.
                                        // Shifting remaining right by 8 after each slot brings the
                                        // next slot's byte into the low position.
                                        if ((remaining and 0xffL) < 128L) {
                                            val id: Int = ids[(group shl 3) + slot]
                                            // An id that capture.d().a rejects gets a
                                            // VIEW_DISAPPEAR event carrying capture.j, and
                                            // capture.h.g is then called with Unit.
                                            if (!capture.d().a(id)) {
                                                capture.d.add(
                                                    androidx.compose.ui.contentcapture.e(
                                                        id,
                                                        capture.j,
                                                        androidx.compose.ui.contentcapture.f_2.VIEW_DISAPPEAR,
                                                        null
                                                    )
                                                )
                                                capture.h.g(Unit)
                                            }
                                        }
                                        remaining = remaining shr 8
                                        slot++
                                    }
                                    // A short count appears only for the last group, so this ends
                                    // the scan there, just as the group == lastGroup check below
                                    // does.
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
                        // Appear events are handled after the disappear pass, under their own
                        // nested trace section.
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            capture.h(owner.getSemanticsOwner().a(), capture.l)
                        } finally {
                            Trace.endSection()
                        }
                        // These calls follow both passes, and m is cleared last, after all of them
                        // have run.
                        capture.b(capture.d())
                        capture.n()
                        capture.m = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }

            6 -> {
                (target as androidx.compose.ui.platform.a).b()
            }

            7 -> {
                val semantics = target as androidx.compose.ui.platform.a0
                Trace.beginSection("Compose:semantics:measureAndLayout")
                // The measure pass runs before the change check so that the check reads laid-out
                // state. Each step sits in its own try/finally, so a failing step still closes its
                // trace section.
                try {
                    semantics.d.x(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges")
                try {
                    semantics.n()
                } finally {
                    Trace.endSection()
                }
                // p0 is reset only after both steps complete; if either throws, it stays set.
                semantics.p0 = false
            }

            8 -> {
                val inputService = target as androidx.compose.ui.text.input.c0
                val inputMethodController = inputService.b_2
                // n is cleared first, before the focus test, so it is reset even when the queue is
                // then dropped.
                inputService.n = null
                val pendingCommands = inputService.m
                val view = inputService.a_3
                // The queue is dropped only when this view lacks focus and the focused view
                // elsewhere is a text editor. Otherwise the commands are processed below.
                if (!view.isFocused) {
                    val focusedView = view.rootView.findFocus()
                    // Another text editor holds focus: drop the queued commands
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        pendingCommands.j()
                        return
                    }
                }
                // Only the first c entries of the backing array are read; entries past the count
                // are ignored.
                val commands = pendingCommands.a
                val commandCount = pendingCommands.c
                // Both flags start as null, meaning no command set them. A null showKeyboard skips
                // the keyboard step entirely.
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                // Later commands override earlier ones. For [StartInput, HideKeyboard], startInput
                // is true and showKeyboard ends false. For [StopInput, ShowKeyboard], the show is
                // ignored because startInput is already false, so showKeyboard stays false.
                for (i in 0 until commandCount) {
                    val command = commands[i] as androidx.compose.ui.text.input.a0
                    when (command) {
                        androidx.compose.ui.text.input.a0.StartInput -> {
                            startInput = true
                            showKeyboard = startInput
                        }

                        androidx.compose.ui.text.input.a0.StopInput -> {
                            startInput = false
                            showKeyboard = startInput
                        }

                        androidx.compose.ui.text.input.a0.ShowKeyboard,
                        androidx.compose.ui.text.input.a0.HideKeyboard -> {
                            // Keyboard commands count only while input has not been stopped,
                            // including when no start or stop came earlier.
                            if (startInput != false) {
                                showKeyboard = command == androidx.compose.ui.text.input.a0.ShowKeyboard
                            }
                        }

                        else -> {
                            // An unexpected command calls y0.l() and returns without clearing the
                            // queue or applying any command.
                            y0.l()
                            return
                        }
                    }
                }
                pendingCommands.j()
                // When input starts, restartInput runs before the keyboard step. When it stops,
                // restartInput runs after the keyboard step, at the bottom of this branch.
                if (startInput == true) {
                    ((inputMethodController.c as Lazy<*>).value as InputMethodManager)
                        .restartInput(inputMethodController.b_2 as View)
                }
                if (showKeyboard != null) {
                    val keyboardHandler =
                        (inputMethodController.d as com.google.firebase.platforminfo.c_2).b_2 as com.google.android.gms.auth.api.signin.internal.h_2
                    // A() is called for a final show and r() for a final hide.
                    if (showKeyboard) {
                        keyboardHandler.A()
                    } else {
                        keyboardHandler.r()
                    }
                }
                if (startInput == false) {
                    ((inputMethodController.c as Lazy<*>).value as InputMethodManager)
                        .restartInput(inputMethodController.b_2 as View)
                }
            }

            9 -> {
                val view = (target as androidx.core.view.insets.e).a
                val parent: ViewParent? = view.parent
                // The view is removed only when its parent is a ViewGroup. A detached view, or one
                // under another kind of parent, is left as it is.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }

            10 -> {
                // Handles one frame for every animation registered with the shared handler, then
                // posts itself again if any remain.
                val handler =
                    (target as androidx.dynamicanimation.animation.c_2).c.b_2 as androidx.dynamicanimation.animation.c_2
                // frameTime stamps each animation's last frame. The separately read currentTime is
                // only compared with the delayed start times.
                val frameTime: Long = SystemClock.uptimeMillis()
                val animations = handler.b
                val currentTime: Long = SystemClock.uptimeMillis()
                var index = 0
                // The list is walked by index and read as nullable. Finished animations null out
                // their slot instead of being removed, so indexes stay stable during this loop.
                while (index < animations.size) {
                    val animation = animations[index] as androidx.dynamicanimation.animation.f_2?
                    if (animation != null) {
                        val delayedStarts = handler.a
                        val startTime = delayedStarts.get(animation) as Long?
                        // Animations whose start delay has not passed yet are skipped this frame
                        if (startTime == null || startTime < currentTime) {
                            if (startTime != null) {
                                delayedStarts.remove(animation)
                            }
                            val lastFrameTime = animation.i
                            // A last frame time of zero marks the first frame. It only records the
                            // time and reports the current value, without advancing the spring.
                            if (lastFrameTime == 0L) {
                                animation.i = frameTime
                                animation.c(animation.b)
                            } else {
                                animation.i = frameTime
                                val durationScale: Float =
                                    androidx.dynamicanimation.animation.f_2.b().g
                                // The elapsed time is divided by the duration scale. For example,
                                // 16 ms with a scale of 0.5 gives 32 ms. A scale of 0 jumps by
                                // Int.MAX_VALUE milliseconds, which moves the spring straight to
                                // its end state.
                                val deltaTime: Long = if (durationScale == 0.0f) {
                                    2147483647L
                                } else {
                                    ((frameTime - lastFrameTime) / durationScale).toLong()
                                }
                                val endRequested: Boolean = animation.o
                                val pendingPosition = animation.n
                                val finished: Boolean
                                // An end request snaps the value to the spring's i, first applying
                                // any pending position. It zeroes the velocity and finishes the
                                // animation this frame.
                                if (endRequested) {
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        animation.m.i = pendingPosition.toDouble()
                                        animation.n = Float.MAX_VALUE
                                    }
                                    animation.b = animation.m.i.toFloat()
                                    animation.a_3 = 0.0f
                                    animation.o = false
                                    finished = true
                                } else {
                                    val spring = animation.m
                                    val value = animation.b
                                    val velocity = animation.a_3
                                    // A pending position splits the step into two halves: the
                                    // first uses the old i, the second the new one. A delta of 33
                                    // ms gives halfDelta 16, so 32 ms are stepped.
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        val halfDelta = deltaTime / 2L
                                        val midState = spring.c(value, velocity, halfDelta)
                                        val nextSpring = animation.m
                                        nextSpring.i = animation.n.toDouble()
                                        animation.n = Float.MAX_VALUE
                                        val endState = nextSpring.c(midState.a, midState.b_2, halfDelta)
                                        animation.b = endState.a
                                        animation.a_3 = endState.b_2
                                    } else {
                                        val endState = spring.c(value, velocity, deltaTime)
                                        animation.b = endState.a
                                        animation.a_3 = endState.b_2
                                    }
                                    // h acts as the lower clamp and g as the upper one. The value
                                    // is clamped again after the branch so that the end-request
                                    // path is bounded too.
                                    animation.b = Math.max(animation.b, animation.h)
                                    animation.b = Math.min(animation.b, animation.g)
                                    val position = animation.b
                                    val currentVelocity = animation.a_3
                                    val currentSpring = animation.m
                                    Objects.requireNonNull(currentSpring)
                                    // The animation keeps running unless the speed is below the
                                    // spring's e and the distance to the spring's i is below the
                                    // spring's d. When both hold, the value snaps to i and the
                                    // velocity is zeroed.
                                    if (!(Math.abs(currentVelocity) < currentSpring.e) ||
                                        !(Math.abs(position - currentSpring.i.toFloat()) < currentSpring.d)
                                    ) {
                                        finished = false
                                    } else {
                                        animation.b = animation.m.i.toFloat()
                                        animation.a_3 = 0.0f
                                        finished = true
                                    }
                                }
                                animation.b = Math.min(animation.b, animation.g)
                                animation.b = Math.max(animation.b, animation.h)
                                // The clamped value is reported on every stepped frame, including
                                // the frame the animation finishes.
                                animation.c(animation.b)
                                if (finished) {
                                    val endListeners = animation.k
                                    // A finished animation leaves the shared handler. Its slot in
                                    // the callback list is set to null and f is flagged, so the
                                    // list is compacted after the loop instead of shifting indexes
                                    // mid-iteration.
                                    animation.f = false
                                    val sharedHandler = androidx.dynamicanimation.animation.f_2.b()
                                    sharedHandler.a.remove(animation)
                                    val callbacks = sharedHandler.b
                                    val callbackIndex = callbacks.indexOf(animation)
                                    if (callbackIndex >= 0) {
                                        callbacks.set(callbackIndex, null)
                                        sharedHandler.f = true
                                    }
                                    // Resetting i to zero makes the next start of this animation
                                    // take the first-frame path again.
                                    animation.i = 0L
                                    animation.c = false
                                    var listenerIndex = 0
                                    while (listenerIndex < endListeners.size) {
                                        if (endListeners[listenerIndex] != null) {
                                            val listener = endListeners[listenerIndex] as androidx.transition.s
                                            val progress = animation.b
                                            val seekController = listener.a
                                            val endCallback: y0 = androidx.transition.v.A
                                            val transition = seekController.h
                                            // Every end listener is treated as an
                                            // androidx.transition.s. Below a progress of 1, the
                                            // transition is moved back to its full duration f0,
                                            // the firstChild's Y link is cleared, seekController.g
                                            // runs if set, and c0 is emptied before the saved next
                                            // transition is told to end. At 1 or above, the
                                            // transition itself gets the end callback.
                                            if (progress < 1.0f) {
                                                val totalDuration: Long = transition.f0
                                                val firstChild = transition.P(0)
                                                val nextTransition = firstChild.Y
                                                firstChild.Y = null
                                                transition.F(-1L, seekController.a_3)
                                                transition.F(totalDuration, -1L)
                                                seekController.a_3 = totalDuration
                                                val runnable: Runnable? = seekController.g
                                                if (runnable != null) {
                                                    runnable.run()
                                                }
                                                transition.c0.clear()
                                                if (nextTransition != null) {
                                                    nextTransition.y(nextTransition, endCallback, true)
                                                }
                                            } else {
                                                transition.y(transition, endCallback, false)
                                            }
                                        }
                                        listenerIndex++
                                    }
                                    // Null listener slots are removed from the back, so each
                                    // removeAt leaves the indexes not yet visited unchanged.
                                    var removeIndex = endListeners.size - 1
                                    while (removeIndex >= 0) {
                                        if (endListeners[removeIndex] == null) {
                                            endListeners.removeAt(removeIndex)
                                        }
                                        removeIndex--
                                    }
                                }
                            }
                        }
                    }
                    index++
                }
                // Compaction runs only when some slot was nulled during this frame, either here or
                // by code sharing the handler's f flag.
                if (handler.f) {
                    var removeIndex = animations.size - 1
                    while (removeIndex >= 0) {
                        if (animations[removeIndex] == null) {
                            animations.removeAt(removeIndex)
                        }
                        removeIndex--
                    }
                    // With no animations left on API 33 or later, the duration scale listener held
                    // by handler.h is unregistered and cleared.
                    if (animations.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        val durationScaleHolder = handler.h
                        ValueAnimator.unregisterDurationScaleChangeListener(
                            durationScaleHolder.b_2 as androidx.dynamicanimation.animation.a
                        )
                        durationScaleHolder.b_2 = null
                    }
                    handler.f = false
                }
                // The frame callback is posted again only while animations remain, so the loop
                // stops once the last one finishes.
                if (animations.size > 0) {
                    val frameScheduler: r90 = handler.e
                    val frameCallback: d_2 = handler.d
                    (frameScheduler.b_2 as Choreographer).postFrameCallback(
                        androidx.dynamicanimation.animation.b(0, frameCallback)
                    )
                }
            }

            11 -> {
                val loader = target as androidx.emoji2.text.s
                // The load is skipped when no callback is set. The lock is held only for this
                // check, not for the slow fetch below.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }
                try {
                    val fontInfo = loader.b()
                    val status = fontInfo.f
                    // A status of 2 only enters and leaves the lock. Any nonzero status, 2
                    // included, then throws, so the catch below reports it to the callback.
                    if (status == 2) {
                        synchronized(loader.d) {}
                    }
                    if (status != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (" + status + ")")
                    }
                    val metadataRepo: com.google.firebase.messaging.s
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context: Context = loader.a_3
                        Objects.requireNonNull(loader.c)
                        val fonts = arrayOf(fontInfo)
                        Trace.beginSection(
                            com.google.android.gms.appset.a.R("TypefaceCompat.createFromFontInfo")
                        )
                        val typeface: Typeface?
                        try {
                            // The typeface is built from the single fetched font, inside its own
                            // trace section so the section closes even if creation throws.
                            typeface = androidx.core.graphics.d_2.a_3.f(context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val mappedByteBuffer: MappedByteBuffer? =
                            kotlin.math.a.D(loader.a_3, fontInfo.a)
                        // A missing buffer or typeface is turned into an exception, which reaches
                        // the callback through the catch below.
                        if (mappedByteBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try {
                            metadataRepo = com.google.firebase.messaging.s(
                                typeface,
                                net.time4j.engine.j_2.t(mappedByteBuffer)
                            )
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // while the font loaded. A cleared callback means the result is dropped.
                    synchronized(loader.d) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.H(metadataRepo)
                        }
                    }
                    loader.a()
                } catch (th: Throwable) {
                    // Any failure, including the status and file errors above, goes to G, and
                    // loader.a() runs on both paths.
                    synchronized(loader.d) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.G(th)
                        }
                    }
                    loader.a()
                }
            }

            12 -> {
                // The stored function is invoked only if it is non-null.
                val callback = (target as kotlin.jvm.internal.z).a as Function0<*>?
                callback?.invoke()
            }

            13 -> {
                d1.a(4, target as ArrayList<*>)
            }

            14 -> {
                val effect = target as androidx.fragment.app.n_2
                // The completion message is logged only when u0.N(2) returns true.
                if (u0
                        .N(2)
                ) {
                    Log.v(
                        "FragmentManager",
                        "Transition for all operations has completed"
                    )
                }
                // Each operation's a_3 is called with the same effect object.
                for (operation in effect.c as ArrayList<*>) {
                    ((operation as androidx.fragment.app.o_2).a_3 as n1).c(effect)
                }
            }

            15 -> {
                val fragment = target as androidx.fragment.app.c0
                // The saved bundle is passed to controller.e and then cleared, so a later run
                // passes null instead of the same state.
                val controller: k1 = fragment.x0
                val bundle: Bundle? = fragment.d
                controller.e.a(bundle)
                fragment.d = null
            }

            16 -> {
                // Each listener is only cast and null-checked; nothing is called on it, and a null
                // entry throws.
                for (listener in (target as u0).n as ArrayList<*>) {
                    Objects.requireNonNull(listener as com.swmansion.rnscreens.gamma.stack.host.f_2?)
                }
            }

            17 -> {
                val dispatcher = target as o0
                val registry = dispatcher.f
                // ON_PAUSE is sent when b is zero, and c records that. Because c is set before the
                // next check, one run can send both ON_PAUSE and ON_STOP.
                if (dispatcher.b == 0) {
                    dispatcher.c = true
                    registry.f(androidx.lifecycle.p_2.ON_PAUSE)
                }
                // ON_STOP needs a to be zero and a pause already recorded, and d marks that it was
                // sent.
                if (dispatcher.a == 0 && dispatcher.c) {
                    registry.f(androidx.lifecycle.p_2.ON_STOP)
                    dispatcher.d = true
                }
            }

            18 -> {
                `RoomTrackingLiveData$observer$1`.a(target as RoomTrackingLiveData<*>)
            }

            19 -> {
                (target as androidx.core.util.a<androidx.window.layout.i_2>)
                    .accept(androidx.window.layout.i_2(kotlin.collections.u.a_3))
            }

            20 -> {
                ListenableFutureKt.c(target as i1)
            }

            21 -> {
                (target as h0).n()
            }

            // As in code 16, each registered listener is only cast and null-checked.
            22 -> for (listener in ((target as com.obrazo.sdk.shortformvideo.player.c_2).c.a as Set<*>)) {
                Objects.requireNonNull(listener as ShortFormVideoPlayerListener?)
            }

            23 -> {
                val simpleTimerImpl = target as SimpleTimerImpl
                // Completion happens once, from the Active state only. Clearing the callback
                // afterwards stops a repeated run from invoking it again.
                if (simpleTimerImpl.b === SimpleTimer.State.Active) {
                    simpleTimerImpl.b = SimpleTimer.State.Completed
                    (simpleTimerImpl.a as Function0<Unit?>?)?.invoke()
                    simpleTimerImpl.a = null
                }
            }

            24 -> {
                val impl = target as TimerTicker.Impl
                // While c is set, the tick callback runs and the ticker schedules itself again
                // through impl.a with f and e, then returns. Once c is false, the callback is
                // cleared and nothing is rescheduled.
                if (impl.c) {
                    impl.d?.invoke()
                    impl.a.a(impl.f, impl.e)
                    return
                }
                impl.d = null
            }

            25 -> {
                val trafficProfileMeasurer = target as TrafficProfileMeasurer
                val executorServiceNewFixedThreadPool: ExecutorService =
                    Executors.newFixedThreadPool(trafficProfileMeasurer.p.d.size)
                val arrayList = ArrayList<com.obrazo.sdk.trafficprofile.a>()
                for (config in trafficProfileMeasurer.p.d as List<TrafficProfileConfig>) {
                    arrayList.add(
                        com.obrazo.sdk.trafficprofile.a(
                            trafficProfileMeasurer,
                            0,
                            config
                        )
                    )
                }
                try {
                    // An interrupt is swallowed, and the work continues with whatever the tasks
                    // completed.
                    executorServiceNewFixedThreadPool.invokeAll(arrayList)
                } catch (e: InterruptedException) {
                }
                // The pool is shut down after invokeAll returns, so its threads end once the tasks
                // are done.
                executorServiceNewFixedThreadPool.shutdown()
                val trafficProfileUplinkDataProvider = TrafficProfileUplinkDataProvider(
                    trafficProfileMeasurer.n,
                    trafficProfileMeasurer.a.g,
                    trafficProfileMeasurer.e,
                    FileManager(
                        trafficProfileMeasurer.b
                    )
                )
                val str: String = trafficProfileMeasurer.r
                val fileManager = trafficProfileUplinkDataProvider.d
                val arrayList2 = ArrayList<UdpPackageMessage>()
                try {
                    // Records are downloaded into a cache file and then read back from it, using
                    // the base address in a with r appended and the token in b.
                    val file =
                        fileManager.a.getCacheDir().getAbsolutePath() + File.separator + "uplink_data.json"
                    val httpClient = trafficProfileUplinkDataProvider.c
                    val str2: String = trafficProfileUplinkDataProvider.a + str
                    val token = trafficProfileUplinkDataProvider.b
                    Objects.requireNonNull(httpClient)
                    HttpClient.a(str2, token, file)
                    try {
                    while (true) {
                        // fileManager.a returns one record per call, and the loop stops at the
                        // first null. Each record must carry the required numeric keys; only
                        // measurementSequenceId may be missing without throwing.
                        val strA = fileManager.a(file) ?: break
                        val jSONObject = JSONObject(strA)
                        val udpPackageMessage = UdpPackageMessage()
                        udpPackageMessage.a = UdpMessageType.UPLINK
                        udpPackageMessage.b = jSONObject.getLong("clientTimestamp")
                        udpPackageMessage.d = jSONObject.getLong("serverTimestamp")
                        udpPackageMessage.c = jSONObject.getInt("packetId")
                        udpPackageMessage.e = jSONObject.getInt("profileId")
                        udpPackageMessage.f = jSONObject.getInt("flowId")
                        udpPackageMessage.g = jSONObject.getInt("segmentId")
                        udpPackageMessage.h = jSONObject.optString("measurementSequenceId")
                        udpPackageMessage.j = jSONObject.getInt("iteration")
                        arrayList2.add(udpPackageMessage)
                    }
                    } finally {
                        // The reader is closed and the cache file deleted whether parsing ends
                        // normally or throws.
                        val reader: BufferedReader? = fileManager.b
                        if (reader != null) {
                            reader.close()
                            fileManager.b = null
                        }
                        val file2 = File(file)
                        if (file2.exists()) {
                            file2.delete()
                        }
                    }
                } catch (e2: IOException) {
                } catch (e3: JSONException) {
                }
                // An IOException or JSONException ends parsing without failing the task. The
                // records parsed before the error are still added here.
                trafficProfileMeasurer.m.c.addAll(arrayList2)
                Objects.toString(arrayList2)
                val completionHandler: h0 = trafficProfileMeasurer.o
                val trafficProfileMeasurer2 = completionHandler.b_2 as TrafficProfileMeasurer
                // k makes the completion step run at most once for this measurer.
                if (!trafficProfileMeasurer2.k) {
                    trafficProfileMeasurer2.k = true
                    // Results are collected and TrafficProfileMeasurer.a is called only when j is
                    // set or h is not.
                    if (trafficProfileMeasurer2.j || !trafficProfileMeasurer2.h) {
                        (completionHandler.a_3 as ArrayList<Any?>).addAll(trafficProfileMeasurer2.m.a())
                        TrafficProfileMeasurer.a(trafficProfileMeasurer2)
                    }
                }
            }

            26 -> {
                val worker = target as CollectDeviceInfoWorker
                try {
                    // countDown is called on worker.k, and any exception it throws is ignored.
                    worker.k.countDown()
                } catch (e: Exception) {
                }
            }

            27 -> {
                val worker = target as CollectGameWorker
                try {
                    // countDown is called on worker.r, and any exception it throws is ignored.
                    worker.r.countDown()
                } catch (e: Exception) {
                }
            }

            else -> {
                // Every code not listed above lands here and configures the worker's view G and
                // its web view.
                val collectShortVideoMetricsWorker: CollectShortVideoMetricsWorker =
                    (target as com.obrazo.sdk.workers.s).l
                // An OutOfMemoryError or any other Exception during setup is swallowed, leaving
                // whatever settings were already applied.
                try {
                    collectShortVideoMetricsWorker.G.setSoundEffectsEnabled(false)
                    val webView: WebView = collectShortVideoMetricsWorker.G.a
                    webView.getSettings().setLoadWithOverviewMode(true)
                    webView.getSettings().setUseWideViewPort(true)
                } catch (th3: OutOfMemoryError) {
                } catch (th4: Exception) {
                }
            }
        }
    }
}
