package app.content

import app.feedback.FeatureConfigRepository
import app.feedback.FeatureFlag
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Looks up the pinned chats flag once and caches the result; lookups are serialized by a mutex.
 */
internal class PinnedChatsFlagChecker(
    private val flagSource: FeatureConfigRepository,
) {

    private val mutex = Mutex()
    private var cachedEnabled: Boolean? = null

    /**
     * Only a stored result is returned early, so the flag is read once per instance and concurrent
     * first calls wait rather than query twice.
     */
    suspend fun isPinnedChatsEnabled(): Boolean = mutex.withLock {
        cachedEnabled?.let { return@withLock it }
        val enabled = flagSource.isEnabled(FeatureFlag.ANDROID_PINNED_CHATS_ENABLED)
        cachedEnabled = enabled
        enabled
    }
}
