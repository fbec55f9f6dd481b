/*
 * Draws a snackbar for the given SnackbarData through AppUtils.AppSnackbar, skipping the call when
 * the change flags and the composer allow it.
 */
package app.snackbar

import androidx.compose.runtime.Composer
import app.util3.AppUtils
import kotlin.Function3
import kotlin.Unit
import androidx.compose.material3.SnackbarData

internal object SnackbarContent : Function3<SnackbarData, Composer, Int, Unit> {
    override fun invoke(snackbarData: SnackbarData, composer: Composer, changed: Int) {
        var dirty: Int
        val data: SnackbarData = snackbarData
        val currentComposer: Composer = composer
        if (changed and 6 == 0) {
            dirty = changed or if (currentComposer.changed(data)) 4 else 2
        } else {
            dirty = changed
        }
        // For example, changed 0 with unchanged data gives dirty 2, and 2 and 19 is 2, not 18, so
        // AppSnackbar still runs.
        if (!(dirty and 19 == 18 && composer.skipping)) {
            AppUtils.AppSnackbar(data, currentComposer, dirty and 14)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
