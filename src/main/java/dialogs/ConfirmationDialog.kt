/*
 * Wraps ConfirmDialog for a plain confirmation with no icon and no extra content, with the theme's
 * body text and the default confirm style unless the caller picks others.
 */
package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import buttons.ConfirmStyle
import com.google.android.gms.internal.measurement.O1

/** Asks the user to confirm: [onConfirm] or [onCancel]; tapping outside calls [onDismissRequest]. */
@Composable
fun ConfirmationDialog(
    title: String,
    onConfirm: () -> Unit,
    cancelText: String,
    onCancel: () -> Unit,
    confirmText: String,
    message: String,
    onDismissRequest: () -> Unit,
    messageStyle: TextStyle = O1.o0().body,
    confirmStyle: ConfirmStyle = ConfirmStyle.Default,
) {
    // Arguments go by position, and the order differs from this function's own.
    ConfirmDialog(title, onConfirm, null, confirmText, onCancel, message, messageStyle, cancelText, null, confirmStyle, onDismissRequest)
}
