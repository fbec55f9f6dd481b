package app.chat3

import app.chat4.CardId
import app.chat4.ImageGenerationCard
import conversation.adapter.RawImageGenerationCard

/** Helpers of the chat screen's cards. */
object ChatSupport {
    /** The card of an image the response generates, from its JSON: the image chunk's address. */
    @JvmStatic
    fun toGeneratedImageCard(raw: RawImageGenerationCard): ImageGenerationCard =
        ImageGenerationCard(
            id = CardId(raw.id),
            type = raw.cardType,
            imageUrl = raw.imageChunk?.url,
        )

    /** Fails the read of a bundle entry that must be there. */
    @JvmStatic
    fun throwMissingKey(key: String): Nothing = throw IllegalArgumentException("No value for key \"$key\" in the bundle")

    /**
     * The chat screen's lifecycle effects: coming back after more than [RELOAD_AFTER_PAUSE_MS] in
     * the background reloads the open conversation (unless an answer is streaming), so turns
     * answered meanwhile show.
     */
    @JvmStatic
    fun ChatEventEffects(component: ai.x.grom.chat.GrokChatComponent, composer: androidx.compose.runtime.Composer, changed: Int) {
        runtime.callComposable(composer) {
            val owner = androidx.lifecycle.compose.LocalLifecycleOwner.current
            androidx.compose.runtime.DisposableEffect(component, owner) {
                var pausedAt = 0L
                val observer = androidx.lifecycle.LifecycleEventObserver { _, event ->
                    when (event) {
                        androidx.lifecycle.Lifecycle.Event.ON_PAUSE -> pausedAt = android.os.SystemClock.elapsedRealtime()
                        androidx.lifecycle.Lifecycle.Event.ON_RESUME -> {
                            val state = component.stateFlow.value
                            val id = state.conversationId
                            if (pausedAt != 0L && android.os.SystemClock.elapsedRealtime() - pausedAt > RELOAD_AFTER_PAUSE_MS &&
                                id != null && !state.isStreaming
                            ) {
                                component.reloadConversation(id, null, false)
                            }
                        }
                        else -> Unit
                    }
                }
                owner.lifecycle.addObserver(observer)
                onDispose { owner.lifecycle.removeObserver(observer) }
            }
        }
    }

    const val RELOAD_AFTER_PAUSE_MS = 1_000L
}
