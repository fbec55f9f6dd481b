package app.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The image API's video generation model; errors are serialized by [VideoGenerationErrorSerializer]. */
object VideoGenerationContract {
    sealed class VideoGenerationError {
        @Serializable
        @SerialName("ai.x.grom.image.api.model.VideoGenerationContract.VideoGenerationError.Moderated")
        data object Moderated : VideoGenerationError()

        @Serializable
        @SerialName("ai.x.grom.image.api.model.VideoGenerationContract.VideoGenerationError.Other")
        data object Other : VideoGenerationError()

        /** The user ran out of video generations; [peakHours] is when the limit is tighter, if known. */
        @Serializable(with = RateLimitExceededSerializer::class)
        data class RateLimitExceeded(val peakHours: DisplayablePeakHours? = null) : VideoGenerationError()

        @Serializable
        @SerialName("ai.x.grom.image.api.model.VideoGenerationContract.VideoGenerationError.UpscaleFailure")
        data object UpscaleFailure : VideoGenerationError()
    }
}
