package deeplink

/** Opens the image generation page. */
data object ImagineDeepLink : DeepLink
