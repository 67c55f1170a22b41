/*
 * Watches for an interstitial ad screen once JavaScript arms it, and forces that screen closed if
 * it stays up past a timeout. After "arm", an app-wide lifecycle listener records the first
 * resumed activity whose class name contains "Interstitial" and posts two delayed tasks on a
 * main-thread handler. The first task tries to close the ad from inside its WebView with a script.
 * The second task, or a fallback posted 1.5 s after the script, finishes the activity natively.
 * Each step is reported through "onWatchdogEvent", and resetState clears the flags and pending
 * tasks, so each ad needs a fresh "arm".
 */
package expo.modules.interstitialwatchdog

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView

import expo.modules.kotlin.functions.Queues
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

import java.lang.ref.WeakReference

import org.json.JSONTokener

class InterstitialWatchdogModule : Module() {
  private var application: Application? = null
  /**
   * Held weakly so that tracking the ad screen does not keep a finished activity in memory.
   */
  private var activityRef: WeakReference<Activity>? = null

  private var isPresented = false
  private var probeActive = false
  private var clicked = false
  private var presentedAtMillis = 0L
  private var probeAttempts = 0
  private var closeRequested = false
  private var dismissHandled = false
  private var generation = 0

  private var loggingEnabled = false
  /**
   * All flag changes happen on this main looper or on Queues.MAIN, so the flags are never touched
   * from two threads at once.
   */
  private val mainHandler = Handler(Looper.getMainLooper())
  private var autoDismissEnabled = true
  private var defaultTimeoutSeconds = 7.0
  private var probeDelaySeconds = 3.0

  override fun definition() = ModuleDefinition {
    Name("InterstitialWatchdog")

    Events("onWatchdogEvent")

    // Without a React context nothing is registered, and the watchdog never sees an ad screen.
    OnCreate {
      val ctx = appContext.reactContext ?: return@OnCreate
      application = ctx.applicationContext as? Application
      application?.registerActivityLifecycleCallbacks(stateListener)
    }

    OnDestroy {
      application?.unregisterActivityLifecycleCallbacks(stateListener)
      mainHandler.removeCallbacksAndMessages(null)
    }

    AsyncFunction("configure") { _: Double, _: Double ->
    }

    AsyncFunction("configurePageProbe") { enabled: Boolean, timeoutSeconds: Double, delaySeconds: Double ->
      autoDismissEnabled = enabled
      defaultTimeoutSeconds = timeoutSeconds
      probeDelaySeconds = delaySeconds
    }.runOnQueue(Queues.MAIN)

    // resetState clears probeActive, so the flag must be set after it for arming to stick.
    AsyncFunction("arm") {
      resetState()
      probeActive = true
    }.runOnQueue(Queues.MAIN)

    AsyncFunction("disarm") {
      resetState()
    }.runOnQueue(Queues.MAIN)

    AsyncFunction("noteClick") {
      clicked = true
    }.runOnQueue(Queues.MAIN)

    AsyncFunction("setLoggingEnabled") { enabled: Boolean ->
      loggingEnabled = enabled
    }.runOnQueue(Queues.MAIN)
  }

