package app.ui.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Provided by a chat list that keeps its last item in view: called when that item's content has
 * moved (null where no list follows its last item).
 */
val LocalFollowLastItem: ProvidableCompositionLocal<(() -> Unit)?> = staticCompositionLocalOf { null }

/**
 * Each new [tick] (the reasoning preview has scrolled) of the last item asks the list to follow it;
 * the first value (0, nothing scrolled yet) and items that are not last ask nothing.
 */
@Composable
fun ReasoningScrollEffect(tick: Int, isLast: Boolean) {
    val follow = rememberUpdatedState(LocalFollowLastItem.current)
    LaunchedEffect(tick, isLast) {
        if (isLast && tick > 0) {
            follow.value?.invoke()
        }
    }
}
