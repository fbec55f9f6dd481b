/*
 * Builds the polymorphic serializer for the sealed video generation error type, pairing each of
 * its four listed subclasses with a serializer by array position. Three subclasses use their own
 * serializer() companions, while RateLimitExceeded uses the hand-written
 * RateLimitExceededSerializer.
 */
package app.feed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object VideoGenerationErrorSerializer {

  /**
   * The two arrays are matched by index, so reordering one without the other pairs a class with
   * the wrong serializer.
   */
  @OptIn(InternalSerializationApi::class)
  fun serializer(): KSerializer<VideoGenerationContract.VideoGenerationError> =
    SealedClassSerializer(
      serialName = "ai.x.grom.image.api.model.VideoGenerationContract.VideoGenerationError",
      baseClass = VideoGenerationContract.VideoGenerationError::class,
      subclasses = arrayOf(
        VideoGenerationContract.VideoGenerationError.Moderated::class,
        VideoGenerationContract.VideoGenerationError.Other::class,
        VideoGenerationContract.VideoGenerationError.RateLimitExceeded::class,
        VideoGenerationContract.VideoGenerationError.UpscaleFailure::class
      ),
      subclassSerializers = arrayOf(
        VideoGenerationContract.VideoGenerationError.Moderated.serializer(),
        VideoGenerationContract.VideoGenerationError.Other.serializer(),
        RateLimitExceededSerializer,
        VideoGenerationContract.VideoGenerationError.UpscaleFailure.serializer(),
      ),
    )
}
