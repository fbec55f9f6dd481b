/*
 * Input event carrying the video prompt text being sent.
 */
package app.feed

data class VideoPromptSend(val prompt: String) : InputEvent2 {
    override fun toString(): String = "OnVideoPromptSend(prompt=$prompt)"
}
