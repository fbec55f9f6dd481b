package remoteconfig

/** A group of remote config values, read by its name in lower case. */
enum class ConfigNamespace {
    ANDROID_VOICE_CONFIG,
    /** The Grok models offered before sign-in, and to a signed-in user. */
    AUTHLESS_GROK_MODELS,
    AUTHED_GROK_MODELS,
}
