package app.saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import runtime.callComposable

/** Compose's rememberSaveable with an explicit composer: [init]'s value, kept across recreation, renewed when [inputs] change. */
object Saveables {
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any>, init: () -> Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): Any? =
        callComposable(composer) { rememberSaveable(*inputs) { requireNotNull(init()) { "a saved value can't be null" } } }
}
