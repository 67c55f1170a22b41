/*
 * Bundles many unrelated coroutine bodies into one suspend function object and runs exactly one of
 * them, picked by caseIndex in invoke. Each constructor stores its inputs in receiver and the
 * three argument slots, and each body casts those slots back to the types it expects, so the slot
 * layout used when building an instance must match what that case reads. The bodies cover Compose
 * animation, gesture and text input loops, Glance app widget sessions and broadcasts, HTTP fetches
 * of JSON and weather data, recursive directory copying, image and icon loading, and shared-flow
 * start logic. launchSharing builds a second instance with case 27 to handle sharing commands, and
 * copyDirectory hands its work to the recursive copy in the companion.
 */
package androidx.compose.animation.core

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.Snapshot
import androidx.glance.session.TimeoutCancellationException
import com.rallelix.widgetmodule.glance.BaseWeatherInfo.Loading
import com.rallelix.widgetmodule.glance.BaseWeatherInfo.Unavailable
import com.rallelix.widgetmodule.glance.UnitSet
import com.rallelix.widgetmodule.glance.WeatherData
import com.rallelix.widgetmodule.glance.radar.IndexedLambda
import com.rallelix.widgetmodule.util.LocaleFormatter
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import expo.modules.kotlin.exception.Exceptions
import expo.modules.ui.graphics.ImageSource
import expo.modules.ui.icon.IconView
import expo.modules.ui.image.ImageErrorEvent
import expo.modules.ui.image.ImageView
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import sources.ImageSourceResolver

/**
 * The four data slots are untyped and every case reads them with unchecked casts, so a wrong
 * layout only fails with ClassCastException when invoke runs that case. receiver, argument and
 * secondArgument are var, while thirdArgument and caseIndex stay fixed once the object is built.
 */
