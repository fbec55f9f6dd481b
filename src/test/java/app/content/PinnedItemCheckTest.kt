/*
 * Saves a config JSON for "user-1" and runs the pinned-item check, built on a flag checker over
 * that store, whose user id lambda answers "user-1". The three configs show the check answering
 * false when pinned chats are on and null when the flag is false or missing.
 */
package app.content

import app.feedback.FeatureConfigRepository
import app.remoteconfig.network.ConfigStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PinnedItemCheckTest {
    private fun check(config: String): Boolean? = runBlocking {
        val store = ConfigStore(RuntimeEnvironment.getApplication())
        store.saveConfig("user-1", config)
        // The check is invoked directly with no arguments; its answer is the result of
        // runBlocking.
        PinnedItemCheckLambda(PinnedChatsFlagChecker(FeatureConfigRepository(store) { "user-1" }))()
    }

    @Test
    fun pinnedChatsOnAnswersFalseAndOffAnswersNullButNeverTrue() {
        assertEquals(false, check("""{"config":{"android_pinned_chats_enabled":true}}"""))
        assertEquals(null, check("""{"config":{"android_pinned_chats_enabled":false}}"""))
        assertEquals(null, check("""{"config":{}}"""))
    }
}
