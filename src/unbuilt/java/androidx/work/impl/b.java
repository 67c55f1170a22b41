/*
 * Runs one of many unrelated background tasks chosen by a_3, reading its inputs back from the
 * fields d, b_2 and c, whose types depend on the kind. Most kinds finish a metric upload for one
 * worker. On a successful Response they call the worker's n.a(); otherwise they reset isSending to
 * false on every metric in the batch and pass it to n.c. Either way they then call m.countDown().
 * Other kinds authorize or initialize the SDK, read an image from a disk cache, tear down a React
 * host, submit to an executor, send analytics data or invoke a reflected method.
 */
package androidx.work.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.e0;
import androidx.appcompat.app.m_2;
import androidx.compose.foundation.text.input.internal.h0;

import callbacks.FileTransferCallback;

import com.lorbetec.services.order.linking.BufferHolder;
import com.obrazo.sdk.database.DatabaseClient;
import com.obrazo.sdk.database.dao.DataUsageMetricDAO;
import com.obrazo.sdk.database.dao.FileTransferMetricDAO;
import com.obrazo.sdk.database.dao.SettingsDAO;
import com.obrazo.sdk.database.dao.TimestampsDAO;
import com.obrazo.sdk.networking.ApiClient;
import com.obrazo.sdk.networking.UrlProvider;
import com.obrazo.sdk.networking.beans.request.AuthRequestModel;
import com.obrazo.sdk.networking.beans.request.DataUsageMetric;
import com.obrazo.sdk.networking.beans.request.DeviceInfoMetric;
import com.obrazo.sdk.networking.beans.request.FileTransferMetric;
import com.obrazo.sdk.networking.beans.request.PageLoadMetric;
import com.obrazo.sdk.networking.beans.request.ShortFormVideoMetric;
import com.obrazo.sdk.networking.beans.request.SpeedtestVideoMetric;
import com.obrazo.sdk.networking.beans.request.TimeToInteractionMetric;
import com.obrazo.sdk.networking.beans.request.TraceRouteMetric;
import com.obrazo.sdk.networking.beans.request.TrafficProfileMetric;
import com.obrazo.sdk.networking.beans.request.VideoMetric;
import com.obrazo.sdk.networking.beans.request.VoiceCallMetric;
import com.obrazo.sdk.networking.beans.response.Settings;
import com.obrazo.sdk.utils.ParallelLatencyNetworkChecker;
import com.obrazo.sdk.utils.PreferencesManager;
import com.obrazo.sdk.utils.SettingsManager;
import com.obrazo.sdk.utils.Storage;
import com.obrazo.sdk.utils.TrackingHelper;
import com.obrazo.sdk.workers.MeasurementError;
import com.obrazo.sdk.workers.OnEventListener;
import com.obrazo.sdk.workers.SendDataUsageMetricsWorker;
import com.obrazo.sdk.workers.SendFileTransferMetricsWorker;
import com.obrazo.sdk.workers.SendPageLoadMetricsWorker;
import com.obrazo.sdk.workers.SendShortFormVideoMetricsWorker;
import com.obrazo.sdk.workers.SendSpeedtestVideoWorker;
import com.obrazo.sdk.workers.SendTrafficProfileWorker;
import com.obrazo.sdk.workers.SendTtiMetricsWorker;
import com.obrazo.sdk.workers.SendVideoMetricsWorker;
import com.obrazo.sdk.workers.SendVoiceCallWorker;
import com.obrazo.sdk.workers.SentDeviceInfoWorker;
import com.obrazo.sdk.workers.SentTraceRouteWorker;
import com.obrazo.sdk.workers.TrackingManager;
import com.obrazo.sdk.workers.f0;
import com.facebook.imagepipeline.cache.c_2;
import com.facebook.imagepipeline.cache.k_2;
import com.facebook.imagepipeline.cache.l_2;
import com.facebook.imagepipeline.memory.q;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.internal.bolts.g_2;
import com.google.android.exoplayer2.audio.b0;
import com.google.android.gms.internal.ads.r90;
import com.google.android.gms.internal.ads.t11;
import com.google.android.gms.internal.measurement.q7;
import com.google.android.gms.internal.measurement.z6;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.s;

