package app.feed

/** A failed upscale of a video, under the name the serializers use. */
typealias UpscaleFailureError = VideoGenerationContract.VideoGenerationError.UpscaleFailure
