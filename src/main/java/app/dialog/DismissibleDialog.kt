/*
 * Shows a shared conversation as a modal card over a dimmed backdrop, driven entirely by the
 * component's state flow. Every button and tap calls back into the component: close and the
 * backdrop dismiss, share, continue, or an attachment event. The component decides what changes
 * next and publishes it as a new state, which recomposes this screen. SharedMessage draws each
 * listed message as the user's bubble, a tappable line per attached file, and the answer text when
 * there is one.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.chat.AttachmentOpened
import app.chat4.MessageUpdate
import app.dorvotra.ConversationComponent
import app.dorvotra.DorvoTraState
import app.dorvotra.ErrorState
import app.dorvotra.LoadingState
import com.google.android.gms.internal.measurement.O1

/**
 * The shared-conversation screen as a dialog over the app: what [component]'s state holds (a
 * spinner while loading, an error line, or the conversation's messages), with close and share at
 * the top and "continue" at the bottom. A tap on the dimmed area around the dialog dismisses it.
 */
@Composable
fun DismissibleDialog(component: ConversationComponent) {
    // Collecting the StateFlow starts from its current value and recomposes on each new one, so
    // the first frame already has a state to show.
    val state by component.state.collectAsState()
    val colors = O1.c0()
    // Children of a Box are drawn in order, so the scrim comes first and the card is drawn on top
    // of it, centred on the screen.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The scrim fills the whole screen, so any tap that lands outside the card dismisses it;
        // the test tag lets UI tests find and tap it.
        Box(
            Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)).testTag("dialog_scrim")
                .clickable(onClick = component::dismiss),
        )
        // The first 16dp padding is a margin outside the clipped background, while the padding
        // after the background insets the content within the card.
        Column(
            Modifier.padding(16.dp).fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(colors.background)
                // Taps inside the dialog stay in it instead of reaching the scrim behind.
                .pointerInput(Unit) { detectTapGestures { } }
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The weighted Spacer takes all the free width, so Close sits at the start and Share,
            // when shown, at the end.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = component::dismiss) { Text("Close", color = colors.foreground) }
                Spacer(Modifier.weight(1f))
                // Only a loaded conversation has a link to share.
                if (state is DorvoTraState) {
                    TextButton(onClick = component::share) { Text("Share", color = colors.foreground) }
                }
            }
            // The delegated state is copied into a local because a delegated property cannot be
            // smart-cast; the DorvoTraState branch then reads messages and isContinuing from
            // current.
            when (val current = state) {
                LoadingState -> Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(Modifier.size(24.dp))
                }
                ErrorState -> Text("This conversation could not be loaded.", color = colors.error)
                is DorvoTraState -> {
                    // The list is capped at 480dp and scrolls past that height, so the Continue
                    // button below stays on screen; keys come from message ids, which a lazy list
                    // requires to be unique.
                    LazyColumn(Modifier.fillMaxWidth().heightIn(max = 480.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(current.messages, key = { it.id }) { message -> SharedMessage(message, component) }
                    }
                    // While isContinuing is set the button is disabled and shows a small spinner,
                    // so repeated taps cannot start a second copy.
                    Button(
                        onClick = component::continueConversation,
                        enabled = !current.isContinuing,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        if (current.isContinuing) {
                            CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                        } else {
                            Text("Continue conversation")
                        }
                    }
                }
            }
        }
    }
}

/** One exchange of the shared conversation: the user's message, its files, then the answer if there is one. */
@Composable
private fun SharedMessage(message: MessageUpdate, component: ConversationComponent) {
    // Reads the same colour set the dialog uses.
    val colors = O1.c0()
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The list is read once, so the index and the list in each AttachmentOpened event refer to
        // the same attachments.
        val attachments = message.preview.attachments
        Text(
            message.preview.message,
            modifier = Modifier.align(Alignment.End).clip(RoundedCornerShape(12.dp)).background(colors.cardBackground)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = colors.foreground,
        )
        // Each file is labelled by the last segment of its path, for example "a/b/photo.png" shows
        // "photo.png". A path without '/' shows whole and a null path shows empty text.
        attachments.forEachIndexed { index, attachment ->
            Text(
                attachment.path.orEmpty().substringAfterLast('/'),
                modifier = Modifier.align(Alignment.End).clickable { component.onEvent(AttachmentOpened(index, attachments)) }
                    .padding(4.dp),
                color = colors.accent,
            )
        }
        // A message without content shows only the user's side.
        message.content?.let { Text(it.text, color = colors.foreground) }
    }
}
