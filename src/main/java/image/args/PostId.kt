package image.args

import kotlinx.serialization.Serializable

/**
 * The id of one post (an image or a video) inside a media container. Two ids are equal when their
 * [value]s are, whichever kind of post they were made for.
 */
@Serializable(with = PostIdSerializer::class)
open class PostId(val value: String) {
    override fun equals(other: Any?): Boolean = other is PostId && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "PostId(value=$value)"
}
