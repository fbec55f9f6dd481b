package voice

import app.core2.ClientProvider
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.voice.repo.VoicePrefsRepository
import auth.AuthInitUseCase
import f.ActionContext
import g0.DataStoreProvider
import kotlin.coroutines.CoroutineContext
import voice.config.VoiceDataSource

/**
 * The graph's factory of the voice repository: the user's voice choices in the preferences store,
 * the token service on the chat connection, the voice mode's remote config and the age status.
 */
class VoiceRepositoryFactory(
    private val preferences: gg.a_2,
    private val clientProvider: gg.a_2,
    private val authInitUseCase: gg.a_2,
    private val analytics: gg.a_2,
    private val voiceDataSource: gg.a_2,
    private val ageStatus: gg.a_2,
    private val ioContext: gg.a_2,
    private val featureConfigRepository: gg.a_2,
) : nf.c_2 {
    override fun get(): Any? = VoicePrefsRepository(
        preferences.get() as DataStoreProvider,
        authInitUseCase.get() as AuthInitUseCase,
        clientProvider.get() as ClientProvider,
        featureConfigRepository.get() as FeatureConfigRepository,
        voiceDataSource.get() as VoiceDataSource,
        ageStatus.get() as ActionContext,
        ioContext.get() as CoroutineContext,
        analytics.get() as FeedbackReporter,
    )
}
