package caldaza

import imagine.VideoGenerationInput
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the video workers share with the app: the inputs waiting for their work (by work uuid) and
 * the progress the running works report.
 */
class VideoGenerationWorkCache {
    val inputs: MutableMap<String, VideoGenerationInput> = ConcurrentHashMap()

    /** [inputs] under the name the video generation repository uses. */
    val entries: MutableMap<String, VideoGenerationInput> get() = inputs

    /** Never suspends the worker: when no one keeps up, the oldest updates are dropped. */
    val progressUpdates = MutableSharedFlow<VideoGenerationProgress>(
        replay = 1,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
}
