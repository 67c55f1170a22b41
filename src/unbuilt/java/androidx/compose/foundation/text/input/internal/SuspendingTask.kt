/*
 * Suspending extension bodies for several receiver types, each running a fixed sequence of side
 * effects on its receiver: selection updates, parking a coroutine, deleting migrated
 * SharedPreferences keys, and invoking a purchase call that then resets shared state. Failures in
 * the purchase path are reported through c and then rethrown, so callers still see the exception.
 */
package androidx.compose.foundation.text.input.internal

import android.content.SharedPreferences
import androidx.compose.foundation.text.selection.y0
import androidx.compose.material3.bi
import androidx.compose.ui.text.q0
import androidx.datastore.core.y
import androidx.datastore.migrations.SharedPreferencesMigration
import dev.hyo.openiap.n3
import dev.hyo.openiap.store.i_2
import expo.modules.iap.k0
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Bodies of the suspending tasks run by coroutine lambdas.
 */

object SuspendingTask {

    suspend fun b1.runSelectionUpdate() {
        Z.y()
        h0?.let { handler ->
            handler.d(Z.a_3.f().d, Z.a_3.f().e)
        }
        Z.t.value = true
    }

    suspend fun y0.runSelectionAction() {
        s()
        var modelState = y0.a(this)
        // The handler call is skipped when no pair is returned, but B is still set to true
        // afterwards.
        if (modelState != null) {
            val text = modelState.first as String
            val selection = (modelState.second as q0).a_3
            j?.d(text, selection)
        }
        B = true
    }

    /**
     * Nothing here resumes the coroutine; the flag is raised and then the continuation is stored
     * in d, so resuming is left to whichever code reads d.
     */
    suspend fun bi.runHold() = suspendCancellableCoroutine<Unit> { continuation ->
        c.c.value = true
        d = continuation
    }

    suspend fun SharedPreferencesMigration.runCleanup() {
        val editor = (e_2.value as SharedPreferences).edit()
        val keys = f
        // A null key set clears every preference, not just the migrated ones.
        if (keys == null) {
            editor.clear()
        } else {
            // clear the keys being migrated
            for (k in keys) {
                editor.remove(k)
            }
        }
        // On a failed commit it logs and returns early, so the file and the key set stay as they
        // are.
        if (!editor.commit()) {
            okhttp3.a.q("Unable to delete migrated keys from SharedPreferences.")
            return
        }

        //if everything was successful and we've migrated all the keys,
        //then remove the empty SharedPreferences file.
        if ((e_2.value as SharedPreferences).all.isEmpty()) {
            c?.let { androidx.datastore.migrations.b.a(it, d) }
        }

        // clear the keys being migrated
        keys?.clear()
    }

    suspend fun y.runOperation() = invoke()

    suspend fun i_2.runPurchase(): Boolean {
        val result = try {
            val module = a_3 as n3
            module.e0_2.invoke()
        } catch (error: Exception) {
            c(error.message)
            throw error
        }
        return runPurchase(result)
    }

    private suspend fun i_2.runPurchase(result: Any?): Boolean {
        try {
            val ended = result as Boolean
            // Resetting l afterwards means the three removals run at most once until the flag is
            // set again.
            if (l) {
                (a_3 as n3).let { module ->
                    module.k.remove(m)
                    module.l.remove(o)
                    module.r_2.remove(n)
                }
                l = false
            }

            c.value = false
            k.set(null)
            return ended
        } catch (error: Exception) {
            c(error.message)
            throw error
        }
    }

    suspend fun k0.runModuleCall() = (g() as n3)
            .e0_2.invoke()

}
