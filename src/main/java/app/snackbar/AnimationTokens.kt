package app.snackbar

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.O1

/** Colours of the app's sheets. */
object AnimationTokens {
    /** A bottom sheet's container colour: the theme's surface (packed). */
    @JvmStatic
    fun sheetColor(composer: Composer): Long = O1.c0(composer).surface

    /** The colours a pulsing glow picks from: soft blue, violet, teal and pink. */
    @JvmStatic
    fun pulseColors(): List<androidx.compose.ui.graphics.Color> = listOf(
        androidx.compose.ui.graphics.Color(0xFF7AA2FF),
        androidx.compose.ui.graphics.Color(0xFFB28DFF),
        androidx.compose.ui.graphics.Color(0xFF6FE3D6),
        androidx.compose.ui.graphics.Color(0xFFFFA6C9),
    )
}
