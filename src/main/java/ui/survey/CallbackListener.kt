package ui.survey

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/**
 * [LinkInteractionListener] that invokes [callback] on every link click.
 */
class CallbackListener(
    val callback: () -> Unit,
) : LinkInteractionListener {

    /**
     * The clicked link is ignored; every link triggers the same callback.
     */
    override fun onClick(link: LinkAnnotation) {
        callback()
    }

}
