package pc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color

/** provideColor: [local] provides the packed colour [color] (Java callers hold packed longs). */
object ComposeErrors {
    @JvmStatic
    fun provideColor(color: Long, local: ProvidableCompositionLocal<Color>): ProvidedValue<Color> =
        local provides Color(color.toULong())

    /**
     * p: a `when` in a composable matched no branch: closes the replace group [key] it opened and
     * gives the exception to throw.
     */
    @JvmStatic
    fun p(key: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") unused: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
