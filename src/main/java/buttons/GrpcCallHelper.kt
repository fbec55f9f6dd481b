package buttons

import androidx.compose.runtime.Composer
import app.theme2.ThemeColors
import com.google.android.gms.internal.measurement.O1

/**
 * One of the app's merged classes (its minified-looking name). Written here: [disabled], the
 * fill of a disabled button (the chat input's send button while nothing can be sent).
 */
object GrpcCallHelper {
    /** A colour of the current theme's scheme, read inside a composition as a packed colour. */
    class ThemeColorRole(private val pick: (ThemeColors) -> Long) {
        fun resolve(composer: Composer): Long = pick(O1.c0(composer))
    }

    /** The theme's container surface. */
    @JvmField val disabled = ThemeColorRole { it.surfaceContainer }
}
