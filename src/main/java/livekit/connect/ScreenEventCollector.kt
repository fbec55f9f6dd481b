/*
 * Turns each ScreenEvent into a UI action. Text events and the default-text event pass a string to
 * host.b, and message events go to UiMessages.show with the current callback. Request events
 * record their spec and hand its items to the held launcher.
 */
package livekit.connect

import K8.g_2
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.feed.DefaultTextEvent
import app.feed.MessageEvent
import app.feed.RequestEvent
import app.feed.RequestSpec
import app.feed.ScreenEvent
import app.feed.TextEvent
import kotlinx.coroutines.flow.FlowCollector
import launcher.LauncherHolder
import deflate.UiMessages

class ScreenEventCollector(
    private val host: SnackbarHostState,
    private val context: Context,
    private val launcherHolder: LauncherHolder,
    private val defaultText: String,
    private val callbackState: MutableState<() -> Unit>,
    private val requestState: MutableState<RequestSpec?>
) : FlowCollector<ScreenEvent> {
    override suspend fun emit(value: ScreenEvent) {
        when (value) {
            is TextEvent -> host.b(value.text)

            is MessageEvent -> UiMessages.show(value.message, context, host, callbackState.value)

            is RequestEvent -> {
                val spec = value.request.spec
                requestState.value = spec
                val items = g_2.L(spec.items).toTypedArray()
                // The spec is stored even when the item list is empty, but the launcher is called
                // only for a non-empty array.
                if (items.isNotEmpty()) {
                    launcherHolder.launcher.a(items)
                }
            }

            is DefaultTextEvent -> host.b(defaultText)
        }
    }
}
