/*
 * Chat event carrying an updated highlights story. Equality and hash depend only on the story, and
 * toString labels it OnActiveHighlightsStoryUpdated.
 */
package app.chat2

import app.highlights.HighlightsStory as HighlightsStory2

internal class HighlightsStoryUpdatedEvent(val story: HighlightsStory2) : ChatEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighlightsStoryUpdatedEvent) return false
        if (this.story != other.story) return false
        return true
    }

    override fun hashCode(): Int {
        return story.hashCode()
    }

    override fun toString(): String {
        return "OnActiveHighlightsStoryUpdated(story=$story)"
    }
}
