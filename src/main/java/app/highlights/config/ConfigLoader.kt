/*
 * Reads the voice camera feature config and turns two integer entries into a VoiceCameraConfig,
 * passing 1000 ms and 100 as the getInt defaults.
 */
package app.highlights.config

import app.feedback.FeatureConfigRepository
import app.feedback.FeatureKey as FeatureConfigType

class ConfigLoader(
    private val service: FeatureConfigRepository
) {
    /**
     * Suspends on the repository call, and any failure there propagates to the caller.
     */
    suspend fun fetchConfig(): VoiceCameraConfig {
        val response = service.getConfig(
            key = FeatureConfigType.ANDROID_VOICE_CAMERA_CONFIG
        )

        return VoiceCameraConfig(
            frameUploadIntervalMs = response.getInt(name = "frameUploadIntervalMs", default = 1000),
            frameCompressionQuality = response.getInt(name = "frameCompressionQuality", default = 100)
        )
    }
}
