package conversation.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// A card that shows one picture with an optional caption.
@Serializable(with = ImageCardSerializer::class)
data class ImageCard(
    val id: String,
    val cardType: String,
    val image: Image? = null,
    val caption: String? = null,
)

// The pictures that cards carry all have the shape {url, alt}: PlayerImageRaw.
typealias Image = PlayerImageRaw
typealias ChartImage = PlayerImageRaw
typealias Image2 = PlayerImageRaw
typealias ImageChunk = PlayerImageRaw

internal val ImageSerializer: KSerializer<PlayerImageRaw> = PlayerImageRaw.serializer()
internal val ImageChunkSerializer: KSerializer<PlayerImageRaw> = PlayerImageRaw.serializer()
internal val PlayerImageRawSerializer: KSerializer<PlayerImageRaw> = PlayerImageRaw.serializer()
