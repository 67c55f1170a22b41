/*
 * Turns the JSON string returned by the ad page's inspection script into one outcome: end probing
 * as healthy or failed, retry once, or close the web ad. The shared replied flag, plus the
 * generation and probeActive checks, lets only one of this callback or the pending timeout act for
 * a given probe. Stuck timers are checked first, then a dead qscp timer, then a blocking overlay,
 * and each logged event carries a compact info string built from the payload.
 */
package expo.modules.interstitialwatchdog

import android.app.Activity
import android.webkit.ValueCallback
import android.webkit.WebView
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class ProbeResultCallback(
    val replied: Ref.BooleanRef,
    val generation: Int,
    val watchdog: InterstitialWatchdogModule,
    val activity: Activity,
    val attempt: Int,
    val webView: WebView
) : ValueCallback<String?> {
    override fun onReceiveValue(rawResult: String?) {
        // A reply that comes after the timeout already claimed this probe, after a newer probe
        // started (generation changed), or after probing stopped is ignored.
        if (replied.element || generation != watchdog.probeGeneration
            || !watchdog.probeActive
        ) {
            return
        }
        // Claimed before parsing so the timeout posted in WatchdogTask stays silent even when the
        // payload turns out unusable.
        replied.element = true

        // evaluateJavascript delivers the script's return value JSON-encoded, so the stringified
        // object arrives as a JSON string literal that has to be unwrapped before parsing.
        val text = InterstitialWatchdogModule.decodeJsonString(rawResult)
        val payload = try {
            if (text == null) null else JSONObject(text)
        } catch (_: Exception) {
            null
        }
        // A null or malformed result ends probing without closing the ad.
        if (payload == null) {
            watchdog.closeRequested = true
            watchdog.logEvent(
                activity,
                "probe_error",
                "unparseable"
            )
            return
        }

        val s = StringBuilder()
        var qscpDead = false
        val q = payload.optJSONObject("qscp")
        if (q != null) {
            val shown = q.optBoolean("shown")
            // Three states: -1 when the page could not read isActive (null), otherwise 1 or 0.
            val active = if (q.isNull("active")) -1 else if (q.optBoolean("active")) 1 else 0
            val since = q.optLong("since", -1L)
            val overdue = q.optLong("overdue", -1L)
            // Examples: overdue 3500 gives dead; overdue -1 with since 9000 gives dead; overdue
            // 2000 with since 9000 does not.
            if (shown && active == 1 && (overdue > 3000L || overdue < 0L && since > 8000L)) {
                qscpDead = true
            }
            s.append("q s=").append(if (shown) 1 else 0)
                .append(" a=").append(if (active == 1) 1 else if (active < 0) "-" else "0")
                .append(" since=").append(since)
                .append(" over=").append(overdue).append(' ')
        } else {
            s.append("q none ")
        }
        // block is how many of three sample points (top-right, centre, bottom-centre) land on a
        // childless, nearly full-screen, top-z DIV found by the script, so it ranges from 0 to 3.
        val hits = payload.optInt("block", 0)
        val ov = payload.optJSONObject("overlay")
        if (ov != null) {
            s.append("ov z=").append(ov.optLong("z")).append(" hits=").append(hits).append(' ')
        }
        s.append("afma=").append(if (payload.optBoolean("afma")) 1 else 0)
            .append(" mraid=").append(if (payload.optBoolean("mraid")) 1 else 0)
            .append(" n=").append(attempt)
        val hb = payload.optJSONObject("hb")
        val heartbeatFired = hb != null && hb.optBoolean("fired")
        // A heartbeat whose zero-delay timeout still has not run after at least 500ms means JS
        // timers look paused; a missing hb never counts as stuck.
        val heartbeatStuck =
            hb != null && !heartbeatFired && hb.optLong("age", 0L) >= 500L
        if (hb == null) {
            s.append(" hb=-")
        } else if (heartbeatFired) {
            s.append(" hb=").append(hb.optLong("lag", -1L))
        } else {
            s.append(" hb=x")
        }
        val vis = payload.optString("vis")
        if (vis.length > 0 && vis != "visible") {
            s.append(" vis=").append(vis.take(1))
        }
        if (!payload.optBoolean("gmsg")) {
            s.append(" gj=0")
        }
        if (!payload.isNull("err")) {
            val err = payload.optString("err")
            if (err.length > 0) {
                s.append(" err=").append(err.take(30))
            }
        }
        val info = s.toString()

        // First time: resume timers and rerun the probe after probeDelaySeconds as attempt 1; a
        // second stuck result closes the ad.
        if (heartbeatStuck) {
            if (attempt == 0) {
                try {
                    webView.resumeTimers()
                } catch (_: Throwable) {
                }
                watchdog.logEvent(
                    activity,
                    "probe_timers_retry",
                    info
                )
                watchdog.probeAttempts = attempt + 1
                watchdog.scheduleAutoDismiss(watchdog.probeDelaySeconds)
            } else {
                watchdog.closeWebAd(webView, activity, info)
            }
            return
        }

        if (qscpDead) {
            watchdog.closeWebAd(webView, activity, info)
            return
        }

        // Two or three blocked points get the same single retry before closing.
        if (hits >= 2) {
            if (attempt == 0) {
                watchdog.logEvent(
                    activity,
                    "probe_overlay_retry",
                    info
                )
                watchdog.probeAttempts = attempt + 1
                watchdog.scheduleAutoDismiss(watchdog.probeDelaySeconds)
            } else {
                watchdog.closeWebAd(webView, activity, info)
            }
            return
        }

        // Nothing abnormal found, so probing ends and the ad is left open.
        watchdog.closeRequested = true
        watchdog.logEvent(
            activity,
            "probe_healthy",
            info
        )
    }

}