  private val stateListener = object : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
      // Only the first matching resume after arming is taken; later resumes are ignored until the
      // state is reset.
      if (!probeActive || isPresented) return
      if (activity.javaClass.simpleName.contains("Interstitial")) {
        activityRef = WeakReference(activity)
        isPresented = true
        presentedAtMillis = SystemClock.elapsedRealtime()
        scheduleAutoDismiss(defaultTimeoutSeconds)
      }
    }

    override fun onActivityDestroyed(activity: Activity) {
      // Only the tracked ad screen matters here; destroying it ends the probe, so another ad needs
      // a new "arm".
      if (activityRef?.get() === activity) {
        activityRef = null
        isPresented = false
        resetState()
      }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
  }

  /**
   * Clearing pending tasks here also cancels the scheduled native dismiss, so the delayed fallback
   * below becomes the only way this path finishes the activity.
   */
  private fun closeWebAd(webView: WebView, activity: Activity, detail: String?) {
    logEvent(activity, "probe_stuck", detail)
    closeRequested = true
    dismissHandled = true
    invalidatePending()
    // Tries each close hook in turn, stops at the first one that exists, and returns a short label
    // naming it, or 'none'.
    val js = "(function () {\n" +
      "    try {\n" +
      "        if (window.oneAfmaInstance && typeof window.oneAfmaInstance.close === 'function') { window.oneAfmaInstance.close(); return 'afma'; }\n" +
      "    } catch (e) {}\n" +
      "    try {\n" +
      "        if (window.mraid && typeof window.mraid.close === 'function') { window.mraid.close(); return 'mraid'; }\n" +
      "    } catch (e) {}\n" +
      "    try {\n" +
      "        if (typeof window.AFMA_SendMessage === 'function') { window.AFMA_SendMessage('close'); return 'afma_send'; }\n" +
      "    } catch (e) {}\n" +
      "    try {\n" +
      "        if (window.googleAdsJsInterface && typeof window.googleAdsJsInterface.notify === 'function') { window.googleAdsJsInterface.notify('gmsg://mobileads.google.com/close'); return 'gmsg'; }\n" +
      "    } catch (e) { return 'err:' + String(e && e.message); }\n" +
      "    return 'none';\n" +
      "})()"
    // evaluateJavascript hands back the script's return value JSON-encoded, so 'mraid' arrives as
    // "\"mraid\"" and is unquoted before logging.
    val callback = ValueCallback<String> { result ->
      logEvent(activity, "probe_close_sent", decodeJsonString(result))
    }
    try {
      webView.evaluateJavascript(js, callback)
    } catch (e: Throwable) {
      logEvent(activity, "probe_close_sent", "error")
    }
    // Fall back to finishing the activity natively if the ad is still showing.
    mainHandler.postDelayed({
      // Returns null once the ad screen is finishing or destroyed, meaning the script worked, so
      // only the state is cleared.
      val current = getPresentedActivity()
      if (current != null) {
        dismissActivity(current)
      } else {
        resetState()
      }
    }, 1500)
  }

  private fun dismissActivity(activity: Activity) {
    closeRequested = true
    dismissHandled = true
    invalidatePending()
    // Skips finish() if the activity is already going away, but still logs the event and resets.
    if (!activity.isFinishing && !activity.isDestroyed) {
      activity.finish()
    }
    logEvent(activity, "probe_dismissed_native", null)
    resetState()
  }

  private fun logEvent(activity: Activity?, action: String, detail: String?) {
    val map = mutableMapOf<String, Any?>(
      "action" to action,
      "clicked" to clicked
    )
    // presentedAtMillis is 0 until an ad is seen and after each reset, so the elapsed time is sent
    // only while an ad is tracked.
    if (presentedAtMillis != 0L) {
      map["secondsSincePresent"] = (SystemClock.elapsedRealtime() - presentedAtMillis) / 1000.0
    }
    if (activity != null) {
      map["controller"] = activity.javaClass.name
    }
    if (detail != null) {
      // Caps the detail at 95 characters.
      map["detail"] = detail.take(95)
    }
    if (loggingEnabled) {
      Log.i(TAG, "[$TAG] " + map.entries.sortedBy { it.key }.map { (k, v) -> "$k=$v" }.joinToString(" "))
    }
    sendEvent("onWatchdogEvent", map)
  }

  /**
   * Removes every pending post on the shared handler, including any fallback from closeWebAd.
   */
  private fun invalidatePending() {
    generation++
    mainHandler.removeCallbacksAndMessages(null)
  }

  private fun resetState() {
    probeActive = false
    clicked = false
    presentedAtMillis = 0L
    probeAttempts = 0
    closeRequested = false
    dismissHandled = false
    invalidatePending()
  }

  private fun getPresentedActivity(): Activity? {
    val activity = activityRef?.get() ?: return null
    if (!isPresented || activity.isFinishing || activity.isDestroyed) return null
    return activity
  }

  /**
   * With 7 s, timeoutMillis is 7000 and warnBefore is 1000, so the script close runs at 6000 ms
   * and the native dismiss at 7000 ms. With 0.5 s both values are 500, so the script runs at once.
   */
  private fun scheduleAutoDismiss(timeoutSeconds: Double) {
    invalidatePending()
    if (!autoDismissEnabled || timeoutSeconds <= 0) return
    val timeoutMillis = (timeoutSeconds * 1000).toLong()
    val warnBefore = minOf(1000L, timeoutMillis)
    mainHandler.postDelayed({
      val activity = getPresentedActivity()
      val webView = findWebView(activity?.window?.decorView)
      // The closeRequested check means the script is sent only once for each arming.
      if (activity != null && webView != null && !closeRequested) {
        probeAttempts++
        closeWebAd(webView, activity, probeAttempts.toString())
      }
    }, timeoutMillis - warnBefore)
    // If closeWebAd ran first, it has already removed this post.
    mainHandler.postDelayed({
      val activity = getPresentedActivity()
      if (activity != null && !dismissHandled) {
        dismissActivity(activity)
      }
    }, timeoutMillis)
  }

  companion object {
    private const val TAG = "InterstitialWatchdog"

    // Prefers a visible, laid-out WebView; otherwise returns the first WebView found.
    private fun findWebView(view: View?): WebView? {
      // Searches breadth-first, so WebViews nearer the root are found first.
      view ?: return null
      val hiddenWebViews = ArrayDeque<View>()
      val queue = ArrayDeque<View>()
      queue.addLast(view)
      while (queue.isNotEmpty()) {
        val current = queue.removeFirst()
        if (current is WebView) {
          if (current.isShown && current.width > 0 && current.height > 0) {
            return current
          }
          hiddenWebViews.add(current)
          // Children of a WebView are not searched.
          continue
        }
        if (current is ViewGroup) {
          for (i in 0 until current.childCount) {
            queue.addLast(current.getChildAt(i))
          }
        }
      }
      // If no WebView is both visible and laid out, the first hidden one in search order is
      // returned, or null if there is none.
      return hiddenWebViews.firstOrNull() as WebView?
    }

    private fun decodeJsonString(raw: String?): String? {
      // A JavaScript result of null or undefined comes back as the text "null". Any value that is
      // not a string, or cannot be parsed, also gives null.
      if (raw == null || raw == "null") return null
      return try {
        val decoded = JSONTokener(raw).nextValue()
        decoded as? String
      } catch (_: Exception) {
        null
      }
    }
  }
}
