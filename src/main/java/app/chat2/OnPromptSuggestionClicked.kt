/*
 * Chat event whose only data is the Prompt it carries.
 */
package app.chat2

import app.grok.models.Prompt

public data class OnPromptSuggestionClicked(
    val prompt: Prompt
) : ChatEvent
