/*
 * Chat event that holds one prompt string. Equality and hash depend on that string alone, and its
 * text form is labelled OnClickPrompt rather than the class name.
 */
package app.chat2

internal class ClickPromptEvent(val prompt: String) : ChatEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickPromptEvent) return false
        if (this.prompt != other.prompt) return false
        return true
    }

    override fun hashCode(): Int {
        return prompt.hashCode()
    }

    override fun toString(): String {
        return "OnClickPrompt(prompt=$prompt)"
    }
}
