package app.ui.thinking

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A block of thinking text outside a response's thinking panel (a search step's text, for
 * example): [ReasoningMessage] with a divider above it when [expanded]; while [isActive] the
 * block that [hasValue] (the last one, still streaming) ends with an ellipsis.
 */
@Composable
fun ThinkingBlock(
    text: String,
    expanded: Boolean,
    isActive: Boolean,
    hasValue: Boolean,
    modifier: Modifier = Modifier,
) {
    ReasoningMessage(text, isThinking = isActive, showDivider = expanded, isLast = hasValue, modifier = modifier)
}
