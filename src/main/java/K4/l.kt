@file:Suppress("ClassName", "UNCHECKED_CAST")

package K4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import runtime.callComposable

/** Compose's saveable-state helpers (RememberSaveableKt) under their minified names. */
object l {
    /**
     * rememberSaveable(*inputs) { init() }: the value [init] makes, kept across recompositions and
     * saved with the screen's saveable state; built again when one of [inputs] changes.
     */
    fun e(inputs: Array<Any?>, init: Function0<Any?>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): Any =
        callComposable(composer) { rememberSaveable(*inputs) { init() as Any } }
}
