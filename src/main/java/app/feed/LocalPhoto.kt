/*
 * Describes a device photo by id and uri, and serializes it with the thumbnail bitmap left out.
 */
package app.feed

import android.graphics.Bitmap
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import masking.IdMasker

/**
 * A photo on the device; [thumbnail] is never serialized.
 */
@Serializable
data class LocalPhoto(
    val id: Long,
    val uri: String,
    val isScreenshot: Boolean = false,
    @Transient val thumbnail: Bitmap? = null,
) {
    /**
     * The uri appears here only after IdMasker masks it.
     */
    override fun toString(): String =
        "LocalPhoto(id=$id, uri=${IdMasker.mask(uri)}, isScreenshot=$isScreenshot, thumbnail=$thumbnail)"
}
