package app.customize

import app.core2.ClientProvider
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import backend.GrpcStandInServer
import backend.SettingsBackend
import backend.SystemPromptBackend
import com.squareup.wire.GrpcClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.GrpcChatClient
import result.Failure
import result.Success

// Under Robolectric: OkHttp then finds the Conscrypt provider that Robolectric installs inside the sandbox.
@RunWith(RobolectricTestRunner::class)
class SystemPromptRepositoryTest {
    private val server = GrpcStandInServer()

    private val reporter = object : FeedbackReporter {
        override fun getSatisfactionFlow(): Flow<*> = flowOf<Any>()
        override fun reset() {}
        override fun setFeedbackSubmitted(z: Boolean) {}
        override fun setFeedbackEnabled(z: Boolean) {}
        override fun dismissFeedback() {}
        override fun trackEvent(str: String?, map: Map<*, *>?, d: Double?) {}
        override fun trackTypedEvent(analyticsEvent: AnalyticsEvent, map: Map<*, *>?, d: Double?) {}
        override fun logWarning(str: String?) {}
        override fun logMessage(str: String?) {}
    }

    private val concise = ActionRequirementUiState.Entry("concise", "Concise", "Short answers", "Be brief.")

    @After
    fun tearDown() = server.close()

    private fun repository(url: String): SystemPromptRepository {
        val http = OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
        val grpc = GrpcClient.Builder().client(http).baseUrl(url).build()
        return SystemPromptRepository(ClientProvider { GrpcChatClient(grpc) }, null, reporter, ActionRequirementUiState(listOf(concise)), Dispatchers.IO)
    }

    private fun started(): SystemPromptRepository {
        SystemPromptBackend(server)
        SettingsBackend(server)
        return repository(server.start())
    }

    @Test
    fun customPresetIsCreatedSelectedAndLoaded() = runBlocking {
        val repo = started()
        assertEquals(Success(null), repo.lookupPromptEntry())

        val created = (CreateSystemPromptUseCase(repo, "Answer like a pirate.")(GlobalScope) as Success).value
        assertEquals(Success(Unit), repo.setSelectedPrompt(created.id))

        val selection = (repo.loadPromptSelection() as Success).value
        assertEquals(created.id, selection.selectedPresetId)
        assertEquals("Answer like a pirate.", selection.customPreset?.prompt)
        assertEquals(listOf(GrokCustomizationPresetId("concise")), selection.predefinedPresets.map { it.id })
        assertEquals(Success(created), repo.lookupPromptEntry())
    }

    @Test
    fun predefinedSelectionIsAnsweredFromTheCatalogAndClearingForgetsIt() = runBlocking {
        val repo = started()
        repo.setSelectedPrompt(GrokCustomizationPresetId.CONCISE)
        val entry = (repo.lookupPromptEntry() as Success).value as PredefinedPreset
        assertEquals("Short answers", entry.description)
        // No prompt of the user's own exists, so none is loaded beside the predefined choice.
        assertNull((repo.loadPromptSelection() as Success).value.customPreset)

        repo.setSelectedPrompt(null)
        assertEquals(Success(null), repo.lookupPromptEntry())
    }

    @Test
    fun unreachableBackEndGivesFailure() = runBlocking {
        val result = repository("http://127.0.0.1:9").loadPromptSelection()
        assertTrue(result is Failure)
    }
}
