/*
 * Runs composable code for callers that pass the Composer themselves, collecting the message flow
 * inside a launched effect.
 */
package app.toasts

import android.widget.Toast
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.ui.common.ShowToastLambda
import kotlinx.coroutines.flow.Flow
import runtime.callComposable

/** Shows each message of a flow as a short Android toast, through [ShowToastLambda]. */
object ToastHost {
    @JvmStatic
    fun Toasts(messages: Flow<String>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        callComposable(composer) {
            val context = LocalContext.current
            // Keying on both flow and context cancels and restarts the collection whenever either
            // one changes.
            LaunchedEffect(messages, context, block = ShowToastLambda(messages, context, Toast.LENGTH_SHORT))
        }
    }
}
