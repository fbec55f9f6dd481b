package w9

import ai.x.grom.R
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import buttons.ConfirmStyle
import com.google.android.gms.internal.measurement.O1
import dialogs.ConfirmDialog
import runtime.callComposable

/** The app's question dialogs under their minified name. */
object j {
    /** Asks [title] with [body]: OK ([onConfirm]) or cancel ([onDismiss], also a tap outside); the callers leave the rest to the defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun x(defaults: Int, icon: Any?, title: String, body: String, confirmText: String?, onConfirm: () -> Unit, onDismiss: () -> Unit, modifier: Any?, composer: Composer) =
        callComposable(composer) {
            ConfirmDialog(
                title, onConfirm, null, confirmText ?: stringResource(R.string.common_ok), onDismiss, body, O1.o0().k,
                stringResource(R.string.common_cancel_action), null, ConfirmStyle.Default, onDismiss,
            )
        }
}
