/*
 * Adapts several library callback interfaces to one React Native promise. Each instance holds the
 * promise to settle plus a requestCode, and every callback hands the promise and its argument to a
 * static helper on a module class. Only g reads requestCode, picking the helper by number; each of
 * the other callbacks has one fixed target.
 */
package com.rallelix.android.weather;

import com.obrazo.sdk.workers.TrackingManager;
import com.facebook.react.bridge.Promise;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.ump.g_2;
import com.google.android.ump.h_2;

import io.invertase.firebase.analytics.NativeRNFBTurboAnalytics;
import io.invertase.firebase.crashlytics.NativeRNFBTurboCrashlytics;
import io.invertase.firebase.messaging.NativeRNFBTurboMessaging;
import io.invertase.firebase.perf.NativeRNFBTurboPerf;
import io.invertase.firebase.utils.NativeRNFBTurboUtils;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsConsentModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsModule;

public final class PromiseTaskListener implements
        TrackingManager.OnCompleteListener,
        com.google.android.gms.tasks.c_2, com.google.android.ump.b, h_2, OnAdInspectorClosedListener {
    /**
     * Set by the creator to identify the pending call; only the switch in g reads it.
     */
    public final int             requestCode;
    public final Promise         promise;

    /**
     * The parameter order is promise first, request code second, the reverse of the field order.
     */
    public PromiseTaskListener(Promise promise, int request) {
        requestCode = request;
        this.promise = promise;
    }

    /**
     * Forwards to ReactNativeGoogleMobileAdsConsentModule.j, while b below goes to i, so the two
     * overrides are not interchangeable.
     */
    @Override
    public void a(g_2 formError) {
        ReactNativeGoogleMobileAdsConsentModule.j(promise, formError);
    }

    @Override
    public void b(g_2 formError) {
        ReactNativeGoogleMobileAdsConsentModule.i(promise, formError);
    }

    /**
     * Codes group by class: 1–10 go to NativeRNFBTurboAnalytics, 11 to NativeRNFBTurboCrashlytics,
     * 12–23 to NativeRNFBTurboMessaging and 24 to NativeRNFBTurboPerf. Example: requestCode 13
     * calls NativeRNFBTurboMessaging.q(promise, task).
     */
    @Override
    public void g(com.google.android.gms.tasks.h_2 task) {
        // Each case returns right after its call, so only one helper runs per task.
        switch (requestCode) {
            case 1:
                NativeRNFBTurboAnalytics.c(promise, task);
                return;
            case 2:
                NativeRNFBTurboAnalytics.h(promise, task);
                return;
            case 3:
                NativeRNFBTurboAnalytics.j(promise, task);
                return;
            case 4:
                NativeRNFBTurboAnalytics.d(promise, task);
                return;
            case 5:
                NativeRNFBTurboAnalytics.e(promise, task);
                return;
            case 6:
                NativeRNFBTurboAnalytics.k(promise, task);
                return;
            case 7:
                NativeRNFBTurboAnalytics.a(promise, task);
                return;
            case 8:
                NativeRNFBTurboAnalytics.g(promise, task);
                return;
            case 9:
                NativeRNFBTurboAnalytics.i(promise, task);
                return;
            case 10:
                NativeRNFBTurboAnalytics.l(promise, task);
                return;
            case 11:
                NativeRNFBTurboCrashlytics.a(promise, task);
                return;
            case 12:
                NativeRNFBTurboMessaging.f(promise, task);
                return;
            case 13:
                NativeRNFBTurboMessaging.q(promise, task);
                return;
            case 14:
                NativeRNFBTurboMessaging.p(promise, task);
                return;
            case 15:
                NativeRNFBTurboMessaging.k(promise, task);
                return;
            case 16:
                NativeRNFBTurboMessaging.m(promise, task);
                return;
            case 17:
                NativeRNFBTurboMessaging.u(promise, task);
                return;
            case 18:
                NativeRNFBTurboMessaging.j(promise, task);
                return;
            case 19:
                NativeRNFBTurboMessaging.b(promise, task);
                return;
            case 20:
                NativeRNFBTurboMessaging.t(promise, task);
                return;
            case 21:
                NativeRNFBTurboMessaging.v(promise, task);
                return;
            case 22:
                NativeRNFBTurboMessaging.s(promise, task);
                return;
            case 23:
                NativeRNFBTurboMessaging.o(promise, task);
                return;
            case 24:
                NativeRNFBTurboPerf.a(promise, task);
                return;
            // Any code outside 1–24, including 0, negative values or 25, falls through to
            // NativeRNFBTurboUtils.a, so an unlisted code is handled by that helper rather than
            // rejected.
            default:
                NativeRNFBTurboUtils.a(promise, task);
        }
    }

    /**
     * Ignores requestCode and always forwards the error to ReactNativeGoogleMobileAdsModule.c.
     */
    @Override
    public void onAdInspectorClosed(AdInspectorError error) {
        ReactNativeGoogleMobileAdsModule.c(promise, error);
    }

    /**
     * Ignores requestCode and passes the promise and the tracked flag to a static boolean helper
     * on the module class.
     */
    @Override
    public void onCompleted(boolean tracked) {
        NativeObraZoModule.resolveBoolean(promise, tracked);
    }
}