import expo.modules.kotlin.activityresult.j_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Response;

// a_3 selects which of the tasks below call() runs
public final class b implements Callable {
    /**
     * Fixed at construction; values 0 to 20 pick a case, and any other value reaches the
     * reflective default branch.
     */
    public final int a_3;
    /**
     * Per-kind payloads: d is usually the owner (a worker, callback, processor or context), b_2
     * the second input such as a Response, Throwable or list, and c the third such as the metric
     * list or a string.
     */
    public final Object d;
    public final Object b_2;
    public final Object c;

    /**
     * Fixes the kind at 5; the Throwable is not stored, so case 5 sees only the owner, the Handler
     * and the metric list.
     */
    public b(s owner, Handler handler, Throwable error, List metrics) {
        this.a_3 = 5;
        this.d = owner;
        this.b_2 = handler;
        this.c = metrics;
    }

    /**
     * The caller picks the kind, and the string lands in c, where the string-reading cases cast it
     * back.
     */
    public b(int kind, Object primary, Object secondary, String extra) {
        this.a_3 = kind;
        this.d = primary;
        this.b_2 = secondary;
        this.c = extra;
    }

    public b(int kind, Object primary, Object secondary, Object extra) {
        this.a_3 = kind;
        this.d = primary;
        this.b_2 = secondary;
        this.c = extra;
    }

    /**
     * Here the kind is the last argument; the list goes to b_2 and the extra to c, and the
     * Throwable argument is discarded.
     */
    public b(Callback callback, Throwable error, List list, Object extra, int kind) {
        this.a_3 = kind;
        this.d = callback;
        this.b_2 = list;
        this.c = extra;
    }

