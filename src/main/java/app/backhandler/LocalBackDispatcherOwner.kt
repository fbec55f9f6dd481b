package app.backhandler

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import app.activity.OnBackPressedDispatcherOwner
import runtime.callComposable

/** The back-press dispatcher's owner of the composition (none unless one is provided). */
object LocalBackDispatcherOwner {
    @JvmField
    val local: ProvidableCompositionLocal<OnBackPressedDispatcherOwner?> = compositionLocalOf { null }

    @JvmStatic
    fun current(composer: Composer): OnBackPressedDispatcherOwner? = callComposable(composer) { local.current }
}
