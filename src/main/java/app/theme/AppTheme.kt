package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.google.android.gms.internal.measurement.O1

/** The app theme's text styles and colours, as the composables read them. */
object AppTheme {
    val typography: O1.Typography
        @Composable @ReadOnlyComposable get() = O1.o0()

    val colors: O1.UiColors
        @Composable @ReadOnlyComposable get() = O1.c0()
}
