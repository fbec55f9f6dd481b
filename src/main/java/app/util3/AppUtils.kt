package app.util3

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer
import runtime.callComposable

/** The app's shared composables that are called with an explicit composer. */
object AppUtils {
    /** The app's snackbar: Material 3's snackbar showing [data]'s message and its action. */
    @JvmStatic
    fun AppSnackbar(data: SnackbarData, composer: Composer, changed: Int) {
        callComposable(composer) { Snackbar(data) }
    }
}
