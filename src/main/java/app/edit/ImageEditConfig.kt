package app.edit

/**
 * Remote config of image editing: how many edited images one request asks for, whether editing
 * is offered, and whether images the user did not make may be edited.
 */
data class ImageEditConfig(
    val batchSize: Int,
    val isEnabled: Boolean,
    val nonUserImagesEnabled: Boolean,
)
