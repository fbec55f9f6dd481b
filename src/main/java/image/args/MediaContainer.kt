package image.args

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The id of a media container known to the server. */
@Serializable
@SerialName("image.args.MediaContainerId.MediaContainer")
data class MediaContainer(override val value: String) : MediaContainerId, ContainerId {
    /** The id string, under the name the image edit reads. */
    val id: String get() = value
}
