package app.imagefeed

import image.args.ContainerId

/** A container whose generation stopped sending updates ends its request: the feed no longer waits for it. */
class GenerationExpiry(private val repository: FeedRepository) : (ContainerId) -> Unit {
    override fun invoke(id: ContainerId) {
        repository.imageGenState.isGenerating.value = false
    }
}
