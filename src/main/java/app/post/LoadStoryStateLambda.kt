/*
 * Fills the detail component's state in two stages. First it settles on a story, reusing the
 * snapshot from Story args or fetching by id. It then publishes that story, fetches the story's
 * source posts and publishes again with them.
 */
package app.post

import app.highlights.HighlightsStory as HighlightsStory2
import kotlinx.collections.immutable.persistentListOf
import logging.Logger2
import highlights.loadSourcePosts
import result.Failure
import result.Success
import app.data.result.MessageFailure
import app.data.result.UiSuccess

/** Resolves the story (snapshot or by id), then loads its source posts. */
internal class LoadStoryStateLambda(
    private val component: HighlightsDetailComponent,
) {
    suspend fun run() {
        val (storyId, source, snapshot) = when (val args = component.args) {
            is Story -> Triple(args.story.storyId, args.story.source, args.story)
            is StoryId -> Triple(args.storyId, args.source, null)
        }
        var story: HighlightsStory2? = snapshot
        // A snapshot is used as is only when it already carries the content its source needs.
        val complete = story != null && when (story.source.ordinal) {
            0 -> false
            1 -> !story.article?.content.isNullOrEmpty()
            2 -> !story.grokAnalysis.isNullOrEmpty()
            else -> throw NoWhenBranchMatchedException()
        }
        if (!complete) {
            // A failed fetch keeps the snapshot, so Story args still show something, while StoryId
            // args have no snapshot and end in MessageFailure.
            story = component.loadStory(storyId, source) ?: story
        }
        if (story == null) {
            component.mutableState.value = MessageFailure()
            return
        }
        component.mutableState.value = UiSuccess(State(story = story))

        when (val result = component.repository.loadSourcePosts(
            listOf(story.storyId), story.source)) {
            is Success -> {
                // Only one id was requested, so the first map value is its list, and an empty map
                // yields an empty list. A failed posts load leaves the story shown without posts.
                val posts = result.value.values.firstOrNull() ?: persistentListOf()
                component.mutableState.value = UiSuccess(State(story = story, sourcePosts = posts))
            }
            is Failure -> Logger2.e(
                HighlightsDetailComponent.TAG, result.error, null) { "Failed to load source posts for detail" }
        }
    }
}
