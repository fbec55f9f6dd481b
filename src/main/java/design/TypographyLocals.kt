package design

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.sharedtransition.ui.LocalContextKey
import com.google.android.gms.internal.measurement.O1

/**
 * The text styles a screen provides (null where none is, the same local as
 * `typography.LocalTypography`), and the factory that gives the styles of a theme mode.
 */
object TypographyLocals {
    /** Gives the text styles of a theme mode; the app's styles are the same in every mode. */
    fun interface Factory {
        fun create(mode: LocalContextKey): O1.Typography

        /** [create] under the name some screens call. */
        fun typography(mode: LocalContextKey): O1.Typography = create(mode)
    }

    val LocalTypography: ProvidableCompositionLocal<O1.Typography?> = typography.LocalTypography

    val LocalTypographyFactory: ProvidableCompositionLocal<Factory> =
        staticCompositionLocalOf { Factory { O1.Typography.default } }
}
