/*
 * Packs many unrelated one-argument callbacks into one Function1 type: the integer a_3 picks a
 * branch in invoke, and that branch casts the two captured slots b_2 and c and the call argument
 * p1 to the types it expects. A caller must pair each tag with matching captures, because a
 * mismatch is only detected as a ClassCastException when invoke runs, not at construction. Several
 * branches receive a SQLiteConnection and run DAO or storage work through it. The others adjust
 * views, Compose semantics, screen state, locks or callbacks, and any tag not listed goes to the
 * else branch.
 */
package androidx.work.impl.model

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.v
import androidx.compose.runtime.b0
import androidx.compose.runtime.b1
import androidx.compose.ui.autofill.m_2
import androidx.compose.ui.graphics.t
import androidx.compose.ui.layout.w
import androidx.fragment.app.y0
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.work.Data
import androidx.work.WorkInfo
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.events.EventDispatcher
import com.rallelix.widgetmodule.StringIds
import com.rallelix.widgetmodule.glance.WeatherInfo
import com.swmansion.rnscreens.ScreenFragment
import com.swmansion.rnscreens.c0
import com.swmansion.rnscreens.g0
import com.swmansion.rnscreens.l_2
import dev.hyo.openiap.helpers.s
import expo.modules.fetch.p_2
import expo.modules.kotlin.views.r
import expo.modules.ui.HostView
import expo.modules.ui.LazyColumnView
import expo.modules.ui.LazyRowView
import expo.modules.ui.RNHostView
import expo.modules.ui.ShapeProps
import expo.modules.ui.SyncSwitchProps
import expo.modules.ui.c5
import expo.modules.ui.d6
import expo.modules.ui.state.ObservableState
import kotlin.collections.n_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.z
import kotlin.math.max
import kotlin.reflect.d0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import org.asyncstorage.shared_storage.database.StorageDatabase
import org.maplibre.reactnative.components.camera.MLRNCameraModule
import org.maplibre.reactnative.components.mapview.MLRNMapViewModule

/**
 * Shared function object; [a_3] selects which body runs, [b_2] and [c] hold the captured values.
 */
