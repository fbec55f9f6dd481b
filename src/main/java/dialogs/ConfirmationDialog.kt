package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
    val colors = O1.c0()
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(confirmText, color = if (confirmStyle == ConfirmStyle.Destructive) colors.error else colors.accent)
            }
        },
        dismissButton = {
            TextButton(onClick = onCancel) { Text(cancelText, color = colors.textPrimary) }
        },
        title = { Text(title, color = colors.textPrimary, style = O1.o0().titleStyle) },
        text = { Text(message, color = colors.textSecondary, style = messageStyle) },
        containerColor = colors.surface,
    )
}
