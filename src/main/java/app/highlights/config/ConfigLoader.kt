package app.highlights.config

import app.feedback.FeatureConfigRepository
import app.feedback.FeatureConfigType

class ConfigLoader(
    private val service: FeatureConfigRepository
) {
    suspend fun fetchConfig(): VoiceCameraConfig {
        val response = service.load(
            type = FeatureConfigType.ANDROID_VOICE_CAMERA_CONFIG
        )

        // Keys missing from the response fall back to 1000 ms between frame uploads and
        // compression quality 100.
        return VoiceCameraConfig(
            frameUploadIntervalMs = response.getInt(key = "frameUploadIntervalMs", default = 1000),
            frameCompressionQuality = response.getInt(key = "frameCompressionQuality", default = 100)
        )
    }
}
