/*
 * Assembles the customization screen's prompt state from the selected preset id, the predefined
 * presets in the data source and a custom prompt, and offers calls that change the selection or
 * the custom prompt. Lookups that return results run on the injected coroutine context.
 * loadPromptSelection stops at the first failed result and returns that failure. Selection writes
 * go through SetSelectedPromptCall, which reads this repository's client provider, metadata and
 * call options.
 */
package app.customize

import result.Failure
import result.Result2
import result.Success
import app.core2.ClientProvider
import app.feedback.FeedbackReporter
import auth.AuthInitUseCase
import com.x.result.ResultFailureException
import melbedor.SystemPrompt
import kotlin.coroutines.CoroutineContext
import wh.withContext

internal class SystemPromptRepository(
    val clientProvider: ClientProvider,
    val metadata: AuthInitUseCase?,
    val callOptions: FeedbackReporter,
    private val dataSource: ActionRequirementUiState,
    val coroutineContext: CoroutineContext
) {
    /**
     * The selected id is read first because resolveSelectedPrompt uses it to decide whether it
     * names a predefined preset.
     */
    suspend fun loadPromptSelection(): Result2<Settings> {
        val unwrapper = ResultUnwrapper()
        return try {
            val selectedId = unwrapper.unwrap(lookupSelectedPromptId())
            val prompts = fetchPromptEntries()
            val selectedPrompt = resolveSelectedPrompt(unwrapper, selectedId, prompts)
            Success(
                Settings(
                    selectedPresetId = selectedId,
                    predefinedPresets = prompts,
                    customPreset = selectedPrompt
                )
            )
        } catch (e: ResultFailureException) {
            // unwrap() throws with the failed result attached
            e.failure
        }
    }

    private suspend fun lookupSelectedPromptId(): Result2<GrokCustomizationPresetId?> {
        return withContext(coroutineContext) { loadSelectedPreset() }
    }

    private suspend fun fetchPromptEntries(): List<PredefinedPreset> {
        return dataSource.fetchEntries().items.map { entry ->
            PredefinedPreset(
                id = GrokCustomizationPresetId(entry.id),
                title = entry.title,
                description = entry.subtitle,
                prompt = entry.prompt
            )
        }
    }

    private suspend fun resolveSelectedPrompt(
        unwrapper: ResultUnwrapper,
        selectedId: GrokCustomizationPresetId?,
        prompts: List<PredefinedPreset>
    ): CustomPreset? {
        // Only an id matching no predefined preset is looked up as a custom prompt. For example,
        // if the id belongs to a fetched preset, this branch is skipped and the fallback below
        // runs.
        if (selectedId != null && prompts.none { it.id == selectedId }) {
            val fetched = unwrapper.unwrap(
                withContext(coroutineContext) { getSystemPromptFlow(selectedId) }
            )
            if (fetched != null) return fetched
        }
        // This is reached when no id is selected, when the id is predefined, or when the lookup
        // gave null.
        return unwrapper.unwrap(withContext(coroutineContext) { loadFirstPrompt() })
    }

    /**
     * Returns one entry: null when nothing is selected, the matching predefined preset if there is
     * one, otherwise the custom prompt lookup's result. A failed id lookup is returned unchanged.
     */
    suspend fun lookupPromptEntry(): Result2<Any?> {
        val selectedId = when (val result = lookupSelectedPromptId()) {
            is Failure -> return result
            is Success -> result.value
        } ?: return Success(null)
        fetchPromptEntries().find { it.id == selectedId }?.let { return Success(it) }
        return withContext(coroutineContext) { getSystemPromptFlow(selectedId) }
    }

    suspend fun setSelectedPrompt(selectedId: GrokCustomizationPresetId?): Result2<Unit> {
        // The settings call runs on the injected context, like the reads.
        return withContext(coroutineContext) { SetSelectedPromptCall(this@SystemPromptRepository, selectedId)() }
    }

    /** The calls the customization screen makes, under the names it uses. */
    suspend fun updateCustomPrompt(preset: CustomPreset): Result2<Unit> = updateSystemPromptFlow(preset)

    suspend fun setSelectedPreset(selectedId: GrokCustomizationPresetId?): Result2<Unit> = setSelectedPrompt(selectedId)

    suspend fun createCustomPrompt(content: String): Result2<CustomPreset> =
        kotlinx.coroutines.coroutineScope { CreateSystemPromptUseCase(this@SystemPromptRepository, content)(this) }

    /** [metadata] and [callOptions] under the names the call helpers use. */
    val callReporter: AuthInitUseCase? get() = metadata
    val callConfig: FeedbackReporter get() = callOptions

    /**
     * Without the JvmName, this extension and the member overload below would share one JVM
     * signature taking a SystemPrompt.
     */
    @JvmName("toPromptContentOf")
    fun SystemPrompt.toPromptContent(): CustomPreset = toPromptContent(this)

    fun toPromptContent(prompt: SystemPrompt): CustomPreset {
        // Only the first content entry is used, and a prompt with no content gets an empty prompt
        // string.
        val content = prompt.content.firstOrNull()
        return CustomPreset(
            id = GrokCustomizationPresetId(prompt.system_prompt_id),
            prompt = content?.text ?: ""
        )
    }
}
