package media

/**
 * A file the user picked (gallery, files or camera) for a prompt, named by its content:// or
 * file:// address. It keys the attachment while it uploads and loads its preview.
 */
data class ImageAttachmentInfo(val uri: String) {
    override fun toString(): String = uri
}
