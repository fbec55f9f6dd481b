package image.args

import kotlinx.serialization.Serializable

/**
 * The ID of a media container.
 */
@Serializable
public sealed interface MediaContainerId {
    /**
     * Raw ID string every subtype exposes, whatever type discriminator it serializes under.
     */
    public val value: String
}
