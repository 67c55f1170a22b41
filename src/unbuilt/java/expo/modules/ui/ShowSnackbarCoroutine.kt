package expo.modules.ui

import androidx.compose.material3.bi
import androidx.compose.material3.internal.a0
import androidx.compose.material3.internal.z
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// The state actions are suspend lambdas built by the library, run here on the scope's context
@Suppress("UNCHECKED_CAST")
suspend fun showSnackbarCoroutine(
    coroutineScope: CoroutineScope,
    hostState: bi,
    kind: Int
) {
    // A cancellation while the action runs returns normally; any other exception still reaches the
    // caller.
    try {
        // Kind 0 runs a0; every other kind runs z, both under the scope's context.
        if (kind == 0) {
            withContext(coroutineScope.coroutineContext, a0(hostState, null, 2) as suspend CoroutineScope.() -> Any?)
        } else {
            withContext(coroutineScope.coroutineContext, z(hostState, null, 1) as suspend CoroutineScope.() -> Any?)
        }
    } catch (e: CancellationException) {
        // Cancellation of the action is ignored
    }
}
