package app.ui.screen

import app.model.SettingsState
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Debounce timeout: the first value passes at once, later ones wait 400 ms.
 */
class DelayedFlagFunction(private val flag: Ref.BooleanRef) : (SettingsState) -> Duration {
    override fun invoke(p1: SettingsState): Duration {
        // The flag is shared with the caller, so only the first value skips the wait. Every later
        // value waits 400 ms.
        return when (flag.element) {
            true -> {
                flag.element = false
                0.toDuration(DurationUnit.MILLISECONDS)
            }
            false -> 400.toDuration(DurationUnit.MILLISECONDS)
        }
    }
}

/**
 * Rejects the first null value seen while the flag is unset, then lets everything through.
 */
class FirstNullFilter(private val flag: Ref.BooleanRef) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        // Only one null is ever dropped, because the flag stays set afterwards.
        if (!flag.element && p1 == null) {
            flag.element = true
            return false
        }
        return true
    }
}
