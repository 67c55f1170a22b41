/*
 * A Runnable that holds one of several unrelated deferred tasks. A kind number picks the branch in
 * run(), and the four Object slots b to e carry that branch's arguments, which it casts back to
 * their real types. The general constructor takes the kind explicitly, and the other constructors
 * fix kind 3, 7 or 1 and place their arguments into slots in their own order. Each instance keeps
 * its captured values in final fields, and run() reads them once. Most kinds forward straight to
 * one method, while kinds 1, 2, 5 and 7 do their work inline.
 */
package androidx.work.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.e0;
import androidx.transition.h_2;
import androidx.work.Configuration;
import androidx.work.impl.model.WorkGenerationalId;

import com.obrazo.sdk.database.ConnectionTimePassive;
import com.obrazo.sdk.database.ConnectionType;
import com.obrazo.sdk.database.dao.ConnectionTimePassiveDAO;
import com.obrazo.sdk.networking.beans.request.BaseMetric;
import com.obrazo.sdk.networking.beans.response.Settings;
import com.obrazo.sdk.utils.TrackingHelper;
import com.obrazo.sdk.workers.BaseMetricsWorker;
import com.obrazo.sdk.workers.CollectConnectionMetricsWorker;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.modules.camera.ImageStoreManager;
import com.google.android.datatransport.runtime.j_2;
import com.google.android.exoplayer2.source.b0;
import com.google.android.exoplayer2.source.s;
import com.google.android.exoplayer2.source.x;
import com.google.firebase.crashlytics.internal.persistence.c_2;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsNativeModule;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

