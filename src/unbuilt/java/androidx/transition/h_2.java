/*
 * Packs many unrelated callback bodies into one class: persisting, reading and summarising events
 * in a SQLite-backed event store; counting upload attempts; running Expo module functions;
 * continuing Tasks chains for Remote Config; forwarding ads, consent and billing results;
 * recording cell coverage; and loading a player page into a web view. Each instance holds an
 * integer selector and three untyped slots fixed at construction. Each interface method casts the
 * slots to the types its body needs, and several methods switch on kind to pick a body. Execute's
 * kind-4 branch builds a kind-6 instance for the store, whose body is apply's kind-6 branch. A
 * creator must fill the slots with the types the called method expects, or the casts throw
 * ClassCastException.
 */
package androidx.transition;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.CellInfo;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.compose.foundation.lazy.layout.c1;
import androidx.fragment.app.y0;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.obrazo.sdk.database.DatabaseClient;
import com.obrazo.sdk.networking.beans.request.CellInfoMetric;
import com.obrazo.sdk.networking.beans.request.CoverageMetric;
import com.obrazo.sdk.utils.TelephonyHelper;
import com.obrazo.sdk.utils.TrackingHelper;
import com.obrazo.sdk.utils.Utils;
import com.obrazo.sdk.workers.BaseMetricsWorker;
import com.obrazo.sdk.workers.CollectCoverageMetricsWorker;
import com.obrazo.sdk.youtube.player.YouTubePlayerBridge;
import com.obrazo.sdk.youtube.player.YouTubePlayerView;
import com.obrazo.sdk.youtube.utils.Callable;
import com.facebook.react.bridge.Promise;
import com.rallelix.android.weather.R;
import com.google.android.exoplayer2.o0;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.es;
import com.google.android.gms.measurement.internal.p2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.gson.Gson;

import dev.hyo.openiap.n3;

import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.FunctionCallException;
import expo.modules.kotlin.exception.UnexpectedException;
import expo.modules.kotlin.jni.JNIAsyncFunctionBody;
import expo.modules.kotlin.jni.JNIFunctionBody;
import expo.modules.kotlin.jni.PromiseImpl;

import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsConsentModule;
import io.invertase.googlemobileads.ReactNativeGoogleMobileAdsNativeModule;
import io.invertase.googlemobileads.t0;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import tasks.TaskUtils;

/**
 * Implements every interface whose body it carries, so one instance can be passed to whichever API
 * expects that callback; which slots mean what depends on the method invoked and on kind.
 */
