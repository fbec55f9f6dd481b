/*
 * Serializable banner settings: optional text content plus a flag saying whether the banner shows.
 */
package app.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.image.api.model.ImagineErrorBannerConfig")
data class ImagineErrorBannerConfig(val content: String?, val visible: Boolean)
