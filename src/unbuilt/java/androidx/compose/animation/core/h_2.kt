/*
 * Runs one of several resumable coroutine bodies, chosen by caseIndex: 0 to 5 select their own
 * branch, and any other value runs the final fallback branch, which create builds with 6. Each
 * constructor stores captured values in the generic argument fields. invoke calls create to build
 * a fresh instance for that call, placing the call argument in firstArg or thirdArg, and then
 * starts it with a success Unit result. label records where a body stopped. Before every
 * suspending call the body writes its locals back into the fields and sets label, so that a resume
 * can reload them and continue from the matching branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.animation.core

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.compose.material3.se
import androidx.compose.material3.y4
import com.rallelix.widgetmodule.glance.meteogram.MeteogramWidgetProvider
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Several suspend lambda bodies share this class; caseIndex selects the body that runs.
class h_2 : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine. 0 means the body has not started, and each body sets a
     * new value just before a suspending call. A value that a body does not expect goes to y0.g
     * with the resume-before-invoke message and then returns null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction. create passes it on, directly or through a constructor that hardcodes
     * it, so the fresh instance runs the same body.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Holds the call argument in cases 0, 2, 5 and the fallback, the composition in case 3 and the
     * loader in case 4. Case 1 uses it to keep the current data across a suspension. Several
     * bodies set it to null before their last suspension.
     */
    @JvmField
    var firstArg: Any? = null

    @JvmField
    var secondArg: Any? = null

    /**
     * In case 1 this first receives the starting data from create and is then reused to keep the
     * cleanups list across suspensions.
     */
    @JvmField
    var thirdArg: Any? = null

    /**
     * fourthArg and fifthArg cannot be reassigned after construction, so each body keeps its
     * changing resume state in the other fields.
     */
    @JvmField
    val fourthArg: Any?

    @JvmField
    val fifthArg: Any?

    @JvmField
    var sixthArg: Any? = null

    /**
     * Case 4 setup. The request is stored in sixthArg and the loader in firstArg, so create for
     * case 4 must read them back from those same slots.
     */
    constructor(
        request: coil3.request.h_2,
        imageLoader: coil3.p_2,
        size: coil3.size.g_2,
        scale: coil3.size.h_2,
        eventListener: coil3.f_2,
        callback: coil3.j_2?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        caseIndex = 4
        sixthArg = request
        firstArg = imageLoader
        secondArg = size
        thirdArg = scale
        fourthArg = eventListener
        fifthArg = callback
    }

    /**
     * Case 3 setup. create rebuilds this instance by casting the same five fields back and ignores
     * the call argument.
     */
    constructor(
        composition: androidx.compose.runtime.r,
        session: androidx.glance.appwidget.m_2,
        context: Context,
        recomposer: androidx.compose.runtime.d2,
        scope: androidx.glance.session.d0,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        caseIndex = 3
        firstArg = composition
        secondArg = session
        thirdArg = context
        fourthArg = recomposer
        fifthArg = scope
    }

    /**
     * Used by create for case 2 and the fallback body. firstArg is left null here, and create
     * fills it with the call argument right after construction.
     */
    constructor(
        sixthArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        fifthArg: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.sixthArg = sixthArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.fifthArg = fifthArg
    }

    /**
     * Used for cases 0 and 5. firstArg is filled by create afterwards, and sixthArg starts null
     * until the body stores its own state there.
     */
    constructor(
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        fifthArg: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.fifthArg = fifthArg
    }

    /**
     * Case 1 setup. create hands the same list objects to each fresh instance, so entries the body
     * adds to the cleanups list stay visible to whoever supplied that list.
     */
    constructor(migrations: List<*>, cleanups: ArrayList<*>, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 1
        fourthArg = migrations
        fifthArg = cleanups
    }

    /**
     * Returns a new instance for one call with label 0. For example, a case 0 instance called with
     * a scope yields a copy whose firstArg is that scope. Case 1 puts the value in thirdArg as
     * starting data, and cases 3 and 4 drop it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            0 -> h_2(secondArg, thirdArg, fourthArg, fifthArg, continuation, 0)
                .also { it.firstArg = value }
            1 -> h_2(fourthArg as List<*>, fifthArg as ArrayList<*>, continuation)
                .also { it.thirdArg = value }
            2 -> h_2(sixthArg, secondArg, thirdArg, fourthArg, fifthArg, continuation, 2)
                .also { it.firstArg = value }
            3 -> h_2(
                firstArg as androidx.compose.runtime.r,
                secondArg as androidx.glance.appwidget.m_2,
                thirdArg as Context,
                fourthArg as androidx.compose.runtime.d2,
                fifthArg as androidx.glance.session.d0,
                continuation
            )
            4 -> h_2(
                sixthArg as coil3.request.h_2,
                firstArg as coil3.p_2,
                secondArg as coil3.size.g_2,
                thirdArg as coil3.size.h_2,
                fourthArg as coil3.f_2,
                fifthArg as coil3.j_2?,
                continuation
            )
            5 -> h_2(secondArg, thirdArg, fourthArg, fifthArg, continuation, 5)
                .also { it.firstArg = value }
            else -> h_2(sixthArg, secondArg, thirdArg, fourthArg, fifthArg, continuation, 6)
                .also { it.firstArg = value }
        } as Continuation<Unit>
    }

    /**
     * p2 must be the Continuation. Result.success(Unit) only passes the label 0 getOrThrow check
     * at the start of each body.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as h_2).invokeSuspend(Result.success(Unit))
    }

    /**
     * Every resume first calls result.getOrThrow(), so a failure the awaited call resumed with is
     * rethrown inside the matching branch. Each branch returns COROUTINE_SUSPENDED to pause, or
     * its own value when it finishes.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Case 0 walks the channel in secondArg until the Boolean from iterator.b is false. The
        // scope and iterator are saved in firstArg and sixthArg before every b call, because b may
        // suspend and the next resume re-enters from the top.
        if (caseIndex == 0) {
            val channel = secondArg as kotlinx.coroutines.channels.i_2
            val suspended = COROUTINE_SUSPENDED
            val iterator: kotlinx.coroutines.channels.b
            val scope: kotlinx.coroutines.b0
            var hasNext: Any?
            if (label != 0) {
                if (label != 1) {
                    androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                iterator = sixthArg as kotlinx.coroutines.channels.b
                scope = firstArg as kotlinx.coroutines.b0
                // Resumed from iterator.b, so the Boolean it produced arrives as the result value.
                hasNext = result.getOrThrow()
            } else {
                result.getOrThrow()
                scope = firstArg as kotlinx.coroutines.b0
                iterator = channel.iterator()
                firstArg = scope
                sixthArg = iterator
                label = 1
                hasNext = iterator.b(this)
                if (hasNext === suspended) {
                    return suspended
                }
            }
            // The loop repeats while b answers without suspending. Once b suspends, the function
            // returns, and a later resume re-enters at label 1.
            do {
                if (!(hasNext as Boolean)) {
                    return Unit
                }
                val received = iterator.c()
                // Prefers the non-null value that l_2.a derives from channel.i() over the item
                // just received. If l_2.a gives null, the received item is used.
                val latest = kotlinx.coroutines.channels.l_2.a(channel.i())
                val element = latest ?: received
                kotlinx.coroutines.e0.v(
                    scope,
                    null,
                    null,
                    g_2(
                        element,
                        thirdArg as d_2,
                        fourthArg as androidx.compose.runtime.c1,
                        fifthArg as androidx.compose.runtime.c1,
                        null,
                        0
                    ),
                    3
                )
                firstArg = scope
                sixthArg = iterator
                label = 1
                hasNext = iterator.b(this)
            } while (hasNext !== suspended)
            return suspended
        }
        // Case 1 folds data through each element of the captured list. For each element, a yields
        // a Boolean, and when it is true the element's transform b produces the next data. The
        // final data is returned once the iterator is empty. For example, with elements A and B
        // where only A.a is true, the result is A's transform of the starting data, and cleanups
        // gains one entry.
        if (caseIndex == 1) {
            val suspended = COROUTINE_SUSPENDED
            var cleanups: MutableList<Any?>
            var iterator: Iterator<*>
            var migration: androidx.datastore.migrations.d_2
            var shouldMigrate: Any?
            var data: Any?
            firstCheck@ do {
                if (label != 0) {
                    // Resumed from migration.a, so the state saved at that call is reloaded and
                    // its Boolean is taken.
                    if (label == 1) {
                        data = firstArg
                        migration = secondArg as androidx.datastore.migrations.d_2
                        iterator = sixthArg as Iterator<*>
                        cleanups = thirdArg as MutableList<Any?>
                        shouldMigrate = result.getOrThrow()
                        break@firstCheck
                    }
                    // Label 2 is the resume from the transform, whose result becomes the new data.
                    if (label != 2) {
                        androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = sixthArg as Iterator<*>
                    cleanups = thirdArg as MutableList<Any?>
                    data = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The starting data is the value create put in thirdArg. With an empty list it
                    // is returned unchanged.
                    data = thirdArg
                    val migrations = fourthArg as List<*>
                    cleanups = fifthArg as ArrayList<Any?>
                    iterator = migrations.iterator()
                }
                if (!iterator.hasNext()) {
                    return data
                }
                migration = iterator.next() as androidx.datastore.migrations.d_2
                // The state is saved before migration.a because that call may suspend.
                thirdArg = cleanups
                sixthArg = iterator
                secondArg = migration
                firstArg = data
                label = 1
                shouldMigrate = migration.a(data, this)
                if (shouldMigrate === suspended) {
                    return suspended
                }
            } while (false)
            do {
                if (shouldMigrate as Boolean) {
                    // The z0 entry for this element is added before the transform runs, so it
                    // stays in cleanups even if the transform throws.
                    cleanups.add(androidx.compose.foundation.text.input.internal.z0(migration, null, 3))
                    thirdArg = cleanups
                    sixthArg = iterator
                    // These fields are cleared because the label 2 resume reads only the iterator
                    // and cleanups.
                    secondArg = null
                    firstArg = null
                    label = 2
                    val migrate: se = migration.b
                    val preferences = migration.e_2.value as SharedPreferences
                    val keys = migration.f
                    // The transform receives an f_2 built from the element's SharedPreferences
                    // value and its f keys, together with the current data.
                    data = migrate.invoke(androidx.datastore.migrations.f_2(preferences, keys), data, this)
                    // break leaves the loop so that COROUTINE_SUSPENDED is returned. The
                    // transform's result then comes back through label 2.
                    if (data === suspended) {
                        break
                    }
                }
                if (!iterator.hasNext()) {
                    return data
                }
                migration = iterator.next() as androidx.datastore.migrations.d_2
                thirdArg = cleanups
                sixthArg = iterator
                secondArg = migration
                firstArg = data
                label = 1
                shouldMigrate = migration.a(data, this)
            } while (shouldMigrate !== suspended)
            return suspended
        }
        // Case 2 looks up a key from g_2.q(appWidgetId) and asks sessions.a whether it is present.
        // Only when a returns false does it build an m_2 and pass it to sessions.b. It then reads
        // the session for that key from a_3 and runs the captured three-argument block with the
        // manager and the session.
        if (caseIndex == 2) {
            val widgetId = secondArg as androidx.glance.appwidget.d_2
            val appWidgetId = widgetId.a_3
            val context = sixthArg as Context
            val suspended = COROUTINE_SUSPENDED
            var sessionManager: androidx.glance.session.o_2
            sessionReady@ do {
                val isRunning: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label == 3) {
                                result.getOrThrow()
                                return Unit
                            }
                            androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        sessionManager = firstArg as androidx.glance.session.o_2
                        result.getOrThrow()
                        break@sessionReady
                    }
                    sessionManager = firstArg as androidx.glance.session.o_2
                    isRunning = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val manager = firstArg as androidx.glance.session.o_2
                    // The manager is saved in firstArg before a, because labels 1 and 2 both
                    // reload it from there.
                    val key = coil3.network.g_2.q(appWidgetId)
                    firstArg = manager
                    label = 1
                    val sessions = manager as androidx.glance.session.l_2
                    sessionManager = sessions
                    isRunning = sessions.a(context, key, this)
                    if (isRunning === suspended) {
                        return suspended
                    }
                }
                // When a returns true, the creation step is skipped and control goes straight to
                // the lookup.
                if (!(isRunning as Boolean)) {
                    val widget = thirdArg as androidx.glance.appwidget.m0
                    val options = fourthArg as Bundle?
                    val session = androidx.glance.appwidget.m_2(widget, widgetId, options, 248)
                    firstArg = sessionManager
                    label = 2
                    val sessions = sessionManager as androidx.glance.session.l_2
                    sessionManager = sessions
                    if (sessions.b(context, session, this) === suspended) {
                        return suspended
                    }
                }
            } while (false)
            // The key is recomputed from the same appWidgetId, so the lookup uses the key that was
            // passed to a.
            val key = coil3.network.g_2.q(appWidgetId)
            val sessions = sessionManager as androidx.glance.session.l_2
            // Expects a_3 to hold a session for the key at this point. An absent entry makes the
            // non-null cast throw.
            val session = sessions.a_3.get(key) as androidx.glance.appwidget.m_2
            val block = fifthArg as Function3<Any?, Any?, Any?, Any?>
            // firstArg is cleared because the label 3 resume only checks the result and returns
            // Unit.
            firstArg = null
            label = 3
            if (block.invoke(sessions, session, this) === suspended) {
                return suspended
            }
            return Unit
        }
        // Case 3 sets a content lambda built by k_2 on the composition through A and then awaits
        // recomposer.M. A CancellationException ends the body quietly with Unit. Any other
        // throwable goes to session.a and then to e0.i on the captured scope, wrapped with the
        // recomposition error message.
        if (caseIndex == 3) {
            val context = thirdArg as Context
            val session = secondArg as androidx.glance.appwidget.m_2
            val suspended = COROUTINE_SUSPENDED
            // Breaking out of completed or cancelled both reach return Unit. Leaving errorHandled
            // leads to the e0.i report.
            completed@ do {
                cancelled@ do {
                    var error: Throwable
                    errorHandled@ do {
                        if (label != 0) {
                            if (label != 1) {
                                if (label == 2) {
                                    error = sixthArg as Throwable
                                    result.getOrThrow()
                                    break@errorHandled
                                }
                                androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            // Resumed from M. getOrThrow rethrows M's failure, so a cancellation
                            // raised there is treated the same as one raised before the
                            // suspension.
                            try {
                                result.getOrThrow()
                                break@completed
                            } catch (cancellation: CancellationException) {
                                break@cancelled
                            } catch (t: Throwable) {
                                error = t
                            }
                        } else {
                            result.getOrThrow()
                            try {
                                val composition = firstArg as androidx.compose.runtime.r
                                val content = androidx.glance.appwidget.k_2(context, session)
                                composition.A(androidx.compose.runtime.internal.c_2(-1784282257, true, content))
                                val recomposer = fourthArg as androidx.compose.runtime.d2
                                label = 1
                                if (recomposer.M(this) === suspended) {
                                    return suspended
                                }
                                break@completed
                            } catch (cancellation: CancellationException) {
                                break@cancelled
                            } catch (t: Throwable) {
                                error = t
                            }
                        }
                        // The throwable is kept in sixthArg with label 2 so that a resume at label
                        // 2 can reload it.
                        sixthArg = error
                        label = 2
                        session.a(context, error)
                        if (Unit === suspended) {
                            return suspended
                        }
                    } while (false)
                    kotlinx.coroutines.e0.i(
                        fifthArg as androidx.glance.session.d0,
                        kotlinx.coroutines.e0.a("Error in recomposition coroutine", error)
                    )
                } while (false)
            } while (false)
            return Unit
        }
        // Case 4 builds an i_2 chain from the request, the loader's e.a interceptor list, index 0,
        // the size, the scale, the listener and whether a callback exists. It returns whatever
        // chain.a produces, including COROUTINE_SUSPENDED. A resume at label 1 returns the result
        // value as it is.
        if (caseIndex == 4) {
            var outcome: Any? = COROUTINE_SUSPENDED
            if (label != 0) {
                if (label == 1) {
                    outcome = result.getOrThrow()
                } else {
                    androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            } else {
                result.getOrThrow()
                val request = sixthArg as coil3.request.h_2
                val interceptors = (firstArg as coil3.p_2).e.a
                val size = secondArg as coil3.size.g_2
                val scale = thirdArg as coil3.size.h_2
                val eventListener = fourthArg as coil3.f_2
                // Only the presence of a callback is passed on. For example, a null fifthArg gives
                // false.
                val hasCallback = fifthArg != null
                val chain = coil3.intercept.i_2(request, interceptors, 0, request, size, scale, eventListener, hasCallback)
                label = 1
                val proceeded = chain.a(this)
                if (proceeded !== outcome) {
                    outcome = proceeded
                }
            }
            return outcome
        }
        // Case 5 first stores the result of o_2.c, which receives the snapshot and cached response
        // held in the refs plus the current response, into the snapshot ref. A non-null snapshot
        // builds the returned i_2 from that snapshot. Otherwise the response body is read through
        // h0, and a non-empty buffer builds the i_2 while an empty one gives null.
        if (caseIndex == 5) {
            val responseRef = fourthArg as kotlin.jvm.internal.z
            val snapshotRef = secondArg as kotlin.jvm.internal.z
            val fetcher = thirdArg as coil3.network.o_2
            val suspended = COROUTINE_SUSPENDED
            var response: coil3.network.r
            var body: Any?
            bodyRead@ do {
                val targetRef: kotlin.jvm.internal.z
                val written: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            response = firstArg as coil3.network.r
                            body = result.getOrThrow()
                            break@bodyRead
                        }
                        androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    targetRef = sixthArg as kotlin.jvm.internal.z
                    response = firstArg as coil3.network.r
                    written = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    response = firstArg as coil3.network.r
                    val snapshot = snapshotRef.a as coil3.disk.g_2?
                    val cachedResponse = responseRef.a as coil3.network.r?
                    firstArg = response
                    sixthArg = snapshotRef
                    label = 1
                    written = coil3.network.o_2.c(fetcher, snapshot, cachedResponse, response, this)
                    if (written === suspended) {
                        return suspended
                    }
                    // targetRef is snapshotRef on both paths, and on resume it is reloaded from
                    // sixthArg.
                    targetRef = snapshotRef
                }
                targetRef.a = written
                val snapshot = snapshotRef.a
                if (snapshot != null) {
                    // The ref refreshed through fetcher.i supplies the headers that decide the
                    // content type below.
                    responseRef.a = fetcher.i(snapshot as coil3.disk.g_2)
                    val current = snapshotRef.a as coil3.disk.g_2
                    val source = fetcher.h(current)
                    val url = fetcher.a_3
                    var contentType: String? = null
                    // contentType stays null when the cached response or its headers d is null,
                    // and o_2.f then receives only the url.
                    val cached = responseRef.a as coil3.network.r?
                    if (cached != null) {
                        val headers = cached.d
                        if (headers != null) {
                            contentType = headers.a()
                        }
                    }
                    val mimeType = coil3.network.o_2.f(url, contentType)
                    val dataSource = coil3.decode.g_2.NETWORK
                    return coil3.fetch.i_2(source, mimeType, dataSource)
                }
                val responseBody = response.e
                // A null body reaches y0.g with the message "body == null" and returns null.
                if (responseBody == null) {
                    androidx.fragment.app.y0.g("body == null")
                    return null
                }
                firstArg = response
                // sixthArg is cleared because the label 2 resume only needs the response in
                // firstArg.
                sixthArg = null
                label = 2
                body = com.android.installreferrer.api.c_2.h0(responseBody, this)
                if (body === suspended) {
                    return suspended
                }
            } while (false)
            val buffer = body as okio.i_2
            // Only a buffer whose b_2 is above 0 produces a result. For example, a b_2 of 0
            // returns null.
            if (buffer.b_2 > 0L) {
                val fileSystem = fetcher.e()
                val source = coil3.decode.r(buffer, fileSystem, null)
                // On this path the content type comes from the response's own headers, not from
                // the cached response.
                val mimeType = coil3.network.o_2.f(fetcher.a_3, response.d.a())
                val dataSource = coil3.decode.g_2.NETWORK
                return coil3.fetch.i_2(source, mimeType, dataSource)
            }
            return null
        }
        // Fallback body. For each id in the captured IntArray, it passes a y4 body for the
        // provider, context, manager and that id to e0.v on the scope. It collects the returned
        // values and awaits e0.t on that list. A null receiver is simply skipped at both finish
        // points.
        val receiver = secondArg as BroadcastReceiver.PendingResult?
        val scope = firstArg as kotlinx.coroutines.b0
        val suspended = COROUTINE_SUSPENDED
        // The pending broadcast is finished once all updates are done or have failed, not while suspended.
        finished@ do {
            var failure: Throwable
            if (label != 0) {
                if (label != 1) {
                    androidx.fragment.app.y0.g("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Resumed from e0.t. A failure arrives through getOrThrow and takes the failure
                // path below.
                try {
                    result.getOrThrow()
                    break@finished
                } catch (t: Throwable) {
                    failure = t
                }
            } else {
                result.getOrThrow()
                try {
                    val appWidgetIds = sixthArg as IntArray
                    val provider = thirdArg as MeteogramWidgetProvider
                    val context = fourthArg as Context
                    val manager = fifthArg as AppWidgetManager
                    // The list is sized to the number of ids. An empty array still passes an empty
                    // list to e0.t.
                    val jobs = ArrayList<Any?>(appWidgetIds.size)
                    for (id in appWidgetIds) {
                        jobs.add(
                            kotlinx.coroutines.e0.v(scope, null, null, y4(provider, context, manager, id, null), 3)
                        )
                    }
                    // firstArg is cleared before suspending because the resume reads the receiver
                    // only from secondArg.
                    firstArg = null
                    label = 1
                    if (kotlinx.coroutines.e0.t(jobs, this) === suspended) {
                        return suspended
                    }
                    break@finished
                } catch (t: Throwable) {
                    failure = t
                }
            }
            // The receiver is finished before the throwable is rethrown, so the caller still sees
            // the error.
            receiver?.finish()
            throw failure
        } while (false)
        receiver?.finish()
        return Unit
    }
}
