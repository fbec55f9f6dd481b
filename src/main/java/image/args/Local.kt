package image.args

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A wrapper for a local media container ID.
 *
 * @property value The ID string for the local media container.
 */
@Serializable
@SerialName("image.args.MediaContainerId.Local")
public data class Local(override val value: String) : MediaContainerId, ContainerId {
    /**
     * Receives default(), used by WithLocalUpload when no localContainerId is passed.
     */
    public companion object
}
