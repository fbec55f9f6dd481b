package app.util3

import ai.x.grom.R
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import runtime.callComposable

/** The app's shared composables that are called with an explicit composer. */
object AppUtils {
    /** The app's snackbar: Material 3's snackbar showing [data]'s message and its action. */
    @JvmStatic
    fun AppSnackbar(data: SnackbarData, composer: Composer, changed: Int) {
        callComposable(composer) { Snackbar(data) }
    }

    /**
     * A dialog asking for a line of feedback ([mode] 0, the only one): the text written is sent to
     * [onSubmit] (not while it is blank); cancelling or leaving the dialog calls [onDismiss].
     */
    @JvmStatic
    fun InputDialog(mode: Int, onDismiss: Function0<*>, onSubmit: Function1<*, *>, composer: Composer) {
        @Suppress("UNCHECKED_CAST")
        val submit = onSubmit as (Any?) -> Any?
        callComposable(composer) {
            val text = rememberSaveable { mutableStateOf("") }
            AlertDialog(
                onDismissRequest = { onDismiss() },
                title = { Text(stringResource(R.string.imagine_feedback_title)) },
                text = {
                    OutlinedTextField(
                        value = text.value,
                        onValueChange = { text.value = it },
                        placeholder = { Text(stringResource(R.string.imagine_feedback_hint)) },
                    )
                },
                confirmButton = {
                    TextButton(onClick = { submit(text.value.trim()) }, enabled = text.value.isNotBlank()) {
                        Text(stringResource(R.string.send_message))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.cancel)) }
                },
            )
        }
    }
}