    @Override
    public final Object call() throws IllegalAccessException, InterruptedException, InvocationTargetException {
        switch (this.a_3) {
            case 0:
                // Delegates to Processor.a with the list in b_2 and the string in c and returns
                // its result unchanged.
                return Processor.a((Processor) this.d, (ArrayList) this.b_2, (String) this.c);
            case 1:
                ParallelLatencyNetworkChecker parallelLatencyNetworkChecker = (ParallelLatencyNetworkChecker) this.d;
                ((ArrayList) this.b_2).add(parallelLatencyNetworkChecker.b((String) this.c));
                return null;
            case 2:
                j_2 dataUsageCallback = (j_2) this.d;
                List<DataUsageMetric> list = (List<DataUsageMetric>) this.b_2;
                DataUsageMetricDAO dataUsageMetricDAO = (DataUsageMetricDAO) this.c;
                // No Response is checked here: every data-usage metric is marked as not sending
                // and written back through the DAO's c, then m is counted down, the same handling
                // the other upload kinds use on failure.
                for (DataUsageMetric dataUsageMetric : list) {
                    dataUsageMetric.isSending(false);
                }
                dataUsageMetricDAO.c(list);
                ((SendDataUsageMetricsWorker) dataUsageCallback.d).m.countDown();
                return null;
            case 3:
                FileTransferCallback fileTransferCallback = (FileTransferCallback) this.d;
                List<FileTransferMetric> list2 = (List<FileTransferMetric>) this.b_2;
                FileTransferMetricDAO fileTransferMetricDAO = (FileTransferMetricDAO) this.c;
                // static read; the value is not used
                int ignoredFileTransfer = SendFileTransferMetricsWorker.n;
                for (FileTransferMetric fileTransferMetric : list2) {
                    fileTransferMetric.isSending(false);
                }
                fileTransferMetricDAO.c(list2);
                ((SendFileTransferMetricsWorker) fileTransferCallback.worker).m.countDown();
                return null;
            case 4:
                com.facebook.imagepipeline.bitmaps.b pageLoadCallback = (com.facebook.imagepipeline.bitmaps.b) this.d;
                Response response = (Response) this.b_2;
                List<PageLoadMetric> list3 = (List<PageLoadMetric>) this.c;
                // Success calls the page-load worker's n.a(); failure clears isSending on each
                // metric and hands the whole batch to n.c.
                if (response.isSuccessful()) {
                    ((SendPageLoadMetricsWorker) pageLoadCallback.c).n.a();
                } else {
                    // The value returned by toString() is not kept.
                    response.toString();
                    for (PageLoadMetric pageLoadMetric : list3) {
                        pageLoadMetric.isSending(false);
                    }
                    ((SendPageLoadMetricsWorker) pageLoadCallback.c).n.c(list3);
                }
                ((SendPageLoadMetricsWorker) pageLoadCallback.c).m.countDown();
                return null;
            case 5:
                s shortFormCallback = (s) this.d;
                Handler handler = (Handler) this.b_2;
                List list4 = (List) this.c;
                // Passing null removes every pending callback and message on this Handler before
                // the batch is reset.
                handler.removeCallbacksAndMessages(null);
                // This path has no success branch: each short-form metric gets isSending false and
                // the whole list goes to n.c before the count-down.
                SendShortFormVideoMetricsWorker sendShortFormVideoMetricsWorker = (SendShortFormVideoMetricsWorker) shortFormCallback.d;
                int ignoredShortForm = SendShortFormVideoMetricsWorker.o;
                Iterator it = list4.iterator();
                while (it.hasNext()) {
                    ((ShortFormVideoMetric) it.next()).isSending(false);
                }
                sendShortFormVideoMetricsWorker.n.c(list4);
                sendShortFormVideoMetricsWorker.m.countDown();
                return null;
            case 6:
                SendSpeedtestVideoWorker sendSpeedtestVideoWorker = (SendSpeedtestVideoWorker) this.d;
                Response response2 = (Response) this.b_2;
                List list5 = (List) this.c;
                int ignoredSpeedtest = SendSpeedtestVideoWorker.o;
                // Same success and failure split as kind 4, but here isSending is assigned as a
                // field on each SpeedtestVideoMetric rather than through a method.
                if (response2.isSuccessful()) {
                    sendSpeedtestVideoWorker.n.a();
                } else {
                    response2.toString();
                    Iterator it2 = list5.iterator();
                    while (it2.hasNext()) {
                        ((SpeedtestVideoMetric) it2.next()).isSending = false;
                    }
                    sendSpeedtestVideoWorker.n.c(list5);
                }
                sendSpeedtestVideoWorker.m.countDown();
                return null;
            case 7:
                SendTrafficProfileWorker sendTrafficProfileWorker = (SendTrafficProfileWorker) this.d;
                Response response3 = (Response) this.b_2;
                List list6 = (List) this.c;
                int ignoredTrafficProfile = SendTrafficProfileWorker.o;
                // Traffic-profile batch: n.a() on success; otherwise isSending is cleared on each
                // metric and the list is passed to n.c, and m is counted down in both cases.
                if (response3.isSuccessful()) {
                    sendTrafficProfileWorker.n.a();
                } else {
                    response3.toString();
                    Iterator it3 = list6.iterator();
                    while (it3.hasNext()) {
                        ((TrafficProfileMetric) it3.next()).isSending = false;
                    }
                    sendTrafficProfileWorker.n.c(list6);
                }
                sendTrafficProfileWorker.m.countDown();
                return null;
            case 8:
                h0 ttiCallback = (h0) this.d;
                Response response4 = (Response) this.b_2;
                List list7 = (List) this.c;
                // The TTI worker is reached through the callback's b_2 field; the repeated static
                // reads of o have no effect on the outcome.
                SendTtiMetricsWorker sendTtiMetricsWorker = (SendTtiMetricsWorker) ttiCallback.b_2;
                if (response4.isSuccessful()) {
                    int ignoredTtiSuccess = SendTtiMetricsWorker.o;
                    sendTtiMetricsWorker.n.a();
                } else {
                    int ignoredTtiFailure = SendTtiMetricsWorker.o;
                    response4.toString();
                    Iterator it4 = list7.iterator();
                    while (it4.hasNext()) {
                        ((TimeToInteractionMetric) it4.next()).isSending = false;
                    }
                    sendTtiMetricsWorker.n.c(list7);
                }
                int ignoredTti = SendTtiMetricsWorker.o;
                sendTtiMetricsWorker.m.countDown();
                return null;
            case 9:
                j_2 videoCallback = (j_2) this.d;
                Response response5 = (Response) this.b_2;
                List<VideoMetric> list8 = (List<VideoMetric>) this.c;
                // The video worker comes from the callback's d field, as in kind 2, and gets the
                // usual success and failure split.
                SendVideoMetricsWorker sendVideoMetricsWorker = (SendVideoMetricsWorker) videoCallback.d;
                if (response5.isSuccessful()) {
                    sendVideoMetricsWorker.n.a();
                } else {
                    response5.toString();
                    int ignoredVideo = SendVideoMetricsWorker.o;
                    for (VideoMetric videoMetric : list8) {
                        videoMetric.isSending(false);
                    }
                    sendVideoMetricsWorker.n.c(list8);
                }
                sendVideoMetricsWorker.m.countDown();
                return null;
            case 10:
                SendVoiceCallWorker sendVoiceCallWorker = (SendVoiceCallWorker) this.d;
                Response response6 = (Response) this.b_2;
                List<VoiceCallMetric> list9 = (List<VoiceCallMetric>) this.c;
                int ignoredVoiceCall = SendVoiceCallWorker.o;
                // Voice-call batch, handled like kinds 6 and 7, with the flag reset through
                // isSending(false).
                if (response6.isSuccessful()) {
                    sendVoiceCallWorker.n.a();
                } else {
                    response6.toString();
                    for (VoiceCallMetric voiceCallMetric : list9) {
                        voiceCallMetric.isSending(false);
                    }
                    sendVoiceCallWorker.n.c(list9);
                }
                sendVoiceCallWorker.m.countDown();
                return null;
            case 11:
                r90 deviceInfoCallback = (r90) this.d;
                Response response7 = (Response) this.b_2;
                List<DeviceInfoMetric> list10 = (List<DeviceInfoMetric>) this.c;
                // Device-info upload with a server response: n.a() on success; otherwise each
                // metric is reset and the list is passed to n.c.
                if (response7.isSuccessful()) {
                    ((SentDeviceInfoWorker) deviceInfoCallback.c).n.a();
                } else {
                    response7.toString();
                    for (DeviceInfoMetric deviceInfoMetric : list10) {
                        deviceInfoMetric.isSending(false);
                    }
                    ((SentDeviceInfoWorker) deviceInfoCallback.c).n.c(list10);
                }
                ((SentDeviceInfoWorker) deviceInfoCallback.c).m.countDown();
                return null;
            case 12:
                r90 deviceInfoCallback2 = (r90) this.d;
                // Counterpart of kind 11 when no response arrived: b_2 is read as a Throwable and
                // there is no success branch, so the batch is always reset and passed to n.c
                // before m is counted down. Objects.toString yields "null" for a null Throwable,
                // and its value is not kept.
                Throwable th = (Throwable) this.b_2;
                List<DeviceInfoMetric> list11 = (List<DeviceInfoMetric>) this.c;
                Objects.toString(th);
                for (DeviceInfoMetric deviceInfoMetric2 : list11) {
                    deviceInfoMetric2.isSending(false);
                }
                ((SentDeviceInfoWorker) deviceInfoCallback2.c).n.c(list11);
                ((SentDeviceInfoWorker) deviceInfoCallback2.c).m.countDown();
                return null;
            case 13:
                t11 traceRouteCallback = (t11) this.d;
                Response response8 = (Response) this.b_2;
                List<TraceRouteMetric> list12 = (List<TraceRouteMetric>) this.c;
                // Trace-route batch with the same split as kind 11; the worker is reached through
                // the callback's c field.
                if (response8.isSuccessful()) {
                    ((SentTraceRouteWorker) traceRouteCallback.c).n.a();
                } else {
                    response8.toString();
                    for (TraceRouteMetric traceRouteMetric : list12) {
                        traceRouteMetric.isSending(false);
                    }
                    ((SentTraceRouteWorker) traceRouteCallback.c).n.c(list12);
                }
                ((SentTraceRouteWorker) traceRouteCallback.c).m.countDown();
                return null;
            case 14:
                AuthRequestModel authRequestModel = (AuthRequestModel) this.d;
                Context context = (Context) this.b_2;
                TrackingManager.OnCompleteListener onCompleteListener = (TrackingManager.OnCompleteListener) this.c;
                // TrackingManager.m is set back to false on each of the three exit paths below.
                AtomicBoolean atomicBoolean = TrackingManager.m;
                try {
                    // execute() blocks the calling thread until the response arrives; the request
                    // URL is derived from the current settings through UrlProvider.b.
                    ResponseBody body = (ResponseBody) ApiClient.a().e(authRequestModel, UrlProvider.b(SettingsManager.d().b())).execute().body();
                    // body.string() reads the whole body into memory; a null body gives a null
                    // string, and then no token is stored.
                    String string = body != null ? body.string() : null;
                    if (string != null) {
                        Log.d("ObraZoSDK", "Authorization successful");
                        PreferencesManager.getInstance().putToken(string);
                    }
                    // When TrackingManager.g is false, an m_2 runnable holding the context is
                    // posted to the main looper.
                    if (!TrackingManager.g) {
                        new Handler(context.getMainLooper()).post(new m_2(context, 3));
                    }
                    // Even when no token was stored, this path still posts f0 with 0 to the
                    // listener, not the failure value 1 used in the catch blocks.
                    if (onCompleteListener != null) {
                        new Handler(context.getMainLooper()).post(new f0(onCompleteListener, 0));
                    }
                    atomicBoolean.set(false);
                    return null;
                } catch (OutOfMemoryError e) {
                    Log.d("ObraZoSDK", "Authorization failed, exception: " + e.toString());
                    OnEventListener onEventListener = TrackingManager.eventListener;
                    if (onEventListener != null) {
                        onEventListener.onError(MeasurementError.LOW_MEMORY);
                    }
                    if (onCompleteListener != null) {
                        new Handler(context.getMainLooper()).post(new f0(onCompleteListener, 1));
                    }
                    atomicBoolean.set(false);
                    return null;
                } catch (Exception e) {
                    // Any other exception reports the same LOW_MEMORY code as the out-of-memory
                    // branch.
                    Log.d("ObraZoSDK", "Authorization failed, exception: " + e.toString());
                    OnEventListener onEventListener2 = TrackingManager.eventListener;
                    if (onEventListener2 != null) {
                        onEventListener2.onError(MeasurementError.LOW_MEMORY);
                    }
                    if (onCompleteListener != null) {
                        new Handler(context.getMainLooper()).post(new f0(onCompleteListener, 1));
                    }
                    atomicBoolean.set(false);
                    return null;
                }
            case 15:
                Context context2 = (Context) this.d;
                String str = (String) this.c;
                String str2 = (String) this.b_2;
                Settings settings = TrackingManager.a;
                try {
                    // Initialization stops and returns null if the database client for this
                    // context is null or the preferences are missing; nothing after these checks
                    // runs then.
                    if (DatabaseClient.a(context2) == null) {
                        Log.d("ObraZoSDK", "Initialization failed, DB init failed");
                        return null;
                    }
                    PreferencesManager preferencesManager = PreferencesManager.getInstance();
                    if (preferencesManager == null || preferencesManager.getPreferences() == null) {
                        Log.d("ObraZoSDK", "Initialization failed, preferences not available");
                        return null;
                    }
                    // a new client key drops the stored timestamps and settings
                    if (!Objects.equals(preferencesManager.getClientKey(context2), str)) {
                        // Reached only when the keys differ; Objects.equals counts two nulls as
                        // equal, so only a null on one side alone counts as a change.
                        preferencesManager.putClientKey(str, context2);
                        SettingsManager settingsManager = SettingsManager.d();
                        settingsManager.getClass();
                        try {
                            Storage storage = Storage.m();
                            if (storage != null) {
                                try {
                                    // Clears Storage's b_2 and its timestamps via
                                    // TimestampsDAO.a(); a failure here is swallowed, so the
                                    // settings reset below still runs.
                                    storage.b_2 = null;
                                    TimestampsDAO timestampsDAO = storage.a;
                                    if (timestampsDAO != null) {
                                        timestampsDAO.a();
                                    }
                                } catch (OutOfMemoryError | Exception unused) {
                                }
                            }
                            // The settings manager's b is cleared and SettingsDAO.a() is called;
                            // any exception is swallowed and initialization continues with the new
                            // key.
                            settingsManager.b = null;
                            SettingsDAO settingsDAO = settingsManager.a;
                            if (settingsDAO != null) {
                                settingsDAO.a();
                            }
                        } catch (Exception unused2) {
                        }
                    }
                    // Runs on every initialization, not only after a key change: each call passes
                    // a fresh random UUID together with the key from c and the second string from
                    // b_2.
                    PreferencesManager.getInstance().setInitialData(UUID.randomUUID().toString(), str, str2, context2);
                    String mobileClientId = PreferencesManager.getInstance().getMobileClientId(context2);
                    // TrackingHelper's b and then a are called with the context only after the
                    // initial data has been stored.
                    TrackingHelper.g().b(context2);
                    TrackingHelper.g().a(context2);
                    Log.d("ObraZoSDK", "Initialized, mobileClientId: " + mobileClientId);
                    return null;
                } catch (OutOfMemoryError e) {
                    Log.d("ObraZoSDK", "Initialization failed, exception: " + e.toString());
                    return null;
                } catch (Exception e) {
                    Log.d("ObraZoSDK", "Initialization failed, exception: " + e.toString());
                    return null;
                }
            case 16:
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.d;
                c_2 diskCache = (c_2) this.b_2;
                com.facebook.cache.common.f_2 cacheKey = (com.facebook.cache.common.f_2) this.c;
                // Cancellation is checked once, before any lookup; a set flag throws
                // CancellationException instead of returning.
                if (atomicBoolean2.get()) {
                    throw new CancellationException();
                }
                l_2 stagingArea = diskCache.g;
                k_2 statsTracker = diskCache.f;
                // The staging area is checked first; a hit skips the disk read entirely.
                com.facebook.imagepipeline.image.e image = stagingArea.t(cacheKey);
                if (image != null) {
                    com.facebook.common.logging.a.l(cacheKey.a, c_2.class, "Found image for %s in staging area");
                    // getClass() here only forces a NullPointerException if the stats tracker is
                    // null; no statistic is recorded.
                    statsTracker.getClass();
                } else {
                    String str3 = cacheKey.a;
                    com.facebook.common.logging.a.l(str3, c_2.class, "Did not find image for %s in staging area");
                    statsTracker.getClass();
                    try {
                        // A null holder means no disk entry and yields null; any exception while
                        // reading or wrapping the buffer also yields null instead of propagating.
                        BufferHolder bufferHolder = diskCache.c(cacheKey);
                        if (bufferHolder == null) {
                            return null;
                        }
                        // The local reference is closed in the finally block whether or not
                        // building the image throws.
                        com.facebook.common.references.b bufferRef = com.facebook.common.references.b.q((q) bufferHolder.value);
                        bufferRef.getClass();
                        try {
                            image = new com.facebook.imagepipeline.image.e(bufferRef);
                        } finally {
                            bufferRef.close();
                        }
                    } catch (Exception unused3) {
                        return null;
                    }
                }
                // Thread.interrupted() clears the interrupt flag as it tests it; when the flag was
                // set, the image is closed before InterruptedException is thrown, so an image
                // found after an interrupt is never returned.
                if (Thread.interrupted()) {
                    com.facebook.common.logging.a.a.getClass();
                    if (com.facebook.common.logging.b.a(2)) {
                        com.facebook.common.logging.b.b(2, c_2.class.getSimpleName(), "Host thread was interrupted, decreasing reference count");
                    }
                    image.close();
                    throw new InterruptedException();
                }
                return image;
            case 17:
                ReactHostImpl reactHostImpl = (ReactHostImpl) this.d;
                String str4 = (String) this.c;
                Exception exc = (Exception) this.b_2;
                g_2 reloadTask = reactHostImpl.w;
                // A pending reload task w delays teardown: the continuation l_2, built with the
                // host, the reason from c and the exception from b_2, is chained onto it on
                // executor d, and that chained task is returned. With no reload pending, e(reason)
                // is returned directly.
                if (reloadTask != null) {
                    reactHostImpl.n.f("destroy()", "Reloading React Native. Waiting for reload to finish before destroying React Native.");
                    return reloadTask.b(new com.facebook.react.runtime.l_2(reactHostImpl, str4, exc), reactHostImpl.d);
                }
                return reactHostImpl.e(str4);
            case 18:
                com.google.firebase.concurrent.f_2 delegatingExecutor = (com.google.firebase.concurrent.f_2) this.d;
                Callable callable = (Callable) this.b_2;
                b0 completer = (b0) this.c;
                // Wraps the callable and the completer in q, with the value 23, submits it to the
                // delegate's executor a, and returns whatever submit returns.
                return delegatingExecutor.a.submit(new com.facebook.react.runtime.q(callable, 23, completer));
            case 19:
                e0 analyticsModule = (io.invertase.firebase.analytics.d_2) this.d;
                String str5 = (String) this.c;
                Bundle bundle = (Bundle) this.b_2;
                // The analytics instance comes from the Context in the module's a_3; the name from
                // c and the Bundle from b_2 are queued through c(z6).
                q7 analytics = FirebaseAnalytics.getInstance((Context) analyticsModule.a_3).a;
                analytics.getClass();
                analytics.c(new z6(analytics, null, str5, bundle, false));
                return null;
            case 20:
                e0 analyticsModule2 = (io.invertase.firebase.analytics.d_2) this.d;
                String str6 = (String) this.c;
                String str7 = (String) this.b_2;
                // Same as kind 19, but with a second string from b_2 in place of the Bundle.
                q7 analytics2 = FirebaseAnalytics.getInstance((Context) analyticsModule2.a_3).a;
                analytics2.getClass();
                analytics2.c(new z6(analytics2, null, str6, str7, false));
                return null;
            default:
                // Any kind outside 0 to 20 ends here: the reflected Method is invoked on the
                // object in b_2 with c as its only argument, and exceptions from invoke propagate
                // out of call().
                Method method = (Method) this.d;
                Object obj = this.b_2;
                androidx.compose.ui.platform.m_2 argument = (androidx.compose.ui.platform.m_2) this.c;
                return method.invoke(obj, argument);
        }
    }
}
