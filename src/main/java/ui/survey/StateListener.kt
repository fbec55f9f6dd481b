/*
 * Handles a link click by passing either the image media or the whole entity from an
 * AdjustedTextEntity to a callback.
 */
package ui.survey

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import text.RichTextImageEntity

class StateListener(
    private val action: (Any?) -> Any?,
    private val target: AdjustedTextEntity,
    private val kind: Int,
) : LinkInteractionListener {

    override fun onClick(link: LinkAnnotation) {
        when (kind) {
            0 -> {
                // Kind 0 expects a RichTextImageEntity, and any other entity throws
                // ClassCastException here.
                val content = (target.entity as RichTextImageEntity).media
                action(content)
            }
            else -> {
                val innerEntity = target.entity
                action(innerEntity)
            }
        }
        return
    }
}