public final class d_2
implements Runnable {
    /**
     * Selects the branch of run(). The meaning of slots b to e depends on it, so a kind must be
     * paired with arguments in the order that branch casts them, or run() fails with
     * ClassCastException.
     */
    public final int a_3;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * General constructor: arguments land in b, c, d and e in call order, unlike the fixed-kind
     * constructors below, which may reorder them.
     */
    public d_2(Object first, Object second, Object third, Object fourth, int kind) {
        this.a_3 = kind;
        this.b = first;
        this.c = second;
        this.d = third;
        this.e = fourth;
    }

    @Override
    public final void run() {
        switch (this.a_3) {
            case 0: {
                Schedulers.b((List)this.b, (WorkGenerationalId)this.c, (Configuration)this.d, (WorkDatabase)this.e);
                return;
            }
            case 1: {
                // Kind 1, built by the Context constructor, which stores the list in b and the
                // context in c to match these casts.
                Context context = (Context)this.c;
                BaseMetric baseMetric = (BaseMetric)this.d;
                List list = (List)this.b;
                Runnable runnable = (Runnable)this.e;
                BaseMetricsWorker.i(context, baseMetric, list);
                // Looper.prepare() throws if the current thread already has a looper, so it is
                // only called when myLooper() returns null.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                // The runnable is posted to the main looper rather than called here, so it runs
                // later on the main thread, after BaseMetricsWorker.i has returned, whichever
                // thread ran this task.
                new Handler(Looper.getMainLooper()).post(runnable);
                return;
            }
            case 2: {
                // Kind 2 reads the current connection type, stores one passive-connection record
                // with the configured measurement frequency, and then decrements the worker's
                // counter c.
                CollectConnectionMetricsWorker collectConnectionMetricsWorker = (CollectConnectionMetricsWorker)this.b;
                TrackingHelper trackingHelper = (TrackingHelper)this.c;
                Settings settings = (Settings)this.d;
                ConnectionTimePassiveDAO connectionTimePassiveDAO = (ConnectionTimePassiveDAO)this.e;
                try {
                    ConnectionType connectionType = trackingHelper.e(collectConnectionMetricsWorker.getApplicationContext());
                    ConnectionTimePassive connectionTimePassive = new ConnectionTimePassive();
                    connectionTimePassive.b = connectionType;
                    // If the frequency is null, intValue() throws NullPointerException, which the
                    // catch below treats like any other failure, so the record is not saved but
                    // the counter still drops.
                    connectionTimePassive.c = settings.connectionMeasurementFrequency().intValue();
                    connectionTimePassiveDAO.c(connectionTimePassive);
                    // Each task decrements c exactly once, on success or failure, and only the
                    // task that brings c to zero counts down the latch a. For example, if c starts
                    // at 3, three tasks take it to 2, 1 and 0, and only the third calls
                    // countDown().
                    --collectConnectionMetricsWorker.c;
                    if (collectConnectionMetricsWorker.c == 0) {
                        collectConnectionMetricsWorker.a.countDown();
                        return;
                    }
                }
                catch (OutOfMemoryError | Exception throwable) {
                    --collectConnectionMetricsWorker.c;
                    if (collectConnectionMetricsWorker.c == 0) {
                        collectConnectionMetricsWorker.a.countDown();
                    }
                    return;
                }
                return;
            }
            case 3: {
                throw null;
            }
            case 4: {
                ImageStoreManager.a((ImageStoreManager)this.b, (String)this.c, (Callback)this.d, (Callback)this.e);
                return;
            }
            case 5: {
                // Kind 5 looks up a backend by the transport context's name, lets that backend
                // transform the event, queues a follow-up task on scheduler.e, and reports the
                // outcome through the callback's a method.
                com.google.android.datatransport.runtime.scheduling.a scheduler = (com.google.android.datatransport.runtime.scheduling.a)this.b;
                j_2 transportContext = (j_2)this.c;
                String backendName = transportContext.a_3;
                com.google.android.datatransport.i_2 callback = (com.google.android.datatransport.i_2)this.d;
                com.google.android.datatransport.runtime.i_2 event = (com.google.android.datatransport.runtime.i_2)this.e;
                // getClass() is used as a null check: a null scheduler fails here with
                // NullPointerException, which the try below would not catch.
                scheduler.getClass();
                Logger logger = com.google.android.datatransport.runtime.scheduling.a.f;
                try {
                    com.google.android.datatransport.runtime.backends.f_2 backend = scheduler.c.a(backendName);
                    // An unregistered backend name is both logged and passed to the callback as an
                    // IllegalArgumentException carrying the same message, and nothing is queued.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.a(new IllegalArgumentException(message));
                        return;
                    }
                    com.google.android.datatransport.runtime.i_2 decoratedEvent = ((com.google.android.datatransport.cct.b)backend).a(event);
                    scheduler.e.m(new h_2(4, scheduler, transportContext, decoratedEvent));
                    // null is passed once the follow-up task has been handed to scheduler.e, not
                    // after that task has run, so it signals only that scheduling succeeded.
                    callback.a(null);
                    return;
                }
                catch (Exception exception) {
                    logger.warning("Error scheduling event " + exception.getMessage());
                    callback.a(exception);
                    return;
                }
            }
            case 6: {
                org.maplibre.android.annotations.e holder = (org.maplibre.android.annotations.e)this.b;
                b0 listener = (b0)this.c;
                x eventInfo = (x)this.d;
                s eventData = (s)this.e;
                listener.q(holder.b_2, eventInfo, eventData);
                return;
            }
            case 7: {
                // Kind 7 copies values from the store into metadata under the given identifier.
                // The store constructor keeps the list in b and the store in c to match these
                // casts.
                c_2 store = (c_2)this.c;
                String identifier = (String)this.d;
                Map map = (Map)this.e;
                List list = (List)this.b;
                com.google.firebase.crashlytics.internal.metadata.h_2 metadata = (com.google.firebase.crashlytics.internal.metadata.h_2)store.c;
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference)store.h;
                // A null reference means there is no value to write, so metadata.j is skipped.
                if (((String)atomicMarkableReference.getReference()) != null) {
                    metadata.j(identifier, (String)atomicMarkableReference.getReference());
                }
                // An empty map or an empty list skips its write, while a null map or list throws
                // NullPointerException here.
                if (!map.isEmpty()) {
                    metadata.h(identifier, map, false);
                }
                if (!list.isEmpty()) {
                    metadata.i(identifier, list);
                }
                return;
            }
            case 8: {
                PseudoSelectorManager.g((Map)this.b, (View)this.c, (PseudoSelectorManager)this.d, (View)this.e);
                return;
            }
        }
        // Every kind not handled above ends here, including values outside 0 to 8. The fallback
        // slot order is module, string, promise, string.
        ReactNativeGoogleMobileAdsNativeModule.m((ReactNativeGoogleMobileAdsNativeModule)((Object)this.b), (String)this.c, (Promise)this.d, (String)this.e);
    }

    public d_2(e0 owner, String text, Double firstValue, Double secondValue, Boolean flag) {
        this.a_3 = 3;
        this.b = text;
        this.c = firstValue;
        this.d = secondValue;
        this.e = flag;
    }

    /**
     * Fixes kind 7. The list is stored in b and the store in c, matching the casts in case 7
     * rather than the parameter order.
     */
    public d_2(c_2 store, String identifier, Map map, List list) {
        this.a_3 = 7;
        this.c = store;
        this.d = identifier;
        this.e = map;
        this.b = list;
    }

    /**
     * Fixes kind 1. The list goes in b, the context in c, the metric in d and the completion
     * runnable in e.
     */
    public d_2(Context context, BaseMetric baseMetric, List list, Runnable runnable) {
        this.a_3 = 1;
        this.c = context;
        this.d = baseMetric;
        this.b = list;
        this.e = runnable;
    }
}
