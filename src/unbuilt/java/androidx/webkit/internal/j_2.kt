/*
 * Gives one class many unrelated callback roles, picked by the constructor that builds it: the int
 * tag a_3 records the kind, and the single untyped slot b_2 holds whatever that kind needs. Each
 * method casts b_2 to the type it expects and then delegates to it or computes from it, so only
 * the methods that match the stored type work on a given instance. The roles cover fling decay
 * math, RecyclerView decoration geometry and item animation hand-off, coil memory-cache key
 * building and cache-hit checks, pointer-change history, menu callbacks, task completion, WebView
 * message listening and a priority-ordered rule list. Static helpers in the companion replace
 * characters and map date styles to integers.
 */
package androidx.webkit.internal

import android.content.ClipDescription
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.EditText

import androidx.appcompat.app.r0
import androidx.appcompat.view.menu.f0
import androidx.appcompat.view.menu.y
import androidx.compose.animation.core.f2
import androidx.compose.animation.core.g0
import androidx.compose.animation.core.h2
import androidx.compose.animation.k1
import androidx.compose.animation.l1
import androidx.compose.animation.m1
import androidx.compose.animation.z1
import androidx.compose.foundation.gestures.c3
import androidx.compose.foundation.text.input.internal.h0
import androidx.compose.material3.carousel.r
import androidx.compose.material3.carousel.z
import androidx.compose.ui.input.pointer.u
import androidx.compose.ui.platform.t
import androidx.core.view.p2
import androidx.core.view.q2
import androidx.core.view.r2
import androidx.core.view.s2
import androidx.fragment.app.y0
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c1
import androidx.recyclerview.widget.m0
import androidx.recyclerview.widget.n0
import androidx.recyclerview.widget.n1

import coil.memory.MemoryCache

import coil3.q

import com.facebook.hermes.intl.JSRangeErrorException
import com.facebook.hermes.intl.p_2
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.google.android.gms.internal.ads.es
import com.google.android.gms.internal.ads.mo0
import com.google.android.gms.internal.ads.ou0
import com.google.android.gms.internal.ads.x21
import com.google.common.collect.v0
import com.google.firebase.crashlytics.internal.model.b2

import java.lang.reflect.InvocationHandler
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean

import okio.a0

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

