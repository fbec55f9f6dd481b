package app.post

import app.chat4.GrokChatController
import result.Failure
import result.Result2

/**
 * What the chat's answer stream reports to its [controller]: each chunk of the answer, or the
 * failure that ended it ([onResult]), and an image the back end moderated ([invoke]).
 */
class ResponseCallback(val controller: GrokChatController) : () -> Unit {
    suspend fun onResult(result: Result2<*>) = controller.handleResult(result)

    /** A generated image was moderated: the chat's events report it as a failure. */
    override fun invoke() {
        controller.reportEvent(Failure("image moderated", IllegalStateException("The generated image was moderated")))
    }
}
