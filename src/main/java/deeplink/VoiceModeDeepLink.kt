package deeplink

/** Opens voice mode. */
data object VoiceModeDeepLink : DeepLink
