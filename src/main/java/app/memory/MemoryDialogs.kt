/*
 * Shows a memory update as an alert dialog. The title is chosen by the update's operation, and the
 * body is built from the update's text and expiry date. Tapping outside the dialog or pressing its
 * one close button both call onDismiss.
 */
package app.memory

import ai.x.grom.R
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cards.MemoryOperation
import app.cards.MemoryUpdate
import runtime.callComposable

/** The dialog of an answer's memory update: what was saved, changed or removed, and until when. */
object MemoryDialogs {
    @JvmStatic
    fun MemoryUpdateDialog(
        update: MemoryUpdate,
        onDismiss: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        callComposable(composer) {
            val title = stringResource(
                when (update.operation) {
                    MemoryOperation.ADD -> R.string.chat_memory_added
                    MemoryOperation.EDIT -> R.string.chat_memory_edited
                    MemoryOperation.DELETE -> R.string.chat_memory_deleted
                },
            )
            // The new text is used if there is one, and the old text otherwise. Null parts are
            // dropped, so an update with text and an expiry shows them on two lines, and one with
            // neither shows an empty body.
            val body = listOfNotNull(
                update.newSubstring ?: update.oldSubstring,
                update.expiryDate?.let { stringResource(R.string.chat_memory_expires, it) },
            ).joinToString("\n")
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } },
                modifier = modifier ?: Modifier,
                title = { Text(title) },
                text = { Text(body) },
            )
        }
    }
}
