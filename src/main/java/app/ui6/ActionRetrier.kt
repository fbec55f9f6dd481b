package app.ui6

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Material 3's content-colour local, as the preference styles read and provide it (typed loosely
 * for Java callers, which hold the boxed Color as an Object).
 */
object ActionRetrier {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val localColor: ProvidableCompositionLocal<Any?> = LocalContentColor as ProvidableCompositionLocal<Any?>
}
