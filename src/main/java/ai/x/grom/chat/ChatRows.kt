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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat4.MessageUpdate
import app.markdown.MessageTextParser
import markdown.renderMarkdownNode
import mdmodel.MarkdownNode
import mdmodel.MdTable
import richtext.DrawCell
import richtext.RichTextScope
import richtext.TableBodyScope
import richtext.TableRowScope
import styledtext.MarkdownAnimationState
import styledtext.RichTextRenderOptions

/** A follow-up prompt tapped under the last answer: it is sent as the next prompt. */
data class FollowUpClicked(val prompt: String) : GrokChatComponent.ChatEvent

/** One row of the chat: the user's message on the right, the answer under it, then its error. */
@Composable
internal fun ChatRow(row: MessageUpdate, options: MessageDisplayOptions, minHeight: Dp?, sendEvent: (GrokChatComponent.ChatEvent) -> Unit) {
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
        if (answer != null && answer.text.isNotEmpty()) {
            ChatMarkdown(answer.text, RichTextRenderOptions(showCustomTags = options.showCitations))
        }
        val error = row.error
        if (error != null) {
            Text(error.message, color = MaterialTheme.colorScheme.error)
        }
    }
}

/**
 * An answer's text drawn as markdown: each block of the document through the rich-text renderer,
 * tables cell by cell in rows.
 */
@Composable
fun ChatMarkdown(text: String, options: RichTextRenderOptions, modifier: Modifier = Modifier) {
    val document = remember(text) { MessageTextParser.parse(text) }
    val animationState = remember { MarkdownAnimationState() }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        var block: MarkdownNode? = document?.links?.firstChild
        while (block != null) {
            val node = block
            if (node.type is MdTable) {
                MarkdownTable(node, options, animationState)
            } else {
                RichTextScope.renderMarkdownNode(node, null, options, animationState)
            }
            block = node.links.next
        }
    }
}

@Composable
private fun MarkdownTable(table: MarkdownNode, options: RichTextRenderOptions, animationState: MarkdownAnimationState) {
    val header = remember(table) { TableRowScope().also { markdown.TableContentLambda(table, null, options, animationState, 0).invoke(it) } }
    val body = remember(table) { TableBodyScope().also { markdown.TableContentLambda(table, null, options, animationState, 1).invoke(it) } }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        (listOf(header) + body.rows).forEach { row ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                row.row.cells.forEach { cell ->
                    Box(Modifier.weight(1f)) { DrawCell(cell, RichTextScope) }
                }
            }
        }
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
