/*
 * Holds the texts of the customization screen's top bar, enable switch, presets heading and
 * instructions heading, each built once in a private block and exposed through a public wrapper
 * field numbered 1 to 6.
 */
package app.customize

import ai.x.grom.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import composable.ComposableLambda

/** The customization screen's fixed texts, as composable lambdas that capture nothing. */
object FeedbackEvent {
    /**
     * Each block reads its string through stringResource during composition, so the text follows
     * the current configuration rather than the one at object creation.
     */
    private val topBarTitleBlock: @Composable () -> Unit = { Text(stringResource(R.string.customize_title)) }
    private val topBarActionsBlock: @Composable () -> Unit = {}
    private val switchTitleBlock: @Composable () -> Unit = { Text(stringResource(R.string.customize_enable)) }
    private val switchSubtitleBlock: @Composable () -> Unit = { Text(stringResource(R.string.customize_enable_description)) }
    private val presetsTitleBlock: @Composable () -> Unit = { Text(stringResource(R.string.customize_presets)) }
    private val instructionTitleBlock: @Composable () -> Unit = { Text(stringResource(R.string.customize_instructions)) }

    /**
     * Object properties initialize in source order, so the private blocks must stay above the
     * wrappers that read them.
     */
    @JvmField val topBarTitle = ComposableLambda(1, topBarTitleBlock, false)

    /** The top bar's leading slot: empty (the sheet closes by its scrim or back). */
    @JvmField val topBarActions = ComposableLambda(2, topBarActionsBlock, false)
    @JvmField val switchTitle = ComposableLambda(3, switchTitleBlock, false)
    @JvmField val switchSubtitle = ComposableLambda(4, switchSubtitleBlock, false)
    @JvmField val presetsTitle = ComposableLambda(5, presetsTitleBlock, false)
    @JvmField val instructionTitle = ComposableLambda(6, instructionTitleBlock, false)
}
