package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import app.ui.buttonsize.AppButton
import app.ui.buttonsize.DestructiveTextColors
import app.ui.buttonsize.PrimaryTextColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import buttons.ConfirmStyle
import com.google.android.gms.internal.measurement.O1

/**
 * Asks the user to confirm: [onConfirm] or [onCancel]; tapping outside calls [onDismissRequest].
 * [icon] is drawn above the title and [content] below the message where given. The actions are the
 * app's text buttons: a destructive [style] draws the confirm action in the destructive text colours.
 */
@Composable
fun ConfirmDialog(
    title: String,
    onConfirm: () -> Unit,
    icon: (@Composable () -> Unit)?,
    confirmText: String,
    onCancel: () -> Unit,
    message: String,
    messageStyle: TextStyle,
    cancelText: String,
    content: (@Composable () -> Unit)?,
    style: ConfirmStyle,
    onDismissRequest: () -> Unit,
) {
    val colors = O1.c0()
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            AppButton(label = confirmText, colors = if (style == ConfirmStyle.Destructive) DestructiveTextColors.INSTANCE else PrimaryTextColors.INSTANCE, onClick = onConfirm)
        },
        dismissButton = { AppButton(label = cancelText, colors = PrimaryTextColors.INSTANCE, onClick = onCancel) },
        icon = icon,
        title = { Text(title, color = colors.textPrimary, style = O1.o0().titleStyle) },
        text = {
            androidx.compose.foundation.layout.Column {
                Text(message, color = colors.textSecondary, style = messageStyle)
                content?.invoke()
            }
        },
        containerColor = colors.surface,
    )
}
