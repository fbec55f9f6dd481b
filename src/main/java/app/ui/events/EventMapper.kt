package app.ui.events

import app.feed.GrokImagePost
import app.feed.GrokVideoPost
import app.feed.OnImagePageChanged
import app.feed.OnVideoPageChanged

/** Maps a value to an event of an event function: kind 19 turns a chosen post into its page-changed event. */
class EventMapper(private val function: Function1<Any?, Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            19 -> when (value) {
                is GrokImagePost -> function(OnImagePageChanged(value))
                is GrokVideoPost -> function(OnVideoPageChanged(value.postId))
                else -> throw IllegalArgumentException("not a post: $value")
            }
            else -> throw IllegalStateException("no mapper of kind $kind")
        }
    }
}
