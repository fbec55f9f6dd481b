package app.deepsearch.ui

import androidx.compose.runtime.Composer
import app.spacing.Gap
import runtime.callComposable

/** The pieces of a sectioned list, as the decompiled list items call them (composer passed). */
object SectionComposables {
    /** The gap between two items of the list. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun itemGap(composer: Composer, changed: Int) = callComposable(composer) { Gap() }

    /** A section's title as a sticky header; [markLast] shows the spinner of the section in progress. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun sectionHeader(title: String, markLast: Boolean, composer: Composer, changed: Int) =
        callComposable(composer) { SectionTitle(title, markLast) }
}
