package app.compose.wrappers

import Jf.RoomEventCollector
import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui6.RoomSession
import zh.B0_2

internal class CollectFlowLambda(
    private val flow: B0_2,
    private val scope: RoomSession,
    private val context: Context,
    private val pendingPermission: PendingActionPermissionLauncher,
    private val name: String,
    private val onSuccess: MutableState<*>,
    private val onFailure: MutableState<*>
) {
    suspend fun run() {
            // A new collector is built on every run call from the constructor arguments.
            val collector = RoomEventCollector(
                scope,
                context,
                pendingPermission,
                name,
                onSuccess,
                onFailure
            )
        // Suspends until collection ends or the coroutine is cancelled.
        flow.collect(collector)
    }
}
