package media

import kotlinx.serialization.Serializable

// The content:// or file:// address of a picture on the device, kept as its string.
@Serializable
@JvmInline
value class ImageUri(val value: String) {
    override fun toString(): String = value
}