class d_2(
    @JvmField val b_2: Any?,
    @JvmField val a_3: Int,
    @JvmField val c: Any?,
) : Function1<Any?, Any?> {
    /**
     * Fixes the tag at 6, so invoke runs the branch that sets the menu icon, with item in b_2 and
     * fabViewHandler in c.
     */
    constructor(
        item: MenuItem,
        handler: com.dalvetro.h_2,
        fabViewHandler: com.dalvetro.j_2,
    ) : this(
        item,
        6,
        fabViewHandler,
    )

    /**
     * The branch value is the call's result: Unit for the side-effect branches, a Boolean for tags
     * 7 and 11, a row list for tag 24, null for tag 8 on an unmatched state, and whatever the
     * delegated call returns elsewhere.
     */
    override fun invoke(p1: Any?): Any? =
        when (a_3) {
            0 -> {
                // The DAO instance and the entity are captured when the object is built, and the
                // connection arrives as p1 at call time; whatever the static helper returns is
                // passed back unchanged.
                WorkNameDao_Impl.c(
                    this@d_2.b_2 as WorkNameDao_Impl,
                    this@d_2.c as WorkName,
                    p1 as SQLiteConnection,
                )
            }

            1 -> {
                WorkProgressDao_Impl.d(
                    this@d_2.b_2 as WorkProgressDao_Impl,
                    this@d_2.c as WorkProgress,
                    p1 as SQLiteConnection,
                )
            }

            2 -> {
                // Here the captures are a Data value and a String rather than a DAO instance, with
                // the connection again supplied as p1.
                WorkSpecDao_Impl.R(
                    this@d_2.b_2 as Data,
                    this@d_2.c as String,
                    p1 as SQLiteConnection,
                )
            }

            3 -> {
                // Same shape as tag 2, but the first capture is a WorkInfo.State.
                WorkSpecDao_Impl.d(
                    this@d_2.b_2 as WorkInfo.State,
                    this@d_2.c as String,
                    p1 as SQLiteConnection,
                )
            }

            4 -> {
                WorkTagDao_Impl.a(
                    this@d_2.b_2 as WorkTagDao_Impl,
                    this@d_2.c as WorkTag,
                    p1 as SQLiteConnection,
                )
            }

            5 -> {
                // The text is formatted from the first forecast day, so days must be non-empty or
                // the index 0 access throws; after the first cast, c is smart-cast to Available
                // for the second read.
                androidx.glance.semantics.c_2.b(
                    p1 as androidx.glance.semantics.a,
                    (
                        this@d_2.b_2 as Context
                    ).getString(
                        StringIds.highLowTemplate,
                        (this@d_2.c as WeatherInfo.Available).days[0].tempMaxFormatted,
                        this@d_2.c.days[0].tempMinFormatted,
                    ),
                )
                Unit
            }

            6 -> {
                (this@d_2.b_2 as MenuItem).icon = p1 as Drawable
                // The icon is assigned before h_2.c is called, so that call already sees the new
                // drawable on the item.
                com.dalvetro.h_2.c(this@d_2.b_2, this@d_2.c as com.dalvetro.j_2)
                Unit
            }

            // Yields true when p1 differs by identity from the a field of the captured z and
            // n_2.y0 returns false for g0's i and p1; only if that fails is the fragment's
            // activityState checked against INACTIVE. p1 is cast to both c0 and ScreenFragment, so
            // it must be both.
            7 -> {
                (
                    p1 !== (this@d_2.b_2 as z).a &&
                        !n_2.y0(
                            (this@d_2.c as g0).i,
                            p1 as c0,
                        )
                ) ||
                    (p1 as ScreenFragment).Y().activityState == l_2.INACTIVE
            }

            8 -> {
                // The labeled run lets the unmatched-state case leave with null and skip the menu
                // update, while the matched cases fall through to the shared update and end in
                // Unit.
                run r@{
                    val config = this@d_2.b_2 as com.swmansion.rnscreens.gamma.stack.header.config.d_2
                    val key = this@d_2.c as String
                    val state = p1 as com.swmansion.rnscreens.gamma.helpers.c_2

                    when (state) {
                        // For the b state, the icon comes from the i0 cache by key and can be null
                        // when nothing was stored.
                        com.swmansion.rnscreens.gamma.helpers.b -> {
                            config.i0[key]
                        }

                        is com.swmansion.rnscreens.gamma.helpers.a -> {
                            // For the a state, i0 is replaced by z.N applied to the old map and
                            // the key/host pair, and host becomes the icon used below.
                            val cache = config.i0
                            val host = state.a

                            config.i0 = kotlin.collections.z.N(cache, Pair(key, host))
                            host
                        }

                        else -> {
                            // y0.l() runs before the early return, so no menu change happens for
                            // this state.
                            y0.l()
                            return@r null
                        }
                    }.let { icon ->
                        config.toolbarMenu.let { menu ->
                            val buttons =
                                com.swmansion.rnscreens.gamma.stack.header.toolbar.e.b(menu.b, key, icon)
                            // A new menu is built only when e.b returned a different list
                            // reference; an identical reference means no button changed.
                            val newMenu =
                                if (buttons !== menu.b) {
                                    com.swmansion.rnscreens.gamma.stack.header.toolbar.e.a(menu, buttons)
                                } else {
                                    menu
                                }

                            // The menu is reassigned, and o() is called while q0 is false, only
                            // after a real change, so an unchanged icon causes no extra work.
                            if (newMenu !== menu) {
                                config.toolbarMenu = newMenu

                                if (!config.q0) {
                                    config.o()
                                }
                            }
                        }
                    }
                    Unit
                }
            }

            9 -> {
                // The event is built from the tab host's emitter fields plus the captured
                // container value and string, then handed to the dispatcher held in emitter.c.
                val emitter = (p1 as com.swmansion.rnscreens.gamma.tabs.host.a).eventEmitter

                (emitter.c as EventDispatcher).b(
                    com.swmansion.rnscreens.gamma.stack.header.toolbar.event.a(
                        d0.x(emitter.b as ReactContext),
                        emitter.a_3,
                        this@d_2.b_2 as com.swmansion.rnscreens.gamma.tabs.container.i_2,
                        this@d_2.c as String,
                    ),
                )
                Unit
            }

            10 -> {
                // compareAndSet from false to true succeeds for only one caller, so the captured
                // Function0 runs at most once per s instance however often this is invoked.
                if ((
                        this@d_2.b_2 as s
                    ).b.compareAndSet(
                        false,
                        true,
                    )
                ) {
                    (this@d_2.c as Function0<*>).invoke()
                }
                Unit
            }

            11 -> {
                // p1 is forwarded to the captured function only when the captured list contains it
                // by equality; the Boolean tells the caller whether it was handled.
                if ((
                        this@d_2.b_2 as List<Any?>
                    ).contains(p1 as p_2)
                ) {
                    (this@d_2.c as Function1<Any?, Any?>).invoke(
                        p1,
                    )

                    true
                } else {
                    false
                }
            }

            12 -> {
                val container = this@d_2.b_2 as r
                val childCountState = this@d_2.c as b1

                p1 as b0

                // Both callbacks re-read childCount instead of counting events, so the state
                // always matches the container after each add or remove.
                container.a.setOnHierarchyChangeListener(
                    object : ViewGroup.OnHierarchyChangeListener {
                        override fun onChildViewAdded(
                            parent: View?,
                            child: View?,
                        ) {
                            childCountState.intValue =
                                container.a.childCount
                        }

                        override fun onChildViewRemoved(
                            parent: View?,
                            child: View?,
                        ) {
                            childCountState.intValue =
                                container.a.childCount
                        }
                    },
                )
                // Seeds the state with the current count, because the listener reports only later
                // changes.
                childCountState.intValue = container.a.childCount

                // p1 is cast to b0 above only as a type check; the branch result is what
                // androidx.activity.compose.b returns for tag 15 and the container.
                androidx.activity.compose.b(15, container)
            }

            13 -> {
                HostView.k(
                    this@d_2.b_2 as HostView,
                    this@d_2.c as androidx.compose.ui.unit.c_2,
                    p1 as androidx.compose.ui.unit.l_2,
                )
            }

            14 -> {
                LazyColumnView.k(
                    this@d_2.b_2 as LazyColumnView,
                    this@d_2.c as expo.modules.kotlin.views.c_2,
                    p1 as v,
                )
            }

            15 -> {
                LazyRowView.k(
                    this@d_2.b_2 as LazyRowView,
                    this@d_2.c as expo.modules.kotlin.views.c_2,
                    p1 as v,
                )
            }

            16 -> {
                val dialog = this@d_2.b_2 as Dialog
                val activity = this@d_2.c as Activity

                p1 as b0

                // Installs the key listener built by c5 from the captured activity; the branch
                // then returns androidx.activity.compose.b for tag 16 and the dialog.
                dialog.setOnKeyListener(
                    c5(
                        activity,
                    ),
                )

                androidx.activity.compose.b(16, dialog)
            }

            17 -> {
                val autofillNode =
                    this@d_2.b_2 as m_2?
                val autofillType =
                    this@d_2.c as String?

                p1 as androidx.compose.ui.semantics.c0

                // Both captures are nullable, and each property is applied only when its value is
                // present, so either one can be set alone.
                if (autofillNode != null) {
                    androidx.compose.ui.semantics.z.h(p1, autofillNode)
                }

                if (autofillType != null) {
                    androidx.compose.ui.semantics.z.g(p1, autofillType)
                }
                Unit
            }

            18 -> {
                expo.modules.ui.RNHostView.m(
                    this@d_2.b_2 as androidx.compose.ui.unit.c_2,
                    this@d_2.c as RNHostView,
                    p1 as w,
                )
            }

            19 -> {
                val brush =
                    this@d_2.b_2 as androidx.compose.ui.graphics.h_2
                val shapeProps =
                    this@d_2.c as ShapeProps

                (p1 as androidx.compose.ui.graphics.drawscope.d_2).G(
                    brush,
                    d6.A(shapeProps.color)?.a_3 ?: t.g,
                )
                Unit
            }

            20 -> {
                val observableChecked = this@d_2.b_2 as ObservableState
                val switchProps = this@d_2.c as SyncSwitchProps
                val newValue = p1 as Boolean

                // The observable state is updated before the optional sync callback, so the
                // callback sees the new value already stored; with no callback nothing else runs.
                observableChecked.p(newValue)

                switchProps.onCheckedChangeSync?.p(
                    newValue,
                )
                Unit
            }

            // Removes pending posts of the captured c from the handler field a_3, so a queued run
            // of it does not happen after this call.
            21 -> {
                (this@d_2.b_2 as kotlinx.coroutines.android.c_2).a_3.removeCallbacks(
                    this@d_2.c as com.google.firebase.messaging.n_2,
                )
                Unit
            }

            // Releases the mutex using the owner stored in the captured b field, so the unlock
            // matches the lock taken with that owner.
            22 -> {
                (this@d_2.b_2 as kotlinx.coroutines.sync.f_2).unlock(
                    (this@d_2.c as kotlinx.coroutines.sync.b).b,
                )
                Unit
            }

            // Inserts the captured list of entries through b's insert adapter on the connection
            // passed in.
            23 -> {
                (this@d_2.b_2 as org.asyncstorage.legacy_storage.k_2).b.insert(
                    p1 as SQLiteConnection,
                    this@d_2
                        .c as ArrayList<org.asyncstorage.legacy_storage.a>,
                )
                Unit
            }

            24 -> {
                val sql = this@d_2.b_2 as String
                val keys = this@d_2.c as List<String>
                val statement = p1 as SQLiteConnection
                // The statement is closed in finally, so an exception while binding, looking up
                // columns or stepping still releases it.
                val stmt = statement.prepare(sql)
                try {
                    // SQLite parameters start at 1; with keys ["x", "y"], "x" binds to ?1 and "y"
                    // to ?2, so sql must hold one placeholder per key.
                    var _argIndex = 1
                    for (_item in keys) {
                        stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    // Throws if the query does not return a key or value column, before any row is
                    // read.
                    val _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "key")
                    val _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "value")
                    val _result = ArrayList<org.asyncstorage.legacy_storage.a>()
                    while (stmt.step()) {
                        val _item_1: org.asyncstorage.legacy_storage.a
                        val _tmpKey: String = stmt.getText(_columnIndexOfKey)
                        val _tmpValue: String?
                        if (stmt.isNull(_columnIndexOfValue)) {
                            _tmpValue = null
                        } else {
                            _tmpValue = stmt.getText(_columnIndexOfValue)
                        }
                        _item_1 = org.asyncstorage.legacy_storage.a(_tmpKey, _tmpValue)
                        _result.add(_item_1)
                    }
                    // Rows are returned in the order the statement yields them, one entry per row.
                    _result
                } finally {
                    stmt.close()
                }
            }

            25 -> {
                (this@d_2.b_2 as org.asyncstorage.shared_storage.database.d_2).b.insert(
                    p1 as SQLiteConnection,
                    this@d_2
                        .c as List<Nothing>,
                )
                Unit
            }

            26 -> {
                val name = this@d_2.b_2 as String
                val context = this@d_2.c as Context

                p1 as String

                val storage =
                    org.asyncstorage.storage.e.a.getOrPut(name) {
                        // The directory is the parent of a probe path from getDatabasePath, with
                        // any trailing slash removed before it is joined again below.
                        val databaseName =
                            org.asyncstorage.shared_storage.database.a(
                                name,
                                context
                                    .getDatabasePath("temp")
                                    .parentFile!!
                                    .absolutePath
                                    .removeSuffix("/"),
                            )

                        // A parallelism of 1 makes the writer dispatcher run one transaction at a
                        // time.
                        val transactionExecutor =
                            Dispatchers.IO.limitedParallelism(1, "$name-writer")

                        // Reader pool follows the platform's connection pool size, at least 2.
                        val poolSize =
                            try {
                                // Example: a platform value of 4 gives 4 readers, a value of 1 is
                                // raised to 2, and a missing resource (id 0) or any exception
                                // gives 2.
                                val res = Resources.getSystem()
                                val resId =
                                    res.getIdentifier(
                                        "db_connection_pool_size",
                                        "integer",
                                        "android",
                                    )

                                if (resId != 0) {
                                    max(2, res.getInteger(resId))
                                } else {
                                    2
                                }
                            } catch (e: Exception) {
                                2
                            }

                        val queryExecutor =
                            Dispatchers.IO.limitedParallelism(poolSize, "$name-reader")

                        // Write-ahead logging lets readers on the reader dispatcher run while the
                        // single writer commits; the file path joins the directory from a() and
                        // the name in c with exactly one slash.
                        val storageDatabase =
                            Room
                                .databaseBuilder<StorageDatabase>(
                                    context,
                                    databaseName.a().removeSuffix("/") + "/" + databaseName.c,
                                    org.asyncstorage.shared_storage.e.a,
                                ).setDriver(androidx.sqlite.driver.b())
                                .setQueryExecutor(
                                    queryExecutor.asExecutor(),
                                ).setTransactionExecutor(transactionExecutor.asExecutor())
                                .setJournalMode(
                                    RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING,
                                ).build()

                        org.asyncstorage.shared_storage.d_2(
                            storageDatabase,
                            databaseName,
                        )
                    }

                // p1 is cast to String only as a type check; the wrapper pairs the cached storage
                // with its name.
                org.asyncstorage.storage.c_2(storage, name)
            }

            27 -> {
                // Forwards the captured map and promise together with the camera target received
                // as p1.
                MLRNCameraModule.a(
                    this@d_2.b_2 as ReadableMap,
                    this@d_2.c as Promise,
                    p1 as org.maplibre.reactnative.components.camera.e,
                )
            }

            else -> {
                // Tag 28 and any other unmatched tag end here, forwarding the captured string and
                // promise with the map view received as p1.
                MLRNMapViewModule.e(
                    this@d_2.b_2 as String,
                    this@d_2.c as Promise,
                    p1 as org.maplibre.reactnative.components.mapview.p_2,
                )
            }
        }
}
