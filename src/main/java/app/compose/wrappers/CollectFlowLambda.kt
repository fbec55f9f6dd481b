/*
 * Collects a flow of arbitrary values with a RoomEventCollector built from the session, context,
 * permission launcher, name and the two result states. The caller stays suspended until the flow
 * finishes.
 */
package app.compose.wrappers

import Jf.RoomEventCollector
import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui6.RoomSession
import kotlinx.coroutines.flow.Flow

internal class CollectFlowLambda(
    private val flow: Flow<Any?>,
    private val scope: RoomSession,
    private val context: Context,
    private val pendingPermission: PendingActionPermissionLauncher,
    private val name: String,
    private val onSuccess: MutableState<*>,
    private val onFailure: MutableState<*>
) {
    suspend fun run() {
            val collector = RoomEventCollector(
                scope,
                context,
                pendingPermission,
                name,
                onSuccess,
                onFailure
            )
        // A new collector is built on every run, so no collector state carries over between
        // collections.
        flow.collect(collector)
    }
}
