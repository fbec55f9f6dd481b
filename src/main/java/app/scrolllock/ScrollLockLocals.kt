package app.scrolllock

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The scroll lock of the composition: unlocked unless one is provided. */
object ScrollLockLocals {
    @JvmField
    val LocalScrollLock: ProvidableCompositionLocal<ScrollLock> = staticCompositionLocalOf { ScrollLock() }
}
