package ai.x.grom.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.rememberLazyListState
import app.chat4.MessageUpdate
import app.chat4.PlacesCard
import app.chat4.WeatherCard
import app.places.PlaceList
import app.ui2.HourlyContent
import app.deepsearch.ui.DeepSearchPanel
import app.sources.SourcesTab
import app.markdown.MessageTextParser
import app.util3.renderRichText
import richtext.RichTextScope
import styledtext.RichTextRenderOptions

/** A follow-up prompt tapped under the last answer: it is sent as the next prompt. */
data class FollowUpClicked(val prompt: String) : GrokChatComponent.ChatEvent

/**
 * One row of the chat: the user's message on the right, the answer's deep-search panel (its
 * steps; a tapped decision opens the answer's tool usage), its text and cards under it, then its error.
 */
@Composable
internal fun ChatRow(
    row: MessageUpdate,
    options: MessageDisplayOptions,
    minHeight: Dp?,
    sendEvent: (GrokChatComponent.ChatEvent) -> Unit,
    onDecisionClicked: (Any?, Any?) -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().then(if (minHeight != null) Modifier.heightIn(min = minHeight) else Modifier).padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        val question = row.preview.message
        if (question.isNotEmpty()) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                Text(
                    question,
                    Modifier.widthIn(max = 320.dp)
                        .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(16.dp))
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                )
            }
        }
        val answer = row.content
        val toolUsage = answer?.deepSearch
        if (answer != null && toolUsage != null) {
            DeepSearchPanel(answer, expanded = false, visible = true, onDecisionClicked = { _, _ ->
                onDecisionClicked(toolUsage, SourcesTab.Pages)
            })
        }
        if (answer != null && answer.text.isNotEmpty()) {
            ChatMarkdown(answer.text, RichTextRenderOptions(showCustomTags = options.showCitations))
        }
        if (answer != null && options.showCards) {
            AnswerCards(answer.cards.values)
        }
        val error = row.error
        if (error != null) {
            Text(error.message, color = MaterialTheme.colorScheme.error)
        }
    }
}

/**
 * The cards attached to an answer, under its text in the order they came: a weather card as its
 * forecast card (app.ui2.HourlyContent), a places card as its row of places (PlaceList.PlacesRow).
 * Which kinds an answer may carry is settled when its cards are read (the chat's card flags).
 */
@Composable
internal fun AnswerCards(cards: Collection<Any?>) {
    for (card in cards) {
        when (card) {
            is WeatherCard -> HourlyContent(card, Modifier, currentComposer, 0)
            is PlacesCard -> if (card.places.isNotEmpty()) {
                // The chat has no place page to open, so a tapped place does nothing here.
                PlaceList.PlacesRow(card.places, rememberLazyListState(), {}, Modifier, currentComposer, 0)
            }
        }
    }
}

/**
 * An answer's text drawn as markdown by the app's rich-text renderer (app.util3.renderRichText):
 * paragraphs and headings as styled text, lists, quotes, code blocks and tables laid out by block.
 */
@Composable
fun ChatMarkdown(text: String, options: RichTextRenderOptions, modifier: Modifier = Modifier) {
    val document = remember(text) { MessageTextParser.parse(text) }
    Box(modifier) {
        renderRichText(RichTextScope, document, null, null, options, null, currentComposer, 0)
    }
}

@Composable
internal fun FollowUps(prompts: List<String>, sendEvent: (GrokChatComponent.ChatEvent) -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        prompts.forEach { prompt ->
            Text(
                prompt,
                Modifier.clickable { sendEvent(FollowUpClicked(prompt)) }
                    .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            )
        }
    }
}
