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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.draw.clip
import app.chat4.ImageCard as AnswerImageCard
import app.chat4.ImageGenerationCard
import app.chat4.Item
import androidx.compose.material3.LinearProgressIndicator
import app.chat4.MessageUpdate
import app.chat4.MessageWrapper
import app.chat4.NegativeFeedback
import app.chat4.PositiveFeedback
import actions.CopyAction
import actions.DislikeAction
import actions.LikeAction
import actions.RegenerateAction
import actions.ShareAction
import kotlinx.collections.immutable.persistentListOf
import app.chat4.PlacesCard
import app.chat4.SportsBoxscoreCard
import app.chat4.SportsScheduleCard
import app.chat4.SportsStandingsCard
import app.chat4.SportsStatsCard
import app.chat4.SportsTeamCard
import app.chat4.Team
import app.chat4.WeatherCard
import app.dispatch.renderStockRow
import app.image.NetworkImage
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

/** The edit action of the user's message in [row]: the conversation puts the message back into the input to edit it. */
data class EditMessageClicked(val row: MessageUpdate) : GrokChatComponent.ChatEvent

/**
 * One row of the chat: the user's message on the right, the answer's thinking block and deep-search panel (its
 * steps; a tapped decision opens the answer's tool usage), its text, generated images and cards under it, the finished
 * answer's action row (copy, like, dislike, regenerate, share: events of the chat's handler), then its error.
 */
@Composable
internal fun ChatRow(
    row: MessageUpdate,
    options: MessageDisplayOptions,
    minHeight: Dp?,
    streaming: Boolean,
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
            val context = androidx.compose.ui.platform.LocalContext.current
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                conversation.MessageComposables.MessageActionsMenu({ sendEvent(EditMessageClicked(row)) }, { app.permissions.copyToClipboard(context, null, question) }, true, true)
            }
        }
        val answer = row.content
        // The answer's thinking block (how long it thought; a tap opens and closes its trace).
        if (answer != null) ThinkingRow(answer)
        val toolUsage = answer?.deepSearch
        if (answer != null && toolUsage != null) {
            // A tap on its header opens and closes its steps.
            val open = remember(answer.id) { androidx.compose.runtime.mutableStateOf(toolUsage.expanded) }
            DeepSearchPanel(answer.copy(deepSearch = toolUsage.copy(expanded = open.value)), expanded = false, visible = true, onToggle = { open.value = !open.value }, onDecisionClicked = { _, _ ->
                onDecisionClicked(toolUsage, SourcesTab.Pages)
            })
        }
        if (answer != null && answer.text.isNotEmpty()) {
            ChatMarkdown(answer.text, RichTextRenderOptions(showCustomTags = options.showCitations))
        }
        if (answer != null && options.showImages) {
            GeneratedImages(answer)
        }
        if (answer != null && options.showCards) {
            AnswerCards(answer.cards.values)
        }
        if (answer != null && answer.text.isNotEmpty() && !streaming) {
            val feedback = row.feedback
            menus.ActionMenu(
                persistentListOf(CopyAction, LikeAction(feedback == PositiveFeedback), DislikeAction(feedback is NegativeFeedback), RegenerateAction, ShareAction),
                options.interactive,
                { action, _ ->
                    // A second tap on Like or Dislike takes the feedback back; a plain Dislike's category is "disliked"; the page fills in Share's conversation.
                    sendEvent(
                        when (action) {
                            is LikeAction -> MessageWrapper.Feedback(row, if (action.isActive) null else PositiveFeedback)
                            is DislikeAction -> MessageWrapper.Feedback(row, if (action.isActive) null else NegativeFeedback.Reason("disliked"))
                            RegenerateAction -> MessageWrapper.Regenerate(row)
                            ShareAction -> MessageWrapper.Share(row, null)
                            else -> MessageWrapper.CopyText(row)
                        },
                    )
                },
                false,
                null,
            )
        }
        val error = row.error
        if (error != null) {
            Text(error.message, color = MaterialTheme.colorScheme.error)
            // A notice that offers a retry hands it to the chat's handler, which sends the last message again.
            if (error.action == app.chat4.RetryKind.RETRY) {
                androidx.compose.material3.TextButton({ sendEvent(MessageWrapper.Retry) }) { Text(androidx.compose.ui.res.stringResource(ai.x.grom.R.string.retry_notice_action)) }
            }
        }
    }
}

/**
 * The images [answer] generated, at its image ratio: each picture once it has its address; one still
 * streaming (the image handler's [Item]) shows its progress under it, a moderated one no picture.
 */
