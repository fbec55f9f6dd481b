package analytics

import ai.x.grom.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat2.ChatEvent
import app.chat2.OnNewChatClicked
import app.chat2.OnSettingsClicked
import runtime.callComposable

/**
 * The conversation's top bar, in the decompiled form its caller uses (the composer and the
 * changed flags last; bit 5 of [defaults] set: [modifier] not given). The settings button on the
 * start side sends [OnSettingsClicked]; the chat's "Private" label shows in the middle while a
 * temporary chat is on (and the feature is); the new-chat button on the end side sends
 * [OnNewChatClicked], and is left out in voice mode. The voice session's [connected] state, the
 * input's [focusToQueryOverride] and [lastUpdatedTime] are taken but nothing here draws them.
 */
@Suppress("UNUSED_PARAMETER")
fun ConversationTopBar(
    onEvent: (ChatEvent) -> Unit,
    voiceModeActive: Boolean,
    isTemporaryChatMode: Boolean,
    isTemporaryChatFeatureEnabled: Boolean,
    focusToQueryOverride: Boolean?,
    modifier: Modifier?,
    lastUpdatedTime: Long,
    connected: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val barModifier = if ((defaults and 32) != 0) Modifier else modifier ?: Modifier
    callComposable(composer) {
        ConversationTopBarContent(onEvent, voiceModeActive, isTemporaryChatMode && isTemporaryChatFeatureEnabled, barModifier)
    }
}

@Composable
private fun ConversationTopBarContent(onEvent: (ChatEvent) -> Unit, voiceModeActive: Boolean, showPrivate: Boolean, modifier: Modifier) {
    Row(modifier.fillMaxWidth().testTag("conversation_top_bar").padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onEvent(OnSettingsClicked) }) {
            Icon(Icons.Default.Menu, contentDescription = stringResource(R.string.chat_top_bar_settings))
        }
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
            if (showPrivate) Text(stringResource(R.string.private_chat))
        }
        if (!voiceModeActive) {
            IconButton(onClick = { onEvent(OnNewChatClicked) }) {
                Icon(Icons.Default.Create, contentDescription = stringResource(R.string.model_selector_new_chat))
            }
        } else {
            // Keeps the title centred when the end button is left out.
            Box(Modifier.size(48.dp))
        }
    }
}
