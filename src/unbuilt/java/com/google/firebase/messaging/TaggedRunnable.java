/*
 * Runs one of many unrelated small tasks chosen by caseId, using target and argument as that
 * task's two inputs, so a single Runnable class can be posted to executors and handlers for
 * Firebase, React Native modules, gestures, ads and map code. Each case casts target and argument
 * to the types it expects, so a caseId paired with the wrong objects fails with ClassCastException
 * only when run. Any caseId without its own case, including negatives, reaches the OfflineManager
 * default branch.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.android.gms.internal.ads.p8;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.k0;
import com.google.firebase.perf.v1.n0;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

import expo.modules.webview.DomWebView;
import expo.modules.webview.ScrollToParam;

import io.github.expo.modules.v2.react.ReactJSScheduler;
import io.invertase.firebase.analytics.NativeRNFBTurboAnalytics;
import io.invertase.firebase.utils.NativeRNFBTurboUtils;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsBannerAdViewManager;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsNativeModule;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.offline.OfflineManager;

public final class TaggedRunnable implements Runnable {
    /**
     * Selects the branch of run(): 0 to 28 have their own cases and every other value runs the
     * default.
     */
    public final int caseId;
    public final Object target;
    public final Object argument;

    /**
     * Argument order is target, then caseId, then argument, which differs from the field order.
     */
    public TaggedRunnable(Object target, int caseId, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                o_2 source = (o_2) this.target;
                com.google.android.gms.tasks.i_2 resultSink = (com.google.android.gms.tasks.i_2) this.argument;
                // Completes the sink with the source's result, or with the thrown exception, so a
                // failing source still settles the sink instead of the exception escaping into the
                // executor.
                try {
                    resultSink.b(source.a());
                } catch (Exception e) {
                    resultSink.a(e);
                }
                return;
            }

            case 1: {
                com.google.firebase.perf.config.v perfConfig = (com.google.firebase.perf.config.v) this.target;
                Context context = (Context) this.argument;
                // Loads the performance preferences lazily and only once; a null context leaves
                // the field unset so a later run can try again.
                if (perfConfig.a_3 == null && context != null) {
                    SharedPreferences sh = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    sh.contains("");
                    perfConfig.a_3 = sh;
                }
                return;
            }
            case 2: {
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                k0 traceBuilder = (k0) this.argument;
                // Builds the message from the builder and passes it to appStartTrace.b together
                // with the FOREGROUND_BACKGROUND value.
                appStartTrace.b.c((n0) traceBuilder.g(), com.google.firebase.perf.v1.l_2.FOREGROUND_BACKGROUND);
                return;
            }
            case 3: {
                com.google.firebase.perf.transport.f_2 transport = (com.google.firebase.perf.transport.f_2) this.target;
                com.google.firebase.perf.transport.b pendingEvent = (com.google.firebase.perf.transport.b) this.argument;
                // getClass() throws NullPointerException here if transport is null, before the
                // event's fields are read.
                transport.getClass();
                transport.d(pendingEvent.a, pendingEvent.b);
                return;
            }
            case 4: {
                Object[] startArgs = new Object[1];
                com.learnium.RNDeviceInfo.e referrerClient = (com.learnium.RNDeviceInfo.e) this.target;
                Object[] builderArgs = {(Context) this.argument};
                try {
                    // The install referrer client is reached through reflection.
                    Class clientClass = com.learnium.RNDeviceInfo.e.f;
                    Object builder = clientClass.getMethod("newBuilder", Context.class).invoke(null, builderArgs);
                    // build() takes no parameters, so null serves as both the parameter-type array
                    // and the argument array.
                    referrerClient.b = builder.getClass().getMethod("build", null).invoke(builder, null);
                    Class[] startParamTypes = new Class[1];
                    Class[] proxyInterfaces = new Class[1];
                    Class listenerClass = com.learnium.RNDeviceInfo.e.g;
                    proxyInterfaces[0] = listenerClass;
                    ClassLoader classLoader = listenerClass.getClassLoader();
                    startParamTypes[0] = listenerClass;
                    // A dynamic proxy implementing the listener interface sends the client's
                    // callbacks to a d_2 handler holding referrerClient, because that interface is
                    // only known by reflection at run time.
                    referrerClient.c = Proxy.newProxyInstance(classLoader, proxyInterfaces,
                            new com.learnium.RNDeviceInfo.d_2(0, referrerClient));
                    // startConnection is looked up with the listener class as its single parameter
                    // type and invoked with the proxy as its argument.
                    Method startConnection = clientClass.getMethod("startConnection", startParamTypes);
                    Object client = referrerClient.b;
                    startArgs[0] = referrerClient.c;
                    startConnection.invoke(client, startArgs);
                } catch (Exception e) {
                    // Any failure during the reflective setup is printed and swallowed, leaving
                    // the install referrer unavailable instead of crashing the thread running this
                    // task.
                    System.err.println("RNInstallReferrerClient exception. getInstallReferrer will be unavailable: "
                            + e.getMessage());
                    e.printStackTrace(System.err);
                }
                return;
            }
            case 5:
                ((View) this.target).performHapticFeedback(((Integer) this.argument).intValue());
                return;
            case 6:
                ((com.dalvetro.h_2) this.target).addOnLayoutChangeListener(
                        new com.dalvetro.g_2((com.dalvetro.h_2) this.target, 0, (Context) this.argument));
                return;
            case 7: {
                com.swmansion.gesturehandler.react.f_2 handlerView = (com.swmansion.gesturehandler.react.f_2) this.target;
                com.swmansion.gesturehandler.core.w handler = (com.swmansion.gesturehandler.core.w) this.argument;
                // A0 is cleared and L0 set before the LongPress dispatch, so the dispatch runs
                // with that state already in place.
                handlerView.A0 = null;
                handlerView.L0 = true;
                handlerView.w(com.swmansion.gesturehandler.react.d_2.LongPress, handler);
                return;
            }
            case 8: {
                com.swmansion.gesturehandler.react.f_2 handlerView = (com.swmansion.gesturehandler.react.f_2) this.target;
                com.swmansion.gesturehandler.react.events.d_2 event = (com.swmansion.gesturehandler.react.events.d_2) this.argument;
                // Sends the given event first, then any event parked in z0; z0 is cleared before
                // that second send so the parked event is dispatched only once.
                handlerView.y0 = null;
                handlerView.u(event);
                com.swmansion.gesturehandler.react.events.d_2 event2 = handlerView.z0;
                if (event2 != null) {
                    handlerView.z0 = null;
                    handlerView.u(event2);
                }
                return;
            }
            case 9:
                PseudoSelectorManager.e((View) this.target, (com.swmansion.reanimated.pseudoSelectors.d_2) this.argument);
                return;
            case 10:
                ((Function1) this.target).invoke((Drawable) this.argument);
                return;
            case 11:
                ((expo.modules.kotlin.activityaware.b) this.target).a((androidx.appcompat.app.k_2) this.argument);
                return;
            case 12: {
                p8 listenerHolder = (p8) this.target;
                androidx.appcompat.app.k_2 activity = (androidx.appcompat.app.k_2) this.argument;
                // A CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed
                // while activities are being delivered do not disturb this loop.
                Iterator it = ((CopyOnWriteArrayList) listenerHolder.b).iterator();
                // getClass() throws NullPointerException here if the iterator is null, before the
                // loop starts.
                it.getClass();
                while (it.hasNext()) {
                    ((expo.modules.kotlin.activityaware.b) it.next()).a(activity);
                }
                return;
            }
            case 13: {
                AtomicReference atomicReference = (AtomicReference) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                IllegalStateException illegalStateException = new IllegalStateException("JavaScript heap work was cancelled before it could run.");
                // Stores the cancellation exception only while the slot is empty: it retries when
                // compareAndSet fails yet the slot still reads null, and stops once any value is
                // present, so an existing result or error is never overwritten.
                while (!atomicReference.compareAndSet(null, illegalStateException) && atomicReference.get() == null) {
                }
                // Counting down releases any thread waiting on the latch, which then reads either
                // the earlier value or this exception.
                countDownLatch.countDown();
                return;
            }
            case 14:
                DomWebView.d((ScrollToParam) this.target, (DomWebView) this.argument);
                return;
            case 15:
                ReactJSScheduler.a((Runnable) this.target, (ReactJSScheduler) this.argument);
                return;
            case 16:
                NativeRNFBTurboAnalytics.f((AtomicBoolean) this.target, (Promise) this.argument);
                return;

            case 17: {
                io.invertase.firebase.common.c_2 emitter = (io.invertase.firebase.common.c_2) this.target;
                io.invertase.firebase.common.a event = (io.invertase.firebase.common.a) this.argument;
                // An event whose key has no entry in c is buffered in b and the case ends without
                // trying delivery.
                synchronized (emitter.c) {
                    if (!emitter.c.containsKey(event.a)) {
                        emitter.b.add(event);
                        return;
                    }
                }
                // Any path that cannot deliver the event falls through to queuing it.
                deliver: {
                    Object candidate;
                    synchronized (emitter.c) {
                        // When k is false the event is not delivered and falls through to the
                        // queue; k is checked again after the context lookup because it may change
                        // while the lock is released.
                        if (!emitter.k) {
                            break deliver;
                        }
                        // The context in d is preferred, with e as the fallback when d is empty.
                        candidate = emitter.d.get();
                        if (candidate == null) {
                            candidate = emitter.e.get();
                        }
                    }
                    io.invertase.firebase.common.c_2 sharedEmitter = io.invertase.firebase.common.c_2.m;
                    ReactContext context = com.google.android.play.core.integrity.g_2.a((ReactContext) candidate);
                    synchronized (emitter.c) {
                        if (!emitter.k) {
                            break deliver;
                        }
                        emitter.g(context);
                        ReactContext currentContext = (ReactContext) emitter.d.get();
                        ReactContext overrideContext = (ReactContext) emitter.e.get();
                        ReactContext lastContext = (ReactContext) emitter.f.get();
                        // Picks the target context: an override in e always wins. Otherwise a
                        // candidate equal to d resets state through c() and clears j, and a
                        // candidate differing from d is replaced by d when f still points at it or
                        // j is set. For example, with d holding A and candidate B, B gives way to
                        // A when f holds B or j is true.
                        if (overrideContext != null) {
                            context = overrideContext;
                        } else if (context != null) {
                            if (currentContext == null || currentContext == context) {
                                if (currentContext == context) {
                                    emitter.c();
                                    emitter.j = false;
                                }
                            } else if (lastContext != null && lastContext == context || emitter.j) {
                                context = currentContext;
                            }
                        } else {
                            context = currentContext;
                        }
                    }
                    // Only a context with an active React instance can emit; the JS event name is
                    // the key prefixed with "rnfb_", so key "message" becomes "rnfb_message".
                    if (context != null && context.hasActiveReactInstance()) {
                        try {
                            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("rnfb_" + event.a, event.b);
                            return;
                        } catch (Exception e) {
                            // A failed emit is logged and the event then falls through to be
                            // queued for a later delivery.
                            Log.wtf("RNFB_EMITTER", "Error sending Event " + event.a, e);
                        }
                    }
                }
                synchronized (emitter.c) {
                    emitter.b.add(event);
                }
                return;
            }

            case 18:
                NativeRNFBTurboUtils.b((NativeRNFBTurboUtils) this.target, (Promise) this.argument);
                return;
            case 19:
                ReactNativeGoogleMobileAdsBannerAdViewManager.a((ReactNativeGoogleMobileAdsBannerAdViewManager) this.target,
                        (io.invertase.googlemobileads.common.a) this.argument);
                return;
            case 20:
                ReactNativeGoogleMobileAdsModule.a((ReactNativeGoogleMobileAdsModule) this.target, (Promise) this.argument);
                return;
            case 21:
                ReactNativeGoogleMobileAdsModule.e((ReactNativeGoogleMobileAdsModule) this.target, (String) this.argument);
                return;
            case 22:
                ReactNativeGoogleMobileAdsNativeModule.k((ReactNativeGoogleMobileAdsNativeModule) this.target, (String) this.argument);
                return;
            case 23: {
                io.invertase.googlemobileads.common.c_2 adsEmitter = (io.invertase.googlemobileads.common.c_2) this.target;
                // Cases 23 and 24 each change one field of the emitter and then call b() so it
                // acts on the new value.
                adsEmitter.e = (Boolean) this.argument;
                adsEmitter.b();
                return;
            }
            case 24: {
                io.invertase.googlemobileads.common.c_2 adsEmitter2 = (io.invertase.googlemobileads.common.c_2) this.target;
                adsEmitter2.d = (ReactContext) this.argument;
                adsEmitter2.b();
                return;
            }
            case 25: {
                io.invertase.googlemobileads.common.c_2 emitter = (io.invertase.googlemobileads.common.c_2) this.target;
                io.invertase.googlemobileads.interfaces.a adMobEvent = (io.invertase.googlemobileads.interfaces.a) this.argument;
                synchronized (emitter.c) {
                    // The event is queued in a when its key is not in c or when a(adMobEvent)
                    // returns false; because of short-circuiting, a is only tried for known keys.
                    if (!emitter.c.containsKey(adMobEvent.b()) || !emitter.a(adMobEvent)) {
                        emitter.a.add(adMobEvent);
                    }
                }
                return;
            }
            case 26:
                ((kotlinx.coroutines.l_2) this.target).E((kotlinx.coroutines.android.c_2) this.argument, Unit.INSTANCE);
                return;
            case 27: {
                Runnable before = (Runnable) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Runs the optional first task, then the main one; either may be null and is then
                // skipped, and an exception from the first stops the main task from running.
                if (before != null) {
                    before.run();
                }
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 28: {
                org.maplibre.reactnative.modules.r callback = (org.maplibre.reactnative.modules.r) this.target;
                String str = (String) this.argument;
                com.google.android.play.core.integrity.b sharedInstance = OfflineManager.d;
                // Passes the message string straight to the callback's error path.
                callback.onError(str);
                return;
            }
            default: {
                OfflineManager offlineManager = (OfflineManager) this.target;
                org.maplibre.reactnative.modules.h_2 callback = (org.maplibre.reactnative.modules.h_2) this.argument;
                // The callback's onSuccess runs only after deactivate() on a_3 returns without
                // throwing.
                offlineManager.a_3.deactivate();
                callback.onSuccess();
                return;
            }
        }
    }
}
