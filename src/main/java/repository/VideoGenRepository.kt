package repository

import imagine.VideoGenerationInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import outcome.Outcome
import response.VideoGenResponse

/** Runs video generations on the server and streams what it answers. */
interface VideoGenRepository {
    val ioDispatcher: CoroutineDispatcher

    fun videoGenerationUpdates(input: VideoGenerationInput): Flow<Outcome<VideoGenResponse>>
}
