package app.barchart

import androidx.compose.runtime.Composer
import app.ui4.PreferenceStyles
import H4.ComposableLambda
import z4.ComposerUtils

/**
 * The restart block of a preference style that takes only its content: kind 6 reruns
 * TitleContent, 5 SummaryContent and 4 IconContent with the caller's changed mask.
 */
class RestartLambda(private val changed: Int, private val kind: Int, private val content: ComposableLambda) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = ComposerUtils.updateChangedFlags(changed or 1)
        when (kind) {
            6 -> PreferenceStyles.TitleContent(content, composer, flags)
            5 -> PreferenceStyles.SummaryContent(content, composer, flags)
            4 -> PreferenceStyles.IconContent(content, composer, flags)
            else -> throw IllegalArgumentException("RestartLambda has no kind $kind")
        }
    }
}
