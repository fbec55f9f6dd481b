package image.args

import kotlinx.serialization.Serializable

/**
 * Arguments for a single media item: either a local upload or an existing media container.
 */
@Serializable
public sealed interface ImagineSingleMediaArgs
