package app.customize

import android.content.Context
import app.core2.ClientProvider
import app.core2.CredentialStore
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.identity.ConfigHolder
import auth.AuthInitUseCase
import java.io.File
import kotlin.coroutines.CoroutineContext
import pellevo.ChatClient

/**
 * The user graph's binding of the customization feature: builds [GrokFeatureComponentFactory] on
 * that user's providers. The system-prompt repository runs on the user's gRPC chat client with the
 * user's sign-in use case; the feature's state is kept in the user's own folder.
 */
class CustomizationFeatureProvider(
    private val context: nf.b_2,
    private val userId: nf.b_2,
    private val chatClient: gg.a_2,
    private val authInitUseCase: gg.a_2,
    private val analytics: gg.a_2,
    private val featureConfig: gg.a_2,
    private val credentials: gg.a_2,
    private val ioContext: gg.a_2,
    private val mainContext: gg.a_2,
) : nf.c_2 {

    override fun get(): Any {
        val repository: GrokDependencies.Provider<SystemPromptRepository> = GrokDependencies.Provider { systemPromptRepository }
        val stateFile = File((context.a as Context).filesDir, "customization/${(userId.a as ConfigHolder).directoryName}/state.json")
        val stateStore = StateStore(stateFile)
        return GrokFeatureComponentFactory(
            GrokDependencies(
                { featureConfig.get() as FeatureConfigRepository },
                repository,
                { stateStore },
                { credentials.get() as CredentialStore },
                lazy { ActionRunner(ActionRunner.Providers({ systemPromptRepository }, mainContext)) },
                { mainContext.get() as CoroutineContext },
            )
        )
    }

    /** One repository for the feature and its screen, built on first use. */
    private val systemPromptRepository: SystemPromptRepository by lazy {
        SystemPromptRepository(
            ClientProvider { chatClient.get() as ChatClient },
            authInitUseCase.get() as AuthInitUseCase,
            analytics.get() as FeedbackReporter,
            ActionRequirementUiState(predefinedEntries),
            ioContext.get() as CoroutineContext,
        )
    }

    private companion object {
        /**
         * The predefined presets the screen offers. Their titles and descriptions are the screen's
         * own texts; their prompts are applied by the service from the selected id.
         */
        val predefinedEntries = listOf(
            GrokCustomizationPresetId.CONCISE to ConcisePreset,
            GrokCustomizationPresetId.FORMAL to FormalPresetObject,
            GrokCustomizationPresetId.SOCRATIC to SocraticPresetObject,
        ).map { (id, type) -> ActionRequirementUiState.Entry(id.value, type.toString(), "", "") }
    }
}
