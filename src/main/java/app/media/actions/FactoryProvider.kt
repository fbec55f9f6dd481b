/*
 * Builds a new object on each get() call, picking which one by the integer mode fixed at
 * construction. Each branch calls get() on some of the three provider fields and casts each result
 * to the type that branch needs. It then passes the values, in field order, to one constructor.
 * Nothing is cached, so repeated calls build separate instances.
 */
package app.media.actions

import app.agegating.AgeGatingManager
import app.agegating.AgeGatingRepository
import app.chat4.GrokChatRetryHandler as ChatStateHandler
import chatdata.ChatDataProvider
import app.core2.CredentialStore
import app.feed.stack.FeedStackRepository
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.permissions.PermissionChecker
import app.preferences.BooleanPreferenceDataStore
import repository.VideoGenRepository as VideoGenerationNetworkService
import app.video.work.FeedbackEvent as VideoGenerationScheduler
import provider.DatabaseProvider as WorkManagerWrapper
import grok.media.GrokMediaContainerRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Provider that builds one of several dependencies, chosen by [mode].
 *
 * The three provider fields are shared by all modes and hold different dependencies in each.
 */
class FactoryProvider(
    val ageGatingRepository: gg.a_2,
    val loggingHelper: gg.a_2,
    val grokAnalytics: gg.a_2,
    val mode: Int,
) : nf.c_2 {
    /**
     * If a provider yields a value of the wrong type for the current mode, the cast throws
     * ClassCastException here rather than at construction.
     */
    override fun get(): Any {
        // Modes 0 to 3 each pick their own branch, and every other value, negative ones included,
        // falls to else; for example mode 7 builds ChatStateHandler.
        return when (mode) {
            0 -> {
                val repository = ageGatingRepository.get() as AgeGatingRepository
                val permissionChecker = loggingHelper.get() as PermissionChecker
                val scope = grokAnalytics.get() as CoroutineScope
                // ServiceProvider casts this provider's result to PermissionStateHolder, which
                // holds only while this instance was built with mode 0.
                PermissionStateHolder(repository, permissionChecker, scope)
            }
            1 -> {
                val grokSettings = ageGatingRepository.get() as ChatDataProvider
                // Here the age gating repository comes from the second field, whereas mode 0 takes
                // it from the first.
                val repository = loggingHelper.get() as AgeGatingRepository
                val featureConfig = grokAnalytics.get() as FeatureConfigRepository
                AgeGatingManager(grokSettings, repository, featureConfig)
            }
            2 -> {
                val credentials = ageGatingRepository.get() as CredentialStore
                val preferences = loggingHelper.get() as BooleanPreferenceDataStore
                val featureConfig = grokAnalytics.get() as FeatureConfigRepository
                FeedStackRepository(credentials, preferences, featureConfig)
            }
            3 -> {
                val workManager = ageGatingRepository.get() as WorkManagerWrapper
                val postDataStore = loggingHelper.get() as GrokMediaContainerRepository
                val networkService = grokAnalytics.get() as VideoGenerationNetworkService
                VideoGenerationScheduler(workManager, postDataStore, networkService)
            }
            else -> {
                val featureConfig = ageGatingRepository.get() as FeatureConfigRepository
                val analytics = grokAnalytics.get() as FeedbackReporter
                // The exception message util is passed on as a provider, not resolved here.
                ChatStateHandler(featureConfig, loggingHelper, analytics)
            }
        }
    }
}
