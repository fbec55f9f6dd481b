package app.ui.callbacks

import app.feed.ImageEditCompleted
import kotlin.reflect.KFunction

/** An event function called with a fixed event: kind 4 tells it an image edit completed. */
class FunctionReferenceCallback(private val function: KFunction<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            4 -> (function as (Any?) -> Any?)(ImageEditCompleted)
            else -> throw IllegalStateException("no callback of kind $kind")
        }
    }
}
