package voice.config

import app.feedback.FeatureConfigRepository
import json.JsonSettings
import remoteconfig.ConfigNamespace

/**
 * The voice mode's remote config as the user's feature config holds it (its voice namespace). A
 * missing or unreadable entry gives the defaults, in which voice mode is off.
 */
class FeatureConfigVoiceDataSource(private val featureConfig: FeatureConfigRepository) : VoiceDataSource {
    override suspend fun getConfig(): GrokVoiceRemoteConfig {
        val entry = featureConfig.fetch(ConfigNamespace.ANDROID_VOICE_CONFIG).json() ?: return GrokVoiceRemoteConfig()
        return runCatching { JsonSettings.instance.decodeFromJsonElement(GrokVoiceRemoteConfig.serializer(), entry) }
            .getOrElse { GrokVoiceRemoteConfig() }
    }
}
