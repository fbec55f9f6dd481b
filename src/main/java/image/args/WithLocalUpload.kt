package image.args

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import media.ImageUri

/**
 * Arguments for uploading a local media file.
 *
 * @property localImageUri A URI that points to the local image file. Required.
 * @property uploadConfig The configuration for the upload process, specifying the source and video generation options. Required.
 * @property localContainerId An ID for this media container.
 */
@Serializable
@SerialName("image.args.ImagineSingleMediaArgs.WithLocalUpload")
public data class WithLocalUpload(
    public val localImageUri: ImageUri,
    public val uploadConfig: ImageUploadConfig,
    public val localContainerId: Local = Local.default(),
) : ImagineSingleMediaArgs
