package app.chat2

/**
 * Where a send or an age-gating request came from: the backdrop prompts, a deep link, or a held
 * chat event ([ConversationEventHolder]).
 */
interface ConversationSource {
    object BACKDROP : ConversationSource {
        override fun toString(): String = "BACKDROP"
    }

    object DEEPLINK : ConversationSource {
        override fun toString(): String = "DEEPLINK"
    }
}

/** The prompt launcher names the backdrop source by this name. */
typealias BackdropMode = ConversationSource
