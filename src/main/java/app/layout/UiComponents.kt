package app.layout

import ai.x.grom.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.EventSource
import app.feed.FeedInputMode
import app.feed.OnMediaTypeSelected
import app.imagine.ui2.EditableTextField
import app.imagine.ui2.ImagineTextFieldDefaults
import app.imagine.ui2.ImagineTextFieldState
import app.imagine.ui2.imagineTextFieldMediaRow
import app.imagine.ui2.imagineTextFieldTrailingContent
import media.MediaSelection
import media.MediaType

/** The app's shared composables that callers reach through UiComponents. */
object UiComponents {
    /**
     * Shows [content] at full opacity when [enabled], else faded to 0.38, the same alpha the
     * preference styles give disabled content.
     */
    @JvmStatic
    @Composable
    fun LibraryButton(enabled: Boolean, content: @Composable () -> Unit) {
        Box(Modifier.alpha(if (enabled) 1.0f else 0.38f)) {
            content()
        }
    }

    /**
     * The imagine feed's prompt field over the feed's gradient: the text of [state], the send button
     * for the media type of [inputMode] and, under the text, the media type selector with the
     * field's toolbar. Its events (a media type chosen, a prompt sent) go to [onEvent] as the feed's
     * input row events.
     */
    @JvmStatic
    @Composable
    fun MediaTypeTabs(state: ImagineTextFieldState, inputMode: FeedInputMode, onEvent: (Any?) -> Unit) {
        val selection = MediaSelection(if (inputMode.selectedMediaType == EventSource.VIDEO) MediaType.Video else MediaType.Image)
        val onValueChange: (Any) -> Unit = remember(onEvent) {
            { value ->
                if (value is MediaType) {
                    onEvent(OnMediaTypeSelected(if (value == MediaType.Video) EventSource.VIDEO else EventSource.IMAGE))
                } else {
                    onEvent(value)
                }
            }
        }
        ImagineTextFieldDefaults.ClearFocusOnKeyboardHide(true)
        Box(Modifier.fillMaxWidth().drawBehind { drawRect(ImagineTextFieldDefaults.defaultGradient) }.padding(12.dp)) {
            EditableTextField(
                state = state,
                placeholder = { Text(stringResource(R.string.imagine_prompt_placeholder)) },
                modifier = Modifier.fillMaxWidth().testTag("imagine_prompt_field"),
                leadingIcon = null,
                trailingIcon = { Row(content = imagineTextFieldTrailingContent(state, selection, onValueChange)) },
                bottomContent = {
                    AnimatedVisibility(inputMode.showMediaTypeSelector, content = imagineTextFieldMediaRow(selection, onValueChange, state))
                },
            )
        }
    }
}
