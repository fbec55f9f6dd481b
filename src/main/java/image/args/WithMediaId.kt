package image.args

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Arguments referring to an already existing media container.
 *
 * @property mediaContainerId The ID of the existing media container. Required.
 */
@Serializable
@SerialName("image.args.ImagineSingleMediaArgs.WithMediaId")
public data class WithMediaId(
    public val mediaContainerId: MediaContainerId,
) : ImagineSingleMediaArgs