@Composable
private fun GeneratedImages(answer: app.chat4.AnimatedContentState) {
    for (image in answer.generatedImages.orEmpty()) {
        val address = when (image) {
            is Item -> image.text.takeUnless { it.isEmpty() || image.is_moderated }
            is ImageCard -> image.url.takeUnless { image.isPlaceholder }
            else -> null
        }
        if (address != null) {
            NetworkImage(address, null, Modifier.fillMaxWidth().aspectRatio(answer.aspectRatio.takeIf { it > 0f } ?: 1f).clip(RoundedCornerShape(12.dp)))
        }
        if (image is Item && !image.is_complete && !image.is_moderated) {
            LinearProgressIndicator(progress = { image.percentage }, modifier = Modifier.fillMaxWidth())
        }
    }
}

/** [answer]'s thinking block (app.ui.thinking), opened and closed by a tap on its header. */
@Composable
private fun ThinkingRow(answer: app.chat4.AnimatedContentState) {
    val open = remember(answer.id) { androidx.compose.runtime.mutableStateOf(false) }
    app.ui.thinking.ThinkingContent(answer.copy(isExpanded = open.value), isThinking = answer.isInProgress(), showDivider = false, isLast = true, onToggle = { open.value = !open.value })
}

/**
 * The cards attached to an answer, under its text in the order they came: a weather card as its
 * forecast card (app.ui2.HourlyContent), a places card as its row of places (PlaceList.PlacesRow),
 * a finance card as its quote (app.dispatch.renderStockRow; a comparison as one quote an entity),
 * an image card as its picture and caption, a generated image as its picture once it has one, a sports card as the games, standings or table it holds,
 * a team's card as its name and answer.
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
            is FinanceCard -> renderStockRow(card, 0)
            is FinanceComparisonCard -> Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                card.entities.forEach { renderStockRow(it.toStockQuote(card), 0) }
            }
            is AnswerImageCard -> AnswerImage(card)
            // A generated image once it has its address, square (the card gives no size).
            is ImageGenerationCard -> card.imageUrl?.let { address ->
                NetworkImage(address, null, Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(12.dp)))
            }
            is SportsBoxscoreCard -> Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                SportsGame(card.away, card.home, listOfNotNull(card.date, card.status).joinToString(" · "))
                val summary = card.summaryMarkdown
                if (!summary.isNullOrBlank()) ChatMarkdown(summary, RichTextRenderOptions())
            }
            // Played games first, then the coming ones.
            is SportsScheduleCard -> Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                (card.completed + card.scheduled).forEach { game ->
                    SportsGame(game.away, game.home, listOfNotNull(game.date, game.time, game.status).joinToString(" · "))
                }
            }
            // The teams in the order the standings rank them.
            is SportsStandingsCard -> Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                card.teams.forEachIndexed { index, team ->
                    Text("${index + 1}. ${team.name}", style = MaterialTheme.typography.bodyMedium)
                }
            }
            is SportsStatsCard -> ChatMarkdown(card.tableMarkdown, RichTextRenderOptions())
            // A team's card: its name, then the card's answer.
            is SportsTeamCard -> Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(card.teamName, style = MaterialTheme.typography.titleMedium)
                val answerText = card.answerText
                if (!answerText.isNullOrBlank()) ChatMarkdown(answerText, RichTextRenderOptions())
            }
        }
    }
}

/** The quote that the finance row draws for [this] entity of a comparison [card]: its figures and its own chart's ranges. */
internal fun ComparisonEntity.toStockQuote(card: FinanceComparisonCard): FinanceCard =
    FinanceCard(symbol, name, symbol, currency, price, card.title, card.subtitle, series.map { ChartSeries(it.range, it.points) }, logoUrl, stats, assetType)

/** One game of a sports card: the away team over the home team, each with its score once there is one, then [detail] (date, time, status). */
@Composable
private fun SportsGame(away: Team, home: Team, detail: String) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        for (team in listOf(away, home)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(team.name, style = MaterialTheme.typography.bodyLarge)
                team.score?.let { Text(it.toString(), style = MaterialTheme.typography.bodyLarge) }
            }
        }
        if (detail.isNotEmpty()) {
            Text(detail, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** An image card: its picture (when it has an address) in its aspect ratio, then its caption. */
@Composable
private fun AnswerImage(card: AnswerImageCard) {
    val address = card.imageUrl ?: card.url ?: card.thumbnailUrl
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (address != null) {
            NetworkImage(
                address,
                card.contentDescription ?: card.caption,
                Modifier.fillMaxWidth().aspectRatio(card.aspectRatio.takeIf { it > 0f } ?: 1f).clip(RoundedCornerShape(12.dp)),
            )
        }
        val caption = card.caption
        if (!caption.isNullOrBlank()) {
            Text(caption, style = MaterialTheme.typography.bodySmall)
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