@Suppress("UNCHECKED_CAST")
class AppWidgetSuspendLambda(
  @JvmField var receiver: Any?,
  @JvmField var argument: Any?,
  @JvmField var secondArgument: Any?,
  @JvmField val thirdArgument: Any?,
  @JvmField val caseIndex: Int,
) : suspend (Any?) -> Any? {

  /**
   * Leaves receiver null, so it only suits cases that never read receiver.
   */
  constructor(argument: Any?, secondArgument: Any?, thirdArgument: Any?, caseIndex: Int) :
    this(null, argument, secondArgument, thirdArgument, caseIndex)

  /**
   * Leaves both receiver and argument null.
   */
  constructor(secondArgument: Any?, thirdArgument: Any?, caseIndex: Int) :
    this(null, null, secondArgument, thirdArgument, caseIndex)

  /**
   * Fixes case 13 and places session in argument, sizeState in secondArgument and context in
   * thirdArgument, which is the layout loadInitialSessionState reads.
   */
  constructor(session: androidx.glance.appwidget.m_2, context: Context, sizeState: MutableState<*>) :
    this(null, session, sizeState, context, 13)

  /**
   * Fixes case 5; processGestureEvents reads only thirdArgument, so the other slots stay null.
   */
  constructor(loop: androidx.compose.foundation.gestures.l4) : this(null, null, null, loop, 5)

  /**
   * Fixes case 26 with source in receiver, view in argument and resultState in thirdArgument,
   * matching loadImageContent.
   */
  constructor(source: ImageSource?, view: ImageView, resultState: MutableState<*>) :
    this(source, view, null, resultState, 26)

  // caseIndex selects which of the bundled coroutine bodies runs
  override suspend fun invoke(input: Any?): Any? = when (caseIndex) {
    0 -> animateToTarget()
    1 -> runInfiniteAnimation(input as CoroutineScope)
    2 -> runDrag(input as androidx.compose.foundation.gestures.i0)
    3 -> notifyDragStopped(input as CoroutineScope)
    4 -> awaitPointerGestures(input as CoroutineScope)
    5 -> processGestureEvents(input as CoroutineScope)
    6 -> runTextInputSession(input as androidx.compose.ui.platform.o2)
    7 -> runSelectionGestures()
    8 -> classifyWithTimeout()
    9 -> observeTextLength()
    10 -> runSessionCancellingPrevious(input as CoroutineScope)
    11 -> runRecomposer()
    12 -> captureScrollArea()
    13 -> loadInitialSessionState(input as androidx.compose.runtime.s1)
    14 -> runBroadcastWork(input as CoroutineScope)
    15 -> updateAllWidgets(input as CoroutineScope)
    16 -> startRemoteViewsSession(input as androidx.glance.session.o_2)
    17 -> runWithScreenReceiver(input as CoroutineScope)
    18 -> reportCompositionError()
    19 -> watchTimeout()
    // The weather fetch runs as an extension on the collector passed in, and this case returns
    // Unit instead of the fetch's result.
    20 -> {
      (input as FlowCollector<Any?>).fetchWeatherForecast(
        argument as com.facebook.drawee.components.a,
        secondArgument as String,
        thirdArgument as String,
      )
      Unit
    }
    21 -> runLocked(input as CoroutineScope)
    22 -> sendJsonRequest()
    23 -> launchForResult(input as expo.modules.kotlin.activityresult.d_2)
    24 -> copyDirectory(input as CoroutineScope)
    25 -> loadIconContent()
    26 -> loadImageContent()
    // Any index above 27, or below 0, falls through to the else branch and runs launchSharing.
    27 -> handleFlowCommand(input as SharingCommand)
    else -> launchSharing()
  }

  /**
   * receiver holds the target value, argument the Animatable, secondArgument the state holding the
   * spec, and thirdArgument the state holding an optional callback. The callback is read from its
   * state only after animateTo returns, so it sees the callback current at the end and receives
   * the settled value.
   */
  private suspend fun animateToTarget(): Any? {
    val animatable = argument as Animatable<Any?, *>
    // Nothing to do while the animation already heads for this target
    if (receiver == animatable.targetValue) {
      return Unit
    }
    animatable.animateTo(receiver, (secondArgument as MutableState<AnimationSpec<Any?>>).value)
    (thirdArgument as State<((Any?) -> Unit)?>).value?.invoke(animatable.value)
    return Unit
  }

  /**
   * Runs frames forever. durationScale starts at 1 and is handed to the frame callback built on
   * each pass, so the callback and the check below share the same value.
   */
  private suspend fun runInfiniteAnimation(scope: CoroutineScope): Any? {
    val durationScale = Ref.FloatRef()
    durationScale.element = 1.0f
    while (true) {
      val onFrame = a(secondArgument as MutableState<*>, thirdArgument as n0, durationScale, scope, 1)
      // When the coroutine context holds an element under this key, the loop ends and returns null
      // after the call below.
      if (coroutineContext[androidx.compose.ui.platform.a2.b] != null) {
        androidx.fragment.app.y0.b()
        return null
      }
      androidx.compose.runtime.h_2.t(coroutineContext).x(onFrame)
      // Only an exact 0 scale takes this branch; the call on the flow built from scope runs before
      // the next frame is scheduled.
      if (durationScale.element == 0.0f) {
        kotlinx.coroutines.flow.k_2.n(
          androidx.compose.runtime.h_2.I(androidx.activity.e(1, scope)),
          m0(2, null),
        )
      }
    }
  }

  /**
   * The drag scope, the node and the orientation are combined into one object and given to
   * dragLogic; the call returns Unit once dragLogic finishes.
   */
  private suspend fun runDrag(dragScope: androidx.compose.foundation.gestures.i0): Any? {
    val dragLogic = argument as androidx.compose.foundation.gestures.m1
    dragLogic.invoke(
      androidx.compose.foundation.gestures.c0(
        2,
        dragScope,
        secondArgument as androidx.compose.foundation.gestures.u1,
        thirdArgument as Orientation,
      ),
    )
    return Unit
  }

  /**
   * The sign factor is -1 when node.u0 is set and 1 otherwise. Orientation then picks which of two
   * values derived from the velocity is passed to the node's stop callback.
   */
  private suspend fun notifyDragStopped(scope: CoroutineScope): Any? {
    val node = argument as androidx.compose.foundation.gestures.u1
    val onDragStopped = node.t0 as suspend CoroutineScope.(Float) -> Unit
    val velocity = androidx.compose.ui.unit.q.f(
      (secondArgument as androidx.compose.foundation.gestures.w0).a,
      if (node.u0) -1.0f else 1.0f,
    )
    val speed = if ((thirdArgument as Orientation) == Orientation.Vertical) {
      androidx.compose.ui.unit.q.c(velocity)
    } else {
      androidx.compose.ui.unit.q.b(velocity)
    }
    onDragStopped.invoke(scope, speed)
    return Unit
  }

  /**
   * The handler combines the pointer scope, both functions and the outer scope, and this body
   * returns only after the pointer-scope call with that handler returns.
   */
  private suspend fun awaitPointerGestures(scope: CoroutineScope): Any? {
    val pointerScope = argument as androidx.compose.ui.input.pointer.v
    val handler = androidx.compose.foundation.gestures.d4(
      androidx.compose.foundation.gestures.y2(pointerScope),
      null,
      thirdArgument as Function1<*, *>,
      secondArgument as kotlin.jvm.functions.o_2,
      scope,
    )
    androidx.compose.foundation.gestures.c_2.g(pointerScope, handler)
    return Unit
  }

  /**
   * Each pass reads the loop state before waiting for the next event on channel loop.f, then
   * handles that state and event together. The loop runs until the scope stops being active.
   */
  private suspend fun processGestureEvents(scope: CoroutineScope): Any? {
    val loop = thirdArgument as androidx.compose.foundation.gestures.l4
    try {
      while (scope.coroutineContext.isActive) {
        val state = loop.a_3
        val event = kotlinx.coroutines.channels.e.H(loop.f) as androidx.compose.foundation.gestures.j4
        androidx.compose.foundation.gestures.l4.c(loop, state, event)
      }
    } finally {
      // This runs however the loop ends, including cancellation thrown while waiting for an event.
      loop.g = null
    }
    return Unit
  }

  /**
   * coroutineScope returns only after the block and all its children finish, so the call after it
   * runs only on normal completion, and the result is always null.
   */
  private suspend fun runTextInputSession(platformSession: androidx.compose.ui.platform.o2): Any? {
    coroutineScope(
      androidx.compose.foundation.gestures.c4(
        platformSession,
        argument as Function1<*, *>,
        secondArgument as androidx.compose.foundation.text.input.internal.c_2,
        thirdArgument as androidx.compose.foundation.text.input.internal.k0,
        null,
      ) as suspend CoroutineScope.() -> Any?,
    )
    com.swmansion.gesturehandler.a.b()
    return null
  }

  /**
   * receiver is the text node, argument the selection state, secondArgument the pointer scope and
   * thirdArgument a value passed to the drag handler. Pointer handling runs in a child scope, and
   * this body returns Unit once that scope completes.
   */
  private suspend fun runSelectionGestures(): Any? {
    val textNode = receiver as androidx.compose.foundation.text.input.internal.n1
    val interactionSource = textNode.e0_2
    val selectionState = argument as androidx.compose.foundation.text.input.internal.selection.a0
    val pointerScope = secondArgument as androidx.compose.ui.input.pointer.v
    val requestFocus = androidx.compose.foundation.text.input.internal.f1(textNode, 11)
    val interactionHandler = androidx.compose.foundation.text.input.internal.selection.b0(
      interactionSource,
      selectionState,
      null,
    )
    val dragHandler = androidx.compose.foundation.gestures.c0(9, thirdArgument as f_2, selectionState, requestFocus)
    coroutineScope(
      androidx.compose.foundation.gestures.c4(
        pointerScope,
        interactionHandler,
        dragHandler,
        androidx.compose.foundation.gestures.y2(pointerScope),
        null,
        0,
      ) as suspend CoroutineScope.() -> Any?,
    )
    return Unit
  }

  /**
   * The check for a usable classifier runs under owner.e, so concurrent callers wait for each
   * other there. An existing classifier is reused unless it is null or destroyed; otherwise e0.E
   * runs the creating block with a 300 ms duration. The classification block then runs through
   * e0.E with a 200 ms duration, and its result is returned as it is, including a null classifier.
   */
  private suspend fun classifyWithTimeout(): Any? {
    val owner = secondArgument as androidx.compose.foundation.text.selection.s
    val mutex: Mutex = owner.e
    val classifier = mutex.withLock {
      val current = owner.f
      if (current != null && !current.isDestroyed) {
        current
      } else {
        kotlinx.coroutines.e0.E(
          kotlinx.coroutines.l0.d(300L.toDuration(DurationUnit.MILLISECONDS)),
          androidx.compose.foundation.text.selection.q(owner, null, 0),
        ) as TextClassifier?
      }
    }
    return kotlinx.coroutines.e0.E(
      kotlinx.coroutines.l0.d(200L.toDuration(DurationUnit.MILLISECONDS)),
      androidx.compose.foundation.b(classifier, thirdArgument as Function2<*, *, *>, null, 19),
    )
  }

  /**
   * Does nothing when uc.j returns true for receiver. Otherwise the starting text length is stored
   * in an IntRef shared with the change handler, and collect suspends until the change flow
   * completes.
   */
  private suspend fun observeTextLength(): Any? {
    val textState = argument as androidx.compose.foundation.text.input.i_2
    if (!androidx.compose.material3.uc.j(receiver as androidx.compose.material3.yc)) {
      val length = Ref.IntRef()
      length.element = textState.c().d.length
      val changes = androidx.compose.runtime.h_2.I(androidx.compose.material3.hc(textState, 0)) as Flow<Any?>
      val onChange = androidx.compose.foundation.relocation.g_2(
        length,
        receiver as androidx.compose.material3.yc,
        secondArgument as CoroutineScope,
        thirdArgument as State<*>,
        null,
        2,
      )
      changes.collect(
        androidx.compose.foundation.text.k1(androidx.compose.material3.ic.a, 9, onChange) as FlowCollector<Any?>,
      )
    }
    return Unit
  }

  /**
   * Each run builds a session from the current job and the value argument returns for this scope,
   * then publishes it in the shared holder.
   */
  private suspend fun runSessionCancellingPrevious(scope: CoroutineScope): Any? {
    val holder = secondArgument as AtomicReference<androidx.compose.ui.s?>
    val job = scope.coroutineContext.job
    val value = (argument as Function1<CoroutineScope, Any?>).invoke(scope)
    val session = androidx.compose.ui.s(job, value)
    // getAndSet swaps atomically, so each start sees exactly the session it replaced, and every
    // replaced session is cancelled by its successor.
    val previous = holder.getAndSet(session)
    if (previous != null) {
      previous.a.cancel(null)
      // join waits until the previous job has completed, so the previous body has finished before
      // this one begins.
      previous.a.join()
    }
    try {
      return (thirdArgument as suspend (Any?) -> Any?).invoke(session.b)
    } finally {
      // Clear the holder unless another session has replaced this one
      while (!holder.compareAndSet(session, null) && holder.get() === session) {
      }
    }
  }

  /**
   * receiver is an ObjectRef whose element may hold a clock; when present, the clock's field is
   * set from the recomposer before the recomposer runs.
   */
  private suspend fun runRecomposer(): Any? {
    val observer = thirdArgument as androidx.activity.result.c_2
    val lifecycleOwner = secondArgument as androidx.lifecycle.x
    val recomposer = argument as androidx.compose.runtime.d2
    val clock = (receiver as Ref.ObjectRef<*>).element as androidx.compose.ui.platform.h2?
    if (clock != null) {
      clock.b_2 = kotlinx.coroutines.e0.c(recomposer.y_2)
    }
    try {
      recomposer.M()
    } finally {
      // Runs however M ends, including cancellation, so the lifecycle call with the observer
      // always follows the recomposer run.
      lifecycleOwner.lifecycle.c(observer)
    }
    return Unit
  }

  /**
   * The Rect's four edges are copied in the same order into the k_2 value, and the k_2 result is
   * converted back before it reaches the consumer.
   */
  private suspend fun captureScrollArea(): Any? {
    val rect = secondArgument as Rect
    val bounds = androidx.compose.ui.unit.k_2(rect.left, rect.top, rect.right, rect.bottom)
    val captured = androidx.compose.ui.scrollcapture.c_2.a(
      receiver as androidx.compose.ui.scrollcapture.c_2,
      argument as ScrollCaptureSession,
      bounds,
    ) as androidx.compose.ui.unit.k_2
    (thirdArgument as Consumer<Rect>).accept(androidx.compose.ui.graphics.c0.B(captured))
    return Unit
  }

  /**
   * The initial state is loaded only when the session has no state yet and has a definition;
   * otherwise initialState stays null and the session state is left untouched.
   */
  private suspend fun loadInitialSessionState(scope: androidx.compose.runtime.s1): Any? {
    val context = thirdArgument as Context
    val session = argument as androidx.glance.appwidget.m_2
    var initialState: Any? = null
    if (session.i.value == null) {
      val definition = session.d.b_2
      if (definition != null) {
        initialState = session.f.c(context, definition, session.a_3)
      }
    }
    val minSizeState = secondArgument as MutableState<Any?>
    // All writes inside this block belong to one mutable snapshot and are applied together when it
    // returns, so readers see the size, options, state and flag change at once.
    Snapshot.withMutableSnapshot {
      val appWidgetId = session.e_2
      val options = session.j
      val id = appWidgetId.a_3
      // Ids in [Int.MIN_VALUE, -1) are not looked up in AppWidgetManager
      if (!(Int.MIN_VALUE <= id && id < -1)) {
        val manager = context.getSystemService("appwidget") as AppWidgetManager
        val displayMetrics = context.resources.displayMetrics
        val info = manager.getAppWidgetInfo(appWidgetId.a_3)
        val minSize = if (info == null) {
          0L
        } else {
          // resizeMode bit 1 marks horizontal resizing and bit 2 vertical; without the bit,
          // Int.MAX_VALUE makes min pick the fixed minimum. For example, minWidth 250,
          // minResizeWidth 180, horizontal resizing and density 2.0 give 180 / 2.0 = 90.
          val minWidth = Math.min(
            info.minWidth,
            if ((1 and info.resizeMode) != 0) info.minResizeWidth else Int.MAX_VALUE,
          )
          val minHeight = Math.min(
            info.minHeight,
            if ((2 and info.resizeMode) != 0) info.minResizeHeight else Int.MAX_VALUE,
          )
          val density = displayMetrics.density
          com.facebook.react.defaults.e.a(minWidth / density, minHeight / density)
        }
        minSizeState.value = androidx.compose.ui.unit.h_2(minSize)
        // Widget options are fetched only when none are set yet, so existing options are kept.
        if ((options.value as Bundle?) == null) {
          options.value = manager.getAppWidgetOptions(appWidgetId.a_3)
        }
      }
      if (initialState != null) {
        session.i.value = initialState
      }
      // The flag is set even when the id range skipped the manager lookup.
      scope.value = true
    }
    return Unit
  }

  /**
   * Failures of the work other than cancellation are logged and swallowed, while cancellation is
   * rethrown. broadcastScope is cancelled after the work ends either way.
   */
  private suspend fun runBroadcastWork(scope: CoroutineScope): Any? {
    val pendingResult = thirdArgument as BroadcastReceiver.PendingResult
    val broadcastScope = secondArgument as CoroutineScope
    try {
      try {
        (argument as suspend CoroutineScope.() -> Unit).invoke(scope)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        Log.e("GlanceAppWidget", "BroadcastReceiver execution failed", e)
      } finally {
        broadcastScope.cancel()
      }
    } finally {
      try {
        // finish is called on every path, including cancellation, and an IllegalStateException
        // from it is logged instead of being thrown.
        pendingResult.finish()
      } catch (e: IllegalStateException) {
        Log.e("GlanceAppWidget", "Error thrown when trying to finish broadcast", e)
      }
    }
    return Unit
  }

  /**
   * y0.a runs first. One async update is then started in scope for each id, and awaitAll throws
   * the first failure if any update fails. An empty id array returns right after y0.a.
   */
  private suspend fun updateAllWidgets(scope: CoroutineScope): Any? {
    val context = secondArgument as Context
    val manager = argument as androidx.glance.appwidget.y0
    androidx.glance.appwidget.y0.a(manager, scope, context)
    val ids = thirdArgument as IntArray
    val updates = ArrayList<Deferred<Any?>>(ids.size)
    for (id in ids) {
      updates.add(
        scope.async(
          block = androidx.compose.foundation.lazy.a0(id, context, manager, null) as suspend CoroutineScope.() -> Any?,
        ),
      )
    }
    updates.awaitAll()
    return Unit
  }

  private suspend fun startRemoteViewsSession(sessionScope: androidx.glance.session.o_2): Any? {
    val appWidgetId = secondArgument as androidx.glance.appwidget.d_2
    val service = (argument as androidx.glance.appwidget.a1).a_3
    val manager = sessionScope as androidx.glance.session.l_2
    // Both lookups use the same key built from the widget id. When manager.a returns true, no
    // session is created and null is returned.
    if (manager.a(service, coil3.network.g_2.q(appWidgetId.a_3)) as Boolean) {
      return null
    }
    manager.b(
      service,
      androidx.glance.appwidget.m_2(thirdArgument as androidx.glance.appwidget.m0, appWidgetId, null, 252),
    )
    // The session just registered is read back from the manager's map by that key, and its f()
    // result becomes this body's result.
    val session = manager.a_3.get(coil3.network.g_2.q(appWidgetId.a_3)) as androidx.glance.appwidget.m_2
    return session.f()
  }

  /**
   * The receiver is registered before a(context) runs and unregistered in finally, so it is
   * removed whether the block returns, throws or is cancelled. The block's result is returned.
   */
  private suspend fun runWithScreenReceiver(scope: CoroutineScope): Any? {
    val context = argument as Context
    val screenReceiver = androidx.glance.session.d_2(
      androidx.datastore.preferences.b(scope, 1, thirdArgument as c_2),
    )
    context.registerReceiver(screenReceiver, androidx.glance.session.d_2.c)
    try {
      screenReceiver.a(context)
      return (secondArgument as suspend () -> Any?).invoke()
    } finally {
      context.unregisterReceiver(screenReceiver)
    }
  }

  /**
   * The error is reported to the session before the scope is cancelled with it as the cause.
   */
  private suspend fun reportCompositionError(): Any? {
    val error = secondArgument as Throwable
    (receiver as androidx.glance.appwidget.m_2).a(argument as Context, error)
    (thirdArgument as CoroutineScope).cancel("Error in composition effect coroutine", error)
    return Unit
  }

  /**
   * The deadline is compared with System.currentTimeMillis, so it is wall-clock milliseconds, and
   * it is reread on every pass, so changes to it take effect. For example, deadline 10000 and time
   * 9400 mean a wait of timer.a() followed by another check.
   */
  private suspend fun watchTimeout(): Any? {
    val timer = receiver as androidx.glance.session.d0
    while (true) {
      val deadline = (timer.b.get() as Number).toLong()
      if (deadline <= System.currentTimeMillis()) {
        // The exception carries the block's hashCode.
        val blockHash = (thirdArgument as Function2<*, *, *>).hashCode()
        (secondArgument as CoroutineScope).cancel(
          TimeoutCancellationException("Timed out of executing block.", blockHash),
        )
        return Unit
      }
      delay(kotlinx.coroutines.l0.d(timer.a()))
    }
  }

  /**
   * Emits Loading first and then exactly one more value: the parsed WeatherData or an Unavailable
   * carrying a message. The unit and style preferences fall back to their defaults when a key is
   * missing or holds null.
   */
  private suspend fun FlowCollector<Any?>.fetchWeatherForecast(
    helper: com.facebook.drawee.components.a,
    hierarchy: String,
    lifecycleSource: String,
  ) {
    val sharedPref = helper.d as SharedPreferences
    val activeLocale = helper.e_2 as Locale

    emit(Loading)

    val temperaturePref = sharedPref.getString("temperature", "C") ?: "C"
    val precipitationPref = sharedPref.getString("rain", "mm") ?: "mm"
    val windSpeedPref = sharedPref.getString("wind", "ms") ?: "ms"
    val themePref = sharedPref.getString("iconSymbolStyle", "modern") ?: "modern"

    // Only "classic" and "basic" map to a code; any other style gives an empty string.
    val widgetLayoutString: String = when (themePref) {
      "classic" -> "c"
      "basic" -> "b"
      else -> ""
    }

    var result: Any? = null
    var urlConnection: HttpURLConnection? = null
    try {
      val lang = LocaleFormatter.resolveLanguage(activeLocale)
      var urlString = "https://api.weather-service.example/mobile/widget/android/current/$hierarchy.json?lang=$lang"
      var url = URL(urlString)

      // "hourly" and "daily" select their own endpoint, and any other value keeps the
      // current-conditions URL.
      if (lifecycleSource == "hourly") {
        val lang = LocaleFormatter.resolveLanguage(activeLocale)
        urlString = "https://api.weather-service.example/mobile/widget/android/hourly/$hierarchy.json?lang=$lang"
        url = URL(urlString)
      } else if (lifecycleSource == "daily") {
        val lang = LocaleFormatter.resolveLanguage(activeLocale)
        urlString = "https://api.weather-service.example/mobile/widget/android/daily/$hierarchy.json?lang=$lang"
        url = URL(urlString)
      }

      // The connection is wrapped by Firebase Performance before use, so the request goes through
      // the wrapper.
      urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
      urlConnection.requestMethod = "GET"

      val responseCode = urlConnection.responseCode

      if (responseCode == HttpURLConnection.HTTP_OK) {
        val inputStream = urlConnection.inputStream
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        val response = StringBuilder()

        var line: String?
        try {
          // readLine drops line terminators, so the body is collected with its lines joined and no
          // newlines.
          while (bufferedReader.readLine().also { line = it } != null) {
            response.append(line)
          }
        } finally {
          bufferedReader.close()
        }

        val unitSet = UnitSet(temperaturePref, precipitationPref, windSpeedPref)

        // Only the hourly source passes its name to the parser; the daily and current sources both
        // pass null.
        if (lifecycleSource == "hourly") {
          helper.b_2 = helper.E(response.toString(), unitSet, widgetLayoutString, lifecycleSource)
        } else {
          helper.b_2 = helper.E(response.toString(), unitSet, widgetLayoutString, null)
        }
        // If E returns something other than WeatherData, the cast throws, and the catch below
        // turns it into Unavailable.
        result = helper.b_2 as WeatherData
      } else {
        result = Unavailable("Failed to fetch weather data. Response code: $responseCode")
      }
    } catch (e: Exception) {
      // Any Exception, from connecting, reading, parsing or the cast, becomes Unavailable with its
      // message.
      result = Unavailable("Failed to fetch weather data. Error: ${e.message}")
    } finally {
      // Runs on every path once a connection exists; it is skipped when the failure came before
      // the connection was opened.
      urlConnection?.disconnect()
    }
    emit(result)
  }

  /**
   * Checks that the scope is still active before taking the mutex.
   */
  private suspend fun runLocked(scope: CoroutineScope): Any? {
    scope.coroutineContext.ensureActive()
    val mutex = (secondArgument as com.google.android.gms.internal.ads.v21).b as Mutex
    // Resume through the intercepted continuation when the call completes without suspending
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
      if (org.maplibre.android.b.L(com.google.android.gms.internal.ads.w21.a, mutex, continuation) !== COROUTINE_SUSPENDED) {
        org.maplibre.android.b.x(continuation).resumeWith(Result.success(Unit))
      }
      COROUTINE_SUSPENDED
    }
    // The lock is released in finally, so a failing or cancelled block still unlocks the mutex.
    try {
      return coroutineScope(thirdArgument as suspend CoroutineScope.() -> Any?)
    } finally {
      mutex.unlock(null)
    }
  }

  /**
   * Sends a GET that accepts JSON. Each entry of extraCookies is set as a request header, and a
   * key equal to Accept replaces that value. A 200 response is parsed as a JSONObject and passed
   * to the secondArgument callback. Any other code, or any exception other than cancellation, goes
   * to onFailure; this includes JSON parse errors and exceptions thrown by the success callback. A
   * failure with no message reports its toString instead.
   */
  private suspend fun sendJsonRequest(): Any? {
      val onFailure = thirdArgument as suspend (String) -> Unit
      val extraCookies = argument as Map<String, String>
      var urlConnection: HttpsURLConnection? = null
      try {
          val serverUrl = com.google.firebase.sessions.settings.d_2.a(
              receiver as com.google.firebase.sessions.settings.d_2,
          )
          urlConnection = serverUrl.openConnection() as HttpsURLConnection

          urlConnection.requestMethod = "GET"
          urlConnection.setRequestProperty("Accept", "application/json")

          for ((key, value) in extraCookies) {
              urlConnection.setRequestProperty(key, value)
          }

          val responseCode = urlConnection.responseCode
          if (responseCode == HttpsURLConnection.HTTP_OK) {
              val inputStream = urlConnection.inputStream
              val bufferedReader = BufferedReader(InputStreamReader(inputStream))
              val response = StringBuilder()

              var line: String?
              try {
                  while (bufferedReader.readLine().also { line = it } != null) {
                      response.append(line)
                  }
              } finally {
                  bufferedReader.close()
              }
              inputStream.close()

              val jsonResponse = JSONObject(response.toString())
              (secondArgument as suspend (JSONObject) -> Unit).invoke(jsonResponse)
          } else {
              onFailure("Bad response code: $responseCode")
          }
      } catch (e: CancellationException) {
          throw e
      } catch (e: Exception) {
          onFailure(e.message ?: e.toString())
      } finally {
          urlConnection?.disconnect()
      }
      return Unit
  }

  /**
   * The launcher's return value is stored in the shared ObjectRef, so the caller reads it once
   * invoke returns.
   */
  private suspend fun launchForResult(launcher: expo.modules.kotlin.activityresult.d_2): Any? {
    val resultHolder = secondArgument as Ref.ObjectRef<Any?>
    resultHolder.element = launcher.a(
      IndexedLambda(27, thirdArgument as expo.modules.filesystem.i0),
      com.swmansion.gesturehandler.a(),
    )
    return Unit
  }

  private suspend fun copyDirectory(scope: CoroutineScope): Any? {
    val dest = secondArgument as expo.modules.filesystem.unifiedfile.f_2
    //Verify input
    if (!(argument as expo.modules.filesystem.unifiedfile.f_2).isDirectory) {
      okhttp3.a.g("Source must be directory")
      return null
    }
    if (!dest.isDirectory) {
      okhttp3.a.g("Dest must be directory")
      return null
    }

    // The same semaphore object is passed to every level of the recursion.
    val semaphore = kotlinx.coroutines.sync.l_2(4)
    copyTreeRecursive(
      semaphore,
      scope,
      thirdArgument as Function2<*, *, *>,
      argument as expo.modules.filesystem.unifiedfile.f_2,
      dest,
    )
    return Unit
  }

  private suspend fun loadIconContent(): Any? {
    val view = argument as IconView
    val alternateImageState = thirdArgument as MutableState<Any?>
    val imageState = secondArgument as MutableState<Any?>

    // Loading resets the image
    imageState.value = null
    alternateImageState.value = null

    // A null source, or one that cannot be resolved, leaves both states null.
    val content = receiver as ImageSource?
    val coilSource = if (content != null) ImageSourceResolver.resolve(content, view.context) else null

    if (coilSource != null) {
      val loader = view.iconLoader
      // The load runs on Dispatchers.IO, and its two fields fill the two states.
      val result = withContext(
        Dispatchers.IO,
        expo.modules.g_2(coilSource, loader, null, 5) as suspend CoroutineScope.() -> Any?,
      ) as expo.modules.ui.graphics.b
      imageState.value = result.a
      alternateImageState.value = result.b
    }
    return Unit
  }

  /**
   * A source that cannot be resolved stores an error result and fires onError with the same
   * message. Otherwise the image loads on Dispatchers.IO.
   */
  private suspend fun loadImageContent(): Any? {
    val view = argument as ImageView
    val content = receiver as ImageSource?
    val coilSource = if (content != null) ImageSourceResolver.resolve(content, view.context) else null
    val resultState = thirdArgument as MutableState<Any?>

    if (coilSource == null) {
      resultState.value = expo.modules.ui.graphics.b(null, null, "Unable to resolve image source", 3)
      val error = ImageErrorEvent("Unable to resolve image source")
      (view.onError as expo.modules.kotlin.viewevent.a).a(error)
      return Unit
    }

    val loader = view.imageLoader
    val result = withContext(
      Dispatchers.IO,
      expo.modules.g_2(coilSource, loader, null, 5) as suspend CoroutineScope.() -> Any?,
    ) as expo.modules.ui.graphics.b

    // A result with neither field set counts as a failure and reports c or a default message; any
    // other result fires onLoad. In both cases the state is written after the event.
    if (result.a == null && result.b == null) {
      (view.onError as expo.modules.kotlin.viewevent.a).a(ImageErrorEvent(result.c ?: "Failed to load image"))
    } else {
      (view.onLoad as expo.modules.kotlin.viewevent.a).a(Unit)
    }
    resultState.value = result
    return Unit
  }

  /**
   * START collects upstream into the shared flow and suspends until upstream completes, STOP does
   * nothing, and a reset calls g() when thirdArgument is the k_2.c sentinel and k() with it
   * otherwise.
   */
  private suspend fun handleFlowCommand(value: SharingCommand): Any? {
    val shared = secondArgument as kotlinx.coroutines.flow.z0
    when (value) {
      SharingCommand.START -> (argument as Flow<Any?>).collect(shared as FlowCollector<Any?>)
      SharingCommand.STOP -> {}
      SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
        if (thirdArgument === kotlinx.coroutines.flow.k_2.c) {
          shared.g()
        } else {
          shared.k(thirdArgument as Float?)
        }
      }
    }
    return Unit
  }

  /**
   * Chooses one of three paths by the identity of started. u0.a collects at once. u0.b first runs
   * k_2.n on shared.i() and then collects. Any other value turns started into a command flow and
   * handles each command with a new case-27 instance that carries upstream, shared and
   * thirdArgument.
   */
  private suspend fun launchSharing(): Any? {
    val upstream = argument as Flow<Any?>
    val shared = secondArgument as kotlinx.coroutines.flow.z0
    val started = receiver as kotlinx.coroutines.flow.w0
    if (started === kotlinx.coroutines.flow.u0.a) {
      upstream.collect(shared as FlowCollector<Any?>)
      return Unit
    }
    if (started !== kotlinx.coroutines.flow.u0.b) {
      val commandFlow = kotlinx.coroutines.flow.internal.j_2(
        expo.modules.ui.textfield.l_2(started, null),
        shared.i(),
        EmptyCoroutineContext,
        -2,
        BufferOverflow.SUSPEND,
      )
      val commands = kotlinx.coroutines.flow.k_2.j(
        kotlinx.coroutines.flow.k_2.j(
          kotlinx.coroutines.flow.t(commandFlow, androidx.compose.runtime.a2(2, null, 3), 0),
        ),
      )
      kotlinx.coroutines.flow.k_2.i(
        commands,
        AppWidgetSuspendLambda(upstream, shared, thirdArgument, 27),
      )
      return Unit
    }
    kotlinx.coroutines.flow.k_2.n(shared.i(), androidx.glance.session.z(2, null, 1))
    upstream.collect(shared as FlowCollector<Any?>)
    return Unit
  }

  companion object {
    /**
     * Walks the tree depth-first. Subdirectories are created and copied in the calling coroutine,
     * while each file is copied in its own job launched on Dispatchers.IO, so copies may still be
     * running when this returns. A child with no file name, or a directory or file that cannot be
     * created, throws and stops the walk.
     */
    @JvmStatic
    suspend fun copyTreeRecursive(
      semaphore: kotlinx.coroutines.sync.h_2,
      scope: CoroutineScope,
      copy: Function2<*, *, *>,
      source: expo.modules.filesystem.unifiedfile.f_2,
      destination: expo.modules.filesystem.unifiedfile.f_2,
    ) {
      for (entry in source.n()) {
        val child = entry as expo.modules.filesystem.unifiedfile.f_2
        val name = child.fileName ?: throw Exceptions.IllegalArgument("Child has no file name", null)

        if (child.isDirectory) {
          val newLevelFile = destination.l(name)
            ?: throw Exceptions.IllegalStateException("Failed to create directory: $name", null)
          copyTreeRecursive(semaphore, scope, copy, child, newLevelFile)
        } else {
          (semaphore as kotlinx.coroutines.sync.k_2).a()
          try {
            val mimeType = child.type ?: "*/*"

            val dest = destination.j(mimeType, name)
              ?: throw Exceptions.IllegalStateException("Failed to create file: $name", null)
            scope.launch(
              Dispatchers.IO,
              block = androidx.compose.foundation.text.t0(copy, child, dest, semaphore, null, 3)
                as suspend CoroutineScope.() -> Unit,
            )
          } catch (e: Throwable) {
            // On this failure path semaphore.c() is called before rethrowing, pairing it with the
            // earlier a(); on success the launched copy receives the semaphore instead.
            semaphore.c()
            throw e
          }
        }
      }
    }
  }
}
