package app.snackbar

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.O1

/** Colours of the app's sheets. */
object AnimationTokens {
    /** A bottom sheet's container colour: the theme's surface (packed). */
    @JvmStatic
    fun sheetColor(composer: Composer): Long = O1.c0(composer).surface
}
