package app.theme2

import androidx.compose.runtime.Composable
import com.google.android.gms.internal.measurement.O1

/** The current theme's colours (as Compose colours) and text styles, read inside a composition. */
object ThemeProvider {
    val strings: O1.UiColors
        @Composable get() = O1.c0()

    val typography: O1.Typography
        @Composable get() = O1.o0()
}
