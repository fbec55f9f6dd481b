/*
 * Image-edit prompt state: the prior prompt, if any, and whether sending is enabled.
 */
package app.feed

data class ImageEditState(val existingPrompt: String?, override val isSendEnabled: Boolean) : PromptState {
    override fun toString(): String = "ImageEdit(existingPrompt=$existingPrompt, isSendEnabled=$isSendEnabled)"
}
