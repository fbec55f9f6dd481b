/*
 * Turns a list of response steps into an AnimationState for display, making two passes over the
 * same steps. The first pass walks each step's tags paired with its texts and builds SectionEntry
 * values. Agent messages fill an entry or open a new one, while web search results and browsing
 * actions are prepended to the latest entry's items. Progress is then counted, and search results
 * and posts are gathered from all steps. The second pass sorts each step's tagged texts by tag
 * order and builds status lines from main steps and plan generation matches. Returns null when
 * there are no steps or no section was built.
 */
package conversation.adapter

import android.net.Uri
import app.chat4.AnimationState
import app.chat4.DashTitle
import app.chat4.InlineTitle
import app.chat4.ItemStatus
import app.chat4.PlainTitle
import app.chat4.SectionEntry
import app.chat4.TextBlockItem
import app.chat4.TitleSource
import app.chat4.WebSourceItem
import pellevo.ResponseStep
import java.util.UUID
import kotlinx.serialization.json.Json

object ResponseParser {

    fun parseSteps(steps: List<ResponseStep>): AnimationState? {
        if (steps.isEmpty()) return null

        val sectionEntries = ArrayList<SectionEntry>()
        var mainStepBuffer = ""

        for (step in steps) {
            if (step.text.isEmpty() || step.tags.isEmpty()) continue
            // zip pairs tags with texts by position and stops at the shorter list, so any extra
            // tags or texts are dropped. Tags that findByValue does not recognise are skipped.
            for ((first, second) in step.tags.zip(step.text)) {
                when (StepTagType.findByValue(first) ?: continue) {
                    StepTagType.PlanGeneration -> Unit
                    StepTagType.AgentMessage -> {
                        if (second.isBlank()) continue
                        val last = sectionEntries.lastOrNull()
                        // An entry opened by search or browsing items has no message yet, so the
                        // first agent message fills it. Once a is set, the next message opens a
                        // new entry. Example: WebSearchResult, then AgentMessage "Hi", then
                        // AgentMessage "Next" gives two entries; the first holds the items and a =
                        // "Hi".
                        if (last != null && last.a == null) {
                            sectionEntries.removeAt(sectionEntries.lastIndex)
                            sectionEntries.add(last.copy(a = second.trim()))
                        } else {
                            sectionEntries.add(SectionEntry(a = second.trim()))
                        }
                    }
                    StepTagType.MainStep -> mainStepBuffer += second
                    StepTagType.WebSearchResult -> {
                        // Each result text becomes its own block with a random id, so ids differ
                        // between calls on the same input.
                        val items = listOf(TextBlockItem(UUID.randomUUID().toString(), listOf(second)))
                        val last = sectionEntries.lastOrNull()
                        if (last != null) {
                            sectionEntries.removeAt(sectionEntries.lastIndex)
                            // New items go in front of the ones already in the section
                            sectionEntries.add(last.copy(b = last.b?.let { items + it } ?: items))
                        } else {
                            sectionEntries.add(SectionEntry(b = items))
                        }
                    }
                    StepTagType.Browsing -> {
                        // Text that is not valid ActionRequest JSON skips this pair. The kotlinx
                        // SerializationException extends IllegalArgumentException, so it is caught
                        // here.
                        val data = try {
                            Json.decodeFromString(ActionRequest.serializer(), second)
                        } catch (e: IllegalArgumentException) {
                            null
                        } ?: continue

                        // Actions other than these two get a null status, but the item is still
                        // added.
                        val status = when (data.action) {
                            "web_search" -> ItemStatus.WebSearch
                            "browse_page" -> ItemStatus.BrowsePage
                            else -> null
                        }

                        val item = WebSourceItem(
                            id = UUID.randomUUID().toString(),
                            title = data.action_input.query,
                            status = status,
                            domain = data.action_input.url?.let { Uri.parse(it) }?.host,
                            webSearchResults = step.web_search_results,
                            xposts = step.xposts
                        )
                        val items = listOf(item)
                        val last = sectionEntries.lastOrNull()
                        // Uses the same prepend rule as web search results.
                        if (last != null) {
                            sectionEntries.removeAt(sectionEntries.lastIndex)
                            sectionEntries.add(
                                last.copy(
                                    b =
                                        last.b?.let { items + it } ?: items
                                )
                            )
                        } else {
                            sectionEntries.add(SectionEntry(b = items))
                        }
                    }
                    else -> Unit
                }
            }
        }

        if (sectionEntries.isEmpty()) return null

        // Only WebSourceItem entries count toward progress. Example: a section holding one text
        // block and one source with 2 search results and 1 post gives a progress of 3.
        val progressTotal = sectionEntries.fold(0) { acc, section ->
            acc + (section.b?.sumOf { item ->
                val src = item as? WebSourceItem ?: return@sumOf 0
                src.xposts.size + src.webSearchResults.size
            } ?: 0)
        }

        // Gathered from every step, including steps the first pass skipped because their text or
        // tags were empty.
        val searchResults = buildList {
            steps.forEach { addAll(it.web_search_results) }
        }

        val xposts = buildList {
            steps.forEach { addAll(it.xposts) }
        }

        val statusLines = ArrayList<TitleSource>()
        val regex = CitationScanner.linePattern
        for (step in steps) {
            if (step.text.isEmpty() || step.tags.isEmpty()) continue
            val taggedTexts = step.tags.zip(step.text).map { (tag, text) ->
                StepTagType.findByValue(tag) to text
            }
            // compareBy on ordinal puts unrecognised tags, whose ordinal is null, first. The sort
            // is stable, so texts that share a tag keep their original order.
            for ((tag, text) in taggedTexts.sortedWith(compareBy<Pair<StepTagType?, String>> { it.first?.ordinal })) {
                if (text.isBlank()) continue
                when (tag) {
                    // Main step text becomes a single plain title as it stands; it is not split by
                    // the regex.
                    StepTagType.MainStep -> statusLines.add(PlainTitle(text))
                    StepTagType.PlanGeneration -> {
                        for (match in regex.findAll(text)) {
                            val value = match.value
                            // Matches starting with a dash (after leading whitespace) become dash titles
                            val line: TitleSource = if (value.trimStart().startsWith("-")) {
                                DashTitle(value)
                            } else {
                                InlineTitle(value)
                            }
                            // Skips a title equal to the one just added, so a line repeated back
                            // to back in the plan appears only once in a row.
                            if (statusLines.lastOrNull() != line) {
                                statusLines.add(line)
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }

        return AnimationState(
            sections = sectionEntries,
            statusLines = statusLines,
            webSearchResults = searchResults,
            xposts = xposts,
            progress = progressTotal
        )
    }

}
