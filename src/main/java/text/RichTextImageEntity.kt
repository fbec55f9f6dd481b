package text

import app.models.MediaContent
import entity.TextEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A span of rich text from [startIdx] to [endIdx] that shows the image [media] in its place. */
@Serializable
@SerialName("com.x.models.text.RichTextImageEntity")
data class RichTextImageEntity(
    override val startIdx: Int,
    override val endIdx: Int,
    val media: MediaContent,
) : TextEntity
