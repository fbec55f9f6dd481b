@file:Suppress("ClassName")

package U3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import runtime.callComposable

/** rememberLazyListState in its decompiled form (bit i of defaults: argument i not given). */
object L_2 {
    @JvmStatic
    fun a(initialIndex: Int, initialOffset: Int, composer: Composer, changed: Int, defaults: Int): LazyListState =
        callComposable(composer) {
            rememberLazyListState(
                if (defaults and 1 != 0) 0 else initialIndex,
                if (defaults and 2 != 0) 0 else initialOffset,
            )
        }
}
