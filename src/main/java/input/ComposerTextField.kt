/*
 * Draws the chat prompt field over a row of buttons and keeps the field's text in step with the
 * caller. The field state is remembered once. TextFieldSync writes each new initialText into it,
 * and each text change that snapshotFlow sees goes through TextChangeNotifier to the latest
 * updateCurrentText. Whether sending is possible is worked out again on each recomposition from
 * the current text and options. The same send lambda serves the default send button or the
 * caller's trailingAction.
 */
package input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import app.attachment.TextChangeNotifier
import app.attachment.TextFieldSync
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.x.grom.R
import app.compose.chat.ButtonPosition
import app.compose.chat.ComposerActionButton
import app.compose.chat.ComposerTextButton
import app.compose.chat.ToggleValue
import chat.ChatInputState
import options.ComposerOptions
import ui.icons.IconRegistry
import ui.symbols.SymbolIcons

/**
 * The chat's prompt field with its buttons: the typed text (starting from [initialText], each
 * change reported to [updateCurrentText]), the expand button and the two option toggles, the
 * tools and options buttons, and send. Send passes the trimmed text to [onSendMessage] (the field
 * empties when [initialText] does, once it is sent); it is off while the text is blank or [options] don't allow sending. [trailingAction],
 * when given, draws the row's end in place of the send button, from the typed text, whether it can
 * be sent and the send.
 */
@Composable
fun ComposerTextField(
    initialText: String,
    placeholder: ChatInputState,
    isPrimaryToggleOn: Boolean,
    isSecondaryToggleOn: Boolean,
    isExpanded: Boolean,
    onPrimaryToggle: (Boolean) -> Unit,
    onSecondaryToggle: (Boolean) -> Unit,
    onExpandClick: () -> Unit,
    onEndButtonClick: () -> Unit,
    updateCurrentText: (String) -> Unit,
    onSendMessage: (String) -> Unit,
    onStandaloneButtonClick: () -> Unit,
    options: ComposerOptions,
    modifier: Modifier,
    trailingAction: (@Composable (text: String, canSend: Boolean, send: () -> Unit) -> Unit)? = null,
) {
    // The field's text is set again to initialText when that changes (TextFieldSync), and each
    // change is reported to the latest updateCurrentText (TextChangeNotifier).
    val fieldState = remember { mutableStateOf(TextFieldState(initialText)) }
    // This holds the latest callback and is set again on every recomposition, so the long-running
    // collector below calls the current updateCurrentText and not the one from the first
    // composition.
    val onTextChanged = remember { mutableStateOf(updateCurrentText) }.apply { value = updateCurrentText }
    // This restarts whenever initialText changes (for example when the caller clears it to empty
    // after a send) and writes the new text into the field.
    LaunchedEffect(initialText) { TextFieldSync(initialText, fieldState).sync() }
    // It is keyed on the remembered holder, which stays the same, so the collector lives as long
    // as the composable does. snapshotFlow emits the current text first and then each distinct
    // change.
    LaunchedEffect(fieldState) { snapshotFlow { fieldState.value.text.toString() }.collect { TextChangeNotifier(onTextChanged, fieldState).notifyChanged() } }
    val text = fieldState.value.text.toString()
    // Whitespace-only text counts as blank: "   " gives false even when options allow sending.
    val canSend = options.canSend && text.isNotBlank()
    // The column holds the field on top and the button row below it.
    Column(modifier.fillMaxWidth()) {
        TextField(
            state = fieldState.value,
            modifier = Modifier.fillMaxWidth().testTag("composer_text"),
            placeholder = { Text(placeholder.placeholder) },
            lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = options.maxLines),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both icons are the same, so only the description and the selected state show whether
            // the field is expanded.
            ComposerActionButton(
                onClick = onExpandClick,
                state = ButtonPosition.Start,
                icons = ToggleValue(SymbolIcons.expand, SymbolIcons.expand),
                descriptions = ToggleValue(stringResource(R.string.composer_expand_on), stringResource(R.string.composer_expand_off)),
                highlighted = isExpanded,
                selected = isExpanded,
            )
            // This passes the flipped value. The caller owns isPrimaryToggleOn and must pass the
            // new value back before the button changes.
            ComposerActionButton(
                onClick = { onPrimaryToggle(!isPrimaryToggleOn) },
                state = ButtonPosition.Middle,
                icons = ToggleValue(IconRegistry.primaryToggleOn, IconRegistry.primaryToggleOff),
                descriptions = ToggleValue(stringResource(R.string.composer_primary_toggle_on), stringResource(R.string.composer_primary_toggle_off)),
                highlighted = isExpanded,
                selected = isPrimaryToggleOn,
            )
            // This works the same as the primary toggle: it passes the flipped value and waits for
            // the caller's new state.
            ComposerActionButton(
                onClick = { onSecondaryToggle(!isSecondaryToggleOn) },
                state = ButtonPosition.Middle,
                icons = ToggleValue(IconRegistry.secondaryToggleOn, IconRegistry.secondaryToggleOff),
                descriptions = ToggleValue(stringResource(R.string.composer_secondary_toggle_on), stringResource(R.string.composer_secondary_toggle_off)),
                highlighted = isExpanded,
                selected = isSecondaryToggleOn,
            )
            // Like the toggles, this and the standalone button are highlighted only while the
            // field is expanded, whatever the text is.
            ComposerTextButton(
                onClick = onEndButtonClick,
                state = ButtonPosition.End,
                icon = IconRegistry.endButton,
                text = stringResource(R.string.composer_end_button),
                highlighted = isExpanded,
            )
            ComposerTextButton(
                onClick = onStandaloneButtonClick,
                state = ButtonPosition.Standalone,
                icon = IconRegistry.standaloneButton,
                text = stringResource(R.string.composer_standalone_button),
                highlighted = isExpanded,
            )
            // This takes up the remaining width, which pushes the send button or the trailing
            // control to the end of the row.
            Spacer(Modifier.weight(1f))
            // Only the outgoing prompt is trimmed. The field keeps its untrimmed text until
            // initialText changes: " hi " sends "hi".
            val send = {
                val prompt = text.trim()
                onSendMessage(prompt)
            }
            // send does not check canSend itself, so a trailing control must respect canSend on
            // its own.
            if (trailingAction != null) {
                trailingAction(text, canSend, send)
            } else {
                // This button is disabled and unhighlighted while canSend is false.
                ComposerTextButton(
                    onClick = send,
                    state = ButtonPosition.Standalone,
                    icon = IconRegistry.sendIcon,
                    text = stringResource(R.string.send_message),
                    highlighted = canSend,
                    enabled = canSend,
                )
            }
        }
    }
}