public final class h_2 implements
        TelephonyHelper.CellInfoCallback,
        Callable,
        com.facebook.react.views.modal.e,
        com.google.android.datatransport.runtime.synchronization.a,
        com.google.android.datatransport.runtime.scheduling.persistence.e,
        com.google.android.gms.tasks.a,
        com.google.android.gms.tasks.e,
        PurchasesUpdatedListener,
        expo.modules.kotlin.allocators.b,
        JNIAsyncFunctionBody,
        JNIFunctionBody,
        com.google.android.ump.i_2,
        NativeAd.OnNativeAdLoadedListener
{
    // selects which of the bundled callback bodies this instance runs
    public final int kind;
    /**
     * Main object the body acts on, such as a store, scheduler, module, worker, Method or function
     * name, depending on kind and on the method called.
     */
    public final Object target;
    /**
     * First extra value captured for the body; its type depends on kind and method.
     */
    public final Object firstArg;
    /**
     * Second extra value captured for the body; its type depends on kind and method.
     */
    public final Object secondArg;

    /**
     * Builds a kind-0 instance; the slots are filled crosswise, with next going into firstArg and
     * source into secondArg, so readers of these slots must use that order rather than the
     * parameter order.
     */
    public h_2(Runnable action, w source, Runnable next) {
        this.kind = 0;
        this.target = action;
        this.secondArg = source;
        this.firstArg = next;
    }

    /**
     * Calls a captured reflective Method: target is the Method, firstArg the receiver, and
     * secondArg its single argument, which must be a Class or the cast fails; reflection errors
     * propagate as declared.
     */
    @Override
    public Object a() throws IllegalAccessException, InvocationTargetException {
        return ((Method) this.target).invoke(this.firstArg, new Object[]{(Class) this.secondArg});
    }

    /**
     * Runs a store body on the value passed in: kind 6 inserts one event and returns its row id,
     * kind 7 turns an event cursor into records, and any other kind summarises dropped-event
     * counts from a cursor into a client metrics snapshot.
     */
    @Override
    public Object apply(Object input) {
        Object second = this.secondArg;
        Object first = this.firstArg;
        Object owner = this.target;
        switch (this.kind) {
            case 6: {
                com.google.android.datatransport.runtime.scheduling.persistence.g_2 store = (com.google.android.datatransport.runtime.scheduling.persistence.g_2) owner;
                com.google.android.datatransport.runtime.i_2 event = (com.google.android.datatransport.runtime.i_2) first;
                com.google.android.datatransport.runtime.l_2 payload = event.c;
                String transportName = event.a_3;
                com.google.android.datatransport.runtime.j_2 transportContext = (com.google.android.datatransport.runtime.j_2) second;
                SQLiteDatabase database = (SQLiteDatabase) input;
                // Database size in bytes is page count times page size, for example 100 pages of
                // 4096 bytes give 409600; it is read through store.a() rather than the database
                // passed in.
                long simpleQueryForLong = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.a().compileStatement("PRAGMA page_size").simpleQueryForLong();
                com.google.android.datatransport.runtime.scheduling.persistence.a config = store.d;
                // Once the size reaches the configured limit, no row is written: one CACHE_FULL
                // drop is recorded for this transport name and -1 is returned in place of a row
                // id.
                if (simpleQueryForLong >= config.a) {
                    store.j(1L, com.google.android.datatransport.runtime.firebase.transport.c_2.CACHE_FULL, transportName);
                    return -1L;
                }
                // Reuses the transport context row when one exists; otherwise a new
                // transport_contexts row is inserted with next_request_ms 0 and its id used, so
                // every event links to exactly one context row.
                Long existingId = com.google.android.datatransport.runtime.scheduling.persistence.g_2.b(database, transportContext);
                long _id;
                if (existingId != null) {
                    _id = existingId.longValue();
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", transportContext.a_3);
                    contextValues.put("priority", Integer.valueOf(com.google.android.datatransport.runtime.util.a.a(transportContext.c)));
                    contextValues.put("next_request_ms", (Integer) 0);
                    byte[] extras = transportContext.b;
                    if (extras != null) {
                        // Extras are stored as Base64 text with the default flags; a null extras
                        // array leaves the column unset.
                        contextValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    _id = database.insert("transport_contexts", null, contextValues);
                }
                int maxBlobSize = config.e;
                byte[] bytes = payload.b;
                // Payloads no larger than config.e bytes are stored in the events row; larger ones
                // get an empty payload there and are split into event_payloads rows below, keyed
                // by the new event id.
                boolean inline = bytes.length <= maxBlobSize;
                ContentValues contentValues = new ContentValues();
                contentValues.put("context_id", Long.valueOf(_id));
                contentValues.put("transport_name", transportName);
                contentValues.put("timestamp_ms", Long.valueOf(event.d));
                contentValues.put("uptime_ms", Long.valueOf(event.e));
                contentValues.put("payload_encoding", payload.a_3.a_3);
                contentValues.put("code", event.b);
                contentValues.put("num_attempts", (Integer) 0);
                contentValues.put("inline", Boolean.valueOf(inline));
                contentValues.put("payload", inline ? bytes : new byte[0]);
                contentValues.put("product_id", event.g);
                contentValues.put("pseudonymous_id", event.h);
                contentValues.put("experiment_ids_clear_blob", event.i);
                contentValues.put("experiment_ids_encrypted_blob", event.j);
                List experimentIdList = event.k;
                byte[] encodedIdList;
                if (experimentIdList == null) {
                    encodedIdList = new byte[0];
                } else {
                    // each entry is stored as its length followed by its bytes
                    byte[][] idArrays = (byte[][]) experimentIdList.toArray(new byte[0][]);
                    // The list is encoded as a 4-byte length before each entry's bytes; for
                    // entries of 3 and 5 bytes the header is 8 bytes and the data 8, giving a
                    // 16-byte buffer. A null list is stored as an empty array.
                    int headerSize = idArrays.length * 4;
                    int dataSize = 0;
                    for (byte[] idBytes : idArrays) {
                        dataSize += idBytes.length;
                    }
                    ByteBuffer buffer = ByteBuffer.allocate(dataSize + headerSize);
                    for (byte[] idBytes : idArrays) {
                        buffer.putInt(idBytes.length);
                        buffer.put(idBytes);
                    }
                    encodedIdList = buffer.array();
                }
                contentValues.put("experiment_ids_encrypted_list_blob", encodedIdList);
                contentValues.put("pseudonymous_id_update_receiver_class_name", event.l);
                // SQLiteDatabase.insert returns the new row id, or -1 on failure; this id keys the
                // payload chunks and metadata rows written next.
                long insert = database.insert("events", null, contentValues);
                if (!inline) {
                    // Chunk count rounds up: 2500 bytes with a limit of 1000 gives 3 chunks
                    // covering bytes 0 to 1000, 1000 to 2000 and 2000 to 2500, numbered 1 to 3 so
                    // the reader can reassemble them in order.
                    int ceil = (int) Math.ceil((double) bytes.length / maxBlobSize);
                    for (int chunk = 1; chunk <= ceil; chunk++) {
                        byte[] copyOfRange = Arrays.copyOfRange(bytes, (chunk - 1) * maxBlobSize, Math.min(maxBlobSize * chunk, bytes.length));
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("event_id", Long.valueOf(insert));
                        contentValues2.put("sequence_num", Integer.valueOf(chunk));
                        contentValues2.put("bytes", copyOfRange);
                        database.insert("event_payloads", null, contentValues2);
                    }
                }
                // Each metadata entry becomes its own event_metadata row tied to the event id; an
                // empty map writes none.
                for (Iterator iterator = Collections.unmodifiableMap(event.f).entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ContentValues contentValues3 = new ContentValues();
                    contentValues3.put("event_id", Long.valueOf(insert));
                    contentValues3.put("name", (String) entry.getKey());
                    contentValues3.put("value", (String) entry.getValue());
                    database.insert("event_metadata", null, contentValues3);
                }
                // The boxed row id is the body's result; the cache-full branch above returns -1
                // instead.
                return Long.valueOf(insert);
            }
            case 7: {
                com.google.android.datatransport.runtime.scheduling.persistence.g_2 store = (com.google.android.datatransport.runtime.scheduling.persistence.g_2) owner;
                // Reads columns by fixed position, so the query behind this cursor must select id,
                // transport name, timestamp, uptime, encoding, payload, code, inline flag and the
                // optional fields in the order indexed here; each finished record is appended to
                // list.
                ArrayList list = (ArrayList) first;
                com.google.android.datatransport.runtime.j_2 transportContext = (com.google.android.datatransport.runtime.j_2) second;
                Cursor cursor = (Cursor) input;
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    com.google.android.datatransport.runtime.h_2 builder = new com.google.android.datatransport.runtime.h_2(0);
                    builder.i = new HashMap<>();
                    String string = cursor.getString(1);
                    // A null transport name triggers that call and then stops the loop, so records
                    // built before this row stay in list and later rows are not read.
                    if (string == null) {
                        okhttp3.a.y("Null transportName");
                        break;
                    }
                    builder.a = string;
                    builder.g = cursor.getLong(2);
                    builder.h = cursor.getLong(3);
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A null encoding name falls back to the store's default encoding g_2.f.
                        com.google.android.datatransport.c_2 encoding = encodingName == null
                                ? com.google.android.datatransport.runtime.scheduling.persistence.g_2.f
                                : new com.google.android.datatransport.c_2(encodingName);
                        byte[] blob = cursor.getBlob(5);
                        builder.f = new com.google.android.datatransport.runtime.l_2(encoding, blob);
                    } else {
                        String encodingName = cursor.getString(4);
                        com.google.android.datatransport.c_2 encoding = encodingName == null
                                ? com.google.android.datatransport.runtime.scheduling.persistence.g_2.f
                                : new com.google.android.datatransport.c_2(encodingName);
                        // Chunks are fetched ordered by sequence_num, so concatenating them
                        // restores the bytes as split on insert; the chunk cursor is closed in
                        // finally even if copying fails.
                        Cursor query = store.a().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] bArr;
                        try {
                            ArrayList arrayList = new ArrayList();
                            int totalLength = 0;
                            while (query.moveToNext()) {
                                byte[] blob = query.getBlob(0);
                                arrayList.add(blob);
                                totalLength += blob.length;
                            }
                            // The output size is the sum of chunk sizes, for example 1000 + 1000 +
                            // 500 = 2500, and each chunk is copied at the running offset.
                            bArr = new byte[totalLength];
                            int offset = 0;
                            for (int index = 0; index < arrayList.size(); index++) {
                                byte[] part = (byte[]) arrayList.get(index);
                                System.arraycopy(part, 0, bArr, offset, part.length);
                                offset += part.length;
                            }
                        } finally {
                            query.close();
                        }
                        builder.f = new com.google.android.datatransport.runtime.l_2(encoding, bArr);
                    }
                    // Nullable columns are only copied when not NULL, so absent values keep the
                    // builder's defaults.
                    if (!cursor.isNull(6)) {
                        builder.d = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        builder.e = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        builder.b = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.j = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.k = cursor.getBlob(11);
                    }
                    if (!cursor.isNull(12)) {
                        byte[] blob2 = cursor.getBlob(12);
                        ArrayList idList;
                        // Decodes the length-prefixed list written on insert; a null or empty blob
                        // yields a null list, so an empty or null list stored earlier comes back
                        // as null rather than as an empty list.
                        if (blob2 != null && blob2.length != 0) {
                            ByteBuffer wrap = ByteBuffer.wrap(blob2);
                            idList = new ArrayList();
                            while (wrap.hasRemaining()) {
                                int length = wrap.getInt();
                                // A length prefix larger than the bytes left stops decoding,
                                // keeping only the entries read before it.
                                if (length > wrap.remaining()) {
                                    break;
                                }
                                byte[] idBytes = new byte[length];
                                wrap.get(idBytes);
                                idList.add(idBytes);
                            }
                        } else {
                            idList = null;
                        }
                        builder.l = idList;
                    }
                    if (!cursor.isNull(13)) {
                        builder.c = cursor.getString(13);
                    }
                    // Each row becomes a record of its event id, the context passed in and the
                    // built event; the body returns null because results go into list.
                    list.add(new com.google.android.datatransport.runtime.scheduling.persistence.b(eventId, transportContext, builder.b()));
                }
                return null;
            }
            default: {
                com.google.android.datatransport.runtime.scheduling.persistence.g_2 store = (com.google.android.datatransport.runtime.scheduling.persistence.g_2) owner;
                // map groups dropped-event entries by log source; clientMetrics accumulates the
                // fields used to build the returned snapshot.
                HashMap map = (HashMap) first;
                com.google.firebase.messaging.s clientMetrics = (com.google.firebase.messaging.s) second;
                ArrayList logSourceMetrics = (ArrayList) clientMetrics.c;
                Cursor cursor = (Cursor) input;
                store.getClass();
                while (cursor.moveToNext()) {
                    String logSource = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    // Maps the stored reason number to a constant by comparing it with each
                    // constant's a() value; an unmatched number is logged and kept as
                    // REASON_UNKNOWN.
                    com.google.android.datatransport.runtime.firebase.transport.c_2 reason = com.google.android.datatransport.runtime.firebase.transport.c_2.REASON_UNKNOWN;
                    if (reasonCode == reason.a()) {
                        reason = com.google.android.datatransport.runtime.firebase.transport.c_2.REASON_UNKNOWN;
                    } else if (reasonCode == com.google.android.datatransport.runtime.firebase.transport.c_2.MESSAGE_TOO_OLD.a()) {
                        reason = com.google.android.datatransport.runtime.firebase.transport.c_2.MESSAGE_TOO_OLD;
                    } else if (reasonCode == com.google.android.datatransport.runtime.firebase.transport.c_2.CACHE_FULL.a()) {
                        reason = com.google.android.datatransport.runtime.firebase.transport.c_2.CACHE_FULL;
                    } else if (reasonCode == com.google.android.datatransport.runtime.firebase.transport.c_2.PAYLOAD_TOO_BIG.a()) {
                        reason = com.google.android.datatransport.runtime.firebase.transport.c_2.PAYLOAD_TOO_BIG;
                    } else if (reasonCode == com.google.android.datatransport.runtime.firebase.transport.c_2.MAX_RETRIES_REACHED.a()) {
                        reason = com.google.android.datatransport.runtime.firebase.transport.c_2.MAX_RETRIES_REACHED;
                    } else if (reasonCode == com.google.android.datatransport.runtime.firebase.transport.c_2.INVALID_PAYLOD.a()) {
                        reason = com.google.android.datatransport.runtime.firebase.transport.c_2.INVALID_PAYLOD;
                    } else if (reasonCode == com.google.android.datatransport.runtime.firebase.transport.c_2.SERVER_ERROR.a()) {
                        reason = com.google.android.datatransport.runtime.firebase.transport.c_2.SERVER_ERROR;
                    } else {
                        org.chromium.support_lib_boundary.util.a.f(reasonCode, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                    }
                    long droppedCount = cursor.getLong(2);
                    // Creates the group list on first sight of a log source, so entries for one
                    // source keep cursor order.
                    if (!map.containsKey(logSource)) {
                        map.put(logSource, new ArrayList());
                    }
                    ((List) map.get(logSource)).add(new com.google.android.datatransport.runtime.firebase.transport.d_2(droppedCount, reason));
                }
                // Each group is appended as an unmodifiable list; since map is a HashMap, the
                // order of log sources in the result is not defined.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    int logSourceDefault = com.google.android.datatransport.runtime.firebase.transport.e.c;
                    new ArrayList();
                    String key = (String) entry.getKey();
                    List droppedList = Collections.unmodifiableList((List) entry.getValue());
                    logSourceMetrics.add(new com.google.android.datatransport.runtime.firebase.transport.e(key, droppedList));
                }
                // The current clock reading pairs with last_metrics_upload_ms to give the time
                // window of these metrics.
                long _time = store.b.a();
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                com.google.android.datatransport.runtime.firebase.transport.g_2 globalClientInfo;
                try {
                    // Reads the single global state row inside a transaction; the table must hold
                    // a row, since moveToNext's result is not checked before getLong.
                    Cursor query = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        query.moveToNext();
                        globalClientInfo = new com.google.android.datatransport.runtime.firebase.transport.g_2(query.getLong(0), _time);
                    } finally {
                        query.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                clientMetrics.b_2 = globalClientInfo;
                // Storage metrics report the current size, computed as above, against the default
                // config's limit a.f.a rather than the store's own config.
                long simpleQueryForLong = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.a().compileStatement("PRAGMA page_size").simpleQueryForLong();
                long maxStorageSize = com.google.android.datatransport.runtime.scheduling.persistence.a.f.a;
                com.google.android.datatransport.runtime.firebase.transport.f_2 storageMetrics = new com.google.android.datatransport.runtime.firebase.transport.f_2(simpleQueryForLong, maxStorageSize);
                clientMetrics.d = new com.google.android.datatransport.runtime.firebase.transport.b(storageMetrics);
                clientMetrics.a_3 = (String) store.e.get();
                // Assembles the snapshot from the window, the per-source lists, the storage
                // metrics and the value read from store.e.
                return new com.google.android.datatransport.runtime.firebase.transport.a((com.google.android.datatransport.runtime.firebase.transport.g_2) clientMetrics.b_2, Collections.unmodifiableList(logSourceMetrics), (com.google.android.datatransport.runtime.firebase.transport.b) clientMetrics.d, (String) clientMetrics.a_3);
            }
        }
    }

    /**
     * Consent callback: hands the module, activity, promise and result to the module's static
     * handler, which settles the promise.
     */
    @Override
    public void b(com.google.android.ump.a result) {
        ReactNativeGoogleMobileAdsConsentModule.b((ReactNativeGoogleMobileAdsConsentModule) this.target, (Activity) this.firstArg, (Promise) this.secondArg, result);
    }

    /**
     * Receives scanned cells and stores new ones as one coverage record, then always sets the flag
     * and wakes a thread waiting on it, even when the list is empty or nothing is stored.
     */
    @Override
    public void c(List list) {
        CollectCoverageMetricsWorker collectCoverageMetricsWorker = (CollectCoverageMetricsWorker) this.target;
        Context context = (Context) this.firstArg;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.secondArg;
        HashSet hashSet = collectCoverageMetricsWorker.l;
        if (list.size() != 0) {
            CoverageMetric coverageMetric = new CoverageMetric();
            // The record id is taken from a counter on the shared telephony helper and incremented
            // after use.
            coverageMetric.metricId = TelephonyHelper.r().k++;
            BaseMetricsWorker.g(context, coverageMetric);
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                CellInfo cellInfo = (CellInfo) it.next();
                // Cells already in the worker's set are skipped, so a cell reported by several
                // callbacks of one worker is stored only once; equality follows CellInfo.equals.
                if (!hashSet.contains(cellInfo)) {
                    CellInfoMetric cellInfoMetric = new CellInfoMetric();
                    cellInfoMetric.fill(coverageMetric);
                    cellInfoMetric.fill(cellInfo);
                    Location location = TrackingHelper.g().h();
                    // Location fields are filled only when a fix is available; otherwise the
                    // metric carries no position.
                    if (location != null) {
                        cellInfoMetric.latitude(location.getLatitude());
                        cellInfoMetric.longitude(location.getLongitude());
                        cellInfoMetric.gpsAccuracy(location.getAccuracy());
                        cellInfoMetric.altitude(location.getAltitude());
                        cellInfoMetric.locationSpeed(Float.valueOf(location.getSpeed()));
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Speed accuracy needs API 26 or later.
                        if (sdkInt >= 26) {
                            cellInfoMetric.locationSpeedAccuracy(Float.valueOf(location.getSpeedAccuracyMetersPerSecond()));
                        }
                        // Age in whole seconds: with now at 1000000 ms and a fix at 988000 ms, the
                        // age is 12.
                        cellInfoMetric.locationAge((int) ((System.currentTimeMillis() - location.getTime()) / 1000));
                        // Sea-level altitude needs API 34; any failure reading it leaves those
                        // fields unset and measurement continues.
                        if (sdkInt >= 34) {
                            try {
                                cellInfoMetric.mslAltitude = location.getMslAltitudeMeters();
                                cellInfoMetric.mslAltitudeAccuracy = location.getMslAltitudeAccuracyMeters();
                            } catch (Exception e) {
                                e.toString();
                            }
                        }
                    }
                    // The measurement time is the epoch time in seconds, stored as a string.
                    cellInfoMetric.dateTimeOfMeasurement(String.valueOf(System.currentTimeMillis() / 1000));
                    cellInfoMetric.measurementSequenceId = collectCoverageMetricsWorker.k;
                    // Per-cell ids come from the worker's counter g, post-incremented so each
                    // metric gets a distinct id.
                    int nextId = collectCoverageMetricsWorker.g;
                    collectCoverageMetricsWorker.g = nextId + 1;
                    cellInfoMetric.metricId = nextId;
                    // Device state during measurement combines the power manager with the worker's
                    // stored flags.
                    cellInfoMetric.stateDuringMeasurement = Utils.d(BaseMetricsWorker.h, collectCoverageMetricsWorker.b, (PowerManager) context.getSystemService("power"), collectCoverageMetricsWorker.c, collectCoverageMetricsWorker.d, collectCoverageMetricsWorker.e, collectCoverageMetricsWorker.f);
                    arrayList.add(cellInfoMetric);
                    hashSet.add(cellInfo);
                }
            }
            // Writes only when at least one new cell was found; the cells are stored as a JSON
            // array, and storage errors, including running out of memory, are swallowed.
            if (!arrayList.isEmpty()) {
                coverageMetric.cellInfoMetricsJSON = new Gson().toJson(arrayList);
                try {
                    DatabaseClient.b.coverageInfoDAO().b(coverageMetric);
                } catch (OutOfMemoryError e) {
                } catch (Exception e) {
                }
            }
        }
        // The flag is set before notify, under the monitor, so a waiter that re-checks it after
        // waking, or checks before waiting, sees true.
        atomicBoolean.set(true);
        synchronized (atomicBoolean) {
            atomicBoolean.notify();
        }
    }

    /**
     * Sets up the player web view and loads the bundled player page: it stores the base URL and a
     * ready callback built from the listener, enables JavaScript, disables caching (mode 2),
     * allows autoplay without a user gesture, and exposes a bridge object that the page's script
     * calls by the name YouTubePlayerBridge.
     */
    public void d() {
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) this.target;
        c1 listener = (c1) this.firstArg;
        String baseUrl = (String) this.secondArg;
        com.obrazo.sdk.youtube.player.r playerWebView = youTubePlayerView.a;
        androidx.compose.runtime.snapshots.f_2 readyCallback = new androidx.compose.runtime.snapshots.f_2(4, listener);
        playerWebView.c = baseUrl;
        playerWebView.e = readyCallback;
        WebSettings settings = playerWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(2);
        settings.setMediaPlaybackRequiresUserGesture(false);
        playerWebView.addJavascriptInterface(new YouTubePlayerBridge(playerWebView), "YouTubePlayerBridge");
        playerWebView.setWebViewClient(new com.obrazo.sdk.youtube.player.q(0, playerWebView));
        playerWebView.setWebChromeClient(new com.obrazo.sdk.youtube.player.l_2());
        String pageBaseUrl = playerWebView.c;
        String html;
        try {
            // Reads the raw HTML resource as UTF-8 line by line, re-adding a newline after each
            // line; if reading fails, an error is logged and nothing is loaded.
            InputStream openRawResource = playerWebView.getResources().openRawResource(R.raw.youtube_player);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource, "utf-8"));
            StringBuilder builder = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                builder.append(readLine);
                builder.append("\n");
            }
            openRawResource.close();
            html = builder.toString();
        } catch (OutOfMemoryError | Exception e) {
            com.google.firebase.remoteconfig.b.h("Can't parse HTML file containing the player.");
            return;
        }
        // Loading with a base URL lets relative references in the page resolve against
        // pageBaseUrl.
        playerWebView.loadDataWithBaseURL(pageBaseUrl, html, "text/html", "utf-8", null);
    }

    /**
     * Kind 4 stores one event and then notifies the scheduler's uploader for its context; any
     * other kind increments upload attempts for a batch of event ids, removes events that reached
     * the retry limit, then passes the current time and the context to the store.
     */
    @Override
    public Object execute() {
        Object second = this.secondArg;
        Object first = this.firstArg;
        Object owner = this.target;
        switch (this.kind) {
            case 4: {
                com.google.android.datatransport.runtime.scheduling.a scheduler = (com.google.android.datatransport.runtime.scheduling.a) owner;
                com.google.android.datatransport.runtime.j_2 transportContext = (com.google.android.datatransport.runtime.j_2) first;
                com.google.android.datatransport.runtime.i_2 event = (com.google.android.datatransport.runtime.i_2) second;
                com.google.android.datatransport.runtime.scheduling.persistence.g_2 store = scheduler.d;
                store.getClass();
                com.google.android.datatransport.d_2 priority = transportContext.c;
                String eventName = event.a_3;
                String destination = transportContext.a_3;
                String tag = org.chromium.support_lib_boundary.util.a.n("SQLiteEventStore");
                // Builds the debug message only when debug logging (level 3) is enabled for the
                // tag.
                if (Log.isLoggable(tag, 3)) {
                    Log.d(tag, "Storing event with priority=" + priority + ", name=" + eventName + " for destination " + destination);
                }
                ((Long) store.c(new h_2(6, store, event, transportContext))).getClass();
                scheduler.a.o(transportContext, 1, false);
                return null;
            }
            default: {
                com.google.android.gms.internal.consent_sdk.c_2 uploader = (com.google.android.gms.internal.consent_sdk.c_2) owner;
                ArrayList list = (ArrayList) first;
                com.google.android.datatransport.runtime.j_2 transportContext = (com.google.android.datatransport.runtime.j_2) second;
                com.google.android.datatransport.runtime.scheduling.persistence.g_2 store = (com.google.android.datatransport.runtime.scheduling.persistence.g_2) uploader.c;
                store.getClass();
                // An empty id list skips the update and cleanup, but the timestamp step below
                // still runs.
                if (list.iterator().hasNext()) {
                    // g_2.p(list) supplies the id set that completes the IN clause.
                    String concat = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(com.google.android.datatransport.runtime.scheduling.persistence.g_2.p(list));
                    SQLiteDatabase database = store.a();
                    database.beginTransaction();
                    try {
                        database.compileStatement(concat).execute();
                        // Within the same transaction, events with 16 or more attempts are counted
                        // per transport and recorded as MAX_RETRIES_REACHED drops before being
                        // deleted, so the counts match the rows removed.
                        Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                        try {
                            while (rawQuery.moveToNext()) {
                                store.j(rawQuery.getInt(0), com.google.android.datatransport.runtime.firebase.transport.c_2.MAX_RETRIES_REACHED, rawQuery.getString(1));
                            }
                        } finally {
                            rawQuery.close();
                        }
                        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                }
                long _time = ((com.google.android.datatransport.runtime.time.a) uploader.g).a();
                store.c(new com.google.android.datatransport.runtime.scheduling.persistence.d_2(_time, transportContext));
                return null;
            }
        }
    }

    /**
     * Runs an async Expo module function: the promise, function, name, arguments and app context
     * go into a coroutine launched on the app context's default scope g or main scope h, chosen by
     * the function's queue setting. Any other queue calls y0.l() and returns without launching.
     */
    @Override
    public void invoke(Object[] args, PromiseImpl promise) {
        Object second = this.secondArg;
        Object first = this.firstArg;
        Object owner = this.target;
        switch (this.kind) {
            case 15: {
                String name = (String) owner;
                expo.modules.kotlin.functions.d_2 function = (expo.modules.kotlin.functions.d_2) first;
                expo.modules.kotlin.b appContext = (expo.modules.kotlin.b) second;
                androidx.compose.ui.window.e body = new androidx.compose.ui.window.e(promise, function, name, args, appContext);
                expo.modules.kotlin.functions.g_2 queue = function.g;
                // Kind 15 wraps the call in one body object and picks the coroutine wrapper's mode
                // 0 or 1 by queue.
                if (queue == expo.modules.kotlin.functions.g_2.DEFAULT) {
                    kotlinx.coroutines.e0.v(appContext.g, null, null, new expo.modules.kotlin.functions.c_2(body, null, 0), 3);
                    return;
                }
                if (queue == expo.modules.kotlin.functions.g_2.MAIN) {
                    kotlinx.coroutines.e0.v(appContext.h, null, null, new expo.modules.kotlin.functions.c_2(body, null, 1), 3);
                    return;
                } else {
                    y0.l();
                    return;
                }
            }
            default: {
                String name = (String) owner;
                expo.modules.kotlin.functions.h_2 function = (expo.modules.kotlin.functions.h_2) first;
                expo.modules.kotlin.b appContext = (expo.modules.kotlin.b) second;
                expo.modules.kotlin.functions.g_2 queue = function.g;
                kotlinx.coroutines.internal.d_2 scope;
                // Other kinds check MAIN first, then DEFAULT, and launch one coroutine body
                // holding the same five values.
                if (queue == expo.modules.kotlin.functions.g_2.MAIN) {
                    scope = appContext.h;
                } else {
                    if (queue != expo.modules.kotlin.functions.g_2.DEFAULT) {
                        y0.l();
                        return;
                    }
                    scope = appContext.g;
                }
                kotlinx.coroutines.e0.v(scope, null, null, new androidx.glance.session.w(promise, function, name, args, appContext, null), 3);
                return;
            }
        }
    }

    /**
     * Continues a Tasks chain and returns a task built from task's outcome.
     */
    @Override
    public Object l(com.google.android.gms.tasks.h_2 task) {
        Object second = this.secondArg;
        Object first = this.firstArg;
        Object owner = this.target;
        switch (this.kind) {
            // Kind 9 forwards a success result or a failure exception to the task source;
            // otherwise the flag is set, and the hub's pending task is completed with null only if
            // the flag was already set, which is the second or a later such completion. Every path
            // returns an already-completed null task.
            case 9: {
                com.google.android.gms.tasks.i_2 source = (com.google.android.gms.tasks.i_2) owner;
                AtomicBoolean atomicBoolean = (AtomicBoolean) first;
                o0 callbackHub = (o0) second;
                if (task.l()) {
                    source.d(task.j());
                    return TaskUtils.forResult(null);
                }
                if (task.i() != null) {
                    source.c(task.i());
                    return TaskUtils.forResult(null);
                }
                if (atomicBoolean.getAndSet(true)) {
                    ((com.google.android.gms.tasks.o_2) ((com.google.android.exoplayer2.audio.b0) callbackHub.b_2).b).p(null);
                }
                return TaskUtils.forResult(null);
            }
            // Kind 10 activates fetched config: it needs a successful, non-null fetch and returns
            // FALSE when the active config exists with an equal c field. Otherwise it writes the
            // fetched config to the activated store on that store's executor, chains the follow-up
            // step on the same executor, and finishes on remoteConfig.b with the result mapped by
            // the config object.
            case 10: {
                com.google.firebase.remoteconfig.c_2 remoteConfig = (com.google.firebase.remoteconfig.c_2) owner;
                com.google.android.gms.tasks.h_2 fetchedTask = (com.google.android.gms.tasks.h_2) first;
                com.google.android.gms.tasks.h_2 activeTask = (com.google.android.gms.tasks.h_2) second;
                remoteConfig.getClass();
                if (fetchedTask.l() && fetchedTask.j() != null) {
                    com.google.firebase.remoteconfig.internal.c_2 fetched = (com.google.firebase.remoteconfig.internal.c_2) fetchedTask.j();
                    if (activeTask.l()) {
                        com.google.firebase.remoteconfig.internal.c_2 active = (com.google.firebase.remoteconfig.internal.c_2) activeTask.j();
                        if (active != null && fetched.c.equals(active.c)) {
                            return TaskUtils.forResult(Boolean.FALSE);
                        }
                    }
                    com.google.firebase.remoteconfig.internal.b activatedStore = remoteConfig.d;
                    Executor executor = activatedStore.a;
                    return TaskUtils.call(new com.obrazo.sdk.trafficprofile.a(activatedStore, 18, fetched), executor).m(executor, new c1(activatedStore, 18, fetched)).g(remoteConfig.b, new com.google.firebase.remoteconfig.a(remoteConfig));
                }
                return TaskUtils.forResult(Boolean.FALSE);
            }
            // Other kinds open the realtime update connection: a failed token or ID task becomes a
            // client exception carrying the task's cause. Otherwise the HTTP connection object is
            // created for the handler's URL and given the ID and token by realtimeHandler.i.
            // openConnection does not connect, so the caller receives an unconnected connection,
            // and IO errors become a client exception.
            default: {
                com.google.firebase.remoteconfig.internal.j_2 realtimeHandler = (com.google.firebase.remoteconfig.internal.j_2) owner;
                com.google.android.gms.tasks.h_2 tokenTask = (com.google.android.gms.tasks.h_2) first;
                com.google.android.gms.tasks.h_2 idTask = (com.google.android.gms.tasks.h_2) second;
                if (!tokenTask.l()) {
                    return TaskUtils.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.i()));
                }
                if (!idTask.l()) {
                    return TaskUtils.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", idTask.i()));
                }
                try {
                    URL url = null;
                    try {
                        url = new URL(realtimeHandler.c(realtimeHandler.n));
                    } catch (MalformedURLException e) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed");
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    String installationToken = ((com.google.firebase.installations.a) tokenTask.j()).a_3;
                    String installationId = (String) idTask.j();
                    realtimeHandler.i(httpURLConnection, installationId, installationToken);
                    return TaskUtils.forResult(httpURLConnection);
                } catch (IOException e) {
                    return TaskUtils.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e));
                }
            }
        }
    }

    /**
     * Forwards the loaded ad with the module, request object and promise to the module's static
     * handler.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        ReactNativeGoogleMobileAdsNativeModule.h((ReactNativeGoogleMobileAdsNativeModule) this.target, (t0) this.firstArg, (Promise) this.secondArg, nativeAd);
    }

    /**
     * Purchase updates are forwarded only while the reference holds a billing client; with none
     * set, the update is dropped. The getClass call throws NullPointerException for a null result
     * before anything else runs.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        AtomicReference atomicReference = (AtomicReference) this.target;
        n3 openIapModule = (n3) this.firstArg;
        p2 logger = (p2) this.secondArg;
        billingResult.getClass();
        BillingClient client = (BillingClient) atomicReference.get();
        if (client != null) {
            openIapModule.q(client, logger, billingResult, list);
        }
    }

    /**
     * On each config update, reads the active config and, when it exists, computes its rollouts
     * state and hands it to the subscriber on the subscription's executor. A
     * FirebaseRemoteConfigException is logged, and the listener keeps running.
     */
    @Override
    public void onSuccess(Object obj) {
        com.google.android.gms.internal.consent_sdk.f_2 subscription = (com.google.android.gms.internal.consent_sdk.f_2) this.target;
        com.google.android.gms.tasks.h_2 activeTask = (com.google.android.gms.tasks.h_2) this.firstArg;
        com.google.firebase.crashlytics.internal.c_2 subscriber = (com.google.firebase.crashlytics.internal.c_2) this.secondArg;
        com.google.firebase.remoteconfig.internal.c_2 update = (com.google.firebase.remoteconfig.internal.c_2) obj;
        try {
            com.google.firebase.remoteconfig.internal.c_2 active = (com.google.firebase.remoteconfig.internal.c_2) activeTask.j();
            if (active != null) {
                com.google.firebase.remoteconfig.interop.rollouts.d_2 rolloutsState = ((es) subscription.c).j(active);
                ((Executor) subscription.e_2).execute(new com.google.firebase.remoteconfig.internal.rollouts.a(subscriber, rolloutsState, 1));
            }
        } catch (FirebaseRemoteConfigException e) {
            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
        }
    }

    /**
     * General constructor used by the kind-switched bodies; slots are stored in parameter order.
     */
    public h_2(int kind, Object target, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Expo async constructor: the weak reference is not kept, and name, function and app context
     * go into target, firstArg and secondArg, the layout the async invoke expects; the synchronous
     * invoke below needs the function in target and the name in firstArg, so it must be built with
     * the general constructor.
     */
    public h_2(WeakReference weakReference, String name, expo.modules.kotlin.functions.e function, expo.modules.kotlin.b appContext, int kind) {
        this.kind = kind;
        this.target = name;
        this.firstArg = function;
        this.secondArg = appContext;
    }

    /**
     * Runs a synchronous Expo function: arguments are converted by a.b against the function and
     * app context, the function body h is called, and its return value is converted by
     * function.g.a.d. Any Throwable becomes a FunctionCallException carrying the function's a_3
     * value and the name. A new-style CodedException is kept, the older core CodedException is
     * rewrapped as ERR_UNSPECIFIED_ANDROID_EXCEPTION with its message and cause, and anything else
     * is wrapped as UnexpectedException.
     */
    @Override
    public Object invoke(Object[] args) throws FunctionCallException {
        expo.modules.kotlin.functions.i_2 function = (expo.modules.kotlin.functions.i_2) this.target;
        String name = (String) this.firstArg;
        expo.modules.kotlin.b appContext = (expo.modules.kotlin.b) this.secondArg;
        try {
            return function.g.a.d(function.h.invoke(expo.modules.kotlin.functions.a.b(function, args, appContext)));
        } catch (Throwable th) {
            CodedException codedException = th instanceof CodedException
                    ? (CodedException) th
                    : th instanceof expo.modules.core.errors.CodedException
                    ? new CodedException("ERR_UNSPECIFIED_ANDROID_EXCEPTION", th.getMessage(), th.getCause())
                    : new UnexpectedException(th);
            throw new FunctionCallException(function.a_3, name, codedException);
        }
    }
}