class j_2 : WebMessageListenerBoundaryInterface, androidx.appcompat.view.menu.l_2, y, g0,
  h2<androidx.compose.animation.core.t>,
  androidx.compose.foundation.gestures.snapping.b, androidx.compose.foundation.gestures.snapping.m_2, n1,
  coil.memory.h_2, com.facebook.common.references.a, com.google.android.gms.tasks.e<Any?>,
  com.google.android.datatransport.runtime.dagger.internal.b<Any?> {

  /**
   * Kind tag set by every constructor; toString branches on it (22 prints the rule list), and the
   * int-taking constructors use it to choose the initial b_2.
   */
  @JvmField
  val a_3: Int

  /**
   * Payload whose runtime type depends on the constructor; a method called on an instance holding
   * another type fails its cast with ClassCastException.
   */
  @JvmField
  var b_2: Any? = null

  /**
   * Picks a default payload for kinds 10, 22 and 27; any other kind starts with an empty
   * androidx.collection.v map, which J relies on.
   */
  constructor(kind: Int) {
    a_3 = kind
    when (kind) {
      10 -> {
        // The concrete object for kind 10 depends on whether the device runs API 28 or newer.
        b_2 = if (Build.VERSION.SDK_INT >= 28) com.facebook.cache.common.e(2) else com.facebook.common.memory.d_2(2)
      }

      22 -> {
        // Kind 22 starts with no list; C creates it on first insert, and toString prints an empty
        // string until then.
        b_2 = null
      }

      27 -> {
        b_2 = com.facebook.react.runtime.internal.bolts.g_2()
      }

      else -> {
        b_2 = androidx.collection.v<Any?>(null)
      }
    }
  }

  /**
   * Leaves b_2 null; the caller must assign it, as onPostMessage does for each port wrapper.
   */
  constructor(kind: Int, marker: Boolean) {
    a_3 = kind
  }

  /**
   * Only the first argument is kept; E and G cast b_2 back to coil3.p_2.
   */
  constructor(imageLoader: coil3.p_2, ignored: com.facebook.imagepipeline.cache.l_2) {
    a_3 = 21
    this.b_2 = imageLoader
  }

  /**
   * Stores a fling spec whose second field is the density scaled by a fixed product, used by A, h,
   * w and x.
   */
  constructor(density: androidx.compose.ui.unit.c_2) {
    a_3 = 3
    val friction = z1.a
    val flingSpec = l1()
    flingSpec.a = friction
    val densityValue = density.d()
    val decelerationRate = m1.a
    // Example: density 2 gives 2 × 386.0878 × 160 × 0.84 ≈ 103780.4.
    flingSpec.b_2 = densityValue * 386.0878f * 160.0f * 0.84f
    b_2 = flingSpec
  }

  constructor(enabled: Boolean) {
    a_3 = 14
    b_2 = AtomicBoolean(enabled)
  }

  constructor(text: EditText) {
    a_3 = 15
    b_2 = v0(text)
  }

  /**
   * Chooses a window helper by API level: 35 and up, 30 to 34, 26 to 29, else the oldest; API 33
   * gets r2.
   */
  constructor(window: Window, view: View) {
    a_3 = 12
    val viewHelper = com.google.firebase.platforminfo.c_2(view)
    val sdk = Build.VERSION.SDK_INT
    b_2 = when {
      sdk >= 35 -> s2(window, viewHelper)
      sdk >= 30 -> r2(window, viewHelper)
      sdk >= 26 -> q2(window, viewHelper)
      else -> p2(window, viewHelper)
    }
  }

  /**
   * Builds a long list with the given values in order; a null array gives an empty list.
   */
  constructor(values: LongArray?) {
    a_3 = 8
    val list: androidx.collection.f0
    if (values != null) {
      val copy = Arrays.copyOf(values, values.size)
      list = androidx.collection.f0(copy.size)
      val oldSize = list.b
      if (oldSize < 0) {
        com.swmansion.gesturehandler.a.i("")
        throw NullPointerException()
      }
      if (copy.size != 0) {
        // Grows capacity to old size plus the number of inserted values before copying.
        list.c(copy.size + oldSize)
        val content = list.a_3
        val currentSize = list.b
        // Shift existing elements to make room for the inserted ones.
        if (oldSize != currentSize) {
          content.copyInto(content, copy.size + oldSize, oldSize, currentSize)
        }
        copy.copyInto(content, oldSize, 0, copy.size)
        list.b += copy.size
      }
    } else {
      list = androidx.collection.f0()
    }
    b_2 = list
  }

  constructor(uri: Uri, description: ClipDescription, linkUri: Uri) {
    a_3 = 13
    // API 25 and up use the framework-backed content wrapper; older levels store the same three
    // values in a generic holder.
    if (Build.VERSION.SDK_INT >= 25) {
      b_2 = androidx.core.view.inputmethod.g_2(uri, description, linkUri)
    } else {
      b_2 = expo.modules.kotlin.activityresult.j_2(8, uri, description, linkUri)
    }
  }

  constructor(kind: Int, value: Any?) {
    a_3 = kind
    b_2 = value
  }

  /**
   * Passes each argument to l, but only the executor factory is kept in b_2.
   */
  constructor(executorFactory: JavaScriptExecutorFactory, loader: JSBundleLoader) {
    a_3 = 26
    coil3.network.g_2.l(executorFactory)
    this.b_2 = executorFactory
    coil3.network.g_2.l(loader)
  }

  /**
   * Builds an animation spec and wraps it in messaging.s; c, m, r and z all delegate to that
   * wrapper.
   */
  constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: androidx.compose.animation.core.t?) {
    a_3 = 4
    val vectorTable = f2.a
    val spec: androidx.compose.animation.core.u
    // The exact default combination (no threshold, damping 1.0, stiffness 1500) reuses the shared
    // z.a spec instead of making a new one.
    if (visibilityThreshold == null && dampingRatio == 1.0f && stiffness == 1500.0f) {
      spec = androidx.compose.animation.core.z.a
    } else if (visibilityThreshold != null) {
      spec = com.facebook.imagepipeline.cache.l_2(dampingRatio, stiffness, visibilityThreshold)
    } else {
      val holder = com.google.android.gms.auth.api.signin.internal.h_2()
      holder.a_3 = androidx.compose.animation.core.h0(dampingRatio, stiffness)
      spec = holder
    }
    b_2 = com.google.firebase.messaging.s(spec)
  }

  /**
   * Velocity at a point in the fling: the elapsed fraction of the fling's duration picks a
   * coefficient, scaled by the fling's distance and sign and converted from per-millisecond to
   * per-second by × 1000.
   */
  override fun A(playTimeNanos: Long, initialVelocity: Float): Float {
    // Integer division truncates, so 250,999,999 ns becomes 250 ms.
    val playTimeMillis = playTimeNanos / 1000000L
    val flingInfo: k1 = (b_2 as l1).a(initialVelocity)
    val duration = flingInfo.c
    // A non-positive duration is treated as fully elapsed (fraction 1.0) rather than divided by.
    val velocityCoefficient = androidx.compose.animation.b.a(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).b
    return Math.signum(flingInfo.a_3) * velocityCoefficient * flingInfo.b / duration * 1000.0f
  }

  /**
   * Outer bottom edge of a child: its bottom plus the decoration inset stored in its layout params
   * plus its bottom margin.
   */
  override fun B(view: View): Int {
    val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as n0
    return view.bottom + (view.layoutParams as n0).b.bottom + layoutParams.bottomMargin
  }

  // Inserts the rule before the first one with a higher priority.
  fun C(rule: com.caverock.androidsvg.o_2) {
    if (b_2 == null) {
      b_2 = ArrayList<com.caverock.androidsvg.o_2>()
    }
    val rules = b_2 as ArrayList<com.caverock.androidsvg.o_2>
    for (i in rules.indices) {
      if (rules[i].a.b > rule.a.b) {
        rules.add(i, rule)
        return
      }
    }
    rules.add(rule)
  }

  /**
   * Merges another instance's rules one by one through C so that priority order holds; a null list
   * on the other side adds nothing.
   */
  fun D(other: j_2) {
    val otherRules = other.b_2 as ArrayList<com.caverock.androidsvg.o_2>?
    if (otherRules != null) {
      if (b_2 == null) {
        // The new list is presized to the incoming count only when this instance had no list yet.
        b_2 = ArrayList<com.caverock.androidsvg.o_2>(otherRules.size)
      }
      for (rule in otherRules) {
        C(rule)
      }
    }
  }

  // Returns the cached value only if it still satisfies the requested size and config.
  fun E(
    request: coil3.request.h_2,
    key: coil3.memory.a,
    size: coil3.size.g_2,
    scale: coil3.size.f_2
  ): coil3.memory.b? {
    // When the request's memory-cache read flag is off, no lookup happens and null is returned.
    if (request.j.a()) {
      val memoryCache = (b_2 as coil3.p_2).b()
      var valid = true
      val cached: coil3.memory.b? = if (memoryCache != null) {
        synchronized(memoryCache.c) {
          // Looks in the strong cache first; the weak entries for the key are scanned only on a
          // miss.
          var found: coil3.memory.b? = memoryCache.a.d(key)
          if (found == null) {
            val weakCache: coil.memory.g_2 = memoryCache.b
            val entries = weakCache.a.get(key) as ArrayList<*>?
            if (entries != null) {
              for (i in 0 until entries.size) {
                val entry = entries[i] as coil3.memory.e
                // Takes the first weak entry whose image has not been collected; cleared entries
                // are skipped.
                val image = entry.a.get() as coil3.j_2?
                found = if (image != null) coil3.memory.b(image, entry.b) else null
                if (found != null) {
                  break
                }
              }
              // Runs the weak cache's b after every scan of an existing entry list, whether or not
              // a hit was found.
              weakCache.b()
            }
          }
          // When the found value's c check fails, the key is removed from both maps, yet the value
          // still goes on to the checks below.
          if (found != null && !found.a_3.c()) {
            synchronized(memoryCache.c) {
              memoryCache.a.b(key)
              memoryCache.b.a.remove(key)
            }
          }
          found
        }
      } else {
        null
      }
      if (cached != null) {
        val image = cached.a_3
        val bitmapImage: coil3.a? = if (image is coil3.a) image else null
        run check@{
          if (bitmapImage != null) {
            // A bitmap with no config is treated as ARGB_8888 for the r check; if that check
            // passes and the request's option g is false, the hit is rejected.
            val config = bitmapImage.a.config
            if (com.facebook.imagepipeline.nativecode.b.r(config ?: Bitmap.Config.ARGB_8888)
              && !(coil3.l_2.d(request, coil3.request.j_2.g) as Boolean)) {
              valid = false
              return@check
            }
          }
          val sampledValue = cached.b.get("coil#is_sampled")
          // A missing or non-Boolean "coil#is_sampled" extra counts as not sampled.
          val isSampled: Boolean = if (sampledValue is Boolean) sampledValue else false
          // For the special size g_2.c, only a sampled image is rejected.
          if (size == coil3.size.g_2.c) {
            if (isSampled) {
              valid = false
            }
          } else {
            // A key made with transformations carries the size string G stored; the hit is valid
            // only when it equals the current size's string.
            val transformationSize = key.b.get("coil#transformation_size") as String?
            if (transformationSize != null) {
              valid = transformationSize == size.toString()
            } else {
              val width = image.width
              val height = image.height
              val widthDimension = size.a
              var maxHeight = Int.MAX_VALUE
              // A dimension that is not a fixed coil3.size.a places no bound, shown as
              // Int.MAX_VALUE.
              val maxWidth = if (widthDimension is coil3.size.a) widthDimension.a else Int.MAX_VALUE
              val heightDimension = size.b_2
              if (heightDimension is coil3.size.a) {
                maxHeight = heightDimension.a
              }
              val multiplier = _COROUTINE.a.p(width, height, maxWidth, maxHeight, scale)
              val inexact = request.r == coil3.size.d_2.INEXACT
              // Inexact requests never scale up: a multiplier above 1 is capped at 1. Example: a
              // 200×100 image, bounds 100×100 and a multiplier of 0.5 gives 200 × 0.5 = 100,
              // within 1 of the width bound, so it is accepted.
              if (inexact) {
                val downsampleMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                if (Math.abs(maxWidth - width * downsampleMultiplier) <= 1.0
                  || Math.abs(maxHeight - downsampleMultiplier * height) <= 1.0) {
                  return@check
                }
              } else if ((com.google.android.gms.appset.a.D(maxWidth) || Math.abs(maxWidth - width) <= 1)
                && (com.google.android.gms.appset.a.D(maxHeight) || Math.abs(maxHeight - height) <= 1)) {
                return@check
              }
              // Otherwise the hit fails if an exact request would need any scaling, or if a
              // sampled image would need to be scaled up.
              if (multiplier != 1.0 && !inexact || multiplier > 1.0 && isSampled) {
                valid = false
              }
            }
          }
        }
        if (valid) {
          return cached
        }
      }
    }
    return null
  }

  fun F(code: Int) {
    (b_2 as com.android.installreferrer.api.a).u(code)
  }

  /**
   * Builds a memory-cache key from the first registered keyer whose class matches the data and
   * returns a non-null string; with no such keyer there is no key.
   */
  fun G(
    request: coil3.request.h_2,
    data: Any,
    options: coil3.request.m_2,
    eventListener: coil3.f_2
  ): coil3.memory.a? {
    var extras = request.e as Map<Any?, Any?>
    val keyers = (b_2 as coil3.p_2).e.c as List<*>
    val size = keyers.size
    var memoryKey: String? = null
    for (i in 0 until size) {
      val pair = keyers[i] as Pair<*, *>
      val keyer = pair.first as coil3.key.a
      if ((pair.second as kotlin.reflect.KClass<*>).isInstance(data)) {
        memoryKey = when (keyer.a) {
          0 -> {
            val uri = data as q
            if (uri.c == "android.resource") {
              val uriString = uri.toString()
              val configuration: Configuration = options.a.resources.configuration
              val bitmapConfigs = coil3.util.j_2.a
              // Only android.resource URIs are keyed here; masking uiMode with 0x30 keeps the
              // night-mode bits, so day and night give different keys (uiMode 0x21 adds ":32").
              uriString + ":" + (configuration.uiMode and 0x30)
            } else {
              null
            }
          }

          1 -> {
            val uri = data as q
            val scheme = uri.c
            // Handles only URIs with no scheme or the file scheme, and only when they have an e
            // part.
            if (scheme != null && scheme != "file" || uri.e == null) {
              null
            } else {
              val bitmapConfigs = coil3.util.j_2.a
              // Skipped for asset-path file URIs and when the request option i_2.b is false.
              if (uri.c == "file"
                && kotlin.collections.n_2.G0(coil3.l_2.g(uri)) == "android_asset"
                || !(coil3.l_2.e(options, coil3.request.i_2.b) as Boolean)) {
                null
              } else {
                val path = coil3.l_2.f(uri)
                if (path != null) {
                  val fileSystem = options.f
                  val separator = a0.b_2
                  // The file's last-modified value from the request's file system goes into the
                  // key, so a changed file gets a new key; a null value is written as "null".
                  val lastModified = fileSystem.t(com.google.android.play.core.integrity.b.i(path)).g as Long?
                  "$uri-$lastModified"
                } else {
                  null
                }
              }
            }
          }

          else -> (data as q).a
        }
        if (memoryKey != null) {
          break
        }
      }
    }
    if (memoryKey == null) {
      return null
    }
    val transformationsKey = coil3.request.j_2.a
    // With transformations present, the extras map is copied before the size entry is added, so
    // the request's own map stays unchanged; E later compares this entry to the requested size.
    if (!(coil3.l_2.d(request, transformationsKey) as List<*>).isEmpty()) {
      extras = LinkedHashMap(extras)
      val transformations = coil3.l_2.d(request, transformationsKey) as List<*>
      if (transformations.size < 0) {
        y0.b()
        return null
      }
      (extras as MutableMap<Any?, Any?>)["coil#transformation_size"] = options.b.toString()
    }
    return coil3.memory.a(memoryKey, extras)
  }

  /**
   * Hands an item to the animator: a position change between the two infos becomes a move,
   * anything else a queued item starting fully transparent.
   */
  fun H(holder: c1, preInfo: androidx.core.view.v?, postInfo: androidx.core.view.v) {
    val recyclerView = b_2 as RecyclerView
    // Clears the holder's flag through n(false) before the animator sees it.
    holder.n(false)
    val animator = recyclerView.v0 as androidx.recyclerview.widget.h_2
    val animated: Boolean
    if (preInfo != null && (preInfo.a_3 != postInfo.a_3 || preInfo.b != postInfo.b)) {
      animated = animator.g(holder, preInfo.a_3, preInfo.b, postInfo.a_3, postInfo.b)
    } else {
      animator.l(holder)
      holder.a_3.alpha = 0.0f
      animator.i.add(holder)
      animated = true
    }
    // T is called only when the animator returned true or an item was queued.
    if (animated) {
      recyclerView.T()
    }
  }

  /**
   * Detaches the holder from the recycler's c list and passes it to f before animating it away
   * from its old position.
   */
  fun I(holder: c1, preInfo: androidx.core.view.v, postInfo: androidx.core.view.v?) {
    val recyclerView = b_2 as RecyclerView
    recyclerView.c.m(holder)
    recyclerView.f(holder)
    holder.n(false)
    val animator = recyclerView.v0 as androidx.recyclerview.widget.h_2
    val oldLeft = preInfo.a_3
    val oldTop = preInfo.b
    val itemView = holder.a_3
    // With no post-layout info, the target is wherever the item view is now.
    val newLeft = if (postInfo == null) itemView.left else postInfo.a_3
    val newTop = if (postInfo == null) itemView.top else postInfo.b
    val animated: Boolean
    // Moves only holders whose h check is false; the view is laid out at the target first so the
    // animator starts from there.
    if (!holder.h() && (oldLeft != newLeft || oldTop != newTop)) {
      itemView.layout(newLeft, newTop, itemView.width + newLeft, itemView.height + newTop)
      animated = animator.g(holder, oldLeft, oldTop, newLeft, newTop)
    } else {
      animator.l(holder)
      animator.h.add(holder)
      animated = true
    }
    if (animated) {
      recyclerView.T()
    }
  }

  /**
   * Turns raw pointer changes into change objects that carry the previous time, position and down
   * state per pointer id, using b_2 as the history between calls.
   */
  fun J(event: h0, positionCalculator: t): androidx.activity.compose.j_2 {
    val previousData = b_2 as androidx.collection.v<Any?>
    val changes = event.a_3 as List<*>
    val changeMap = androidx.collection.v<Any?>(changes.size)
    val size = changes.size
    for (i in 0 until size) {
      val change = changes[i] as u
      val id = change.a_3
      val previous = previousData.b(id) as androidx.compose.ui.input.pointer.t?
      val previousTime: Long
      val previousPosition: Long
      val previousDown: Boolean
      // A pointer seen for the first time uses its own time and position as its previous values,
      // with previous down false.
      if (previous == null) {
        previousTime = change.b_2
        previousPosition = change.d
        previousDown = false
      } else {
        previousTime = previous.a
        previousDown = previous.c
        // The stored previous position is converted through the calculator's M before use.
        previousPosition = positionCalculator.M(previous.b)
      }
      changeMap.e(
        change.a_3,
        androidx.compose.ui.input.pointer.s(
          change.a_3, change.b_2, change.d, change.e, change.f, previousTime, previousPosition,
          previousDown, change.g, change.i, change.j, change.k, change.l, change.m
        )
      )
      val down = change.e
      // Only pointers still down are remembered; an up pointer's entry is removed, so a later
      // pointer with the same id starts fresh.
      if (down) {
        previousData.e(id, androidx.compose.ui.input.pointer.t(change.b_2, change.c, down))
      } else {
        previousData.f(id)
      }
    }
    return androidx.activity.compose.j_2(changeMap, event)
  }

  fun L(enabled: Boolean) {
    (b_2 as com.android.installreferrer.api.a).E(enabled)
  }

  /**
   * i returns false once the task is completed, and then the error path runs.
   */
  fun M() {
    if ((b_2 as com.facebook.react.runtime.internal.bolts.g_2).i()) {
      return
    }
    y0.g("Cannot cancel a completed task.")
  }

  fun N(error: Exception) {
    val task = b_2 as com.facebook.react.runtime.internal.bolts.g_2
    // Completion is checked and set under the task's lock; notifyAll wakes threads waiting on that
    // lock before h runs.
    synchronized(task.a) {
      if (!task.b) {
        task.b = true
        task.e = error
        (task.a as java.lang.Object).notifyAll()
        task.h()
        return
      }
    }
    // Reached only when the task was already completed.
    y0.g("Cannot set the error on a completed task.")
  }

  fun O(result: Any?) {
    if ((b_2 as com.facebook.react.runtime.internal.bolts.g_2).j(result)) {
      return
    }
    y0.g("Cannot set the result of a completed task.")
  }

  fun P(code: Int) {
    (b_2 as com.android.installreferrer.api.a).K(code)
  }

  override fun a(): Boolean {
    return false
  }

  /**
   * Clears the root menu of a submenu through c(false), then forwards the close to the presenter's
   * callback if one is set.
   */
  override fun b(menu: androidx.appcompat.view.menu.n_2, allMenusAreClosing: Boolean) {
    if (menu is f0) {
      menu.z.k().c(false)
    }
    val callback: y? = (b_2 as androidx.appcompat.widget.m_2).e
    if (callback != null) {
      callback.b(menu, allMenusAreClosing)
    }
  }

  override fun c(
    initialValue: androidx.compose.animation.core.t,
    targetValue: androidx.compose.animation.core.t,
    initialVelocity: androidx.compose.animation.core.t
  ): Long {
    return (b_2 as com.google.firebase.messaging.s).c(initialValue, targetValue, initialVelocity)
  }

  override fun d(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
    (b_2 as coil.memory.g_2).c(key, bitmap, extras, org.maplibre.android.b.s(bitmap))
  }

  override fun e(view: View): Int {
    val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as n0
    return view.top - (view.layoutParams as n0).b.top - layoutParams.topMargin
  }

  override fun f(): Int {
    return (b_2 as m0).G()
  }

  override fun g(menu: androidx.appcompat.view.menu.n_2, item: MenuItem): Boolean {
    return false
  }

  override fun get(): Any? {
    // Gets the Context from the provider in b_2 and returns its package name.
    val packageName = ((b_2 as com.google.android.datatransport.runtime.dagger.internal.c_2<*>).get() as Context)
      .packageName
    if (packageName != null) {
      return packageName
    }
    // A null package name is reported through y, then null is returned.
    okhttp3.a.y("Cannot return null from a non-@Nullable @Provides method")
    return null
  }

  override fun getSupportedFeatures(): Array<String> {
    // Lists the two features this listener declares to the WebView support library.
    return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
  }

  /**
   * Position during the fling: initial value plus sign × distance × the position coefficient at
   * the elapsed fraction, with the same zero-duration rule as A.
   */
  override fun h(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
    val playTimeMillis = playTimeNanos / 1000000L
    val flingInfo: k1 = (b_2 as l1).a(initialVelocity)
    val duration = flingInfo.c
    val progress = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
    val distance = flingInfo.b
    return Math.signum(flingInfo.a_3) * distance * androidx.compose.animation.b.a(progress).a + initialValue
  }

  override fun i(level: Int) {
  }

  /**
   * The presenter's own root menu is not forwarded and returns false; other menus record the item
   * id from A before calling the callback.
   */
  override fun k(menu: androidx.appcompat.view.menu.n_2): Boolean {
    val presenter = b_2 as androidx.appcompat.widget.m_2
    if (menu !== presenter.c) {
      presenter.f0 = (menu as f0).A.a_3
      val callback: y? = presenter.e
      if (callback != null) {
        return callback.k(menu)
      }
    }
    return false
  }

  override fun l(menu: androidx.appcompat.view.menu.n_2) {
    // When the overflow menu is showing, this only reports the panel closed; otherwise the window
    // callback is asked to prepare the panel and is told it opened only if it agrees.
    val actionBar = b_2 as r0
    val overflowShowing = actionBar.b.a.o()
    val windowCallback: Window.Callback = actionBar.c
    if (overflowShowing) {
      windowCallback.onPanelClosed(108, menu)
      return
    }
    if (windowCallback.onPreparePanel(0, null, menu)) {
      windowCallback.onMenuOpened(108, menu)
    }
  }

  override fun m(
    initialValue: androidx.compose.animation.core.t,
    targetValue: androidx.compose.animation.core.t,
    initialVelocity: androidx.compose.animation.core.t
  ): androidx.compose.animation.core.t {
    return (b_2 as com.google.firebase.messaging.s).m(initialValue, targetValue, initialVelocity)
  }

  /**
   * Uses only the fifth and sixth arguments together with the current value held by the carousel
   * state in b_2.
   */
  override fun o(first: Int, second: Int, third: Int, fourth: Int, fifth: Int, sixth: Int): Int {
    return b2.l((b_2 as r).d.value as z, fifth, sixth)
  }

  /**
   * Turns an incoming WebView message into a compat message and, when it is a JSON string, passes
   * its "data" object and "method" name to the handler in b_2.
   */
  override fun onPostMessage(
    view: WebView,
    message: InvocationHandler,
    sourceOrigin: Uri,
    isMainFrame: Boolean,
    replyProxy: InvocationHandler
  ) {
    val webMessage = org.chromium.support_lib_boundary.util.a.a(
      WebMessageBoundaryInterface::class.java, message
    ) as WebMessageBoundaryInterface
    val ports = webMessage.ports
    val messagePorts = arrayOfNulls<j_2>(ports.size)
    for (i in ports.indices) {
      val portHandler = ports[i]
      // Each port handler is wrapped in a new kind-18 instance whose b_2 is the port boundary
      // interface.
      val port = j_2(18, false)
      port.b_2 = org.chromium.support_lib_boundary.util.a.a(
        WebMessagePortBoundaryInterface::class.java, portHandler
      ) as WebMessagePortBoundaryInterface
      messagePorts[i] = port
    }
    val webMessageCompat: androidx.webkit.b?
    if (androidx.webkit.internal.m_2.a.b()) {
      val payload = org.chromium.support_lib_boundary.util.a.a(
        WebMessagePayloadBoundaryInterface::class.java, webMessage.messagePayload
      ) as WebMessagePayloadBoundaryInterface
      val type = payload.type
      if (type != 0) {
        if (type != 1) {
          webMessageCompat = null
        } else {
          webMessageCompat = androidx.webkit.b(payload.asArrayBuffer)
        }
      } else {
        webMessageCompat = androidx.webkit.b(payload.asString)
      }
    } else {
      webMessageCompat = androidx.webkit.b(webMessage.data)
    }
    if (webMessageCompat != null) {
      val replyBoundary: IsomorphicObjectBoundaryInterface = org.chromium.support_lib_boundary.util.a.a(
        JsReplyProxyBoundaryInterface::class.java, replyProxy
      ) as JsReplyProxyBoundaryInterface
      // getOrCreatePeer returns the reply proxy's existing companion or makes one from the given
      // factory.
      val replyProxyPeer = replyBoundary.getOrCreatePeer(
        androidx.webkit.internal.f_2(0, replyBoundary)
      ) as androidx.webkit.internal.g_2
      val messageHandler = (b_2 as mo0).b as es
      val dataType = webMessageCompat.a
      // Only string messages are accepted; any other data type throws IllegalStateException.
      if (dataType != 0) {
        throw IllegalStateException(
          androidx.compose.ui.input.key.a.o(
            StringBuilder("Wrong data accessor type detected. "),
            if (dataType != 0) if (dataType != 1) "Unknown" else "ArrayBuffer" else "String",
            " expected, but got ",
            "String"
          )
        )
      }
      val data = webMessageCompat.b
      try {
        // A missing "method" or a non-object "data" throws JSONException, which is logged and the
        // message dropped.
        val jsonObject = JSONObject(data)
        val method = jsonObject.getString("method")
        val payloadData = jsonObject.getJSONObject("data")
        (messageHandler.c as ou0).b(payloadData, method)
        return
      } catch (e: JSONException) {
        x21.j("Error parsing JS message", e)
        return
      }
    }
  }

  override fun onSuccess(result: Any?) {
    (b_2 as com.rallelix.widgetmodule.glance.current.y).invoke(result)
  }

  override fun p(): Float {
    return 0.0f
  }

  /**
   * Logs a reference that was finalized without being closed, with identity hashes of this object
   * and the reference, the value's class name and the stack trace when one is given.
   */
  override fun q(reference: com.facebook.common.references.e<Any>, stackTrace: Throwable?) {
    val value: Any? = reference.a()
    val typeName = if (value != null) value.javaClass.name else "<value is null>"
    com.facebook.common.logging.a.s(
      "Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s",
      System.identityHashCode(this), System.identityHashCode(reference), typeName,
      if (stackTrace == null) "" else Log.getStackTraceString(stackTrace)
    )
  }

  override fun r(
    playTimeNanos: Long,
    initialValue: androidx.compose.animation.core.t,
    targetValue: androidx.compose.animation.core.t,
    initialVelocity: androidx.compose.animation.core.t
  ): androidx.compose.animation.core.t {
    return (b_2 as com.google.firebase.messaging.s).r(playTimeNanos, initialValue, targetValue, initialVelocity)
  }

  override fun s() {
  }

  /**
   * Space left after the layout manager's D value is taken from o.
   */
  override fun t(): Int {
    val layoutManager = b_2 as m0
    return layoutManager.o - layoutManager.D()
  }

  override fun toString(): String {
    when (a_3) {
      22 -> {
        val rules = b_2 as ArrayList<com.caverock.androidsvg.o_2>?
        val result: String
        if (rules == null) {
          result = ""
        } else {
          val builder = StringBuilder()
          for (rule in rules) {
            builder.append(rule.toString())
            builder.append('\n')
          }
          result = builder.toString()
        }
        return result
      }

      else -> return super.toString()
    }
  }

  /**
   * Runs a decay animation from 0 at the given velocity toward a target whose sign follows the
   * velocity and whose size is |offset|: offset -120 with velocity 300 targets 120.
   */
  override fun u(
    scope: c3,
    offset: Float,
    velocity: Float,
    onUpdate: Function1<Float, Unit>,
    continuation: androidx.compose.foundation.gestures.snapping.f_2
  ): Any? {
    val animationState = androidx.compose.animation.core.e.b(0.0f, velocity, 28)
    val distance = Math.abs(offset)
    val result = androidx.transition.o_2.g(
      scope, Math.signum(velocity) * distance, offset, animationState,
      b_2 as androidx.compose.animation.core.n_2, onUpdate, continuation
    )
    // The suspension marker is passed through unchanged; any other result is the finished snap
    // result.
    if (result === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
      return result
    }
    return result as androidx.compose.foundation.gestures.snapping.a
  }

  override fun v(key: MemoryCache.Key): coil.memory.b? {
    return null
  }

  /**
   * Fling duration: exp(b / (rate − 1)) gives milliseconds, truncated to a whole number before
   * scaling to nanoseconds, so sub-millisecond parts are lost.
   */
  override fun w(initialVelocity: Float): Long {
    return (Math.exp((b_2 as l1).b(initialVelocity) / (m1.a - 1.0)) * 1000.0).toLong() * 1000000L
  }

  /**
   * Total fling distance: exp(rate / (rate − 1) × b) × friction × the density-scaled value, signed
   * by the velocity and added to the start value.
   */
  override fun x(initialValue: Float, initialVelocity: Float): Float {
    val flingSpec = b_2 as l1
    val splineDeceleration = flingSpec.b(initialVelocity)
    val decelerationRate = m1.a.toDouble()
    val coefficient = (flingSpec.a * flingSpec.b_2).toDouble()
    val distance = (Math.exp(decelerationRate / (decelerationRate - 1.0) * splineDeceleration) * coefficient).toFloat()
    return Math.signum(initialVelocity) * distance + initialValue
  }

  override fun y(index: Int): View {
    return (b_2 as m0).u(index)
  }

  override fun z(
    playTimeNanos: Long,
    initialValue: androidx.compose.animation.core.t,
    targetValue: androidx.compose.animation.core.t,
    initialVelocity: androidx.compose.animation.core.t
  ): androidx.compose.animation.core.t {
    return (b_2 as com.google.firebase.messaging.s).z(playTimeNanos, initialValue, targetValue, initialVelocity)
  }

  companion object {
    // Replaces every occurrence of any of the given characters with the replacement.
    @JvmStatic
    fun K(builder: StringBuilder, chars: CharArray, replacement: Char) {
      // Each position is checked against the characters in order; the first match wins. Example:
      // "a-b_c" with '-' and '_' replaced by ' ' becomes "a b c".
      for (i in 0 until builder.length) {
        for (c in chars) {
          if (builder[i] == c) {
            builder.setCharAt(i, replacement)
            break
          }
        }
      }
    }

    /**
     * Maps the four styles to 0 through 3; any other value throws a range error that names it.
     */
    @JvmStatic
    fun Q(style: com.facebook.hermes.intl.g_2): Int {
      return when (style) {
        com.facebook.hermes.intl.g_2.FULL -> 0
        com.facebook.hermes.intl.g_2.LONG -> 1
        com.facebook.hermes.intl.g_2.MEDIUM -> 2
        com.facebook.hermes.intl.g_2.SHORT -> 3
        else -> throw JSRangeErrorException("Invalid DateStyle: " + style.toString())
      }
    }

    /**
     * Same 0 to 3 mapping for the second style type, with the same error for other values.
     */
    @JvmStatic
    fun R(style: p_2): Int {
      return when (style) {
        p_2.FULL -> 0
        p_2.LONG -> 1
        p_2.MEDIUM -> 2
        p_2.SHORT -> 3
        else -> throw JSRangeErrorException("Invalid DateStyle: " + style.toString())
      }
    }
  }
}
