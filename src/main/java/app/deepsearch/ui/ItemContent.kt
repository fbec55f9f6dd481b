/*
 * Emits SectionComposables.itemGap as a list item's whole content and reads nothing from scope.
 */
package app.deepsearch.ui
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import z4.C
import z4.T

/**
 * Lazy list item that only draws the gap between items.
 */
class ItemContent : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // With changed 16, changed and 0x11 is 16, so T() replaces the gap when C() is true; 0 or
        // 17 always draws.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            SectionComposables.itemGap(composer, 0)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ItemContent()
    }
}
