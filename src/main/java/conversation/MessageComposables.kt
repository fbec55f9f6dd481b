/*
 * Provides Compose pieces for chat messages, plus list index checks. TypewriterText reveals a
 * string one character at a time, then blinks an underscore cursor; two LaunchedEffect loops drive
 * this through shared state. MessageActionsMenu turns two callbacks into an ActionMenu.
 * AnimatedPanel hosts an Android view driven by a remembered PanelController. The validate helpers
 * throw for out-of-range list indices and ranges.
 */
package conversation

import actions.CopyAction as ApiClient
import actions.EditAction as PlayerCallbackLambda
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.collections.immutable.toImmutableList
import menus.ActionMenu
import panel.AnimatedPanelUpdate
import panel.PanelController
import panel.PanelViewCallbacks
import textutil.StringHelpers

object MessageComposables {
    @Composable
    fun TypewriterText(
        text: String,
        color: Color,
        style: TextStyle,
        modifier: Modifier = Modifier,
        delay: Long = 20L,
        enabled: Boolean = true,
        interval: Long = 500L
    ) {
        // The counter is not keyed on text; the first effect resets it to zero whenever text
        // changes.
        val charCount = remember { mutableIntStateOf(0) }
        var showCursor by remember { mutableStateOf(false) }
        // Reveals the text one character at a time
        LaunchedEffect(text) {
            charCount.intValue = 0
            // With text "hi" and delay 20: nothing is shown at first, "h" appears at about 20 ms
            // and "hi" at about 40 ms.
            while (charCount.intValue < text.length) {
                kotlinx.coroutines.delay(delay)
                charCount.intValue++
            }
        }
        // Blinks the cursor once the whole text is shown
        LaunchedEffect(charCount.intValue, text, enabled) {
            showCursor = false
            if (enabled && charCount.intValue >= text.length) {
                // The loop ends only when the effect is cancelled, which happens when text,
                // enabled or the counter changes, or when the composable leaves.
                while (true) {
                    kotlinx.coroutines.delay(interval)
                    showCursor = !showCursor
                }
            }
        }
        val displayed = remember(charCount.intValue, text, showCursor) {
            val shown = StringHelpers.takePrefix(charCount.intValue, text)
            // The underscore is appended only after the reveal has finished, on the phases where
            // showCursor is true.
            if (charCount.intValue >= text.length && showCursor) {
                shown + "_"
            } else {
                shown
            }
        }
        Text(displayed, modifier, color, textAlign = TextAlign.Start, style = style)
    }

    @Composable
    fun MessageActionsMenu(
        onEditMessageClicked: () -> Unit,
        onCopyMessageClicked: () -> Unit,
        showDelete: Boolean,
        showCopy: Boolean
    ) {
        // Copy comes first when shown; edit is always present.
        val actions = buildList {
            if (showCopy) add(ApiClient)
            add(PlayerCallbackLambda)
        }.toImmutableList()
        ActionMenu(
            actions,
            showDelete,
            remember(onEditMessageClicked, onCopyMessageClicked) {
                { action, _ ->
                    if (action == PlayerCallbackLambda) onEditMessageClicked() else onCopyMessageClicked()
                }
            },
            false,
            null
        )
    }

    @Composable
    fun AnimatedPanel(
        modifier: Modifier,
        visible: Boolean = true,
        duration: Long = 0L,
        enabled: Boolean = false,
        composed: (Any?) -> Unit
    ) {
        val scope = rememberCoroutineScope()
        // The controller is created once, with the composable's coroutine scope, and both marks
        // start at -1.
        val anim = remember {
            PanelController(scope).apply {
                startMark = -1
                endMark = -1
            }
        }
        AndroidView(
            factory = remember { PanelViewCallbacks(1) },
            modifier = modifier,
            onReset = remember { PanelViewCallbacks(2) },
            update = remember(composed, anim, duration, visible, enabled) {
                // A new update object is built whenever composed, duration, visible or enabled
                // changes, so the view sees the latest values.
                AnimatedPanelUpdate(anim, composed, duration, visible, enabled)
            }
        )
    }

    /**
     * Checks an element index, which must be in 0 until size.
     */
    fun validateIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Checks a position index, where size itself is accepted. An insert at the end of a list is
     * one such position.
     */
    fun validatePositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    fun validateRange(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked before order. With size 4, the range (2, 5) throws
        // IndexOutOfBoundsException, while (5, 2) passes this check and then fails below with
        // IllegalArgumentException.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }
}
