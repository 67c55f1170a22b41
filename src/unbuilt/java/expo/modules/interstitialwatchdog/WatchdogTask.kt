/*
 * A Runnable, dispatched by mode, that performs one step of the watchdog's probing. Mode 0 plants
 * a timer heartbeat in the ad's WebView, and mode 1 runs the inspection script, hands its result
 * to ProbeResultCallback and posts a 4-second timeout beside it. Mode 2 only logs when activityRef
 * yields no activity, and any other mode dismisses the tracked activity or resets state. Every
 * mode returns first when probeActive is false, and modes 0 and 1 also return once dismissHandled
 * is set. The heartbeat's age and lag are only reported if mode 0 ran before mode 1.
 */
package expo.modules.interstitialwatchdog

import kotlin.jvm.internal.Ref

class WatchdogTask(
    val watchdog: InterstitialWatchdogModule,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            2 -> {
                if (!watchdog.probeActive) return
                // This mode takes no further action; it only records that activityRef no longer
                // gives an activity.
                if (watchdog.activityRef?.get() == null) {
                    watchdog.logEvent(null, "probe_no_activity", null)
                }
            }
            0 -> {
                if (!watchdog.probeActive || watchdog.dismissHandled) return
                // Without a presented activity or a WebView in its view tree there is nothing to
                // mark, so the step ends silently.
                val activity = watchdog.presentedActivity ?: return
                val decor = activity.window?.decorView
                val webView = InterstitialWatchdogModule.findWebView(decor) ?: return
                // The script keeps an existing heartbeat while its timeout has not fired (f is 0)
                // and stamps a new one when none exists or the last one fired, so a later probe
                // measures from the most recent start. The property is non-enumerable so loops
                // over window skip it. No result callback is passed and failures are swallowed,
                // because ProbeResultCallback treats a missing hb as not stuck.
                try {
                    // Installs a page heartbeat whose setTimeout only fires while JS timers run
                    webView.evaluateJavascript(
                        "(function () {\n" +
                            "    try {\n" +
                            "        var h = window.__iwdHeartbeat;\n" +
                            "        if (!h || h.f) {\n" +
                            "            h = { t: Date.now(), f: 0 };\n" +
                            "            Object.defineProperty(window, '__iwdHeartbeat', { value: h, configurable: true, writable: true, enumerable: false });\n" +
                            "            setTimeout(function () { h.f = Date.now(); }, 0);\n" +
                            "        }\n" +
                            "        return 1;\n" +
                            "    } catch (e) { return 0; }\n" +
                            "})()",
                        null
                    )
                } catch (_: Throwable) {
                }
            }
            1 -> {
                if (!watchdog.probeActive || watchdog.dismissHandled) return
                val activity = watchdog.presentedActivity ?: return
                val decor = activity.window?.decorView
                val webView = InterstitialWatchdogModule.findWebView(decor)
                // The ad cannot be inspected, so probing ends without closing anything.
                if (webView == null) {
                    watchdog.closeRequested = true
                    watchdog.logEvent(activity, "probe_no_webview", null)
                    return
                }
                // Captured now so the timeout and the callback can tell whether a retry or a newer
                // probe has replaced this one.
                val attempt = watchdog.probeAttempts
                val generation = watchdog.probeGeneration
                // Shared by the timeout below and ProbeResultCallback; whichever sets it first is
                // the only one that acts.
                val replied = Ref.BooleanRef()
                watchdog.mainHandler.postDelayed(
                    {
                        // Acts only if no reply arrived within 4000ms and probeAttempts has not
                        // moved on; for example, after attempt 0 reschedules as attempt 1, this
                        // older timeout sees probeAttempts 1 and does nothing.
                        if (!replied.element && watchdog.probeActive && watchdog.probeAttempts == attempt) {
                            replied.element = true
                            watchdog.closeRequested = true
                            watchdog.logEvent(activity, "probe_timeout", null)
                        }
                    },
                    4000L
                )
                // Each part of the result is filled in its own try block, so one failure leaves
                // the rest. For googqscp, the script sorts every enumerable property: the first
                // DIV whose zIndex meets the threshold, the first object with an isActive
                // function, arrays whose members hold spec arrays (at least five entries, numbers
                // at 1 and 4), and the first object whose values are all numbers of at least 1e12,
                // taken as trigger times. due is the latest trigger time plus its spec's delay. A
                // trigger at T with delay 500, probed at T+4000, reports overdue 3500.
                try {
                    // Inspects the ad page and reports its state as a JSON string
                    webView.evaluateJavascript(
                        "(function () {\n" +
                            "    var r = { qscp: null, overlay: null, block: 0, afma: false, mraid: false, gmsg: false, hb: null, vis: '', err: null };\n" +
                            "    try {\n" +
                            "        r.afma = typeof window.oneAfmaInstance === 'object' && window.oneAfmaInstance !== null && typeof window.oneAfmaInstance.close === 'function';\n" +
                            "        r.mraid = typeof window.mraid === 'object' && window.mraid !== null && typeof window.mraid.close === 'function';\n" +
                            "    } catch (e) {}\n" +
                            "    try {\n" +
                            "        r.gmsg = !!window.googleAdsJsInterface && typeof window.googleAdsJsInterface.notify === 'function';\n" +
                            "    } catch (e) {}\n" +
                            "    try {\n" +
                            "        var h = window.__iwdHeartbeat;\n" +
                            "        if (h) r.hb = { fired: !!h.f, age: Date.now() - h.t, lag: h.f ? h.f - h.t : -1 };\n" +
                            "        r.vis = String(document.visibilityState || '');\n" +
                            "    } catch (e) {}\n" +
                            "    try {\n" +
                            "        var q = window.googqscp;\n" +
                            "        if (q && typeof q === 'object') {\n" +
                            "            var now = Date.now(), el = null, timer = null, triggers = null, last = 0, due = 0, specs = [];\n" +
                            "            var isSpec = function (a) { return Array.isArray(a) && a.length >= 5 && typeof a[1] === 'number' && typeof a[4] === 'number'; };\n" +
                            "            for (var k in q) {\n" +
                            "                try {\n" +
                            "                    var v = q[k];\n" +
                            "                    if (!v || typeof v !== 'object') continue;\n" +
                            "                    if (v.nodeType === 1) {\n" +
                            "                        if (!el && v.tagName === 'DIV' && v.style && parseInt(v.style.zIndex, 10) >= 2147483646) el = v;\n" +
                            "                        continue;\n" +
                            "                    }\n" +
                            "                    if (typeof v.isActive === 'function') {\n" +
                            "                        if (!timer) timer = v;\n" +
                            "                        continue;\n" +
                            "                    }\n" +
                            "                    if (Array.isArray(v)) {\n" +
                            "                        for (var i = 0; i < v.length; i++) {\n" +
                            "                            var item = v[i];\n" +
                            "                            if (!item || typeof item !== 'object' || item.nodeType) continue;\n" +
                            "                            for (var f in item) {\n" +
                            "                                var spec = item[f];\n" +
                            "                                if (!spec || typeof spec !== 'object') continue;\n" +
                            "                                if (!Array.isArray(spec)) spec = JSON.parse(JSON.stringify(spec));\n" +
                            "                                if (isSpec(spec)) specs.push(spec);\n" +
                            "                            }\n" +
                            "                        }\n" +
                            "                        continue;\n" +
                            "                    }\n" +
                            "                    var count = 0, newest = 0, stamps = true;\n" +
                            "                    for (var key in v) {\n" +
                            "                        var x = v[key];\n" +
                            "                        if (typeof x !== 'number' || x < 1e12) { stamps = false; break; }\n" +
                            "                        count++;\n" +
                            "                        if (x > newest) newest = x;\n" +
                            "                    }\n" +
                            "                    if (stamps && count > 0 && !triggers) { triggers = v; last = newest; }\n" +
                            "                } catch (e) {}\n" +
                            "            }\n" +
                            "            if (triggers) {\n" +
                            "                for (var s = 0; s < specs.length; s++) {\n" +
                            "                    var tt = Number(triggers[specs[s][4]]) || 0;\n" +
                            "                    if (tt && specs[s][1] && tt + specs[s][1] > due) due = tt + specs[s][1];\n" +
                            "                }\n" +
                            "            }\n" +
                            "            var shown = !!(el && el.style.display !== 'none' && document.contains(el));\n" +
                            "            var active = null;\n" +
                            "            if (timer) { try { active = !!timer.isActive(); } catch (e) {} }\n" +
                            "            r.qscp = { shown: shown, active: active, since: last ? now - last : -1, overdue: due ? now - due : -1 };\n" +
                            "        }\n" +
                            "    } catch (e) { r.err = String(e && e.message); }\n" +
                            "    try {\n" +
                            "        var W = window.innerWidth, H = window.innerHeight;\n" +
                            "        var list = document.body ? document.body.children : [];\n" +
                            "        for (var j = 0; j < list.length; j++) {\n" +
                            "            var c = list[j];\n" +
                            "            if (c.tagName !== 'DIV' || c.children.length !== 0) continue;\n" +
                            "            var cs = getComputedStyle(c);\n" +
                            "            var z = parseInt(cs.zIndex, 10);\n" +
                            "            if (!(z >= 2147483646) || cs.pointerEvents === 'none' || cs.display === 'none' || cs.visibility === 'hidden') continue;\n" +
                            "            var b = c.getBoundingClientRect();\n" +
                            "            if (b.width < W * 0.9 || b.height < H * 0.9) continue;\n" +
                            "            if (c.attributes.length > 1 || c.onclick || cs.cursor === 'pointer') continue;\n" +
                            "            var pts = [[W - 24, 24], [W / 2, H / 2], [W / 2, H - 30]], hits = 0;\n" +
                            "            for (var p = 0; p < pts.length; p++) {\n" +
                            "                if (document.elementFromPoint(pts[p][0], pts[p][1]) === c) hits++;\n" +
                            "            }\n" +
                            "            r.overlay = { z: z, w: Math.round(b.width), h: Math.round(b.height), hits: hits };\n" +
                            "            r.block = hits;\n" +
                            "            break;\n" +
                            "        }\n" +
                            "    } catch (e) { r.err = (r.err ? r.err + ';' : '') + String(e && e.message); }\n" +
                            "    return JSON.stringify(r);\n" +
                            "})()",
                        ProbeResultCallback(replied, generation, watchdog, activity, attempt, webView)
                    )
                } catch (throwable: Throwable) {
                    // Setting replied silences the pending timeout; the failed call ends probing
                    // rather than closing the ad.
                    replied.element = true
                    watchdog.closeRequested = true
                    watchdog.logEvent(
                        activity,
                        "probe_error",
                        throwable.toString()
                    )
                }
            }
            else -> {
                // Reached for any mode other than 0, 1 and 2.
                if (!watchdog.probeActive) return
                val activity = watchdog.activityRef?.get()
                // A finishing or destroyed activity has nothing left to dismiss, so the watchdog
                // state is reset instead.
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    watchdog.resetState()
                    return
                }
                watchdog.dismissActivity(activity)
            }
        }
    }

}
