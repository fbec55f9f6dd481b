/*
 * Internal event pairing a chosen local image URI with the template to apply.
 */
package app.feed

internal data class PhotoSelected(val localImageUri: String, val template: ImagineTemplate) : Timeouts {
    override fun toString(): String = "OnPhotoSelected(localImageUri=$localImageUri, template=$template)"
}
