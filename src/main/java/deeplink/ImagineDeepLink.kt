package deeplink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Opens the image generation page; saved under the name for that link, so the feed it opened comes back with a recreated activity. */
@Serializable
@SerialName("ai.x.navigation.GrokDeepLink.Imagine.Landing")
data object ImagineDeepLink : DeepLink
