/*
 * Turns each ScreenEffect into a UI action. Messages go to UiMessages.show with the current
 * callback, and request effects pass their items to launcher. Pending requests record their spec
 * in requestState before calling pendingLauncher, and status effects pass the text of a string
 * resource to host.b.
 */
package livekit.connect

import G2.p_2
import K8.g_2
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.feed.MessageEffect
import app.feed.PendingRequestEffect
import app.feed.RequestEffect
import app.feed.RequestSpec
import app.feed.ScreenEffect
import app.feed.StatusEffect
import kotlinx.coroutines.flow.FlowCollector
import deflate.UiMessages

class ScreenEffectCollector(
    private val context: Context,
    private val host: SnackbarHostState,
    private val launcher: p_2,
    private val pendingLauncher: p_2,
    private val callbackState: MutableState<() -> Unit>,
    private val requestState: MutableState<RequestSpec?>
) : FlowCollector<ScreenEffect> {
    override suspend fun emit(value: ScreenEffect) {
        when (value) {
            is MessageEffect -> UiMessages.show(value.message, context, host, callbackState.value)

            is RequestEffect -> launcher.a(value.items.toTypedArray())

            is PendingRequestEffect -> {
                // A pending effect with a null request throws NoWhenBranchMatchedException.
                val request = value.request ?: throw NoWhenBranchMatchedException()
                // requestState holds the spec before pendingLauncher.a is called.
                requestState.value = request.spec
                pendingLauncher.a(g_2.L(request.spec.items).toTypedArray())
            }

            is StatusEffect -> {
                // String resource shown for each status
                val resId = when (value.status.ordinal) {
                    // Ordinals 0 to 3 each select one resource; any other ordinal throws.
                    0 -> 2131821281
                    1 -> 2131821280
                    2 -> 2131821283
                    3 -> 2131821279
                    else -> throw NoWhenBranchMatchedException()
                }
                host.b(context.getString(resId))
            }
        }
    }
}
