package app.feed

/** Any other video generation failure, under the name the serializers use. */
typealias OtherError = VideoGenerationContract.VideoGenerationError.Other
