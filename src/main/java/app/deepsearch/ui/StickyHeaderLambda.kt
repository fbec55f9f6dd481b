package app.deepsearch.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.chat4.AnimationState as SectionList
import z4.C
import z4.T

/**
 * Sticky header showing a section title.
 */
class StickyHeaderLambda(
    @JvmField val title: String,
    @JvmField val index: Int,
    @JvmField val sections: SectionList,
    @JvmField val firstFlag: Boolean
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, headerIndex: Int, composer: Composer, changed: Int) {
        if ((changed and 0x81) == 128 && composer.C()) {
            composer.T()
        } else {
            // With one section lastIndex is 0, so it is marked; an empty list gives -1 and nothing
            // matches.
            val lastIndex = sections.sections.lastIndex
            // Only the last section is marked, and only while the flag is off
            val markLast = index == lastIndex && !firstFlag
            SectionComposables.sectionHeader(title, markLast, composer, 0)
        }
    }
}
