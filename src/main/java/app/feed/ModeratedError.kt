package app.feed

/** A video generation refused by moderation, under the name the serializers use. */
typealias ModeratedError = VideoGenerationContract.VideoGenerationError.Moderated
