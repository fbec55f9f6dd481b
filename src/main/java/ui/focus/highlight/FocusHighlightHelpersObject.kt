package ui.focus.highlight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlin.time.Duration

/** The focus helpers as the screens call them. */
object FocusHighlightHelpers {
    /**
     * A holder whose state starts at [initialFocus]; a value given to it is held for
     * [focusDuration], then the state returns to [initialFocus]. The first values are kept across
     * recompositions.
     */
    @Composable
    internal fun rememberFocusHolder(initialFocus: Boolean, focusDuration: Duration): FocusStateHolder {
        val scope = rememberCoroutineScope()
        return remember { FocusStateHolder(initialFocus, focusDuration.inWholeMilliseconds, scope) }
    }

    /** [modifier] tagged with [tag] for tests. */
    fun withTestTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
