// One of the app's merged classes under its minified name: the snapping fling of a lazy list, and
// a notice dialog.
@file:Suppress("ClassName")

package k3

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import runtime.callComposable
import ai.x.grom.R
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource

object d_2 {
    /** rememberSnapFlingBehavior(state): a fling that comes to rest with an item snapped in place. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b0(state: LazyListState, composer: Composer, changed: Int): FlingBehavior =
        callComposable(composer) { rememberSnapFlingBehavior(state) }

    /** A notice: [message] under [title] (none where not given), closed by its OK button or a tap outside ([onConfirm]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(title: String?, message: String, onConfirm: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            AlertDialog(
                onDismissRequest = onConfirm,
                confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.common_ok)) } },
                title = title?.let { { Text(it) } },
                text = { Text(message) },
            )
        }
}
