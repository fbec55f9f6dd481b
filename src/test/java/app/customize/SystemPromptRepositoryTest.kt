/*
 * Tests SystemPromptRepository over gRPC against the GrpcStandInServer, with one predefined
 * concise entry in its catalog. It covers three paths. First, creating a custom prompt, selecting
 * it and loading it back. Second, selecting a predefined preset, which lookup answers with the
 * catalog's description, and then clearing the selection. Third, a load against an address with no
 * server. Every outcome is checked as a Success or Failure value rather than a thrown exception.
 */
package app.customize

import ai.x.grom.GrokApplication
import app.core2.ClientProvider
import app.feedback.FeedbackReporter
import backend.GrpcStandInServer
import backend.SettingsBackend
import backend.SystemPromptBackend
import com.squareup.wire.GrpcClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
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
import org.robolectric.RuntimeEnvironment
import pellevo.GrpcChatClient
import result.Failure
import result.Success

// Under Robolectric: OkHttp then finds the Conscrypt provider that Robolectric installs inside the sandbox.
@RunWith(RobolectricTestRunner::class)
class SystemPromptRepositoryTest {
    private val server = GrpcStandInServer()

    // The app's analytics, as the graph gives them.
    private val reporter = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent().grokAnalytics.get() as FeedbackReporter

    /**
     * The first field becomes the preset id "concise", and the third is the description lookup
     * returns.
     */
    private val concise = ActionRequirementUiState.Entry("concise", "Concise", "Short answers", "Be brief.")

    @After
    fun tearDown() = server.close()

    private fun repository(url: String): SystemPromptRepository {
        // Cleartext HTTP/2 from the first byte, which gRPC needs on an http URL without TLS.
        val http = OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
        val grpc = GrpcClient.Builder().client(http).baseUrl(url).build()
        return SystemPromptRepository(ClientProvider { GrpcChatClient(grpc) }, null, reporter, ActionRequirementUiState(listOf(concise)), Dispatchers.IO)
    }

    private fun started(): SystemPromptRepository {
        // Both backends are attached before start(), and the address start() returns is the one
        // the repository's client targets.
        SystemPromptBackend(server)
        SettingsBackend(server)
        return repository(server.start())
    }

    @Test
    fun customPresetIsCreatedSelectedAndLoaded() = runBlocking {
        val repo = started()
        // A fresh server has nothing selected, which lookup reports as a success holding null.
        assertEquals(Success(null), repo.lookupPromptEntry())

        // Runs the use case on GlobalScope against this repository and takes the created preset,
        // whose id comes from the server.
        val created = (CreateSystemPromptUseCase(repo, "Answer like a pirate.")(GlobalScope) as Success).value
        assertEquals(Success(Unit), repo.setSelectedPrompt(created.id))

        val selection = (repo.loadPromptSelection() as Success).value
        assertEquals(created.id, selection.selectedPresetId)
        assertEquals("Answer like a pirate.", selection.customPreset?.prompt)
        // Only catalog entries appear as predefined presets, each id built from its entry's first
        // field.
        assertEquals(listOf(GrokCustomizationPresetId("concise")), selection.predefinedPresets.map { it.id })
        // Lookup now returns a custom preset equal to the one created.
        assertEquals(Success(created), repo.lookupPromptEntry())
    }

    @Test
    fun predefinedSelectionIsAnsweredFromTheCatalogAndClearingForgetsIt() = runBlocking {
        val repo = started()
        // This call's result is not checked; the lookup below shows its effect.
        repo.setSelectedPrompt(GrokCustomizationPresetId.CONCISE)
        val entry = (repo.lookupPromptEntry() as Success).value as PredefinedPreset
        assertEquals("Short answers", entry.description)
        // No prompt of the user's own exists, so none is loaded beside the predefined choice.
        assertNull((repo.loadPromptSelection() as Success).value.customPreset)

        // Passing null clears the selection.
        repo.setSelectedPrompt(null)
        assertEquals(Success(null), repo.lookupPromptEntry())
    }

    @Test
    fun unreachableBackEndGivesFailure() = runBlocking {
        // Nothing is expected to listen at this address, so the call fails and the failure comes
        // back as a value.
        val result = repository("http://127.0.0.1:9").loadPromptSelection()
        assertTrue(result is Failure)
    }
}
