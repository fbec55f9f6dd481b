package app.barchart

import androidx.compose.runtime.Composer

/**
 * The content block of a preference style (kinds 9 to 12: EnabledContent, TitleContent,
 * SummaryContent and IconContent of app.ui4.PreferenceStyles): runs [content] inside the colours
 * the style provided, skipping when nothing changed.
 */
class ContentLambda(private val content: Any, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            9, 10, 11, 12 -> {
                if (changed and 3 != 2 || !composer.skipping) {
                    (content as (Composer, Int) -> Any?).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> throw IllegalArgumentException("ContentLambda has no kind $kind")
        }
    }
}
