package remoteconfig

/** A group of remote config values, read by its name in lower case. */
enum class ConfigNamespace {
    ANDROID_VOICE_CONFIG,
}
