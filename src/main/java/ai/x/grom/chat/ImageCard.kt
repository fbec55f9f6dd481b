package ai.x.grom.chat

import app.model.FileAttachment

/**
 * A generated image in an answer: its file ([attachment]), its id, its address, its aspect
 * ratio, whether it is done, whether it is still a placeholder (no address yet) and how it appears.
 */
data class ImageCard(
    val attachment: FileAttachment,
    val id: String,
    val url: String,
    val aspectRatio: Float,
    val isComplete: Boolean,
    val isPlaceholder: Boolean,
    val reveal: RevealAnimation,
)
