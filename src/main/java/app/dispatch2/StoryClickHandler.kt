package app.dispatch2

import app.highlights.HighlightsStory

/** What the app does when a highlights story is tapped (opens its detail). */
fun interface StoryClickHandler {
    operator fun invoke(story: HighlightsStory)
}
